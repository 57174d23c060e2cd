/*
 * Makes alpha animations: each createAnimator call builds a new ObjectAnimator on the given view
 * from startAlpha to 1, and all of them share one linear interpolator.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Fade in animation from [startAlpha] to fully opaque
 */
class FadeAnimator(
    private val durationMs: Long = 300,
    private val startAlpha: Float = 0f
) : ViewAnimationFactory {

    private val interpolator = LinearInterpolator()

    override fun createAnimator(view: View): Animator {
        val alphaAnim = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f)
        return alphaAnim.apply {
            duration = durationMs
            interpolator = this@FadeAnimator.interpolator
        }
    }
}
