package app.refresh;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Invoked with the RefreshLayout whose load-more (footer) action fired.
 */
public interface HeaderActionListener extends OnLoadMoreListener {
    void onHeaderAction(RefreshLayout holder);

    @Override
    default void onLoadMore(RefreshLayout refreshLayout) {
        onHeaderAction(refreshLayout);
    }
}
