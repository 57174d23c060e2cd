package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * Slide in animation that moves a view up from its measured height to its resting position
 */
class SlideInFromBottomAnimator(
    private val durationMs: Long = 400
) : ViewAnimationFactory {

    private val interpolator = DecelerateInterpolator(1.3f)

    override fun createAnimator(view: View): Animator {
        // The start offset is measuredHeight, so the view must already be measured; at height 0 it
        // does not move at all.
        val translationY = ObjectAnimator.ofFloat(view, "translationY", view.measuredHeight.toFloat(), 0f)
        return translationY.apply {
            duration = durationMs
            interpolator = this@SlideInFromBottomAnimator.interpolator
        }
    }
}
