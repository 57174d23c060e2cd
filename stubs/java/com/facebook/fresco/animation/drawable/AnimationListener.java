/*
 * Stand-in for Facebook Fresco (served, but its image pipeline needs native code that cannot run
 * here): told when an animation starts and stops.
 */
package com.facebook.fresco.animation.drawable;

public interface AnimationListener {

    void onAnimationStart(AnimatedDrawable2 drawable);

    void onAnimationStop(AnimatedDrawable2 drawable);
}
