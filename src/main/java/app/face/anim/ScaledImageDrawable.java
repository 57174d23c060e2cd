/*
 * Decodes one image file, scales it to fit inside a width by height box while keeping its aspect
 * ratio, and draws it centred there. The work happens once in the constructor through load. draw
 * only paints the stored bitmap and returns at once if nothing was loaded.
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
import android.text.TextUtils;

public class ScaledImageDrawable extends Drawable {
    private String path;
    private int width;
    private int height;
    private int offsetX;
    private int offsetY;
    private float scale;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Context context;

    private static class Cell {
        private Bitmap bitmap;
        private Rect rect;

        Cell(Bitmap bitmap, Rect rect) {
            this.bitmap = bitmap;
            this.rect = rect;
        }

        static Bitmap getBitmap(Cell cell) {
            return cell.bitmap;
        }

        static Rect getRect(Cell cell) {
            return cell.rect;
        }
    }

    /**
     * Stays null when the path is empty or the file cannot be decoded; draw checks for that.
     */
    private Cell cell;

    ScaledImageDrawable(Context context, String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
        this.context = context;
        // An empty path skips load, leaving cell null.
        if (!TextUtils.isEmpty(path)) {
            load();
        }
    }

    /**
     * The rect always starts at 0,0, so the bitmap's position comes entirely from the offsets.
     */
    private Rect cellRect(Bitmap bitmap) {
        Rect rect = new Rect();
        rect.left = 0;
        rect.top = 0;
        rect.right = rect.left + bitmap.getWidth();
        rect.bottom = rect.top + bitmap.getHeight();
        return rect;
    }

    private void load() {
        // decodeFile returns null for a missing or unreadable file, and nothing is loaded then.
        Bitmap originalBitmap = BitmapFactory.decodeFile(path);
        if (originalBitmap == null) {
            return;
        }
        float scaleX, scaleY;
        scaleX = (width + 0.0f) / originalBitmap.getWidth();
        scaleY = (height + 0.0f) / originalBitmap.getHeight();
        // The smaller factor lets both sides fit. A 200 by 200 image in a 100 by 50 box gives
        // scaleX 0.5 and scaleY 0.25, so scale is 0.25 and the bitmap becomes 50 by 50.
        scale = scaleX > scaleY ? scaleY : scaleX;
        originalBitmap = Bitmap.createScaledBitmap(originalBitmap,
                (int) (originalBitmap.getWidth() * scale), (int) (originalBitmap.getHeight() * scale), true);
        cell = new Cell(originalBitmap, cellRect(originalBitmap));
        // Continuing that example, offsetX is (100 - 50) / 2 = 25 and offsetY is 0, which centres
        // the bitmap.
        offsetX = (width - originalBitmap.getWidth()) / 2;
        offsetY = (height - originalBitmap.getHeight()) / 2;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void draw(Canvas canvas) {
        if (cell == null) {
            return;
        }
        canvas.drawBitmap(Cell.getBitmap(cell), offsetX + Cell.getRect(cell).left,
                offsetY + Cell.getRect(cell).top, paint);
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
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Alpha is set on the single paint that draw uses.
     */
    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

}
