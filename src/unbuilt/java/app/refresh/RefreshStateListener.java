package app.refresh;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import refreshlayout.ItemHolder;

public interface RefreshStateListener {
    /**
     * Receives the holder with both the previous and the new RefreshState.
     */
    void onStateChange(ItemHolder holder, RefreshState old, RefreshState state);
}
