package com.renlabex.library_ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh container for lists inside nested scrolling content; SwipeRefreshLayout already
 * takes part in nested scrolling, so nothing is added to it.
 */
public class NestedScrollSwipeRefreshLayout extends SwipeRefreshLayout {
    public NestedScrollSwipeRefreshLayout(Context context) {
        super(context);
    }

    public NestedScrollSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
