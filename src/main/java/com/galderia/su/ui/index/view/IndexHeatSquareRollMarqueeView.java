/*
 * Marquee view with plain View items and data type E, built from XML through its attribute-set
 * constructor.
 */
package com.galderia.su.ui.index.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.gongwen.marqueen.MarqueeView;

public class IndexHeatSquareRollMarqueeView<E> extends MarqueeView<View, E> {

    public IndexHeatSquareRollMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
