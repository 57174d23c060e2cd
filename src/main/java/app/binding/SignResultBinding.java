/*
 * Drives the sign result screen from a DaySignViewModel: its showMissions LiveData toggles
 * signResultGroup, and its missions ObservableList is fed with the result adapter into recyclerJ.
 * Setters and change handlers only OR bits into mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears the bits, then updates only the views their masks select. The constructor
 * maps a 17-entry view array, clears tags and builds three ClickHandler listeners before
 * invalidateAll queues the first full bind.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.adapter.RecyclerViewBindingAdapters;
import app.binding.adapter.ViewBindingAdapters;
import com.linkedaudio.channel.R;
import com.torsabex.galvovan.GalvoVanBean;
import viewmodel.DaySignViewModel;

/**
 * Binds the sign result views to a DaySignViewModel view model, a result adapter and a SignClickHandler
 * callback. Click ids 1 to 3 are routed in onClick.
 */
public class SignResultBinding extends ProgressListBinding implements ClickHandler.ClickCallback {

    /**
     * These views have no binding expression and sit in array slots 6 to 16; slots 0 to 5 come
     * from tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv, 6);
        sViewsWithIds.put(R.id.cl_list_container, 7);
        sViewsWithIds.put(R.id.result_list, 8);
        sViewsWithIds.put(R.id.iv_gold, 9);
        sViewsWithIds.put(R.id.iv_reward, 10);
        sViewsWithIds.put(R.id.iv_vip_reward, 11);
        sViewsWithIds.put(R.id.iv_vip_tag, 12);
        sViewsWithIds.put(R.id.tv_result_info, 13);
        sViewsWithIds.put(R.id.group_sign_result, 14);
        sViewsWithIds.put(R.id.loading_progress, 15);
        sViewsWithIds.put(R.id.vs_error_or_no_data_container, 16);
    }

    /**
     * Slots 0, 1 and 5 are not passed to the superclass constructor, so these three views are held
     * here.
     */
    private final android.widget.ImageView coinIcon;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The ids, not the field names, decide the action: firstClickListener holds 3 (onSign, on
     * textL), secondClickListener 1 (onClose, on coinIcon), thirdClickListener 2 (onTaskCenter, on
     * textM).
     */
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;
    private final android.view.View.OnClickListener thirdClickListener;
    private final androidx.constraintlayout.widget.Group signResultGroup;

