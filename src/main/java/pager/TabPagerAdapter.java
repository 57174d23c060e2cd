/*
 * Serves a ViewPager2 one page per entry of the given fragment list, in list order, handing back
 * the list's own fragment instances rather than building new ones.
 */
package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * Pages of a ViewPager2 made from a fixed list of fragments, in list order.
 */
public class TabPagerAdapter extends FragmentStateAdapter {

    private final List<? extends Fragment> fragments;

    public TabPagerAdapter(@NonNull FragmentActivity activity, List<? extends Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero pages.
        return fragments == null ? 0 : fragments.size();
    }
}
