/*
 * Pager title on the simple base class that uses the same scale-by-progress and bold-when-selected
 * rules, so the selected page's title reads larger and heavier. Its minScale can be changed at
 * runtime through the accessors.
 */
package app.titleview;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Same scaling and bolding as ScaleBoldTitleView, built on SimplePagerTitleView.
 */
public class ScaleTitleView extends SimplePagerTitleView {
    /**
     * Defaults to 0.75, so a title that has fully left is drawn at three quarters of its size.
     */
    private float minScale = 0.75f;

    public ScaleTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Scale = minScale + (1 − minScale) × enterPercent. With 0.75 and enterPercent = 0.5, that is 0.875.
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        setScaleX(this.minScale + ((1.0f - this.minScale) * enterPercent));
        setScaleY(this.minScale + (enterPercent * (1.0f - this.minScale)));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        // Clearing fake bold puts back the regular weight when another page becomes selected.
        getPaint().setFakeBoldText(false);
    }


    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Scale = 1 + (minScale − 1) × leavePercent, which runs from 1 down to minScale.
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        setScaleX(((this.minScale - 1.0f) * leavePercent) + 1.0f);
        setScaleY(((this.minScale - 1.0f) * leavePercent) + 1.0f);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // Bold is set after the parent's selection handling, so the text appears heavier once the
        // page is selected.
        getPaint().setFakeBoldText(true);
    }


    public float getMinScale() {
        return this.minScale;
    }

    public void setMinScale(float minScale) {
        // Not checked; a value above 1 would make leaving titles grow instead of shrink.
        this.minScale = minScale;
    }
}
