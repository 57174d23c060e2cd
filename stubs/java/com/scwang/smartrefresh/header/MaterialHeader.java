/* Stand-in for SmartRefreshLayout 1.x's header module (com.scwang.smartrefresh.header, not served): only the members the app calls. */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/** A header with a spinning progress circle while refreshing. */
public class MaterialHeader extends FrameLayout implements RefreshHeader {
    protected final ProgressBar progress;
    protected boolean showBezierWave;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        progress.setVisibility(INVISIBLE);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        addView(progress, new LayoutParams(size, size, Gravity.CENTER));
        int pad = size / 4;
        setPadding(0, pad, 0, pad);
    }

    /** Whether a wave is drawn under the circle while pulling; this stand-in draws none either way. */
    public MaterialHeader setShowBezierWave(boolean show) {
        showBezierWave = show;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        progress.setVisibility(newState == RefreshState.None ? INVISIBLE : VISIBLE);
    }

    @Override
    public void onFinish(RefreshLayout layout, boolean success) {
        progress.setVisibility(INVISIBLE);
    }
}
