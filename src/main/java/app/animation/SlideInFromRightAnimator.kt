package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * Slide in animation that enters from the right, starting one root view width away
 */
class SlideInFromRightAnimator(
    private val durationMs: Long = 400
) : ViewAnimationFactory {

    private val interpolator = DecelerateInterpolator(1.8f)

    override fun createAnimator(view: View): Animator {
        // A positive root width starts the view one root width to the right, e.g. root width 1080
        // px gives 1080 easing to 0.
        val translationX = ObjectAnimator.ofFloat(view, "translationX", view.rootView.width.toFloat(), 0f)
        return translationX.apply {
            duration = durationMs
            interpolator = this@SlideInFromRightAnimator.interpolator
        }
    }
}
