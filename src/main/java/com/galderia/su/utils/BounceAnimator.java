/*
 * Builds a bounce-and-blink animator for any View; the caller must start the returned animator
 * itself.
 */
package com.galderia.su.utils;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class BounceAnimator {

    /**
     * Scale runs 1.4 to 0.8 to 1.0 on both axes while alpha dips from 1 to 0 and back to 1, all
     * within 400 ms.
     */
    public static ObjectAnimator createBounceAnimator(View target) {
        PropertyValuesHolder propScaleX = PropertyValuesHolder.ofFloat("scaleX", 1.4f, 0.8f, 1.0f);
        PropertyValuesHolder propScaleY = PropertyValuesHolder.ofFloat("scaleY", 1.4f, 0.8f, 1.0f);
        PropertyValuesHolder propAlpha = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f, 1.0f);
        return ObjectAnimator.ofPropertyValuesHolder(target, propScaleX, propScaleY, propAlpha).setDuration(400);
    }
}
