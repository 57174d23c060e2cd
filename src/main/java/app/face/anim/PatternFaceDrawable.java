/*
 * Builds a fixed drawable from a list of image files, decoding each path once in the constructor.
 * Each decoded bitmap gets a square rect, and draw paints them in list order. Alpha and colour
 * filter go to the one shared Paint, so they act on every picture at once.
 */
package app.face.anim;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * The results of an emoji with several result pictures, laid out radially: evenly spaced on a
 * circle around the centre of the face's box, each picture a third of the box wide.
 */
public class PatternFaceDrawable extends Drawable {

    private final int width;
    private final int height;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private final List<Rect> rects = new ArrayList<>();

    PatternFaceDrawable(Context context, List<String> paths, int width, int height) {
        this.width = width;
        this.height = height;
        int count = paths.size();
        // Worked case: a 300x240 box with 4 paths gives cell 80 and radius (240-80)/2 = 80; path 0
        // sits at angle -π/2, centre (150, 40), rect (110, 0, 190, 80), touching the top edge.
        int cell = Math.min(width, height) / 3;
        // With a single path the radius is 0, so that picture is centred.
        float radius = count > 1 ? (Math.min(width, height) - cell) / 2f : 0;
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = BitmapFactory.decodeFile(paths.get(i));
            // An undecodable path is skipped, but the angles still use i and count, so its slot on
            // the circle stays empty.
            if (bitmap == null) {
                continue;
            }
            // Subtracting π/2 starts the first picture at the top and goes clockwise in screen
            // coordinates.
            double angle = 2 * Math.PI * i / count - Math.PI / 2;
            int cx = (int) (width / 2f + radius * Math.cos(angle));
            int cy = (int) (height / 2f + radius * Math.sin(angle));
            bitmaps.add(bitmap);
            // cell/2 is integer division, so an odd cell such as 81 gives a rect 80 wide.
            rects.add(new Rect(cx - cell / 2, cy - cell / 2, cx + cell / 2, cy + cell / 2));
        }
    }

    @Override
    public void draw(Canvas canvas) {
        for (int i = 0; i < bitmaps.size(); i++) {
            canvas.drawBitmap(bitmaps.get(i), null, rects.get(i), paint);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    /**
     * Reported as translucent because the pictures cover only part of the box.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
