/*
 * Frame layout that hosts one pager navigator and forwards page scroll, scroll-state and selection
 * events to it. A pager callback is expected to call the three dispatch methods, and each is a
 * no-op until a navigator is set. Installing a navigator detaches the previous one, clears every
 * child view, and adds the new one as a full-size child when it is a View. The layout itself draws
 * nothing.
 */
package com.galderia.su.ui.widget.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public class MagicIndicator extends FrameLayout {
    private IPagerNavigator navigator;
    public MagicIndicator(Context context, AttributeSet attr) {
        super(context,attr);
    }

    public void dispatchScrollState(int state) {
        if (navigator != null) {
            navigator.onPageScrollStateChanged(state);
        }
    }

    public void dispatchPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void dispatchPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }

    public IPagerNavigator getNavigator() {
        return navigator;
    }

    /**
     * Passing the instance already installed returns at once, so it is not detached and
     * re-attached. Passing null detaches the old navigator and leaves the layout empty.
     */
    public void setNavigator(IPagerNavigator indicatorNavigator) {
        if (navigator == indicatorNavigator) {
            return;
        }
        if (navigator != null) {
            navigator.onDetachFromIndicator();
        }

        navigator = indicatorNavigator;
        this.removeAllViews();
        // A navigator that is not a View is stored and still receives dispatched events, but it is
        // never added as a child and onAttachToIndicator is not called for it.
        if (navigator instanceof View) {
            LayoutParams params = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            this.addView((View)navigator, params);
            navigator.onAttachToIndicator();
        }
    }
}
