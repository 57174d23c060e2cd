/*
 * Mirrors the page order when the layout direction is right-to-left, while callers keep the
 * adapter's own numbering. The adapter given to setAdapter is wrapped, so ViewPager creates,
 * titles, sizes and destroys pages under mirrored indices. Each page-change listener is wrapped
 * too, so its callbacks arrive in adapter order. Both wrappers and the public current-item methods
 * share the rtl flag and the single reverse mapping, and onRtlPropertiesChanged flips that flag
 * while keeping the same adapter page in view.
 */
package com.galderia.su.ui.widget.rtlview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager that, in a right-to-left layout, shows its pages from right to left: page 0 is the
 * rightmost. Callers keep using page numbers in the adapter's order; the pager turns them around
 * on the way in (setCurrentItem) and on the way out (getCurrentItem, page change callbacks).
 */
public class RtlViewPager extends ViewPager {
    /**
     * Keyed by the caller's listener so that removeOnPageChangeListener can find the wrapper that
     * was actually registered with ViewPager.
     */
    private final Map<OnPageChangeListener, ReversingListener> listeners = new HashMap<>();
    /**
     * False until onRtlPropertiesChanged reports a right-to-left direction; while it is false,
     * every index mapping returns its input unchanged.
     */
    private boolean rtl;

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        boolean nowRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL;
        if (nowRtl != rtl) {
            PagerAdapter adapter = super.getAdapter();
            // Read before rtl flips, so this is the adapter page under the old direction. With 5
            // pages, left-to-right on page 1 is internal index 1; after the flip,
            // setCurrentItem(1) moves to internal index 3, which still shows page 1.
            int position = adapter != null ? getCurrentItem() : 0;
            rtl = nowRtl;
            if (adapter != null) {
                // Makes ViewPager call getItemPosition again, which now answers through the new
                // mapping, so pages already built move to their mirrored slots.
                adapter.notifyDataSetChanged();
                setCurrentItem(position);
            }
        }
    }

    /**
     * Maps between adapter order and ViewPager's internal order. The mapping is its own inverse,
     * so it serves both directions. With 5 pages, 0 and 4 swap, 1 and 3 swap, and 2 stays. With no
     * adapter, or in left-to-right, the index is returned unchanged.
     */
    private int reverse(int position) {
        PagerAdapter adapter = super.getAdapter();
        return rtl && adapter != null ? adapter.getCount() - position - 1 : position;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // ViewPager holds the wrapper, so every page call it makes is mirrored; a null adapter is
        // passed through unwrapped.
        super.setAdapter(adapter == null ? null : new ReversingAdapter(adapter));
        // Opens on adapter page 0, which in right-to-left is the last internal index, the
        // rightmost page.
        setCurrentItem(0);
    }

    @Override
    public PagerAdapter getAdapter() {
        PagerAdapter adapter = super.getAdapter();
        // Hands back the caller's adapter rather than the wrapper, so callers never see mirrored
        // indices.
        return adapter instanceof ReversingAdapter ? ((ReversingAdapter) adapter).getDelegate() : adapter;
    }

    @Override
    public int getCurrentItem() {
        return reverse(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int position) {
        super.setCurrentItem(reverse(position));
    }

    @Override
    public void setCurrentItem(int position, boolean smoothScroll) {
        super.setCurrentItem(reverse(position), smoothScroll);
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        // A fresh wrapper is made for each call; ViewPager only ever holds wrappers.
        ReversingListener reversing = new ReversingListener(listener);
        listeners.put(listener, reversing);
        super.addOnPageChangeListener(reversing);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        // A listener that was never added through this method has no wrapper, so nothing is
        // removed.
        ReversingListener reversing = listeners.remove(listener);
        if (reversing != null) {
            super.removeOnPageChangeListener(reversing);
        }
    }

    @Override
    public void clearOnPageChangeListeners() {
        super.clearOnPageChangeListeners();
        // Cleared after super, so the map keeps no wrappers that ViewPager no longer holds.
        listeners.clear();
    }

    /**
     * Hands each page to the wrapped adapter under its turned-around number.
     */
    private class ReversingAdapter extends DelegatingPagerAdapter {
        ReversingAdapter(PagerAdapter delegate) {
            super(delegate);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, reverse(position), object);
        }

        @Override
        public int getItemPosition(Object object) {
            int position = super.getItemPosition(object);
            // Negative results are ViewPager's POSITION_UNCHANGED and POSITION_NONE markers, and
            // they must pass through unmirrored.
            return position >= 0 ? reverse(position) : position;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return super.getPageTitle(reverse(position));
        }

        @Override
        public float getPageWidth(int position) {
            return super.getPageWidth(reverse(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, reverse(position));
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, reverse(position), object);
        }
    }

    /**
     * Reports scrolling and selection in the adapter's page order.
     */
    private class ReversingListener implements OnPageChangeListener {
        /**
         * The caller's listener; it only ever receives adapter-order values.
         */
        private final OnPageChangeListener listener;

        ReversingListener(OnPageChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Takes the count from the wrapper that ViewPager holds, the same adapter that reverse
            // reads.
            PagerAdapter adapter = RtlViewPager.super.getAdapter();
            if (rtl && adapter != null) {
                int count = adapter.getCount();
                if (positionOffset > 0f) {
                    // Between internal pages p and p + 1 lies, in adapter order, the way from
                    // page count - p - 2 to page count - p - 1.
                    position = count - position - 2;
                    // The scroll is measured from the other side in adapter order. With 5 pages,
                    // internal index 1 at offset 0.25 becomes adapter page 2 at offset 0.75, since
                    // 5 - 1 - 1.25 = 2.75.
                    positionOffset = 1f - positionOffset;
                    // Pixels are flipped against the pager's own width in the same way.
                    positionOffsetPixels = getWidth() - positionOffsetPixels;
                } else {
                    // At rest, the plain mirror applies: internal index 3 of 5 is adapter page 1.
                    position = count - position - 1;
                }
            }
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            // The internal selection is mirrored back to the adapter page.
            listener.onPageSelected(reverse(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Scroll states carry no index, so they pass through as they are.
            listener.onPageScrollStateChanged(state);
        }
    }
}
