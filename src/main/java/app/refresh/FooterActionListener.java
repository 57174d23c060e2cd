package app.refresh;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Invoked with the RefreshLayout whose pull-to-refresh (header) action fired.
 */
public interface FooterActionListener extends OnRefreshListener {
    void onFooterAction(RefreshLayout holder);

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        onFooterAction(refreshLayout);
    }
}
