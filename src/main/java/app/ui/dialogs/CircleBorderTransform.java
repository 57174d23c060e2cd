/*
 * Glide transformation that crops a bitmap to its centred square, paints it as a circle and
 * strokes a coloured ring just inside its edge. transform delegates to cropCircle. equals,
 * hashCode and updateDiskCacheKey let Glide treat two instances with the same border width and
 * colour as the same cache entry.
 */
package app.ui.dialogs;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public class CircleBorderTransform extends BitmapTransformation {
    /**
     * Used by hashCode and as the prefix of the disk cache key.
     */
    private final String transformClassName = getClass().getName();

    private float borderWidth;
    private int borderColor;
    private Paint borderPaint;

    public CircleBorderTransform(float borderWidth, @ColorInt int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;

        borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setDither(true);
    }

    private Bitmap cropCircle(BitmapPool bitmapPool, Bitmap source) {
        // Example: a 200×100 source gives size 100 and offsets 50 and 0, so the middle 100×100
        // square is kept. The output is always size×size, whatever outWidth and outHeight request.
        int size = Math.min(source.getWidth(), source.getHeight());

        int width = (source.getWidth() - size) / 2;
        int height = (source.getHeight() - size) / 2;
        Bitmap squaredBitmap = Bitmap.createBitmap(source, width, height, size, size);
        // Taken from Glide's bitmap pool; ARGB_8888 keeps an alpha channel for the corners outside
        // the circle.
        Bitmap circledBitmap = bitmapPool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circledBitmap);
        Paint paint = new Paint();
        // CLAMP shaders map the square onto the canvas pixel for pixel, and anti-aliasing smooths
        // the circle's edge.
        Shader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        float r = size / 2f;
        // Example: size 100 gives r 50; with borderWidth 4 the ring is stroked at radius 48 and
        // covers 46 to 50, so none of it is clipped.
        canvas.drawCircle(r, r, r, paint);
        // Border stroke is centred on the radius, so pull it inwards by half its width
        canvas.drawCircle(r, r, r - borderWidth / 2, borderPaint);
        return circledBitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleBorderTransform
                && Float.compare(((CircleBorderTransform) o).borderWidth, borderWidth) == 0
                && ((CircleBorderTransform) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        // Hashes only the class name, which stays consistent with equals because equal instances
        // share it.
        return transformClassName.hashCode();
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return cropCircle(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Width and colour join the class name, so each distinct border gets its own disk cache
        // entry.
        messageDigest.update((transformClassName + ";" + borderWidth + ";" + borderColor).getBytes(Key.CHARSET));
    }
}
