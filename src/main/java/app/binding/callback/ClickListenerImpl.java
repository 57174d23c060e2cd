package app.binding.callback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.refresh.FooterActionListener;

/**
 * Refresh callback that the bindings create for a refresh layout's onRefresh expression: it hands
 * the pull-down, with the id of the expression it stands for, back to the binding.
 */
public final class ClickListenerImpl implements FooterActionListener {
    final Callback mListener;
    final int mSourceId;

    public ClickListenerImpl(Callback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onFooterAction(RefreshLayout callbackArg_0) {
        mListener.onRefresh(mSourceId, callbackArg_0);
    }

    public interface Callback {
        void onRefresh(int sourceId, RefreshLayout callbackArg_0);
    }
}
