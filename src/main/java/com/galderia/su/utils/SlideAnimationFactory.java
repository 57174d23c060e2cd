/*
 * Builds a 500 ms entrance animation that slides a view up from below to its resting place,
 * slowing down as it arrives.
 */
package com.galderia.su.utils;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 上滑入场动画工厂类
 */
public class SlideAnimationFactory {

    /**
     * 创建上滑入场动画
     */
    public static AnimationSet createSlideUpAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        // The Y offset starts at 2.5 times the view's own height and ends at 0, so a 40 px tall
        // view begins 100 px lower. X does not move.
        Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 2.5f,
                Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(500); // 动画持续时间
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        translateAnimation.setStartOffset(0);
        animationSet.addAnimation(translateAnimation);
        animationSet.setDuration(500);
        return animationSet;
    }
}
