package app.animation

import android.animation.Animator
import android.view.View

/**
 * Makes the animator that brings a view on screen.
 */
interface ViewAnimationFactory {
    fun createAnimator(view: View): Animator
}
