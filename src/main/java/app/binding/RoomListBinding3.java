/*
 * Binds a home room list: a SmartRefreshLayout around a RecyclerView plus an error-or-empty
 * ViewStub, fed by a HomeViewModel2's room LiveData and a ListAdapter. Refresh and load-more
 * requests are forwarded to a HomeItemFragment.LoadActions handler. Each setter stores its value,
 * sets a dirty bit under the instance lock, notifies observers and requests a rebind.
 * executeBindings then re-reads the rooms LiveData and rebinds the list when the view model, the
 * adapter or the rooms changed. The listener objects are attached to the refresh layout only on
 * the full-invalidate bit.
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

import app.binding.adapter.RecyclerViewBindingAdapters;
import app.binding.adapter.SmartRefreshBindingAdapters;
import com.linkedaudio.channel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renlabex.live.ui.page.home.HomeItemFragment;
import com.torsabex.home.HomeRoom;
import app.viewmodel2.HomeViewModel2;
import java.util.List;
import app.refresh.FooterActionListener;
import app.refresh.HeaderActionListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class RoomListBinding3 extends HomeItemBinding  implements ClickListener.Callback, ClickListenerImpl.Callback{

    // view ids of the layout mapped to their binding indices
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bits: 0x1 is the rooms LiveData in slot 0, 0x2 the view model, 0x4 the adapter, 0x8 the item
     * handler and 0x10 a full invalidate.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final HeaderActionListener refreshListener;
    private final FooterActionListener loadMoreListener;
    static {
        viewIdMap.put(R.id.vs_error_or_no_data_container, 3);
    }
    public RoomListBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Accepts ids 24, 1 and 5; any other id returns false.
        if (24 == variableId) {
            setViewModel((HomeViewModel2) value);
        }
        else if (1 == variableId) {
            setAdapter((ListAdapter) value);
        }
        else if (5 == variableId) {
            setItemHandler((HomeItemFragment.LoadActions) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(ListAdapter adapter) {

        this.adapter = adapter;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is outside both masks in executeBindings, so no view is updated. The callbacks read
     * fragmentListener when they fire.
     */
    public void setItemHandler(HomeItemFragment.LoadActions itemHandler) {

        this.fragmentListener = itemHandler;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in mask 0x17, so the next pass reads the rooms through getLiveRooms and moves the
     * slot 0 registration to that LiveData.
     */
    public void setViewModel(HomeViewModel2 viewModel) {

        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock; bits set during the pass wait for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeViewModel2 viewModel = this.viewModel;
        ListAdapter adapter = this.adapter;
        LiveData<List<HomeRoom>> viewModeRooms = null;
        List<HomeRoom> viewModeRoomsGetValue = null;

        // 0x17 is 0x10|0x4|0x2|0x1. For example, setAdapter alone (0x4) re-reads the rooms and
        // rebinds the list with the new adapter, while setItemHandler alone (0x8) skips both.
        if ((dirtyFlags & 0x17L) != 0) {
                if (viewModel != null) {
                    // read viewModel.rooms
                    viewModeRooms = viewModel.getLiveRooms();
                }
                // With a null view model, null is registered, which drops any previous
                // observation, and a null list is passed to bindRecyclerList.
                updateLiveDataRegistration(0, viewModeRooms);

                if (viewModeRooms != null) {
                    // read viewModel.rooms.getValue()
                    viewModeRoomsGetValue = viewModeRooms.getValue();
                }
        }
        if ((dirtyFlags & 0x17L) != 0) {
            RecyclerViewBindingAdapters.bindRecyclerList(this.recyclerView, adapter, viewModeRoomsGetValue, false, false);
        }
        // The listeners are final, so they are attached only when invalidateAll has set 0x10.
        if ((dirtyFlags & 0x10L) != 0) {
            SmartRefreshBindingAdapters.setOnRefreshListener(this.refreshLayout, refreshListener);
            SmartRefreshBindingAdapters.setOnLoadMoreListener(this.refreshLayout, loadMoreListener);
        }
        // Runs the stub's nested binding only once the stub has been inflated.
        if (this.stubHolder.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.stubHolder.getBinding());
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x10, which lies inside mask 0x17, so the next pass both rebinds the list
            // and attaches the listeners.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    /**
     * fieldId 0 means the LiveData value changed; it sets 0x1, so only the rooms read and the list
     * bind rerun.
     */
    private boolean onChangeRooms(androidx.lifecycle.MutableLiveData<java.util.List<com.torsabex.home.HomeRoom>> ViewModelRooms, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRooms((androidx.lifecycle.MutableLiveData<java.util.List<com.torsabex.home.HomeRoom>>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onRefresh(int sourceId , RefreshLayout callbackArg_0) {
        // localize variables for thread safety
        // fragmentListener
        HomeItemFragment.LoadActions fragmentListener = this.fragmentListener;
        // fragmentListener != null
        boolean fragmentListenerJavaLangObjectNull = false;

        // The local copy is checked and then called, so a handler cleared on another thread
        // between the check and the call cannot cause a null dereference. Refresh maps to reload,
        // and sourceId is ignored.
        fragmentListenerJavaLangObjectNull = (fragmentListener) != (null);
        if (fragmentListenerJavaLangObjectNull) {
            fragmentListener.reload();
        }
    }

    @Override
    public final void onLoadMore(int sourceId , RefreshLayout callbackArg_0) {
        // localize variables for thread safety
        // fragmentListener
        HomeItemFragment.LoadActions fragmentListener = this.fragmentListener;
        // fragmentListener != null
        boolean fragmentListenerJavaLangObjectNull = false;

        // Load-more maps to loadNextPage; without a handler the request is dropped.
        fragmentListenerJavaLangObjectNull = (fragmentListener) != (null);
        if (fragmentListenerJavaLangObjectNull) {
            fragmentListener.loadNextPage();
        }
    }


    private RoomListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, for the rooms LiveData in slot 0. Slots 1 and 2 are not in
        // viewIdMap, so they come from binding tags, which are cleared below.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[1]
            , new ViewStubProxy((ViewStub) bindings[3])
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.stubHolder.setContainingBinding(this);
        setRootTag(root);

        // listeners
        refreshListener = new ClickListener(this, 1);
        loadMoreListener = new ClickListenerImpl(this, 2);
        // Follows the listener assignments so the first pass can attach them.
        invalidateAll();
    }

}
