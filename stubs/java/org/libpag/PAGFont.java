/*
 * Stand-in for libpag (served, but native only): the classes and members that the app calls,
 * written from those calls. Files are found and read but not decoded; views show a plain
 * placeholder and report their playing to the listeners.
 */
package org.libpag;

import android.content.res.AssetManager;

/** A font from the app's assets; the family is the file's name without its extension. */
public class PAGFont {
    public final String fontFamily;
    public final String fontStyle;

    public PAGFont(String fontFamily, String fontStyle) {
        this.fontFamily = fontFamily;
        this.fontStyle = fontStyle;
    }

    public static PAGFont RegisterFont(AssetManager manager, String fileName) {
        int dot = fileName.lastIndexOf('.');
        return new PAGFont(dot > 0 ? fileName.substring(0, dot) : fileName, "Regular");
    }
}
