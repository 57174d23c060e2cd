/*
 * A FragmentPagerAdapter over the list given at construction, which it keeps by reference and
 * indexes directly by page position.
 */
package adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager made from a fixed list of fragments, in list order.
 */
public class PageAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;

    public PageAdapter(@NonNull FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager asks getItem for no position.
        return fragments == null ? 0 : fragments.size();
    }
}
