/*
 * Stand-in for Facebook Fresco (served, but its image pipeline needs native code that cannot run
 * here): an animation backend that hands every question to another one.
 */
package com.facebook.fresco.animation.backend;

public class AnimationBackendDelegate<T extends AnimationBackend> implements AnimationBackend {

    private final T animationBackend;

    public AnimationBackendDelegate(T animationBackend) {
        this.animationBackend = animationBackend;
    }

    @Override
    public int getLoopCount() {
        return animationBackend == null ? 0 : animationBackend.getLoopCount();
    }
}
