/*
 * An image view measured as a square whose side equals the width it would get by default.
 */
package com.galderia.su.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(
                getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec)
        );

        // The measured width is reused for both dimensions with EXACTLY, so a slot 300 px wide
        // gives a 300 by 300 view whatever height was offered.
        final int childWidthSize = getMeasuredWidth();

        int squareMeasureSpec = MeasureSpec.makeMeasureSpec(
                childWidthSize,
                MeasureSpec.EXACTLY
        );
        super.onMeasure(squareMeasureSpec, squareMeasureSpec);
    }
}
