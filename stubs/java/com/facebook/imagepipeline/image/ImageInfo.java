/*
 * Stand-in for Facebook Fresco (served, but its image pipeline needs native code that cannot run
 * here): the size of a loaded image.
 */
package com.facebook.imagepipeline.image;

public interface ImageInfo {

    int getWidth();

    int getHeight();
}
