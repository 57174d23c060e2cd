/*
 * Stand-in for Facebook Fresco (served, but its image pipeline needs native code that cannot run
 * here): what a drawee view shows is set by a controller.
 */
package com.facebook.drawee.interfaces;

import android.widget.ImageView;

public interface DraweeController {

    /** Starts showing the controller's image in view. */
    void onAttach(ImageView view);
}
