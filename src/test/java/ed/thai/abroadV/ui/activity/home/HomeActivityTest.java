/*
 * Signs in, opens the home activity and taps the three bottom navigation items in turn, reading
 * the navigation host's primary fragment after each tap. The test expects no icon tint list, the
 * right fragment for each tab, a selected item that follows the taps, and no back-stack entry left
 * after returning to home.
 */
package ed.thai.abroadV.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ed.thai.abroadV.R;
import ed.thai.abroadV.TestBackend;
import ed.thai.abroadV.ui.fragment.center.CenterFragment;
import ed.thai.abroadV.ui.fragment.home.HomeFragment;
import ed.thai.abroadV.ui.fragment.question.QuestionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The bottom navigation over the three top-level destinations.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** The fragment the navigation host shows now. */
    public static Fragment shown(HomeActivity activity) {
        // The navigation host fragment's child manager holds the destinations, and the current one
        // is its primary navigation fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps a bottom navigation item and lets the screen settle. */
    public static Fragment tab(HomeActivity activity, int itemId) {
        activity.findViewById(itemId).performClick();
        // 200 ms of looper time lets the navigation transaction run before the shown fragment is
        // read.
        TestBackend.idle(200);
        return shown(activity);
    }

    @Test
    public void tabsSwitchAndHomePopsBack() {
        TestBackend.login("13900000101");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BottomNavigationView nav = activity.findViewById(R.id.bottomNavigation);
        NavController controller = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // A null tint list means the icons keep their own colours.
        assertNull(nav.getItemIconTintList());
        assertTrue(shown(activity) instanceof HomeFragment);
        assertTrue(tab(activity, R.id.navigation_search) instanceof QuestionFragment);
        assertTrue(tab(activity, R.id.navigation_history) instanceof CenterFragment);
        assertEquals(R.id.navigation_history, nav.getSelectedItemId());
        assertTrue(tab(activity, R.id.navigation_home) instanceof HomeFragment);
        assertEquals(R.id.navigation_home, nav.getSelectedItemId());
        // After returning to home, no previous entry may exist, so home is not stacked on top of
        // the other tabs.
        assertNull(controller.getPreviousBackStackEntry());
    }
}
