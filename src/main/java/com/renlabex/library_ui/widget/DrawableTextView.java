/*
 * Adds no behaviour of its own: each constructor passes straight to AppCompatTextView, so compound
 * drawables and text come from the usual XML attributes. The two-argument form lets layouts
 * inflate it.
 */
package com.renlabex.library_ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view with compound drawables, used for labelled buttons and tags.
 */
public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
