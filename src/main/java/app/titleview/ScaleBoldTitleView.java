/*
 * Pager title that fades its colour through the parent class, scales itself by how far its page
 * has entered or left, and turns bold only while selected. The scale runs from minScale up to 1 on
 * entering and back down on leaving.
 */
package app.titleview;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleBoldTitleView extends ColorTransitionPagerTitleView {
    /**
     * Defaults to 0.75. A new value takes effect on the next onEnter or onLeave call, not right
     * away.
     */
    private float minScale = 0.75f;

    public float getMinScale() {
        return this.minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public ScaleBoldTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Grows from minScale to 1 as enterPercent goes from 0 to 1. With 0.75 and enterPercent = 0.5,
        // the scale is 0.875.
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // The parent's handling runs first, and then the scale on both axes is set from the same
        // formula.
        setScaleX(this.minScale + ((1.0f - this.minScale) * enterPercent));
        setScaleY(this.minScale + (enterPercent * (1.0f - this.minScale)));
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Shrinks from 1 to minScale as leavePercent goes from 0 to 1. With 0.75 and leavePercent = 0.5,
        // the scale is 0.875.
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        setScaleX(((this.minScale - 1.0f) * leavePercent) + 1.0f);
        setScaleY(((this.minScale - 1.0f) * leavePercent) + 1.0f);
    }

    @Override 
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        // Fake bold thickens the strokes through the paint alone, so the typeface stays the same
        // when the title is deselected.
        getPaint().setFakeBoldText(false);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        getPaint().setFakeBoldText(true);
    }
}
