/*
 * Stand-in for Facebook Fresco (served, but its image pipeline needs native code that cannot run
 * here): told how the load of a controller's image ends.
 */
package com.facebook.drawee.controller;

import android.graphics.drawable.Animatable;

public interface ControllerListener<INFO> {

    void onFinalImageSet(String id, INFO imageInfo, Animatable animatable);

    void onIntermediateImageFailed(String id, Throwable throwable);

    void onFailure(String id, Throwable throwable);
}
