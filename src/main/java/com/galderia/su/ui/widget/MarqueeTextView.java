/*
 * A text view that keeps its marquee scrolling by reporting itself focused whenever the marquee
 * flag is on. It passes on only focus gains and never focus losses. setMarquee turns the flag,
 * focusability and horizontal scrolling on or off together.
 */
package com.galderia.su.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {
    private boolean marqueeEnabled = true;


    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Focus is reported from the flag alone, whatever the real focus state is; the flag starts
     * true.
     */
    @Override
    public boolean isFocused() {
        if (marqueeEnabled) {
            return true;
        } else {
            return false;
        }
    }

    // Focus losses are ignored so the marquee keeps running
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    /**
     * In the same way, losing window focus is never passed on.
     */
    @Override
    public void onWindowFocusChanged(boolean focused) {
        if (focused) {
            super.onWindowFocusChanged(focused);
        }
    }

    /**
     * set marquee enable
     */
    public void setMarquee(boolean enable) {
        marqueeEnabled = enable;
        setFocusable(enable);
        setFocusableInTouchMode(enable);
        setHorizontallyScrolling(enable);
    }
}
