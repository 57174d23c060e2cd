/* Stand-in for SegmentedControlView (com.dld.view, not served): only the members the app calls.
 * A row of equal segments, one of them selected; tapping another selects it and reports it. */
package com.dld.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SegmentedControlView extends LinearLayout {
    public interface OnSegItemClickListener {
        void onSegItemClick(SegmentItem item, int position);
    }

    private static final int SELECTED_COLOR = 0xFF8561FF;

    private final List<SegmentItem> segments = new ArrayList<>();
    private OnSegItemClickListener listener;
    private int selected;

    public SegmentedControlView(Context context) {
        this(context, null);
    }

    public SegmentedControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setSegments(List<SegmentItem> items) {
        segments.clear();
        if (items != null) {
            segments.addAll(items);
        }
        selected = 0;
        removeAllViews();
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < segments.size(); i++) {
            final int position = i;
            TextView view = new TextView(getContext());
            view.setText(segments.get(i).getName());
            view.setGravity(Gravity.CENTER);
            view.setPadding(pad, pad, pad, pad);
            view.setOnClickListener(v -> select(position, true));
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        refresh();
    }

    public void setOnSegItemClickListener(OnSegItemClickListener listener) {
        this.listener = listener;
    }

    public int getSelectedItem() {
        return selected;
    }

    public void setSelectedItem(int position) {
        select(position, false);
    }

    private void select(int position, boolean fromUser) {
        if (position < 0 || position >= segments.size()) {
            return;
        }
        selected = position;
        refresh();
        if (fromUser && listener != null) {
            listener.onSegItemClick(segments.get(position), position);
        }
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView view = (TextView) getChildAt(i);
            boolean on = i == selected;
            GradientDrawable background = new GradientDrawable();
            background.setColor(on ? SELECTED_COLOR : Color.TRANSPARENT);
            background.setStroke(1, SELECTED_COLOR);
            view.setBackground(background);
            view.setTextColor(on ? Color.WHITE : SELECTED_COLOR);
        }
    }
}
