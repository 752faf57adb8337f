/*
 * Opens the details screen with name and id extras. Signed in, with school 2 already a favourite,
 * the screen shows the favourite label and icon, the title and a web page URL that carries the id,
 * and it adds a history record for that school. A guest's tap on the favourite control leaves the
 * label unchanged. A signed-in tap toggles the favourite on the backend, and a separately created
 * centre view model's count follows each change.
 */
package ed.thai.abroadV.ui.activity.school_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;

import ed.thai.abroadV.R;
import ed.thai.abroadV.TestBackend;
import ed.thai.abroadV.ui.fragment.center.CenterViewModel;
import ed.thai.libcoremodel.base.ViewModelFactory;
import ed.thai.libcoremodel.bus.Messenger;
import ed.thai.libcoremodel.data.source.http.HttpWrapper;
import ed.thai.libcoremodel.manage.SystemStateJudge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * School details: title, page, history entry and favourite state; the favourite toggle.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolDetailsActivityTest {

    public static SchoolDetailsActivity open(String name, int id) {
        Intent intent = new Intent(Utils.getApp(), SchoolDetailsActivity.class).putExtra("name", name).putExtra("id", id);
        // setup() runs the activity through create, start and resume with the extras the screen
        // reads.
        return Robolectric.buildActivity(SchoolDetailsActivity.class, intent).setup().get();
    }

    public static String label(SchoolDetailsActivity activity) {
        return ((TextView) activity.findViewById(R.id.collectText)).getText().toString();
    }

    @Test
    public void showsPageRecordsHistoryAndFavouriteState() {
        TestBackend.login("13800100001");
        HttpWrapper.addCollege(2).blockingFirst();
        SchoolDetailsActivity activity = open("河谷理工学院", 2);
        TestBackend.await(() -> "已收藏".equals(label(activity)));
        // getCreatedFromResId gives the resource the drawable was loaded from, which proves the
        // completed icon is shown.
        assertEquals(R.drawable.ic_completed, shadowOf(((ImageView) activity.findViewById(R.id.collectImage)).getDrawable()).getCreatedFromResId());
        assertEquals("河谷理工学院", ((TextView) activity.findViewById(R.id.titleView)).getText().toString());
        // The loaded URL must carry the id as a query parameter followed by further parameters.
        assertTrue(shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl().contains("?id=2&"));
        // The history record is added asynchronously, so its count is polled.
        TestBackend.await(() -> HttpWrapper.history().blockingFirst().getTotalCount() == 1);
        assertEquals(2, HttpWrapper.history().blockingFirst().getResult().get(0).getCollege().get(0).getId());
    }

    @Test
    public void guestGetsNoFavouriteState() {
        TestBackend.start();
        SystemStateJudge.exitLogin();
        SchoolDetailsActivity activity = open("河谷理工学院", 2);
        // Idling before and after the tap gives any favourite request time to land.
        TestBackend.idle(300);
        activity.findViewById(R.id.collectLayout).performClick();
        TestBackend.idle(300);
        assertEquals("收藏", label(activity));
    }

    @Test
    public void favouriteToggleFollowsBackendAndCentreCount() {
        TestBackend.login("13800100002");
        CenterViewModel centre = ViewModelFactory.getInstance(Utils.getApp()).create(CenterViewModel.class);
        // No lifecycle owner drives this view model, so onCreate is called by hand. The test
        // expects its collect count to track the toggles.
        centre.onCreate();
        SchoolDetailsActivity activity = open("橡树湾大学", 3);
        // A fresh phone starts with zero favourites.
        TestBackend.await(() -> "0".equals(centre.collect.get()));
        // Extra settling time before the first tap.
        TestBackend.idle(300);
        activity.findViewById(R.id.collectLayout).performClick();
        TestBackend.await(() -> "已收藏".equals(label(activity)) && "1".equals(centre.collect.get()));
        activity.findViewById(R.id.collectLayout).performClick();
        TestBackend.await(() -> "收藏".equals(label(activity)) && "0".equals(centre.collect.get()));
        // The view model is unregistered from the shared Messenger, so its handlers do not stay
        // active in later tests.
        Messenger.getDefault().unregister(centre);
    }
}
