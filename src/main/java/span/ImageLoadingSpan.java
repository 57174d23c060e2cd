/*
 * An ImageSpan that first draws a placeholder drawable and replaces it with an image fetched by
 * URL through Glide, circle-cropped or with 2px rounded corners. The fetch starts lazily from
 * getDrawable, which getSize and draw call during layout and drawing. When the bitmap arrives,
 * reflection puts it into ImageSpan's private drawable field and the owning TextView's text is set
 * again so the span is measured and drawn anew. width and height override the drawable's size; -1
 * means use its intrinsic size. getSize and draw centre the image vertically on the line.
 */
package span;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.linkedaudio.channel.R;

import java.lang.reflect.Field;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageLoadingSpan extends ImageSpan {

    private boolean loaded;
    /**
     * -1 means use the drawable's intrinsic width; the same applies to height.
     */
    private int width = -1;
    private int height = -1;
    private int defaultWidth = 0;
    private String imageUrl;
    private Context context;
    private boolean circle;
    private TextView textView;


    /**
     * Only the resource is used here: imageUrl stays null, so no remote load ever happens for this
     * span.
     */
    public ImageLoadingSpan(Context context, @DrawableRes int resourceId, TextView textView) {
        super(context, resourceId);
    }

    public ImageLoadingSpan(Context context, String imageUrl, TextView textView) {
        super(context, R.drawable.ic_place_holder_circle);
        this.imageUrl = imageUrl;
        this.context = context;
        this.textView = textView;

    }
    public ImageLoadingSpan(Context context, String imageUrl, TextView textView, boolean circle){
        super(context, R.drawable.ic_place_holder_circle);
        this.imageUrl = imageUrl;
        this.context = context;
        this.textView = textView;
        this.circle = circle;
    }

    private void loadImage() {
        Glide.with(context).load(imageUrl).apply(RequestOptions.bitmapTransform(circle ? new CircleCrop() : new RoundedCorners(2))).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                Resources resources = context.getResources();
                // The bitmap is copied into a new BitmapDrawable so bounds can be set on it. The
                // cast assumes Glide delivered a BitmapDrawable.
                BitmapDrawable drawable = new BitmapDrawable(resources, ((BitmapDrawable) resource).getBitmap());

                drawable.setBounds(0, 0,
                        getWidth() == -1 ? drawable.getIntrinsicWidth() : getWidth(),
                        getHeight() == -1 ? drawable.getIntrinsicHeight() : getHeight());
                try {
                    // Writing ImageSpan's mDrawable makes the loaded image the span's drawable.
                    // Clearing DynamicDrawableSpan's mDrawableRef drops its cached copy of the
                    // placeholder, so the next lookup returns the new one.
                    Field mDrawable = ImageSpan.class.getDeclaredField("mDrawable");
                    mDrawable.setAccessible(true);
                    mDrawable.set(ImageLoadingSpan.this, drawable);
                    Field mDrawableRef = DynamicDrawableSpan.class.getDeclaredField("mDrawableRef");
                    mDrawableRef.setAccessible(true);
                    mDrawableRef.set(ImageLoadingSpan.this, null);
                    // Set only after the swap succeeds. Until then, each getDrawable call starts
                    // another load. If either field is missing, the placeholder stays in place.
                    loaded = true;
                    if (textView != null) {
                        // Setting the same text again makes the TextView re-measure and redraw, so
                        // getSize and draw pick up the new bounds.
                        textView.setText(textView.getText());
                    }
                } catch (IllegalAccessException | NoSuchFieldException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable imageDrawable = getDrawable();
        canvas.save();
        // Centres the image between top and bottom. For example, top 0, bottom 60 and a 40px-high
        // drawable give an offset of 0 + (60 - 0 - 40) / 2 = 10.
        canvas.translate(x, top + (bottom - top - imageDrawable.getBounds().bottom) / 2);
        imageDrawable.draw(canvas);
        canvas.restore();
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public Drawable getDrawable() {
        // Triggers the load for URL spans that have not loaded yet; resource-only spans skip it.
        if (!loaded && !TextUtils.isEmpty(imageUrl)) {
            loadImage();
        }
        Drawable drawable = super.getDrawable();
        // Bounds are reset on every call, so changes made through setWidth or setHeight take
        // effect at the next measure.
        drawable.setBounds(0, 0,
                width == -1 ? drawable.getIntrinsicWidth() : getWidth(),
                height == -1 ? drawable.getIntrinsicHeight() : getHeight());
        return drawable;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect bounds = drawable.getBounds();
        // The line's metrics are set so the image centre sits a quarter of the font height above
        // the baseline. For example, a font height of 40 gives a quarter of 10, and a 60px
        // drawable gives a half-height of 30. Then ascent = -40 and descent = 20, a 60px span
        // centred at -10.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int halfDrHeight = (bounds.bottom - bounds.top) / 2;
            int quarterFontHeight = fontHeight / 4;
            int centerY = halfDrHeight - quarterFontHeight;
            fm.ascent = -(halfDrHeight + quarterFontHeight);
            fm.descent = centerY;
            fm.bottom = fm.descent;
            fm.top = fm.ascent;
        }
        // The advance width is the drawable's right bound, which equals its width because bounds
        // start at 0.
        return bounds.right;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
