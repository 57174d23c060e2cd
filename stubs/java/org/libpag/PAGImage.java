/*
 * Stand-in for libpag (served, but native only): the classes and members that the app calls,
 * written from those calls. Files are found and read but not decoded; views show a plain
 * placeholder and report their playing to the listeners.
 */
package org.libpag;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** A picture to put into a file's image layer. */
public class PAGImage {
    private final Bitmap bitmap;

    private PAGImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static PAGImage FromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new PAGImage(bitmap);
    }

    public static PAGImage FromPath(String path) {
        return path == null ? null : FromBitmap(BitmapFactory.decodeFile(path));
    }
}
