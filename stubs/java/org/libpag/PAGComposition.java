/*
 * Stand-in for libpag (served, but native only): the classes and members that the app calls,
 * written from those calls. Files are found and read but not decoded; views show a plain
 * placeholder and report their playing to the listeners.
 */
package org.libpag;

/** What a view plays; its size is set by the app, as nothing is decoded. */
public class PAGComposition {
    private int width;
    private int height;

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    public void setContentSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Nothing is decoded, so there are no layers to remove. */
    public void removeAllLayers() {
    }
}
