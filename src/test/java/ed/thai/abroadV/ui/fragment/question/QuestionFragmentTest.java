/*
 * Drives the FAQ list through the real home activity and its view model, then calls the data
 * source directly. The first test waits for the first page of ten and scrolls to the last item to
 * trigger page two, which brings twelve in all. It scrolls again to see that the empty third page
 * adds nothing, then pulls to refresh, which replaces the PagedList with a new one that starts
 * from the first question. The second test takes the network away and asks for a later range,
 * expecting the callback to receive nothing.
 */
package ed.thai.abroadV.ui.fragment.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ed.thai.abroadV.R;
import ed.thai.abroadV.TestBackend;
import ed.thai.abroadV.ui.activity.home.HomeActivity;
import ed.thai.abroadV.ui.activity.home.HomeActivityTest;
import ed.thai.abroadV.ui.fragment.school.SchoolFragmentTest;
import ed.thai.libcoremodel.base.ViewModelFactory;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The FAQ tab: /qa paged from page 1, ten a page, the next page loaded near the end, pull to
 * refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionFragmentTest {

    @Test
    public void scrollingLoadsPageTwoThenEndsAndPullReloads() throws Exception {
        TestBackend.login("13900000105");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        QuestionFragment faq = (QuestionFragment) HomeActivityTest.tab(activity, R.id.navigation_search);
        // A provider scoped to the fragment returns the instance already stored for that class, so
        // the test watches the same pagedList the fragment shows.
        QuestionViewModel model = new ViewModelProvider(faq).get(QuestionViewModel.class);
        TestBackend.await(() -> model.pagedList.getValue() != null && model.pagedList.getValue().size() == 10);
        RecyclerView list = faq.getView().findViewById(R.id.recyclerView);
        // Showing position 9, the tenth and last loaded item, reaches the end of the list, which
        // makes the PagedList ask for the next range.
        list.scrollToPosition(9);
        TestBackend.await(() -> model.pagedList.getValue().size() == 12);
        assertEquals("被拒后还能再申请吗？", model.pagedList.getValue().get(10).result.get().getQuestion());
        // Position 12 falls on page 3, which is empty: the list ends at 12 entries.
        list.scrollToPosition(11);
        TestBackend.idle(500);
        assertEquals(12, model.pagedList.getValue().size());

        PagedList<QuestionItemViewModel> before = model.pagedList.getValue();
        SwipeRefreshLayout refresh = faq.getView().findViewById(R.id.refreshLayout);
        SchoolFragmentTest.pull(refresh);
        // Compared by identity: a refresh yields a new PagedList instead of changing the old one,
        // and the spinner must also have stopped.
        TestBackend.await(() -> model.pagedList.getValue() != before && !refresh.isRefreshing());
        assertEquals("什么时候开始准备留学申请？", model.pagedList.getValue().get(0).result.get().getQuestion());
    }

    @Test
    public void failedLaterPageLoadsNothing() throws Exception {
        TestBackend.start();
        // Built from the factory, outside any activity; the data source is an inner class, so it
        // is created through this model.
        QuestionViewModel model = ViewModelFactory.getInstance(Utils.getApp()).create(QuestionViewModel.class);
        List<QuestionItemViewModel> page = new ArrayList<>();
        TestBackend.offline();
        // LoadRangeParams(10, 10) asks for positions 10 to 19, the second page of ten.
        model.new FaqPositionalDataSource().loadRange(new PositionalDataSource.LoadRangeParams(10, 10),
                new PositionalDataSource.LoadRangeCallback<QuestionItemViewModel>() {
                    @Override
                    public void onResult(List<QuestionItemViewModel> data) {
                        page.addAll(data);
                    }
                });
        TestBackend.start();
        // The assertion runs right after loadRange returns, so it relies on the load having ended
        // on the calling thread.
        assertTrue(page.isEmpty());
    }
}
