/*
 * Abstract binding base for a refreshable moment list: a RecyclerView, a SmartRefreshLayout and a
 * ViewStubProxy. Each view comes from the subclass constructor and is held in a public final
 * field. The adapter, MomentViewModel and MineMomentActions fields are protected and left for
 * subclass setters to fill and bind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galderia.su.ui.moment.MomentViewModel;
import com.galderia.su.ui.moment.fragment.MineMomentFragment;

public abstract class RefreshMomentBinding extends ViewDataBinding {

    /**
     * None of the three protected fields is read in this class, and each stays null until a
     * subclass sets it.
     */
    protected ListAdapter listAdapter;


    protected MomentViewModel viewModel;
    protected MineMomentFragment.MineMomentActions mineMomentActions;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final ViewStubProxy viewStub;

    protected RefreshMomentBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout
            , ViewStubProxy viewStub
    ) {
        // The views are stored only after ViewDataBinding has been built with the root and
        // localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.viewStub = viewStub;
    }

}
