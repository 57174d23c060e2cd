/*
 * Stand-in for Facebook Fresco (served, but its image pipeline needs native code that cannot run
 * here): an animation listener that does nothing unless overridden.
 */
package com.facebook.fresco.animation.drawable;

public class BaseAnimationListener implements AnimationListener {

    @Override
    public void onAnimationStart(AnimatedDrawable2 drawable) {
    }

    @Override
    public void onAnimationStop(AnimatedDrawable2 drawable) {
    }
}
