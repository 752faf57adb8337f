/*
 * Checks the school lists the home pager shows, each a SchoolFragment whose SchoolViewModel pages
 * schools from the backend. The first test waits for the all-schools page and one country page to
 * fill. It then checks their names, a thumbnail URL built from the static URL property, and the
 * extras a tap puts on the SchoolDetailsActivity intent. It ends by checking that a pull to
 * refresh yields a new list with the same schools. The second test calls the data source's
 * loadRange directly to check how positions turn into pages. pull is public so other tests can
 * refresh a list without touch events.
 */
package ed.thai.abroadV.ui.fragment.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ed.thai.abroadV.R;
import ed.thai.abroadV.TestBackend;
import ed.thai.abroadV.ui.activity.home.HomeActivity;
import ed.thai.abroadV.ui.activity.home.HomeActivityTest;
import ed.thai.abroadV.ui.activity.school_details.SchoolDetailsActivity;
import ed.thai.abroadV.ui.fragment.home.HomeFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The school list pages of the home tab: all schools or one country's, paged from page 1, pull to
 * refresh, a tap opens the school.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolFragmentTest {

    /** Pulls the layout down as a finger would: the spinner shows and its refresh listener runs. */
    public static void pull(SwipeRefreshLayout layout) throws Exception {
        // Showing the spinner first makes isRefreshing true, so a wait for it to turn false only
        // passes after the refresh the listener starts has ended.
        layout.setRefreshing(true);
        // mListener is the private field holding the listener the fragment set; calling it by
        // reflection reaches the same onRefresh a swipe would, without synthesised touch events.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /**
     * Collects the bean names in the order the list holds them, for comparing whole lists in one
     * assertion.
     */
    private static List<String> names(PagedList<SchoolItemViewModel> list) {
        List<String> names = new ArrayList<>();
        list.forEach(item -> names.add(item.bean.getName()));
        return names;
    }

    @Test
    public void pagesListTheirSchoolsRefreshAndOpenOnTap() throws Exception {
        TestBackend.login("13900000103");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment home = (HomeFragment) HomeActivityTest.shown(activity);
        // Five pages exist once the country list has come back; their views are created later,
        // hence the separate wait.
        TestBackend.await(() -> home.pageFragments.size() == 5);
        SchoolFragment all = (SchoolFragment) home.pageFragments.get(0);
        SchoolFragment usa = (SchoolFragment) home.pageFragments.get(2);
        TestBackend.await(() -> all.getView() != null && usa.getView() != null);
        SchoolViewModel allModel = new ViewModelProvider(all).get(SchoolViewModel.class);
        SchoolViewModel usaModel = new ViewModelProvider(usa).get(SchoolViewModel.class);
        // Each page has its own view model: eight schools on the all page and two on the page at
        // index 2.
        TestBackend.await(() -> allModel.pagedList.getValue() != null && allModel.pagedList.getValue().size() == 8
                && usaModel.pagedList.getValue() != null && usaModel.pagedList.getValue().size() == 2);
        assertEquals(List.of("橡树湾大学", "湖畔艺术学院"), names(usaModel.pagedList.getValue()));
        // The thumbnail URL joins the static URL system property with college/<id>.png; the first
        // school on this page has id 3.
        assertEquals(System.getProperty("abroadV.staticUrl") + "college/3.png", usaModel.pagedList.getValue().get(0).thumbUrl.get());

        RecyclerView list = usa.getView().findViewById(R.id.recyclerView);
        // Position 1 is the second school, and its tap puts that school's name and id 4 on the
        // intent.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SchoolDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("湖畔艺术学院", details.getStringExtra("name"));
        assertEquals(4, details.getIntExtra("id", 0));

        // Kept to tell the refreshed list from this one by identity.
        PagedList<SchoolItemViewModel> before = usaModel.pagedList.getValue();
        SwipeRefreshLayout refresh = usa.getView().findViewById(R.id.refreshLayout);
        pull(refresh);
        TestBackend.await(() -> usaModel.pagedList.getValue() != before && !refresh.isRefreshing());
        assertEquals(List.of("橡树湾大学", "湖畔艺术学院"), names(usaModel.pagedList.getValue()));
    }

    @Test
    public void rangesMapToOneBasedPagesAndAnEmptyPageEndsTheList() throws Exception {
        TestBackend.login("13900000104");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment home = (HomeFragment) HomeActivityTest.shown(activity);
        TestBackend.await(() -> home.pageFragments.get(0).getView() != null);
        SchoolViewModel model = new ViewModelProvider(home.pageFragments.get(0)).get(SchoolViewModel.class);
        // SchoolDataSource is an inner class of the view model, so it is made from the all page's
        // model, and its loads go straight to the backend.
        SchoolViewModel.SchoolDataSource source = model.new SchoolDataSource();
        List<String> got = new ArrayList<>();
        PositionalDataSource.LoadRangeCallback<SchoolItemViewModel> callback = new PositionalDataSource.LoadRangeCallback<>() {
            @Override
            public void onResult(List<SchoolItemViewModel> data) {
                data.forEach(item -> got.add(item.bean.getName()));
            }
        };
        // Position 0 with PER_PAGE items maps to page 1, which holds all eight schools.
        source.loadRange(new PositionalDataSource.LoadRangeParams(0, SchoolViewModel.PER_PAGE), callback);
        assertEquals(8, got.size());
        assertEquals("北岸大学", got.get(0));
        got.clear();
        // Positions 8 and 10 both fall on page 2, which is empty: nothing is appended.
        source.loadRange(new PositionalDataSource.LoadRangeParams(8, SchoolViewModel.PER_PAGE), callback);
        source.loadRange(new PositionalDataSource.LoadRangeParams(10, SchoolViewModel.PER_PAGE), callback);
        assertTrue(got.isEmpty());
        // A page whose request fails (no network) appends nothing either.
        TestBackend.offline();
        source.loadRange(new PositionalDataSource.LoadRangeParams(8, SchoolViewModel.PER_PAGE), callback);
        TestBackend.start();
        assertTrue(got.isEmpty());
    }
}
