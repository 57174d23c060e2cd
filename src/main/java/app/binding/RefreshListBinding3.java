/*
 * Abstract binding base for a pull-to-refresh list layout: a RecyclerView inside a
 * SmartRefreshLayout, plus a ViewStubProxy. The constructor stores the views handed over by a
 * subclass in public final fields. The load actions and HomeViewModel2 fields are protected and
 * left for subclass setters.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.HomeViewModel2;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renlabex.live.ui.page.home.HomeRecommendFragment;

public abstract class RefreshListBinding3 extends ViewDataBinding {

    /**
     * Stays null until a subclass assigns it; this class never reads it.
     */
    protected HomeRecommendFragment.LoadActions loadActions;

    protected HomeViewModel2 homeViewModel;


    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final ViewStubProxy viewStub;

    protected RefreshListBinding3(Object bindingComponent, View root, int localFieldCount
            ,RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout
            , ViewStubProxy viewStub
    ) {
        // The views are assigned only after the ViewDataBinding constructor has run with the root
        // and field count.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.viewStub = viewStub;
    }

}
