/*
 * Binds the room PK screen to a PkViewModel, two list adapters and a PkMainActions callback.
 * Setters and LiveData change handlers only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, reads the five LiveData
 * values, and updates only the views whose mask bits are set. Clicks go through ClickHandler
 * instances holding ids 1 to 4, which call onClick and from there the callback. The constructor
 * maps the view array, clears tags and creates the listeners before invalidateAll queues the first
 * full bind.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.adapter.RecyclerViewBindingAdapters;
import app.binding.adapter.ViewBindingAdapters;
import com.linkedaudio.channel.R;
import com.renlabex.live.ui.page.room.pk.PkViewModel;
import shape.ShapeStyler;

import java.util.List;

public class RoomPkBindingImpl extends PkBinding implements ClickHandler.ClickCallback {

    /**
     * Maps the ids of views with no binding expression to array slots 12 to 20; slots 0 to 11 are
     * filled from the tagged views the bindings update.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_room_pk_title, 12);
        sViewsWithIds.put(R.id.imageView5, 13);
        sViewsWithIds.put(R.id.mv_win_list, 14);
        sViewsWithIds.put(R.id.guideline, 15);
        sViewsWithIds.put(R.id.tv_pk_wait, 16);
        sViewsWithIds.put(R.id.tv_pk_ing, 17);
        sViewsWithIds.put(R.id.extended_fab_tv, 18);
        sViewsWithIds.put(R.id.loading_progress, 19);
        sViewsWithIds.put(R.id.vs_error_or_no_data_container, 20);
    }

    /**
     * Slot 0 is not passed to the superclass constructor, so the root layout is held here.
     */
    private final ConstraintLayout rootLayout;
    /**
     * The ids, not the field names, decide the action: backClickListener holds 4 (startNewPk, on
     * btnStartPk), firstClickListener 1 (back, on firstIcon), secondClickListener 2 (showRule, on
     * secondIcon), thirdClickListener 3 (loadMore, on actionText).
     */
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;
    private final android.view.View.OnClickListener thirdClickListener;
    private final android.view.View.OnClickListener backClickListener;

    public RoomPkBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into a 21-entry array, indices 0 to 20, which the
        // private constructor unpacks; the count must cover the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private RoomPkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching registration slots 0 to 4 in
        // onFieldChange and executeBindings; each cast must match the view type in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 5
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[10]
                , (android.widget.TextView) bindings[18]
                , (androidx.constraintlayout.widget.Group) bindings[9]
                , (androidx.constraintlayout.widget.Group) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[15]
                , (android.view.View) bindings[11]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[13]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ProgressBar) bindings[19]
                , (com.widget.marqueeview.MyMarqueeView) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[1]
                , new ViewStubProxy((android.view.ViewStub) bindings[20])
        );
        // Clearing the tags mapBindings used to find these views leaves each view's tag free for
        // other use.
        this.lastWinLayout.setTag(null);
        this.btnStartPk.setTag(null);
        this.pkHistoryGroup.setTag(null);
        this.otherPkGroup.setTag(null);
        this.errorView.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pkHistoryRecycler.setTag(null);
        this.otherPkRecycler.setTag(null);
        this.actionText.setTag(null);
        this.labelText.setTag(null);
        // Makes the stub's inflated layout a child of this binding, so executeBindings can run it
        // once getBinding is non-null.
        this.errorOrNoDataStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        this.backClickListener = new ClickHandler(this, 4);
        this.firstClickListener = new ClickHandler(this, 1);
        this.thirdClickListener = new ClickHandler(this, 3);
        this.secondClickListener = new ClickHandler(this, 2);
        // Sets only 0x200, and every mask tested in executeBindings includes 0x200, so the first
        // pass refreshes every view and registers all five LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x200 alone already selects every branch, so any
            // other pending bits add nothing.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including 0x100 from setCallback, even though that bit alone
            // changes no view of this layout.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids: 24 view model, 25 pk adapter, 15 win adapter, 5 callback. Any other id stores
        // nothing and returns false.
        if (24 == variableId) {
            setPkViewModel((com.renlabex.live.ui.page.room.pk.PkViewModel) variable);
        } else if (25 == variableId) {
            setPkAdapter((androidx.recyclerview.widget.ListAdapter) variable);
        } else if (15 == variableId) {
            setWinAdapter((androidx.recyclerview.widget.ListAdapter) variable);
        } else if (5 == variableId) {
            setCallback((com.renlabex.live.ui.page.room.pk.PkMainFragment.PkMainActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallback(com.renlabex.live.ui.page.room.pk.PkMainFragment.PkMainActions Callback) {
        // Bit 0x100 lies outside every mask in executeBindings, so the only effect is that onClick
        // sees the new callback.
        this.mPkListener = Callback;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setWinAdapter(androidx.recyclerview.widget.ListAdapter WinAdapter) {
        // The win adapter is stored in mSecondAdapter, which executeBindings gives to
        // pkHistoryRecycler; bit 0x80 is only in mask 0x2a2, so just the history list is rebound.
        this.mSecondAdapter = WinAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setPkViewModel(com.renlabex.live.ui.page.room.pk.PkViewModel PkViewModel) {
        // Bit 0x20 is in every LiveData mask (0x221, 0x2a2, 0x224, 0x228, 0x270), so a new view
        // model re-fetches and re-registers all five LiveData.
        this.mPkViewModel = PkViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setPkAdapter(androidx.recyclerview.widget.ListAdapter PkAdapter) {
        // The pk adapter is stored in mFirstAdapter, used for otherPkRecycler; bit 0x40 is only in
        // mask 0x270, which rebinds that list but leaves otherPkGroup visibility alone, since
        // 0x230 excludes it.
        this.mFirstAdapter = PkAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 loading, 1 pk history, 2
        // winners, 3 refreshing (driving errorView), 4 records. Returning true marks the binding
        // dirty; unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onPkHistoryChanged((androidx.lifecycle.MutableLiveData<java.util.List<com.renlabex.live.data.bean.room.RoomPkInfoBean>>) object, fieldId);
            case 2:
                return onWinListChanged((androidx.lifecycle.MutableLiveData<java.util.List<com.renlabex.live.data.bean.room.RoomPkWinBean>>) object, fieldId);
            case 3:
                return onErrorChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onOtherPkListChanged((androidx.lifecycle.MutableLiveData<java.util.List<com.renlabex.live.data.bean.room.RoomPkInfoBean>>) object, fieldId);
        }
        return false;
    }

    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoadingLiveData, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, counts; it sets bit 0x1, and the other
        // four handlers set 0x2, 0x4, 0x8 and 0x10 in slot order.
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

    private boolean onPkHistoryChanged(androidx.lifecycle.MutableLiveData<java.util.List<com.renlabex.live.data.bean.room.RoomPkInfoBean>> PkHistoryListLiveData, int fieldId) {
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

    private boolean onWinListChanged(androidx.lifecycle.MutableLiveData<java.util.List<com.renlabex.live.data.bean.room.RoomPkWinBean>> LastPkWinListLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ErrorLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onOtherPkListChanged(androidx.lifecycle.MutableLiveData<java.util.List<com.renlabex.live.data.bean.room.RoomPkInfoBean>> OtherPkListLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // pkListener != null
        boolean pkListenerJavaLangObjectNull = false;
        com.renlabex.live.ui.page.room.pk.PkMainFragment.PkMainActions pkListener = null;

        pkListener = this.mPkListener;

        // With no callback set, every click is dropped; ids outside 1 to 4 also fall through the
        // switch with no action.
        pkListenerJavaLangObjectNull = (pkListener) != (null);
        if (pkListenerJavaLangObjectNull) {
            switch (sourceId) {
                case 1: {
                    pkListener.back();
                    break;
                }
                case 2: {
                    pkListener.showRule();
                    break;
                }
                case 3: {
                    pkListener.loadMore();
                    break;
                }
                case 4: {
                    pkListener.startNewPk();
                    break;
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the setters' lock means a change arriving mid-bind sets fresh
        // bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PkViewModel pkViewModel = this.mPkViewModel;
        ListAdapter firstAdapter = this.mFirstAdapter;
        ListAdapter secondAdapter = this.mSecondAdapter;
        boolean loading;
        List pkHistoryList;
        boolean hasLastPkWin;
        boolean error;
        List otherPkList;
        boolean hasOtherPk;
        boolean hasPkHistory;

        // 0x2ff covers every bit but 0x100, so when only the callback bit is set, all values take
        // their defaults and no view below is touched.
        if ((dirtyFlags & 0x2ffL) != 0) {
            // Example: after setPkViewModel the flags are 0x20, and 0x20 & 0x221 is nonzero, so
            // the loading LiveData is fetched, registered in slot 0 and read. A null view model
            // registers null, replacing the earlier registration, and safeUnbox turns a null value
            // into false.
            if ((dirtyFlags & 0x221L) != 0) {
                LiveData loadingLiveData;
                if (pkViewModel != null) {
                    loadingLiveData = pkViewModel.getPkLoading();
                } else {
                    loadingLiveData = null;
                }
                updateLiveDataRegistration(0, loadingLiveData);
                loading = safeUnbox(loadingLiveData != null ? (Boolean) loadingLiveData.getValue() : null);
            } else {
                loading = false;
            }
            if ((dirtyFlags & 0x2a2L) != 0) {
                LiveData pkHistoryListLiveData;
                if (pkViewModel != null) {
                    pkHistoryListLiveData = pkViewModel.getPkHistory();
                } else {
                    pkHistoryListLiveData = null;
                }
                updateLiveDataRegistration(1, pkHistoryListLiveData);
                if (pkHistoryListLiveData != null) {
                    pkHistoryList = (List) pkHistoryListLiveData.getValue();
                } else {
                    pkHistoryList = null;
                }
                // Visibility needs 0x222 (data or view model), not the adapter bit 0x80. On an
                // adapter-only change, hasPkHistory is false but pkHistoryGroup is not updated,
                // because the same mask guards it below. A null or empty list gives size 0, hence
                // false.
                if ((dirtyFlags & 0x222L) != 0 && (pkHistoryList != null ? pkHistoryList.size() : 0) > 0) {
                    hasPkHistory = true;
                } else {
                    hasPkHistory = false;
                }
            } else {
                pkHistoryList = null;
                hasPkHistory = false;
            }
            if ((dirtyFlags & 0x224L) != 0) {
                LiveData lastPkWinListLiveData;
                if (pkViewModel != null) {
                    lastPkWinListLiveData = pkViewModel.getPkWinners();
                } else {
                    lastPkWinListLiveData = null;
                }
                updateLiveDataRegistration(2, lastPkWinListLiveData);
                List lastPkWinList;
                if (lastPkWinListLiveData != null) {
                    lastPkWinList = (List) lastPkWinListLiveData.getValue();
                } else {
                    lastPkWinList = null;
                }
                // Example: a winners list of 3 items gives hasLastPkWin true; a null or empty list
                // gives false, and lastWinLayout follows it below.
                if ((lastPkWinList != null ? lastPkWinList.size() : 0) > 0) {
                    hasLastPkWin = true;
                } else {
                    hasLastPkWin = false;
                }
            } else {
                hasLastPkWin = false;
            }
            if ((dirtyFlags & 0x228L) != 0) {
                LiveData errorLiveData;
                if (pkViewModel != null) {
                    // The refreshing LiveData, registered in slot 3, is what drives errorView
                    // visibility.
                    errorLiveData = pkViewModel.getPkRefreshing();
                } else {
                    errorLiveData = null;
                }
                updateLiveDataRegistration(3, errorLiveData);
                error = safeUnbox(errorLiveData != null ? (Boolean) errorLiveData.getValue() : null);
            } else {
                error = false;
            }
            if ((dirtyFlags & 0x270L) != 0) {
                LiveData otherPkListLiveData;
                if (pkViewModel != null) {
                    otherPkListLiveData = pkViewModel.getPkRecords();
                } else {
                    otherPkListLiveData = null;
                }
                updateLiveDataRegistration(4, otherPkListLiveData);
                if (otherPkListLiveData != null) {
                    otherPkList = (List) otherPkListLiveData.getValue();
                } else {
                    otherPkList = null;
                }
                // This is the same split as the history list: 0x40 alone re-reads the list for the
                // adapter bind but skips the visibility flag.
                if ((dirtyFlags & 0x230L) != 0) {
                    hasOtherPk = (otherPkList != null ? otherPkList.size() : 0) > 0;
                } else {
                    hasOtherPk = false;
                }
            } else {
                otherPkList = null;
                hasOtherPk = false;
            }
        } else {
            otherPkList = null;
            loading = false;
            pkHistoryList = null;
            hasLastPkWin = false;
            error = false;
            hasOtherPk = false;
            hasPkHistory = false;
        }
        // These are taken after the branch, so each list bind below runs whenever any bit of its
        // mask is set, including adapter-only changes.
        long otherPkListDirty = dirtyFlags & 0x270L;
        long pkHistoryListDirty = dirtyFlags & 0x2a2L;
        if ((dirtyFlags & 0x224L) != 0) {
            ViewBindingAdapters.setVisibleOrGone(this.lastWinLayout, hasLastPkWin);
        }
        // 0x200 is set only by invalidateAll: one-time setup of listeners and static styling
        if ((dirtyFlags & 0x200L) != 0) {
            this.btnStartPk.setOnClickListener(backClickListener);
            this.firstIcon.setOnClickListener(firstClickListener);
            this.secondIcon.setOnClickListener(secondClickListener);
            RecyclerViewBindingAdapters.setNoItemAnimation(this.pkHistoryRecycler, true);
            RecyclerViewBindingAdapters.setNoItemAnimation(this.otherPkRecycler, true);
            this.actionText.setOnClickListener(thirdClickListener);
            ShapeStyler.setShape(this.labelText, 0, -1, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null,
                    null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null,
                    null, null, null, null);
        }
        if ((dirtyFlags & 0x222L) != 0) {
            ViewBindingAdapters.setVisibleOrGone(this.pkHistoryGroup, hasPkHistory);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            ViewBindingAdapters.setVisibleOrGone(this.otherPkGroup, hasOtherPk);
        }
        if ((dirtyFlags & 0x228L) != 0) {
            ViewBindingAdapters.setVisibleOrGone(this.errorView, error);
        }
        if (pkHistoryListDirty != 0) {
            // The list and its adapter go together into one call, so either a new adapter or new
            // data rebinds that RecyclerView.
            RecyclerViewBindingAdapters.bindRecyclerList(this.pkHistoryRecycler, secondAdapter, pkHistoryList, false, false);
        }
        if (otherPkListDirty != 0) {
            RecyclerViewBindingAdapters.bindRecyclerList(this.otherPkRecycler, firstAdapter, otherPkList, false, false);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // actionText is shown while the loading LiveData holds true.
            ViewBindingAdapters.setVisibleOrGone(this.actionText, loading);
        }
        // The stub's child binding exists only after the stub has been inflated; until then there
        // is nothing to run.
        if (this.errorOrNoDataStub.getBinding() != null) {
            executeBindingsOn(this.errorOrNoDataStub.getBinding());
        }
    }

    // Dirty bits: 0x1-0x10 observed live data, 0x20 view model, 0x40 pk adapter,
    // 0x80 win adapter, 0x100 callback, 0x200 full rebind.
    private long mDirtyFlags = 0xffffffffffffffffL;
}
