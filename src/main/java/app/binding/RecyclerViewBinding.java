/*
 * Abstract data-binding base for a list layout. It holds a RecyclerView and a ViewStubProxy, plus
 * protected variables for a RoomActivityViewModel, a release-list action handler and a ListAdapter
 * that a subclass assigns and binds.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.activity2.ActivityReleaseFragment;
import app.magic.RoomActivityViewModel;

public abstract class RecyclerViewBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    /**
     * The stub's view exists only after inflation and is reached through this proxy.
     */
    public final ViewStubProxy stubView;
    protected RoomActivityViewModel mViewModel;
    protected ActivityReleaseFragment.ReleaseListActions mClickHandler;
    protected ListAdapter mAdapter;

    protected RecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, ViewStubProxy stubView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.stubView = stubView;
    }
}
