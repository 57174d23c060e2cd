/*
 * Stand-in for Facebook Fresco (served, but its image pipeline needs native code that cannot run
 * here): the frames of an animation; only their loop count is asked for.
 */
package com.facebook.fresco.animation.backend;

public interface AnimationBackend {

    /** How often the frames play; 0 for ever. */
    int getLoopCount();
}
