/*
 * Feeds ViewPager2 from the fragment list the caller passes in. The list is kept by reference, not
 * copied, so the page count always follows that list.
 */
package ed.thai.abroadV.viewadapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 pages backed by a list of fragments: page i shows fragments.get(i).
 */
public class MyViewPagerAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments;

    public MyViewPagerAdapter(@NonNull FragmentManager fragmentManager, List<Fragment> fragments, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // position must be below the list size, otherwise List.get throws
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // The size is read from the caller's list on each call.
        return fragments.size();
    }
}
