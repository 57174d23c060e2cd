/*
 * Stand-in for libpag (served, but native only): the classes and members that the app calls,
 * written from those calls. Files are found and read but not decoded; views show a plain
 * placeholder and report their playing to the listeners.
 */
package org.libpag;

import android.graphics.RectF;

/** A layer of a file; as files are not decoded, its bounds are unknown (null). */
public class PAGLayer {
    public RectF getBounds() {
        return null;
    }
}
