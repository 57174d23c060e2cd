/*
 * Abstract binding base for a layout made of a LinearLayout, a RecyclerView and a ViewStubProxy.
 * Subclasses pass in the views they mapped, and the constructor stores them in public final
 * fields. An adapter, a view model and an actions handler are kept in protected fields for
 * subclass setters to fill.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.activity2.UserActivityListFragment;
import app.magic.RoomActivityViewModel;

public abstract class RecyclerListBinding extends ViewDataBinding {

    /**
     * Nothing in this class reads these three fields; they start null until a subclass assigns
     * them.
     */
    protected ListAdapter listAdapter;
    protected RoomActivityViewModel viewModel;
    protected UserActivityListFragment.UserActionsHandler actionsHandler;

    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;

    public final ViewStubProxy viewStub;

    protected RecyclerListBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout linearLayout
            , RecyclerView recyclerView
            , ViewStubProxy viewStub
    ) {
        // localFieldCount goes straight to ViewDataBinding, which sizes its observed-field
        // tracking from it.
        super(bindingComponent, root, localFieldCount);

        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.viewStub = viewStub;
    }

}
