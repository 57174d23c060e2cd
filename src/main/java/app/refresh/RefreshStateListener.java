/*
 * Callback reporting a RefreshLayout's move from its old RefreshState to the new one.
 */
package app.refresh;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface RefreshStateListener {
    void onStateChange(RefreshLayout holder, RefreshState old, RefreshState state);
}
