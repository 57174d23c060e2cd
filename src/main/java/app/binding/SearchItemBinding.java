/*
 * Holds a search result list's RecyclerView, its SmartRefreshLayout and a ViewStubProxy for an
 * empty state. A SearchItemFragment.SearchItemHandler, a SearchViewModel and a ListAdapter start
 * null until a subclass sets them.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galderia.su.ui.search.SearchItemFragment;
import com.galderia.su.ui.search.SearchViewModel;

public abstract class SearchItemBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    protected SearchItemFragment.SearchItemHandler handler;
    protected SearchViewModel viewModel;
    protected ListAdapter adapter;
    public final ViewStubProxy emptyStub;

    /**
     * Only the three views are assigned here; localFieldCount goes to the base class as the number
     * of observed slots to reserve.
     */
    protected SearchItemBinding(final Object bindingComponent, final View view, final int localFieldCount, final RecyclerView recyclerView, final SmartRefreshLayout refreshLayout, final ViewStubProxy emptyStub) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyStub = emptyStub;
    }
}
