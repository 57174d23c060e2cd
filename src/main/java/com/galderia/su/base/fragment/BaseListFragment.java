package com.galderia.su.base.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.renlabex.client.libcommon.base.PresenterBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * MVP list fragment base: finds the refresh layout (srl_base_refresh) and the list
 * (rv_base_list) of its layout, gives the list the adapter of createAdapter() and the layout
 * manager of createLayoutManager(), lets the subclass set up its views and refresh layout, and
 * loads the first page when mAutoRefresh is left on.
 */
public abstract class BaseListFragment<A extends RecyclerView.Adapter<?>, V, P extends PresenterBinding<V>> extends BaseFragment2<V, P> {

    protected A mAdapter;
    protected RecyclerView mRecyclerView;
    protected SmartRefreshLayout mRefreshLayout;
    protected boolean mAutoRefresh = true;

    @Override
    public int getRootLayoutId() {
        return R.layout.common_refresh_recycler_view;
    }

    @Override
    public void onFindViews() {
        mRecyclerView = mView.findViewById(R.id.rv_base_list);
        mRefreshLayout = mView.findViewById(R.id.srl_base_refresh);
        mAdapter = createAdapter();
        mRecyclerView.setLayoutManager(createLayoutManager());
        mRecyclerView.setAdapter(mAdapter);
        setupViews();
        setupRefreshLayout();
    }

    @Override
    protected void initData() {
        if (mAutoRefresh) {
            loadData();
        }
    }

    protected abstract A createAdapter();

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    protected void setupViews() {
    }

    protected void setupRefreshLayout() {
    }

    protected void loadData() {
    }

    protected void setRefreshEnabled(boolean enabled) {
        mRefreshLayout.setEnableRefresh(enabled);
    }
}
