/*
 * Static bindings that pass a boolean or a listener on to a SmartRefreshLayout. Each of the three
 * finish methods calls its layout method only when its flag is true, so binding false leaves the
 * layout as it is. Each listener setter hands its listener straight to a single layout setter.
 */
package app.binding.adapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.refresh.FooterActionListener;
import app.refresh.HeaderActionListener;

public class SmartRefreshBindingAdapters {


    public static void finishRefresh(SmartRefreshLayout refreshLayout, boolean shouldFinish) {
        if (shouldFinish) {
            refreshLayout.finishLoadMore();
        }

    }

    public static void finishLoadMore(SmartRefreshLayout refreshLayout, boolean shouldFinish) {
        if (shouldFinish) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }


    public static void finishLoadMoreWithNoMoreData(SmartRefreshLayout refreshLayout, boolean shouldFinish) {
        if (shouldFinish) {
            refreshLayout.finishRefresh();
        }
    }


    public static void setOnRefreshListener(SmartRefreshLayout refreshLayout, HeaderActionListener listener) {
        refreshLayout.setOnLoadMoreListener(listener);
    }

    public static void setOnLoadMoreListener(SmartRefreshLayout refreshLayout, FooterActionListener listener) {
        refreshLayout.setOnRefreshListener(listener);
    }


    /**
     * The flag is passed on unchanged, so true enables load-more.
     */
    public static void setEnableLoadMore(SmartRefreshLayout refreshLayout, boolean noMore) {
        refreshLayout.setEnableLoadMore(noMore);
    }

}
