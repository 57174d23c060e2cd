/*
 * Abstract binding base for a red packet record page. It holds a RecyclerView and an empty-state
 * stub proxy as public fields, plus three variable slots: a view model, a ListAdapter and an item
 * handler.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RedPackRecordBaseBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.databinding.ViewStubProxy emptyStub;
	/**
	 * All three start null with no setter in this class, so only a subclass assigns them.
	 */
	protected redpack.RedPackRecordViewModel viewModel;
	protected androidx.recyclerview.widget.ListAdapter adapter;
	protected com.galderia.su.room.game.redpack.record.RpSendFragment.RpSendPageControl recordItemHandler;

    protected RedPackRecordBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.databinding.ViewStubProxy emptyStub
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyStub = emptyStub;
    }

}
