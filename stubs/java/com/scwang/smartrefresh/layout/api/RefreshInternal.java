/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): only the members the app calls. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** What the layout asks of a header or footer: its view, and to show the state it is in. */
public interface RefreshInternal {
    View getView();
    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);

    /** Called when the refresh or load ends, with whether it succeeded. */
    void onFinish(RefreshLayout layout, boolean success);
}
