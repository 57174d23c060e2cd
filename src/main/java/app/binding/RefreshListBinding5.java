/*
 * Holds a moment feed layout with a list, a grid, a SmartRefreshLayout and an empty-state stub. It
 * also declares bindable list and grid adapters, a MomentViewModel presenter and a
 * MomentAttentionActions click handler. The constructor stores each view once in a final field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galderia.su.ui.moment.MomentViewModel;
import com.galderia.su.ui.moment.fragment.MomentAttentionFragment;

public abstract class RefreshListBinding5 extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;


    @Bindable
    protected ListAdapter mListAdapter;

    @Bindable
    protected ListAdapter mGridAdapter;

    @Bindable
    protected MomentViewModel mPresenter;

    @Bindable
    protected MomentAttentionFragment.MomentAttentionActions mClickHandler;

    /**
     * Declared after the bindable variables, but set in the constructor together with the other
     * views.
     */
    @NonNull
    public final RecyclerView grid ;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Unlike the other views, it carries no NonNull mark; it holds the proxy for a stub that may
     * not be inflated yet.
     */
    public final ViewStubProxy emptyStub;

    protected RefreshListBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView list
        , RecyclerView grid
        , SmartRefreshLayout refreshLayout
        , ViewStubProxy emptyStub
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.grid = grid;
        this.refreshLayout = refreshLayout;
        this.emptyStub = emptyStub;
    }
}
