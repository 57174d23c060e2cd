/*
 * Feeds a RecyclerView inside a card dialog from a LiveData list reached through the view model's
 * getAdHolder(), using a ListAdapter set separately. A new view model, a new adapter, a change to
 * the observed list or invalidateAll each sets a bit that executeBindings checks with mask 0x17.
 * On a match it re-fetches the list and calls bindRecyclerList with the current adapter. Because
 * the LiveData sits in observed slot 0, its updates re-run the same pass without any setter call.
 */
package app.binding;

import android.view.View;

import com.linkedaudio.channel.R;

public class RedPacketDialogBinding extends CardListBinding {

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the card background needs an id lookup; slot 0 (container) and slot 1 (recycler)
        // are found by tag.
        sViewsWithIds.put(R.id.d_bg, 2);
    }

    private long mDirtyFlags = -1L;

    public RedPacketDialogBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RedPacketDialogBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The 1 reserves observed slot 0 for the dialog-info LiveData.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
                invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onDialogInfoChanged((androidx.lifecycle.MutableLiveData<java.util.List<com.torsabex.redpacket.bean.ActionDialogInfo>>) object, fieldId);
        }
        return false;
    }
    private boolean onDialogInfoChanged(androidx.lifecycle.MutableLiveData<java.util.List<com.torsabex.redpacket.bean.ActionDialogInfo>> DialogInfo, int fieldId) {
        // Only fieldId 0 sets flag 0x1 and returns true to request a refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Ids 24, 1 and 5 select the view model, adapter and callback; any other id returns
            // false.
            if (24 == variableId) {
                setViewModel((viewmodel.AdViewModel) variable);
            }
            else if (1 == variableId) {
                setAdapter((androidx.recyclerview.widget.ListAdapter) variable);
            }
            else if (5 == variableId) {
                setCallback((com.renlabex.live.ui.page.room.RoomGameModeDialogFragment.RoomGameModeEmpty) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setAdapter(androidx.recyclerview.widget.ListAdapter adapter) {
        this.mListAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Stores the reference only; it sets no flag and schedules no rebind.
     */
    public void setCallback(com.renlabex.live.ui.page.room.RoomGameModeDialogFragment.RoomGameModeEmpty callback) {
        this.mRoomListener = callback;
    }
    public void setViewModel(viewmodel.AdViewModel viewModel) {
        this.mItemBinder = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List dialogInfoGetValue = null;
        androidx.lifecycle.LiveData dialogInfoList = null;
        viewmodel.AdViewModel viewModel = this.mItemBinder;
        app.room.extras.RedBagDialogViewModel dialogInfo = null;
        androidx.recyclerview.widget.ListAdapter adapter = this.mListAdapter;

        // 0x17 covers 0x1, 0x2, 0x4 and 0x10. For example, setAdapter marks 0x4, so the list is
        // fetched again and handed over together with the new adapter.
        if ((dirtyFlags & 0x17L) != 0) {

                // A null view model or ad holder leaves dialogInfoList null. The registration
                // below then drops the previous observer, and a null list is bound.
                if (viewModel != null) {
                    // read viewModel.getAdHolder()
                    dialogInfo = viewModel.getAdHolder();
                }

                if (dialogInfo != null) {
                    // read viewModel.getAdHolder().getDialogInfo()
                    dialogInfoList = dialogInfo.getDialogInfo();
                }
            updateLiveDataRegistration(0, dialogInfoList);

                if (dialogInfoList != null) {
                    // The raw cast matches the untyped locals declared above. The value itself may
                    // be null until the LiveData has been set.
                    dialogInfoGetValue = (java.util.List) dialogInfoList.getValue();
                }
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // Both trailing flags are passed as false on every call; their meaning is defined in
            // RecyclerViewBindingAdapters.
            app.binding.adapter.RecyclerViewBindingAdapters.bindRecyclerList(this.recyclerView, adapter, dialogInfoGetValue, false, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 0x10 alone falls inside 0x17, so a full invalidate rebinds the list.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.getAdHolder().getDialogInfo()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): adapter
        flag 4 (0x10L): null
    flag mapping end*/
}
