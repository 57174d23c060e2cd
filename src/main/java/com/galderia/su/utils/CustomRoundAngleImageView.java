/*
 * Image view that clips its drawing to a rectangle with separately rounded corners. The radii are
 * read once from XML attributes at construction. onLayout records the view size, and onDraw uses
 * it to build the clip path before the image is drawn. Clipping is skipped until the view is large
 * enough to hold the corners.
 */
package com.galderia.su.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.linkedaudio.channel.R;

/**
 * The styleable entry at index 0 gives a uniform radius, and the other four indices give the
 * individual corners.
 */
public class CustomRoundAngleImageView extends AppCompatImageView {

    private int defaultOffset = 0;

    private int radius;
    private int radiusTopLeft;
    private int radiusTopRight;
    private int radiusBottomRight;
    private int radiusBottomLeft;

    /**
     * These stay zero until the first layout, so onDraw does not clip before then.
     */
    float viewWidth;
    float viewHeight;


    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(context, attrs);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * A corner left unset, or set explicitly to zero, matches defaultOffset and falls back to the
     * uniform radius. So a single square corner cannot be requested while the uniform radius is
     * non-zero.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomRoundAngleImageView);
        radius = a.getDimensionPixelOffset(0, defaultOffset);
        radiusTopLeft = a.getDimensionPixelOffset(2, defaultOffset);
        radiusTopRight = a.getDimensionPixelOffset(4, defaultOffset);
        radiusBottomRight = a.getDimensionPixelOffset(3, defaultOffset);
        radiusBottomLeft = a.getDimensionPixelOffset(1, defaultOffset);
        if (defaultOffset == radiusTopLeft) {
            radiusTopLeft = radius;
        }
        if (defaultOffset == radiusTopRight) {
            radiusTopRight = radius;
        }
        if (defaultOffset == radiusBottomRight) {
            radiusBottomRight = radius;
        }
        if (defaultOffset == radiusBottomLeft) {
            radiusBottomLeft = radius;
        }
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // w and h are the minimum size that fits the larger radius on each side. Example: corners
        // TL 10, TR 20, BR 30, BL 40 give w = 40 + 30 = 70 and h = 20 + 40 = 60. A 100x50 view
        // then fails the height test and is drawn unclipped.
        int w = Math.max(radiusTopLeft, radiusBottomLeft) + Math.max(radiusTopRight, radiusBottomRight);
        int h = Math.max(radiusTopLeft, radiusTopRight) + Math.max(radiusBottomLeft, radiusBottomRight);

        if (viewWidth >= w && viewHeight > h) {
            Path path = new Path();

            // The path runs clockwise from the end of the top-left curve. Each corner is a
            // quadratic curve whose control point is the real corner, which gives an approximate
            // rounded corner rather than an exact circular arc.
            path.moveTo(radiusTopLeft, 0);

            path.lineTo(viewWidth - radiusTopRight, 0);
            path.quadTo(viewWidth, 0, viewWidth, radiusTopRight);

            path.lineTo(viewWidth, viewHeight - radiusBottomRight);
            path.quadTo(viewWidth, viewHeight, viewWidth - radiusBottomRight, viewHeight);

            path.lineTo(radiusBottomLeft, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - radiusBottomLeft);

            path.lineTo(0, radiusTopLeft);
            path.quadTo(0, 0, radiusTopLeft, 0);

            // The clip must be in place before super.onDraw, so that the image pixels outside the
            // rounded outline are not drawn.
            canvas.clipPath(path);
        }

        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        viewWidth = getWidth();
        viewHeight = getHeight();
    }

}
