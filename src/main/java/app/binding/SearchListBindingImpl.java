/*
 * Data binding for a search result list. It feeds the view model's room list and the given adapter
 * to the recycler view, and connects the refresh layout's refresh and load-more events to the
 * fragment's handler. Setters and LiveData changes OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears the flags, then redoes only the parts whose inputs changed. The
 * stub's binding, if inflated, is rebound at the end.
 */
package app.binding;

import app.binding.callback.ClickListenerImpl;
import app.binding.callback.ClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsabex.home.HomeRoom;
import com.galderia.su.ui.search.SearchItemFragment;
import com.galderia.su.ui.search.SearchViewModel;

import java.util.List;

import app.binding.adapter.RecyclerViewBindingAdapters;
import app.binding.adapter.SmartRefreshBindingAdapters;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.refresh.FooterActionListener;
import app.refresh.HeaderActionListener;

@SuppressWarnings("unchecked")
public class SearchListBindingImpl extends SearchItemBinding implements ClickListenerImpl.Callback, ClickListener.Callback {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the stub has an ID here. Slots 1 and 2 come from the layout's binding tags and slot
        // 0 is the root, giving 4 slots.
        sViewsWithIds.put(R.id.vs_error_or_no_data_container, 3);
    }
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final FooterActionListener clickCallback;
    private final HeaderActionListener itemClickCallback;
    // 0x1: room list, 0x2: view model, 0x4: adapter, 0x8: click handler, 0x10: full rebind
    private long mDirtyFlags = -1L;

    public SearchListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SearchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the single LiveData registration, slot 0, which holds
        // the room list.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[2]
                , (SmartRefreshLayout) bindings[1]
                , new ViewStubProxy((ViewStub) bindings[3]));
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.emptyStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        clickCallback = new ClickListenerImpl(this, 2);
        itemClickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 24, 1 and 5 are the IDs the setters report through notifyPropertyChanged. An unknown ID
        // returns false.
        if (24 == variableId) {
            setViewModel((SearchViewModel) variable);
        } else if (1 == variableId) {
            setAdapter((ListAdapter) variable);
        } else if (5 == variableId) {
            setClickHandler((SearchItemFragment.SearchItemHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        // The adapter bit 0x4 is part of mask 0x17, so a new adapter re-runs bindRecyclerList with
        // the current list.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setClickHandler(SearchItemFragment.SearchItemHandler clickHandler) {
        this.handler = clickHandler;
        synchronized (this) {
            // Bit 0x8 is in no mask of executeBindings because onRefresh and onLoadMore read
            // handler only when the event fires.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setViewModel(SearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-read roomList from the new view model and move the
            // slot 0 registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRoomList((androidx.lifecycle.MutableLiveData<List<HomeRoom>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRoomList(androidx.lifecycle.MutableLiveData<List<HomeRoom>> viewModelRoomList, int fieldId) {
        // Only fieldId 0, a new LiveData value, marks the list dirty. Returning true makes the
        // base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change arriving mid-pass sets a bit
        // for the next pass rather than being cleared unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel viewModel = this.viewModel;
        LiveData viewModelRoomList = null;
        ListAdapter adapter = this.adapter;
        List viewModelRoomListGetValue = null;
        HeaderActionListener refreshLayoutAppRefreshHeaderActionListenerItemClickCallback = null;
        FooterActionListener refreshLayoutAppRefreshFooterActionListenerClickCallback = null;

        // 0x17 combines room list 0x1, view model 0x2, adapter 0x4 and full rebind 0x10. For
        // example, setAdapter alone gives 0x4, which enters here but skips the listener block at
        // 0x10.
        if ((dirtyFlags & 0x17L) != 0) {

                if (viewModel != null) {
                    // read viewModel.roomList
                    viewModelRoomList = viewModel.getRoomListLiveData();
                }
                // Called even with null so that an earlier view model's LiveData is unregistered
                // from slot 0.
                updateLiveDataRegistration(0, viewModelRoomList);

                if (viewModelRoomList != null) {
                    // read viewModel.roomList.getValue()
                    viewModelRoomListGetValue = (List) viewModelRoomList.getValue();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                refreshLayoutAppRefreshHeaderActionListenerItemClickCallback = itemClickCallback;
                refreshLayoutAppRefreshFooterActionListenerClickCallback = clickCallback;
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // Runs with the current adapter even when the list is null, which happens while the
            // view model or its value is absent.
            RecyclerViewBindingAdapters.bindRecyclerList(this.recyclerView, adapter, viewModelRoomListGetValue, false, false);
        }
        // The refresh and load-more listeners are fixed objects, so they are set only on a full
        // rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            SmartRefreshBindingAdapters.setOnRefreshListener(this.refreshLayout, refreshLayoutAppRefreshHeaderActionListenerItemClickCallback);
            SmartRefreshBindingAdapters.setOnLoadMoreListener(this.refreshLayout, refreshLayoutAppRefreshFooterActionListenerClickCallback);
        }
        if (emptyStub.getBinding() != null) {
            executeBindingsOn(emptyStub.getBinding());
        }
    }

    /**
     * Reads handler when the refresh fires, so a handler set later works without a rebind. With no
     * handler the refresh is dropped; sourceId and itemHolder are never read.
     */
    @Override
    public final void onRefresh(int sourceId, RefreshLayout itemHolder) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        SearchItemFragment.SearchItemHandler handler = null;

        handler = this.handler;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.refresh();
        }
    }

    /**
     * Follows the same pattern as onRefresh but asks the handler for the next page.
     */
    @Override
    public final void onLoadMore(int sourceId, RefreshLayout itemHolder) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        SearchItemFragment.SearchItemHandler handler = null;

        handler = this.handler;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.loadNextPage();
        }
    }
}
