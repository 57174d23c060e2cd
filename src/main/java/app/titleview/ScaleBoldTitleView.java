package app.titleview;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Pager tab title that scales between minScale and 1 while paging, and is bold only while
 * selected.
 */
public class ScaleBoldTitleView extends ColorTransitionPagerTitleView {
    private float minScale = 0.75f;

    public float getMinScale() {
        return this.minScale;
    }

    public void setMinScale(float f) {
        this.minScale = f;
    }

    public ScaleBoldTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int i, int i2, float f, boolean z) {
        // Grows from minScale to 1 as f goes from 0 to 1. With 0.75 and f = 0.5, the scale is
        // 0.875.
        super.onEnter(i, i2, f, z);
        float f2 = this.minScale;
        setScaleX(f2 + ((1.0f - f2) * f));
        float f3 = this.minScale;
        setScaleY(f3 + (f * (1.0f - f3)));
    }

    @Override
    public void onLeave(int i, int i2, float f, boolean z) {
        // Shrinks from 1 to minScale as f goes from 0 to 1. With 0.75 and f = 0.5, the scale is
        // 0.875.
        super.onLeave(i, i2, f, z);
        setScaleX(((this.minScale - 1.0f) * f) + 1.0f);
        setScaleY(((this.minScale - 1.0f) * f) + 1.0f);
    }

    @Override 
    public void onDeselected(int i, int i2) {
        super.onDeselected(i, i2);
        getPaint().setFakeBoldText(false);
    }

    @Override
    public void onSelected(int i, int i2) {
        super.onSelected(i, i2);
        getPaint().setFakeBoldText(true);
    }
}
