/*
 * Abstract data-binding base for a layout holding a RecyclerView and a ViewStubProxy, both handed
 * in by the subclass constructor and exposed as final fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galderia.su.room.game.redpack.record.RpReceiveFragment.RpReceivePageControl;

import redpack.RedPackRecordViewModel;

public abstract class AbstractRecyclerBinding extends ViewDataBinding{

    public final RecyclerView recyclerView;
    public final ViewStubProxy observable;

    /**
     * These three protected references are not set by the constructor, so each starts as null
     * until other code assigns it.
     */
    protected RedPackRecordViewModel viewModel;
    protected ListAdapter listAdapter;
    protected RpReceivePageControl recordHolder;


    protected AbstractRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
    RecyclerView 
        recyclerView,
    ViewStubProxy 
        observable) {
        super(_bindingComponent, _root, _localFieldCount);

        this.recyclerView = recyclerView;
        this.observable = observable;

    }
}
