/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): only the members the app calls. */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish,
    PullUpToLoad, ReleaseToLoad, Loading, LoadFinish;

    public boolean isHeader() {
        return ordinal() >= PullDownToRefresh.ordinal() && ordinal() <= RefreshFinish.ordinal();
    }

    public boolean isFooter() {
        return ordinal() >= PullUpToLoad.ordinal();
    }
}
