/*
 * Runs a vertical ticker: a ViewFlipper with one child view per data item of a BaseMarqueeAdapter,
 * sliding the next child up from below every three seconds. Setting an adapter passes this view to
 * the adapter's attach and builds the children at once. Each Observable update whose argument is
 * "UPDATE_DATA" rebuilds them. refreshViews fills out the adapter's view list, adds the views that
 * have no parent, and binds click listeners that report the item at each view's index.
 */
package com.widget.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 跑马灯: flips upwards through one view per item of its BaseMarqueeAdapter, and rebuilds them
 * whenever the adapter's data is replaced.
 */
public class MyMarqueeView extends ViewFlipper implements Observer {
    private BaseMarqueeAdapter adapter;
    private OnItemClickListener onItemClickListener;

    /** A click on a cell reports the cell's view, its item and its position. */
    public interface OnItemClickListener {
        void onItemClick(View view, Object data, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public MyMarqueeView(Context context) {
        this(context, null);
    }

    public MyMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        // The new child enters from one full height below (y offset 1 to 0) while the old one
        // leaves upward (0 to -1). Each slide lasts 500 ms.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public BaseMarqueeAdapter getMarqueeFactory() {
        return adapter;
    }

    public void setMarqueeFactory(BaseMarqueeAdapter adapter) {
        // Setting the same adapter again returns at once, so it is neither attached twice nor
        // rebuilt.
        if (this.adapter == adapter) {
            return;
        }
        this.adapter = adapter;
        adapter.attach(this);
        refreshViews();
    }

    @Override
    public void update(Observable observable, Object arg) {
        if ("UPDATE_DATA".equals(arg)) {
            refreshViews();
        }
    }

    /**
     * The adapter makes only the first item's view, so the views of the other items are made here.
     */
    @SuppressWarnings("unchecked")
    private void refreshViews() {
        removeAllViews();
        if (adapter == null || adapter.getData() == null) {
            return;
        }
        List<View> views = adapter.getViews();
        List<?> data = adapter.getData();
        // Starts at the current size of the adapter's view list, so only items with no view yet
        // get one. With 3 items and 1 view, getView runs for positions 1 and 2. A null from
        // getView is not added.
        for (int i = views.size(); i < data.size(); i++) {
            View view = adapter.getView(i);
            if (view != null) {
                views.add(view);
            }
        }
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            // removeAllViews above detached this flipper's own children, so they are parentless
            // again and get re-added. A view that still has another parent is skipped.
            if (view.getParent() == null) {
                addView(view);
            }
            final int position = i;
            view.setOnClickListener(v -> {
                // The position is checked against the data list's size at click time, so a click
                // after the list shrank reports nothing.
                if (onItemClickListener != null && position < data.size()) {
                    onItemClickListener.onItemClick(v, data.get(position), position);
                }
            });
        }
        // Each rebuild restarts the ticker at the first item.
        if (getChildCount() > 0) {
            setDisplayedChild(0);
        }
    }
}
