/*
 * Makes scale-up animations: each createAnimator call builds scaleX and scaleY animators from
 * startScale to 1 and plays them together in one AnimatorSet.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * Scale animation that grows a view on both axes from [startScale] to full size
 */
class ScaleAnimator(
    private val durationMs: Long = 300,
    private val startScale: Float = 0.5f
) : ViewAnimationFactory {

    private val interpolator = DecelerateInterpolator()

    override fun createAnimator(view: View): Animator {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", startScale, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", startScale, 1f)

        val animatorSet = AnimatorSet()
        // Duration and interpolator set on the AnimatorSet apply to both child animators, so with
        // the defaults each axis goes from 0.5 to 1 over 300 ms.
        animatorSet.duration = durationMs
        animatorSet.interpolator = interpolator
        animatorSet.play(scaleX).with(scaleY)

        return animatorSet
    }
}
