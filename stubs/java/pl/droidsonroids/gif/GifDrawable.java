/*
 * Stand-in for android-gif-drawable (served, but its decoder is native): the classes and members
 * that the app calls, written from those calls. A GIF file is checked, not decoded; it shows as a
 * plain placeholder.
 */
package pl.droidsonroids.gif;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** A GIF from a file: a file that does not start as a GIF is refused with an IOException. */
public class GifDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int loopCount;

    public GifDrawable(File file) throws IOException {
        byte[] header = new byte[6];
        try (InputStream in = new FileInputStream(file)) {
            if (in.read(header) != header.length || !new String(header, StandardCharsets.US_ASCII).startsWith("GIF8")) {
                throw new IOException("not a GIF: " + file);
            }
        }
        paint.setColor(0x80FFFFFF);
    }

    /** How often the animation runs; 0 is without end. */
    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawCircle(getBounds().exactCenterX(), getBounds().exactCenterY(),
                Math.min(getBounds().width(), getBounds().height()) / 8f, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
