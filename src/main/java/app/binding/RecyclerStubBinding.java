/*
 * Holds a RecyclerView and a ViewStubProxy for an activity list layout. A RoomActivityViewModel,
 * an adapter and an ActivityListFragment.ActivityActionsHandler stay null for a subclass to set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.activity2.ActivityListFragment;
import app.magic.RoomActivityViewModel;

public abstract class RecyclerStubBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    protected RoomActivityViewModel viewModel;
    protected ListAdapter adapter;
    public final ViewStubProxy emptyStub;
    protected ActivityListFragment.ActivityActionsHandler handler;

    /**
     * Only the two views are assigned; localFieldCount goes to the base class.
     */
    protected RecyclerStubBinding(final Object bindingComponent, final View view, final int localFieldCount, final RecyclerView recyclerView, final ViewStubProxy emptyStub) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyStub = emptyStub;
    }
}
