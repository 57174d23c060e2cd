/*
 * Groups a file with an output format (JPEG by default), width and height limits, a quality value
 * and a targetRatio that defaults to 3.
 */
package app.image.compress;

import android.graphics.Bitmap;

import java.io.File;

class CompressOptions {
    File file;
    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    int maxWidth;
    int maxHeight;
    int quality;
    int targetRatio = 3;

    CompressOptions(File file) {
        this.file = file;
    }

}
