/*
 * Logs in through the test backend, starts the home activity under Robolectric and waits until the
 * banner is laid out, a country tab label is on screen and the user has loaded. It then checks two
 * things. A click on a banner without a link starts nothing, while a click on one with a link
 * starts WebActivity carrying that link. Tapping a country tab moves the pager to that country's
 * school page.
 */
package ed.thai.abroadV.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;

import ed.thai.abroadV.R;
import ed.thai.abroadV.TestBackend;
import ed.thai.abroadV.ui.activity.home.HomeActivity;
import ed.thai.abroadV.ui.activity.home.HomeActivityTest;
import ed.thai.abroadV.ui.activity.web.WebActivity;
import ed.thai.abroadV.ui.fragment.school.SchoolFragment;
import ed.thai.libcoremodel.manage.SystemStateJudge;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.console.Screen;

/**
 * The home tab: banners from /banner, one tab and pager page per country from /country, the user.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void bannersOpenTheirLinkAndCountryTabsDriveThePager() {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.login("13900000102");
        // Clearing the user means the wait below can only pass once the user has been loaded
        // again.
        SystemStateJudge.setUser(null);
        // As on a fresh start: no banner image in Glide's memory from an earlier test.
        Glide.tearDown();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment home = (HomeFragment) HomeActivityTest.shown(activity);
        Banner banner = activity.findViewById(R.id.banner);
        List<View> screen = List.of(activity.getWindow().getDecorView());
        // Polls until all three hold; the banner's height is only non-zero once it has been laid
        // out.
        TestBackend.await(() -> banner.getHeight() > 0 && Screen.find(screen, "加拿大") != null
                && SystemStateJudge.getUser() != null);
        assertEquals(2, banner.getRealCount());
        assertEquals(5, home.pageFragments.size());

        // Looping banner: adapter position 1 is the first banner (no link), 2 the second.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // Jumping without smooth scrolling and then idling lets the view holder at that adapter
        // position be bound before it is clicked.
        banner.setCurrentItem(1, false);
        TestBackend.idle(100);
        pages.findViewHolderForAdapterPosition(1).itemView.performClick();
        // No activity start follows a click on the banner that has no link.
        assertNull(shadowOf(app).getNextStartedActivity());
        banner.setCurrentItem(2, false);
        TestBackend.idle(100);
        pages.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // banners.get(1) is the second banner, the one at adapter position 2 of the looping
        // adapter.
        assertEquals(home.banners.get(1).getLinkTo(), web.getStringExtra("link"));

        // Clicking the tab label selects pager index 3, and the SchoolFragment on that page holds
        // the same country.
        Screen.find(screen, "澳大利亚").performClick();
        TestBackend.idle(100);
        assertEquals(3, ((ViewPager2) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("澳大利亚", ((SchoolFragment) home.pageFragments.get(3)).country.getName());
    }
}