    public SignResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private SignResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields: slot 0 for the showMissions LiveData and slot 1 for the
        // missions ObservableList.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.Group) bindings[14]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ProgressBar) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , new ViewStubProxy((android.view.ViewStub) bindings[16])
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coinIcon = (ImageView) bindings[1];
        this.coinIcon.setTag(null);
        this.signResultGroup = (Group) bindings[5];
        this.signResultGroup.setTag(null);
        this.recyclerJ.setTag(null);
        this.textL.setTag(null);
        this.textM.setTag(null);
        // Attaches the stub so that its inflated layout is rebound from executeBindings.
        this.contentN.setContainingBinding(this);
        setRootTag(root);
        // listeners
        this.firstClickListener = new ClickHandler(this, 3);
        this.secondClickListener = new ClickHandler(this, 1);
        this.thirdClickListener = new ClickHandler(this, 2);
        // 0x40 lies in all three masks (0x4f, 0x45, 0x4e), so the first pass wires the listeners,
        // registers both observables and binds the list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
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
        // Ids: 24 view model, 14 result adapter, 22 header view, 5 click callback; any other id
        // returns false.
        if (24 == variableId) {
            setViewModel((DaySignViewModel) variable);
        } else if (14 == variableId) {
            setResultAdapter((androidx.recyclerview.widget.ListAdapter) variable);
        } else if (22 == variableId) {
            setHeaderView((android.view.View) variable);
        } else if (5 == variableId) {
            setClickCallback((app.sign.DaySignDialog.SignClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x20 is outside mask 0x4f. onClick reads mItemCallbacks at click time.
     */
    @Override
    public void setClickCallback(app.sign.DaySignDialog.SignClickHandler Callback) {
        this.mItemCallbacks = Callback;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setResultAdapter(androidx.recyclerview.widget.ListAdapter ResultAdapter) {
        // Bit 0x8 is only in mask 0x4e, so the list is rebound with the new adapter while group
        // visibility is left as it is.
        this.mAdapter = ResultAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setHeaderView(android.view.View HeaderView) {
        // This sets no dirty bit and requests no rebind, and executeBindings never reads
        // mHeaderView, so the value is only stored.
        this.mHeaderView = HeaderView;
    }

    @Override
    public void setViewModel(DaySignViewModel ViewModel) {
        // The view model is stored in mSectionData; bit 0x4 lies in both 0x45 and 0x4e, so both
        // observables are re-fetched and re-registered.
        this.mSectionData = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds a LiveData registration and slot 1 an ObservableList registered through
        // updateRegistration; both handlers act only on fieldId 0.
        switch (localFieldId) {
            case 0:
                return onSignLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onResultListChanged((androidx.databinding.ObservableList<com.torsabex.galvovan.GalvoVanBean>) object, fieldId);
        }
        return false;
    }

    private boolean onSignLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SignLoadingLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Any reported list change sets 0x2, and the whole list is then passed to bindRecyclerList
     * again.
     */
    private boolean onResultListChanged(androidx.databinding.ObservableList<com.torsabex.galvovan.GalvoVanBean> ResultList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // mItemCallbacks != null
        boolean callbackJavaLangObjectNull = false;
        app.sign.DaySignDialog.SignClickHandler callback = null;

        callback = this.mItemCallbacks;

        // With no callback set, the click is dropped; ids other than 1 to 3 also fall through with
        // no action.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            switch (sourceId) {
                case 1: {
                    callback.onClose();
                    break;
                }
                case 2: {
                    callback.onTaskCenter();
                    break;
                }
                case 3: {
                    callback.onSign();
                    break;
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and resetting under the lock means a change arriving mid-bind sets new bits
        // for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DaySignViewModel viewModel = this.mSectionData;
        ListAdapter resultAdapter = this.mAdapter;
        androidx.databinding.ObservableList<GalvoVanBean> resultList = null;
        boolean signLoading;

        if ((dirtyFlags & 0x4fL) != 0) {
            // Example: a showMissions change sets 0x1. 0x1 & 0x4f and 0x1 & 0x45 are nonzero, but
            // 0x1 & 0x4e is zero, so only signResultGroup visibility is recomputed. A null view
            // model or null value unboxes to false.
            if ((dirtyFlags & 0x45L) != 0) {
                LiveData signLoadingLiveData;
                if (viewModel != null) {
                    signLoadingLiveData = viewModel.showMissions;
                } else {
                    signLoadingLiveData = null;
                }
                updateLiveDataRegistration(0, signLoadingLiveData);
                signLoading = safeUnbox(signLoadingLiveData != null ? (Boolean) signLoadingLiveData.getValue() : null);
            } else {
                signLoading = false;
            }
            // When only 0x1 is set, resultList stays null, but resultListDirty is then 0, so that
            // null is never bound.
            if ((dirtyFlags & 0x4eL) != 0) {
                if (viewModel != null) {
                    resultList = viewModel.missions;
                }
                // missions is an ObservableList, so it goes through updateRegistration rather than
                // the LiveData variant; passing null releases the previous list's registration.
                updateRegistration(1, resultList);
            }
        } else {
            signLoading = false;
        }
        long resultListDirty = dirtyFlags & 0x4eL;
        if ((dirtyFlags & 0x40L) != 0) {
            this.coinIcon.setOnClickListener(secondClickListener);
            this.textL.setOnClickListener(firstClickListener);
            this.textM.setOnClickListener(thirdClickListener);
        }
        // signResultGroup follows the showMissions value.
        if ((dirtyFlags & 0x45L) != 0) {
            ViewBindingAdapters.setVisibleOrGone(this.signResultGroup, signLoading);
        }
        if (resultListDirty != 0) {
            RecyclerViewBindingAdapters.bindRecyclerList(this.recyclerJ, resultAdapter, resultList, false, false);
        }
        // The stub's child binding exists only once the stub is inflated; before that, nothing is
        // run.
        if (this.contentN.getBinding() != null) {
            executeBindingsOn(this.contentN.getBinding());
        }
    }

    // Dirty bits: 0x1 loading live data, 0x2 result list, 0x4 view model,
    // 0x8 result adapter, 0x20 callback, 0x40 full rebind.
    private long mDirtyFlags = 0xffffffffffffffffL;
}
