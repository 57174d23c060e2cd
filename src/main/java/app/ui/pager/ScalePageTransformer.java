/*
 * Scales ViewPager2 pages by their offset from the centre. The current page is full size and
 * shrinks linearly to minScale at offset ±1, staying there beyond. The pivot slides toward the
 * edge facing the centre page, so neighbours shrink toward it.
 */
package app.ui.pager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class ScalePageTransformer implements ViewPager2.PageTransformer {

    private final float minScale;

    public ScalePageTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {

        int pageWidth  = page.getWidth();
        page.setPivotY(page.getHeight() / 2.0f);
        page.setPivotX(pageWidth / 2.0f);

        if (position < -1) { // [-Infinity,-1)

            page.setScaleX(minScale);
            page.setScaleY(minScale);
            // Matches the pivot reached at position -1 (pageWidth), so the page does not jump when
            // it leaves the range.
            page.setPivotX(pageWidth);

        } else if (position <= 1) { // [-1,1]
            if (position < 0) {
                // Example with minScale 0.8 at position -0.5: scale = 0.5 × 0.2 + 0.8 = 0.9, and
                // pivotX = width × (0.25 + 0.5) = 0.75 × width.
                float scaleFactor = (position + 1) * (1 - minScale) + minScale;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setPivotX(pageWidth * (-position * (0.5f) + 0.5f));
            } else {
                // Example with minScale 0.8 at position 0.5: scale = 0.2 × 0.5 + 0.8 = 0.9, and
                // pivotX = 0.25 × width. At position 0 the scale is 1 with a centred pivot.
                float scaleFactor = (1 - minScale) * (1 - position) + minScale;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setPivotX(pageWidth * (1 - position) * 0.5f);
            }
        } else { // (1,+Infinity]
            // A pivot of 0 equals the value reached at position 1, keeping the transition
            // continuous.
            page.setPivotX(0f);
            // This page is way off-screen to the right.
            page.setScaleX(minScale);
            page.setScaleY(minScale);
        }
    }
}
