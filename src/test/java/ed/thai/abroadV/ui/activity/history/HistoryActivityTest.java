/*
 * Each test signs in a fresh phone, adds history records for ids 2 and then 3 and a favourite for
 * id 5 through the HTTP layer, and registers for the "history" and "collect" messages. It then
 * opens the list screen with the title string that selects which kind is listed. Helpers read row
 * names and answer the long-press delete dialog. The tests check newest-first order, opening
 * details with name and id, a refresh that picks up a new record, a confirmed delete that removes
 * only the listed kind and sends only its message, and a cancelled delete that changes nothing.
 */
package ed.thai.abroadV.ui.activity.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;

import ed.thai.abroadV.R;
import ed.thai.abroadV.TestBackend;
import ed.thai.abroadV.ui.activity.school_details.SchoolDetailsActivity;
import ed.thai.libcoremodel.bus.Messenger;
import ed.thai.libcoremodel.data.source.http.HttpWrapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The history and favourites lists: the title string picks the kind; list, refresh, open, delete.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    /**
     * Records the messages received, in order. JUnit builds a new instance per test, so the list
     * starts empty each time.
     */
    private final List<String> sent = new ArrayList<>();
    private HistoryActivity activity;

    /**
     * Each caller passes its own phone, so records made by one test never appear in another's list
     * or counts on the shared backend.
     */
    private RecyclerView open(String phone, int title, int rows) {
        TestBackend.login(phone);
        HttpWrapper.historyAdd(2).blockingFirst();
        HttpWrapper.historyAdd(3).blockingFirst();
        HttpWrapper.addCollege(5).blockingFirst();
        // This test object is the owner of both registrations, which is what tearDown unregisters.
        Messenger.getDefault().register(this, "history", () -> sent.add("history"));
        Messenger.getDefault().register(this, "collect", () -> sent.add("collect"));
        // The extra carries the resolved title text, not the resource id.
        Intent intent = new Intent(Utils.getApp(), HistoryActivity.class).putExtra("name", Utils.getApp().getString(title));
        activity = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list loads asynchronously, so the wait ends only when the expected number of rows is
        // laid out.
        TestBackend.await(() -> list.getChildCount() == rows);
        return list;
    }

    @After
    public void tearDown() {
        // Messenger.getDefault() is shared, so without this the callbacks would keep feeding this
        // instance's list during later tests.
        Messenger.getDefault().unregister(this);
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.nameText)).getText().toString();
    }

    /** Long-presses the row and answers the delete dialog; gives its prompt. */
    private String delete(RecyclerView list, int position, int button) {
        list.getChildAt(position).performLongClick();
        TestBackend.idle(100);
        // The dialog is found by its tag after 100 ms of idling lets the fragment be committed.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DeleteDialog");
        View root = dialog.requireView();
        String prompt = ((TextView) root.findViewById(R.id.message_view)).getText().toString();
        root.findViewById(button).performClick();
        TestBackend.idle(100);
        // After either button the dialog must be gone.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DeleteDialog"));
        return prompt;
    }

    @Test
    public void historyListsVisitsAndOpensDetails() {
        RecyclerView list = open("13800200001", R.string.history, 2);
        assertEquals("浏览历史", ((TextView) activity.findViewById(R.id.titleView)).getText().toString());
        // Newest records come first: id 3 was added after id 2, so its school is in row 0.
        assertEquals("橡树湾大学", name(list, 0));
        assertEquals("河谷理工学院", name(list, 1));
        HistoryViewModel viewModel = new ViewModelProvider(activity).get(HistoryViewModel.class);
        // The image URL is the static host plus college/<id>.png. For row 0 (id 3) that is
        // staticUrl + "college/3.png".
        assertEquals(System.getProperty("abroadV.staticUrl") + "college/3.png", viewModel.pagedList.getValue().get(0).imageUrl.get());
        list.getChildAt(1).performClick();
        Intent next = shadowOf(Utils.getApp()).getNextStartedActivity();
        assertEquals(SchoolDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("河谷理工学院", next.getStringExtra("name"));
        // Row 1 is the first record added, so the details screen receives id 2.
        assertEquals(2, next.getIntExtra("id", 0));
    }

    @Test
    public void refreshShowsNewRecords() {
        RecyclerView list = open("13800200002", R.string.history, 2);
        HttpWrapper.historyAdd(4).blockingFirst();
        HistoryViewModel viewModel = new ViewModelProvider(activity).get(HistoryViewModel.class);
        // The refresh command is run directly instead of through a pull gesture.
        viewModel.refreshCommand.execute();
        TestBackend.await(() -> list.getChildCount() == 3);
        // The newly added id 4 is now the newest record, so it moves to row 0.
        assertEquals("湖畔艺术学院", name(list, 0));
        assertFalse(viewModel.isFreshEnable.get());
    }

    @Test
    public void confirmedDeleteRemovesHistoryRecord() {
        RecyclerView list = open("13800200003", R.string.history, 2);
        assertEquals("删除本条浏览记录？", delete(list, 0, R.id.deleteButton));
        TestBackend.await(() -> list.getChildCount() == 1);
        assertEquals("河谷理工学院", name(list, 0));
        // The backend count falls to 1, which shows the delete reached the server and not only the
        // list.
        assertEquals(1, HttpWrapper.history().blockingFirst().getTotalCount());
        // Only the history message is sent; the favourites message is not.
        assertEquals(List.of("history"), sent);
    }

    @Test
    public void favouritesTitleListsAndDeletesFavourites() {
        // The favourites title lists the single favourite, id 5.
        RecyclerView list = open("13800200004", R.string.mycollects, 1);
        assertEquals("南星大学", name(list, 0));
        assertEquals("删除本条收藏记录？", delete(list, 0, R.id.deleteButton));
        TestBackend.await(() -> HttpWrapper.getCollegeCount().blockingFirst().getTotalCount() == 0);
        // Deleting a favourite leaves both history records in place.
        assertEquals(2, HttpWrapper.history().blockingFirst().getTotalCount());
        assertEquals(List.of("collect"), sent);
    }

    @Test
    public void cancelledDeleteKeepsRecord() {
        RecyclerView list = open("13800200005", R.string.history, 2);
        delete(list, 0, R.id.cancelButton);
        // Extra idling gives any stray delete time to change the list before counting.
        TestBackend.idle(300);
        assertEquals(2, list.getChildCount());
        assertEquals(2, HttpWrapper.history().blockingFirst().getTotalCount());
        assertEquals(List.of(), sent);
    }
}
