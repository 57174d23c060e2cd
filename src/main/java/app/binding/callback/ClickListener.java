package app.binding.callback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.refresh.HeaderActionListener;

/**
 * Refresh callback that the bindings create for a refresh layout's onRefresh expression: it hands
 * the pull-down, with the id of the expression it stands for, back to the binding.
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
        mListener.onRefresh(mSourceId, callbackArg_0);
    }

    public interface Callback {
        void onRefresh(int sourceId, RefreshLayout callbackArg_0);
    }
}
