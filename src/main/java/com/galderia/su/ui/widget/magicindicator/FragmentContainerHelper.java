/*
 * Keeps lastSelectedIndex as its only position state, starting at 0. Each handlePageSelected call
 * tells every indicator the new index, then plays a ValueAnimator from the old index to the new
 * one. The animated value is fed to the indicators as scroll events, ending with an idle state. A
 * second selection during an animation ends the running one first, so indicators never receive two
 * interleaved scrolls.
 */
package com.galderia.su.ui.widget.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves the indicators to a selected tab without a pager (e.g. when the tabs switch fragments), animating the
 * indicator from the last selected tab to the new one.
 */
public class FragmentContainerHelper {
    /**
     * Same values as the pager scroll states, so indicators handle these like real pager events.
     */
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_SETTLING = 2;

    private final List<MagicIndicator> magicIndicators = new ArrayList<>();
    private ValueAnimator scrollAnimator;
    private int lastSelectedIndex;
    /**
     * Milliseconds; read at each selection, so a change applies to the next animation.
     */
    private int duration = 150;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();

    public FragmentContainerHelper(MagicIndicator... magicIndicators) {
        for (MagicIndicator indicator : magicIndicators) {
            this.magicIndicators.add(indicator);
        }
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator == null ? new AccelerateDecelerateInterpolator() : interpolator;
    }

    public void handlePageSelected(int selectedIndex) {
        // Selecting the current tab again does nothing, not even an animation.
        if (lastSelectedIndex == selectedIndex) {
            return;
        }
        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            // end() jumps to the final value and runs the end listener, so the old animation's
            // idle state is sent before the new settling one.
            scrollAnimator.end();
        }
        final int from = lastSelectedIndex;
        lastSelectedIndex = selectedIndex;
        for (MagicIndicator indicator : magicIndicators) {
            indicator.dispatchPageSelected(selectedIndex);
            indicator.dispatchScrollState(SCROLL_STATE_SETTLING);
        }
        scrollAnimator = ValueAnimator.ofFloat(from, selectedIndex);
        scrollAnimator.setDuration(duration);
        scrollAnimator.setInterpolator(interpolator);
        scrollAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // Splits the animated value into a whole position and a fraction, e.g. 1.4 gives
            // position 1 and offset 0.4. The cast truncates toward zero, so -0.3 would give 0 and
            // -0.3; the branch below turns that into -1 and 0.7.
            int position = (int) value;
            float offset = value - position;
            if (value < 0) {
                position -= 1;
                offset += 1;
            }
            for (MagicIndicator indicator : magicIndicators) {
                // No pixel offset exists without a pager, so 0 is passed.
                indicator.dispatchPageScrolled(position, offset, 0);
            }
        });
        scrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (MagicIndicator indicator : magicIndicators) {
                    indicator.dispatchScrollState(SCROLL_STATE_IDLE);
                }
            }
        });
        scrollAnimator.start();
    }
}
