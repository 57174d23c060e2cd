/*
 * Binds a user info screen to a MeInfoViewModel: a RecyclerView is fed from the view model's gift
 * list LiveData through the assigned adapter. The SmartRefreshLayout gets a refresh listener built
 * with this binding as its ClickListener callback, and that callback forwards to the fragment's
 * onCardClick when a handler is set. Setters and LiveData changes set bits in dirtyFlags and
 * request a rebind, and executeBindings takes and clears the bits and redoes only the matching
 * work. The SVGA, PAG and MP4 views are only collected here and handed to the superclass.
 */
package app.binding;

import app.binding.callback.ClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapter.RecyclerViewBindingAdapters;
import app.binding.adapter.SmartRefreshBindingAdapters;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.refresh.HeaderActionListener;

import com.linkedaudio.channel.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renlabex.live.ui.page.me.MeInfoItem;
import com.renlabex.live.ui.page.me.MeInfoViewModel;
import com.renlabex.live.ui.page.me.UserInfoFragment;
import com.renlabex.live.ui.widget.CusMP4ImageView;

import java.util.List;

import org.libpag.PAGView;

public class UserInfoBinding3 extends UserInfoBinding2 implements ClickListener.Callback {
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Pending work bits: 1 items data, 2 adapter, 4 view model, 8 event handler, 16 full rebind.
     */
    private long dirtyFlags = -1L;
    private final CoordinatorLayout rootLayout;
    private final HeaderActionListener clickListener;

    // views with ids but no bindings, mapped to their index in the bindings array
    static {
        viewIndexes.put(R.id.svag_car, 3);
        viewIndexes.put(R.id.pag_car, 4);
        viewIndexes.put(R.id.vap_car, 5);
        viewIndexes.put(R.id.svag_cp, 6);
        viewIndexes.put(R.id.vs_error_or_no_data_container, 7);
    }

    public UserInfoBinding3(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, viewIndexes));
    }

    /**
     * fieldId 0 sets bit 1, which is in the items mask (23), so the list is rebound with the new
     * value; other fieldIds are ignored.
     */
    private boolean onItemsChanged(MutableLiveData<List<MeInfoItem>> itemsData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, for the gift list LiveData.
        if (localFieldId != 0) {
            return false;
        }
        return onItemsChanged((MutableLiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 14, 24 and 5 reach a setter and return true; any other id returns false.
        if (14 == variableId) {
            setUserAdapter((ListAdapter) variable);
        } else if (24 == variableId) {
            setViewModel((MeInfoViewModel) variable);
        } else if (5 != variableId) {
            return false;
        } else {
            setEventHandler((UserInfoFragment.UserInfoActions) variable);
        }
        return true;
    }

    public void setEventHandler(UserInfoFragment.UserInfoActions userInfoActions) {
        this.mClickHandler = userInfoActions;
        synchronized (this) {
            // Bit 8 is outside the items mask, so nothing is rebound; onLoadMore reads this field
            // when the listener fires.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setUserAdapter(ListAdapter listAdapter) {
        this.mListAdapter = listAdapter;
        synchronized (this) {
            // Bit 2 is in the items mask, so the next pass binds the list again with this adapter.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setViewModel(MeInfoViewModel meInfoViewModel) {
        // Bit 4 is in the items mask, so the next pass calls getGiftListLiveData again and
        // re-registers local field 0 on the result.
        this.mPresenter = meInfoViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override // ClickListener.Callback
    public final void onLoadMore(int sourceId, RefreshLayout itemHolder) {
        UserInfoFragment.UserInfoActions userInfoActions = this.mClickHandler;
        // Skipped when no event handler is set; neither sourceId nor itemHolder is used.
        if (userInfoActions != null ? true : false) {
            userInfoActions.onCardClick();
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        LiveData<List<MeInfoItem>> itemsData;
        synchronized (this) {
            // Flags are read and reset under the lock the setters use, so a bit set during this
            // pass schedules another pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListAdapter listAdapter = this.mListAdapter;
        MeInfoViewModel meInfoViewModel = this.mPresenter;
        List<MeInfoItem> list = null;
        // 23 = 16 | 4 | 2 | 1. Example: after setUserAdapter alone the flags are 2, and 23 & 2 =
        // 2, so the LiveData is read and the list bound; after setEventHandler alone they are 8,
        // and 23 & 8 = 0, so only the stub step below can run.
        long itemsFlags = flags & 23;
        if (itemsFlags != 0) {
            if (meInfoViewModel != null) {
                itemsData = meInfoViewModel.getGiftListLiveData();
            } else {
                itemsData = null;
            }
            // A null view model passes null here, and the list is then bound with a null value.
            updateLiveDataRegistration(0, itemsData);
            if (itemsData != null) {
                list = itemsData.getValue();
            }
        }
        if (itemsFlags != 0) {
            RecyclerViewBindingAdapters.bindRecyclerList(this.list, listAdapter, list, false, false);
        }
        // The refresh listener is attached only on the full rebind from invalidateAll.
        if ((flags & 16) != 0) {
            SmartRefreshBindingAdapters.setOnRefreshListener(this.refreshLayout, this.clickListener);
        }
        if (this.emptyStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.emptyStub.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is in the items mask and is also the listener bit, so the next pass does all the
            // work.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    private UserInfoBinding3(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 1 local field covers the gift list LiveData; slots 1 and 2 are the refresh layout and
        // the list, whose tags are cleared below.
        super(dataBindingComponent, view, 1, (PAGView) bindings[4], (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1], (SVGAImageView) bindings[3], (SVGAImageView) bindings[6], (CusMP4ImageView) bindings[5], new ViewStubProxy((ViewStub) bindings[7]));
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout = coordinatorLayout;
        coordinatorLayout.setTag(null);
        this.list.setTag(null);
        this.refreshLayout.setTag(null);
        this.emptyStub.setContainingBinding(this);
        setRootTag(view);
        // Source id 1; onLoadMore never checks it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }
}
