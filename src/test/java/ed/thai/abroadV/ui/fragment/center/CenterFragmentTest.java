/*
 * Checks the personal centre tab inside HomeActivity against data seeded through HttpWrapper
 * before the screen opens. open picks the tab through HomeActivityTest.tab and waits for both
 * counts to show. The helpers read view text and the resource id a drawable was created from. Taps
 * return the next started intent, and the tests check that the "collect", "history" and "user"
 * messages each reload their part while a pull on the root SwipeRefreshLayout reloads all of them.
 */
package ed.thai.abroadV.ui.fragment.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ed.thai.abroadV.R;
import ed.thai.abroadV.TestBackend;
import ed.thai.abroadV.ui.activity.contact.ContactActivity;
import ed.thai.abroadV.ui.activity.feedback.FeedbackActivity;
import ed.thai.abroadV.ui.activity.history.HistoryActivity;
import ed.thai.abroadV.ui.activity.home.HomeActivity;
import ed.thai.abroadV.ui.activity.home.HomeActivityTest;
import ed.thai.abroadV.ui.activity.set.SettingActivity;
import ed.thai.abroadV.ui.activity.user.UserInfoActivity;
import ed.thai.abroadV.ui.activity.web.WebActivity;
import ed.thai.abroadV.ui.fragment.school.SchoolFragmentTest;
import ed.thai.libcoremodel.bus.Messenger;
import ed.thai.libcoremodel.data.source.http.HttpWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The personal centre: the user, the history and favourite counts, its entries, refresh and the
 * messages that reload its parts.
 */
@RunWith(RobolectricTestRunner.class)
public class CenterFragmentTest {

    private CenterFragment center;

    private CenterFragment open(String phone) {
        TestBackend.login(phone);
        // Two history entries and one favourite give the counts "2" and "1" that open waits for.
        HttpWrapper.historyAdd(1).blockingFirst();
        HttpWrapper.historyAdd(2).blockingFirst();
        HttpWrapper.addCollege(3).blockingFirst();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        center = (CenterFragment) HomeActivityTest.tab(activity, R.id.navigation_history);
        TestBackend.await(() -> text(R.id.historyCount).equals("2") && text(R.id.collectCount).equals("1"));
        return center;
    }

    private String text(int id) {
        return ((TextView) center.getView().findViewById(id)).getText().toString();
    }

    private int drawableRes(int id) {
        return shadowOf(((ImageView) center.getView().findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Taps the entry and gives the screen it started. */
    private Intent tap(int id) {
        center.getView().findViewById(id).performClick();
        // Each call consumes one recorded start, so successive taps each see their own intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsUserAndCountsAndEachEntryOpensItsScreen() {
        open("13900000106");
        assertEquals(HttpWrapper.getUserInfo().blockingFirst().getNickname(), text(R.id.nickText));
        // With no avatar set, the header shows R.drawable.header, and the fresh login shows the
        // boy icon.
        assertEquals(R.drawable.header, drawableRes(R.id.headerImage));
        assertEquals(R.drawable.boy, drawableRes(R.id.sexImage));
        assertEquals(UserInfoActivity.class.getName(), tap(R.id.userInfoLayout).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), tap(R.id.setLayout).getComponent().getClassName());
        assertEquals(ContactActivity.class.getName(), tap(R.id.serviceLayout).getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), tap(R.id.feedbackLayout).getComponent().getClassName());
        Intent history = tap(R.id.historyLayout);
        assertEquals(HistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(center.getString(R.string.history), history.getStringExtra("name"));
        // Both entries pass the screen title in the "name" extra. The favourites entry is checked
        // only by that extra.
        assertEquals(center.getString(R.string.mycollects), tap(R.id.collectLayout).getStringExtra("name"));
        Intent privacy = tap(R.id.privacyLayout);
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertTrue(privacy.getStringExtra("link").endsWith("/privacy"));
    }

    @Test
    public void messagesReloadTheirPartAndPullReloadsAll() throws Exception {
        open("13900000107");
        // These backend changes come after opening. The screen shows none of them until a message
        // or a pull.
        HttpWrapper.historyAdd(3).blockingFirst();
        HttpWrapper.addCollege(4).blockingFirst();
        // The backend serves the contact picture, so it can stand as the avatar.
        String picture = HttpWrapper.getContact().blockingFirst().getChildren().get(1).getValue();
        HttpWrapper.updateUser("小林", picture, false).blockingFirst();
        Messenger.getDefault().sendNoMsg("collect");
        TestBackend.await(() -> text(R.id.collectCount).equals("2"));
        // "collect" reloads only the favourite count, so history still reads "2" although a third
        // entry exists.
        assertEquals("2", text(R.id.historyCount));
        Messenger.getDefault().sendNoMsg("history");
        TestBackend.await(() -> text(R.id.historyCount).equals("3"));
        Messenger.getDefault().sendNoMsg("user");
        TestBackend.await(() -> text(R.id.nickText).equals("小林"));
        assertEquals(R.drawable.girl, drawableRes(R.id.sexImage));
        // The new avatar loads asynchronously, so the test polls until the header no longer comes
        // from the default drawable.
        TestBackend.await(() -> drawableRes(R.id.headerImage) != R.drawable.header);

        HttpWrapper.historyAdd(4).blockingFirst();
        HttpWrapper.addCollege(5).blockingFirst();
        HttpWrapper.updateUser("小周", null, true).blockingFirst();
        // The fragment's root view is the SwipeRefreshLayout, which SchoolFragmentTest.pull drives
        // as a pull gesture.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) center.getView();
        SchoolFragmentTest.pull(refresh);
        // All three values must be updated and the spinner stopped: nickname "小周", history "4",
        // favourites "3".
        TestBackend.await(() -> text(R.id.nickText).equals("小周") && text(R.id.historyCount).equals("4")
                && text(R.id.collectCount).equals("3") && !refresh.isRefreshing());
        // The last update set the user back to male, so the boy icon returns.
        assertEquals(R.drawable.boy, drawableRes(R.id.sexImage));
    }
}
