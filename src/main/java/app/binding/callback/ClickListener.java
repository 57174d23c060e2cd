package app.binding.callback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.refresh.HeaderActionListener;

/**
 * Load-more callback that the bindings create for a refresh layout's onLoadMore expression: it
 * hands the pull-up, with the id of the expression it stands for, back to the binding.
 */
public final class ClickListener implements HeaderActionListener {
    final Callback mListener;
    final int mSourceId;

    public ClickListener(Callback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onHeaderAction(RefreshLayout callbackArg_0) {
        mListener.onLoadMore(mSourceId, callbackArg_0);
    }

    public interface Callback {
        void onLoadMore(int sourceId, RefreshLayout callbackArg_0);
    }
}
