package app.titleview;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Same scaling and bolding as ScaleBoldTitleView, built on SimplePagerTitleView.
 */
public class ScaleTitleView extends SimplePagerTitleView {
    private float minScale = 0.75f;

    public ScaleTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int i, int i2, float f, boolean z) {
        // Scale = minScale + (1 − minScale) × f. With 0.75 and f = 0.5, that is 0.875.
        super.onEnter(i, i2, f, z);
        float f2 = this.minScale;
        setScaleX(f2 + ((1.0f - f2) * f));
        float f3 = this.minScale;
        setScaleY(f3 + (f * (1.0f - f3)));
    }

    @Override
    public void onDeselected(int i, int i2) {
        super.onDeselected(i, i2);
        getPaint().setFakeBoldText(false);
    }


    @Override
    public void onLeave(int i, int i2, float f, boolean z) {
        // Scale = 1 + (minScale − 1) × f, which runs from 1 down to minScale.
        super.onLeave(i, i2, f, z);
        setScaleX(((this.minScale - 1.0f) * f) + 1.0f);
        setScaleY(((this.minScale - 1.0f) * f) + 1.0f);
    }

    @Override
    public void onSelected(int i, int i2) {
        super.onSelected(i, i2);
        getPaint().setFakeBoldText(true);
    }


    public float getMinScale() {
        return this.minScale;
    }

    public void setMinScale(float f) {
        this.minScale = f;
    }
}
