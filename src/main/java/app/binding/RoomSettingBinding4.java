/*
 * Binds a room settings screen: a RecyclerView filled from a list held in LiveData under the
 * SecondaryViewModel, plus three texts whose taps call a RoomSettingActivity.SubTypeSwitcher with
 * 1, 2 or 3. Setters and the LiveData observer record work as bits in dirtyFlags under this
 * object's lock and call requestRebind. executeBindings takes the bits and walks from the view
 * model to getAdHolder to getSettingItems. It re-registers that LiveData as local field 0 and
 * hands the adapter and the list to RecyclerViewBindingAdapters. onClick reads the presenter at
 * tap time.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapter.RecyclerViewBindingAdapters;
import app.room.extras.RoomSettingViewModel;
import com.linkedaudio.channel.R;
import com.renlabex.live.data.bean.room.RoomSettingItemBean;
import com.renlabex.live.ui.page.room.RoomSettingActivity;
import viewmodel.SecondaryViewModel;

import java.util.List;

/**
 * dirtyFlags bits: 1 means the list LiveData changed, 2 a view model was set, 4 an adapter was
 * set, 8 a presenter was set and 16 a full invalidation.
 */
public class RoomSettingBinding4 extends RoomSettingBinding3 implements ClickHandler.ClickCallback {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dtv_room_edit_top, 5);
        sViewsWithIds.put(R.id.iv_room_setting_back, 6);
        sViewsWithIds.put(R.id.exchange_mic_layout, 7);
    }

    private final android.view.View.OnClickListener callback2Listener;
    private final android.view.View.OnClickListener callback3Listener;
    private final android.view.View.OnClickListener callback1Listener;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    private final RecyclerView roomList;

    public RoomSettingBinding4(DataBindingComponent bindingComponent, View view) {
        // Eight slots: 0 is the root, 1 the list, 2 to 4 the three texts, and 5 to 7 come from
        // sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private RoomSettingBinding4(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 1 matches the one LiveData registered in executeBindings.
        super(bindingComponent, view, 1, (ImageView) bindings[5], (LinearLayout) bindings[7], (ImageView) bindings[6], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        roomList = (RecyclerView) bindings[1];
        roomList.setTag(null);
        tvTitle.setTag(null);
        tvSubtitle.setTag(null);
        tvValue.setTag(null);
        setRootTag(view);
        // The int given to each ClickHandler is the sourceId that onClick receives;
        // executeBindings attaches 1 to tvTitle, 2 to tvSubtitle and 3 to tvValue.
        callback2Listener = new ClickHandler(this, 2);
        callback3Listener = new ClickHandler(this, 3);
        callback1Listener = new ClickHandler(this, 1);
        invalidateAll();
    }

    private boolean onRoomListChanged(androidx.lifecycle.MutableLiveData<List<RoomSettingItemBean>> settingItems, int fieldId) {
        // Only fieldId 0 sets bit 1 and asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onRoomListChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 24, 1 and 5 select the view model, the adapter and the presenter; any other id
        // returns false.
        if (24 == variableId) {
            setViewModel((SecondaryViewModel) variable);
        } else if (1 == variableId) {
            setAdapter((ListAdapter) variable);
        } else if (5 == variableId) {
            setPresenter((RoomSettingActivity.SubTypeSwitcher) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 4 is in the 23 mask, so a new adapter rebinds the list with the current items.
     */
    public void setAdapter(ListAdapter listadapter) {
        mAdapter = listadapter;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 8 is outside both masks, so executeBindings changes nothing for it, and onClick picks up
     * the new presenter on the next tap. Example: flags 8 gives 8 & 23 = 0 and 8 & 16 = 0.
     */
    public void setPresenter(RoomSettingActivity.SubTypeSwitcher subtypeswitcher) {
        mHandler = subtypeswitcher;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setViewModel(SecondaryViewModel secondaryviewmodel) {
        mRoomViewModel = secondaryviewmodel;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        RoomSettingActivity.SubTypeSwitcher subtypeswitcher;
        switch (sourceId) {
            // Case order does not matter. Each source passes its own id to switchSubType, and with
            // no presenter a tap does nothing.
            default:
                return;

            case 2:
                subtypeswitcher = mHandler;
                if (subtypeswitcher != null) {
                    subtypeswitcher.switchSubType(2);
                }
                return;

            case 3:
                subtypeswitcher = mHandler;
                if (subtypeswitcher != null) {
                    subtypeswitcher.switchSubType(3);
                }
                return;

            case 1:
                subtypeswitcher = mHandler;
                if (subtypeswitcher != null) {
                    subtypeswitcher.switchSubType(1);
                }
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        SecondaryViewModel secondaryviewmodel;
        ListAdapter listadapter;
        List list;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        secondaryviewmodel = mRoomViewModel;
        listadapter = mAdapter;
        list = null;
        // Mask 23 covers bits 1, 2, 4 and 16. If the view model, its holder or the LiveData is
        // null, list stays null and field 0's registration is updated with null.
        if ((flags & 23L) != 0L) {
            RoomSettingViewModel holder;
            if (secondaryviewmodel != null) {
                holder = secondaryviewmodel.getAdHolder();
            } else {
                holder = null;
            }
            LiveData settingItems;
            if (holder != null) {
                settingItems = holder.getSettingItems();
            } else {
                settingItems = null;
            }
            updateLiveDataRegistration(0, settingItems);
            if (settingItems != null) {
                list = (List) settingItems.getValue();
            }
        }
        if ((flags & 23L) != 0L) {
            // The adapter is passed even when list is null.
            RecyclerViewBindingAdapters.bindRecyclerList(roomList, listadapter, list, false, false);
        }
        // Listeners are attached only on a full invalidation, which the constructor requests.
        if ((flags & 16L) != 0L) {
            tvTitle.setOnClickListener(callback1Listener);
            tvSubtitle.setOnClickListener(callback2Listener);
            tvValue.setOnClickListener(callback3Listener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 16; both masks in executeBindings include 16, so one
            // pass redoes the list and the listeners.
            dirtyFlags = 16L;
        }
        requestRebind();
    }
}
