/*
 * Glide transformation that downscales a bitmap and blurs it. transform draws the source into a
 * bitmap shrunk by the sampling factor, then blurs it with RenderScriptBlur, falling back to
 * StackBlur when RenderScript throws RSRuntimeException. The result is wrapped in a BitmapResource
 * tied to the same BitmapPool. updateDiskCacheKey writes radius and sampling into the key, so
 * instances with different settings cache separately.
 */
package blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.Transformation;

import java.security.MessageDigest;

public class BlurTransformation implements Transformation<Bitmap> {
    private Context appContext;
    private BitmapPool pool;
    private int radius;
    private int sampling;

    /**
     * Keeps the application context rather than the given one, because each transform creates a
     * RenderScript from it.
     */
    public BlurTransformation(Context context, BitmapPool bitmapPool, int radius, int sampling) {
        this.appContext = context.getApplicationContext();
        this.pool = bitmapPool;
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int width = source.getWidth();
        int height = source.getHeight();
        // Uses integer division: a 1080x720 source with sampling 4 gives 270x180. A sampling of 0
        // throws ArithmeticException.
        int scaledWidth = width / sampling;
        int scaledHeight = height / sampling;
        // Reuses a pooled bitmap of exactly this size and config when there is one, and allocates
        // a new one otherwise.
        Bitmap blurred = this.pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        if (blurred == null) {
            blurred = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(blurred);
        // Scaling the canvas by 1/sampling lets the full-size source, drawn at the origin, exactly
        // fill the smaller bitmap.
        canvas.scale(1.0f / sampling, 1.0f / sampling);
        Paint paint = new Paint();
        // FILTER_BITMAP_FLAG smooths the downscale.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, 0.0f, 0.0f, paint);
        // The outer catch only logs. If a call throws, blurred still holds whatever it held before
        // that call, for example the downscaled, unblurred bitmap.
        try {
            try {
                blurred = RenderScriptBlur.blurBitmap(this.appContext, blurred, this.radius);
            } catch (RSRuntimeException e) {
                // RenderScript unavailable: fall back to the Java implementation
                blurred = StackBlur.blur(blurred, this.radius, true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // outWidth and outHeight are ignored, so the output is always the source size divided by
        // sampling.
        return BitmapResource.obtain(blurred, this.pool);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // For example, radius 25 and sampling 4 produce the bytes of
        // "BlurTransformation(radius=25, sampling=4)".
        messageDigest.update(("BlurTransformation(radius=" + this.radius + ", sampling=" + this.sampling + ")").getBytes());
    }

    /**
     * Takes the bitmap pool from the context's Glide instance.
     */
    public BlurTransformation(Context context, int radius, int sampling) {
        this(context, Glide.get(context).getBitmapPool(), radius, sampling);
    }
}
