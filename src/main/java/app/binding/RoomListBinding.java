/*
 * Drives a SmartRefreshLayout and its RecyclerView from a HomeViewModel. Six LiveData values are
 * observed through seven registration slots. A LiveData change sets a bit through onFieldChange,
 * and a setter sets a bit directly. executeBindings then snapshots the bits, re-registers and
 * reads only the LiveData whose masks match, and calls the refresh and list binding adapters. The
 * pull-to-refresh and load-more listeners call back into onRefresh and onLoadMore. Those methods
 * forward to the presenter read at that moment.
 */
package app.binding;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.binding.callback.ClickListenerImpl;
import app.binding.callback.ClickListener;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;

import com.linkedaudio.channel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torsabex.home.HomeRoom;

import java.util.List;

import app.binding.adapter.RecyclerViewBindingAdapters;
import app.binding.adapter.SmartRefreshBindingAdapters;

/**
 * Binds a refreshable room list to HomeViewModel's LiveData fields. Bits: 0x1 errorState, 0x2
 * rooms, 0x4 noData, 0x8 loading, 0x10 refreshing, 0x20 empty, 0x40 loadingMore, 0x80 viewModel,
 * 0x100 roomInfo, 0x400 presenter, 0x800 full rebind. CountryRoomListFragment sets isRefreshing
 * when page 1 arrives, isLoadingMore when a later page arrives and isEmpty when a page is short
 * (the last one), so errorState reads isEmpty, loading isRefreshing and refreshing isLoadingMore:
 * through SmartRefreshBindingAdapters they end paging, the pull-down and the pull-up.
 */
public class RoomListBinding extends LoadingListBinding implements ClickListenerImpl.Callback, ClickListener.Callback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 and 4 are found by id. Slots 0 to 2, the root, the SmartRefreshLayout and the
        // RecyclerView, are found by layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_progress, 3);
        sViewsWithIds.put(R.id.vs_error_or_no_data_container, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final SmartRefreshLayout mboundView1;
    /**
     * Both listener objects are created in the constructor and installed on mboundView1 only
     * during a full-rebind pass.
     */
    private final app.refresh.FooterActionListener mCallback2;
    private final app.refresh.HeaderActionListener mCallback1;

    public RoomListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Like the other on…Changed handlers, this sets its bit only for fieldId 0, the LiveData value
     * change. Returning true asks the base class to schedule a rebind; any other fieldId is
     * ignored and returns false.
     */
    private boolean onEmptyChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 0 and slot 5 both observe viewModel.isEmpty, so one isEmpty change fires this handler
     * and onEmptyChanged. That sets 0x1 and 0x20 together.
     */
    private boolean onErrorStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 and slot 4 both observe viewModel.isLoadingMore, so a change sets 0x40 and 0x10 in
     * the same callback round.
     */
    private boolean onLoadingMoreChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRoomsChanged(androidx.lifecycle.MutableLiveData<java.util.List<com.torsabex.home.HomeRoom>> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRefreshingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onNoDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. Slots 0
        // to 6 map in order to bits 0x1 to 0x40, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onErrorStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onRoomsChanged((androidx.lifecycle.MutableLiveData<java.util.List<com.torsabex.home.HomeRoom>>) object, fieldId);
            case 2 :
                return onNoDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onRefreshingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onEmptyChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onLoadingMoreChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            default :
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 24, 14, 22 and 5 select the view model, the adapter, the loading view and the
        // presenter.
        if (24 == variableId) {
            setViewModel((app.viewmodel2.HomeViewModel) variable);
        }
        else if (14 == variableId) {
            setRoomInfo((app.adapter.HotRoomAdapter) variable);
        }
        else if (22 == variableId) {
            setLoadingView((android.view.View) variable);
        }
        else {
            // Any id outside those four returns false and leaves all state untouched.
            if (5 != variableId) {
                return false;
            }
            setPresenter((com.renlabex.live.ui.page.home.CountryRoomListFragment.RoomListHandler) variable);
        }
        return true;
    }

    public void setPresenter(@Nullable com.renlabex.live.ui.page.home.CountryRoomListFragment.RoomListHandler Presenter) {
        // No mask in executeBindings includes 0x400, so this pass applies nothing. onRefresh and
        // onLoadMore read the new presenter when the next pull happens.
        this.mHomeFragmentViewModel = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setRoomInfo(@Nullable app.adapter.HotRoomAdapter RoomInfo) {
        // 0x100 appears only in mask 0x982, so a new adapter re-reads rooms and rebinds the list
        // with it, leaving the refresh state alone.
        this.mEmptyViewModel = RoomInfo;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setLoadingView(@Nullable android.view.View LoadingView) {
        // The view is stored with no dirty bit, no property notification and no rebind, and
        // executeBindings never reads mRootView.
        this.mRootView = LoadingView;
    }

    @Override
    public final void onRefresh(int sourceId , RefreshLayout Primary) {
        // The presenter is read at call time and sourceId is not checked; with no presenter set,
        // the pull-down does nothing.
        com.renlabex.live.ui.page.home.CountryRoomListFragment.RoomListHandler homeFragmentViewModel = mHomeFragmentViewModel;
        boolean homeFragmentViewModelJavaLangObjectNull = (homeFragmentViewModel) != (null);
        if (homeFragmentViewModelJavaLangObjectNull) {
            homeFragmentViewModel.reload();
        }
    }

    public void setViewModel(@Nullable app.viewmodel2.HomeViewModel ViewModel) {
        // Every read mask includes 0x80, so a new view model re-registers all six LiveData and
        // reapplies every value. A null view model also clears every registration.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void onLoadMore(int sourceId , RefreshLayout Secondary) {
        com.renlabex.live.ui.page.home.CountryRoomListFragment.RoomListHandler homeFragmentViewModel = mHomeFragmentViewModel;
        boolean homeFragmentViewModelJavaLangObjectNull = (homeFragmentViewModel) != (null);
        if (homeFragmentViewModelJavaLangObjectNull) {
            // The load-more pull asks the presenter to retry and does nothing when no presenter is
            // set.
            homeFragmentViewModel.retry();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A LiveData change during the pass
        // therefore sets fresh bits for the following pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.viewmodel2.HomeViewModel viewModel = mViewModel;
        app.adapter.HotRoomAdapter roomInfo = mEmptyViewModel;
        boolean viewModelErrorStateValue;
        List<HomeRoom> viewModelRoomsValue;
        int viewModelNoDataValueViewVISIBLEViewGONE;
        boolean viewModelLoadingValue;
        boolean viewModelRefreshingValue;
        boolean viewModelEmptyValue;
        boolean viewModelLoadingMoreValue;

        // 0x9ff covers bits 0x1 to 0x100 and 0x800 but not 0x400. A presenter-only change skips
        // every read here and also fails every later mask, so the pass changes no view.
        if ((dirtyFlags & 0x9ffL) != 0) {
            if ((dirtyFlags & 0x881L) != 0) {
                LiveData<java.lang.Boolean> viewModelErrorState;
                // With a null view model each LiveData reference is null. Registering null drops
                // the slot's observer, and safeUnbox(null) yields false.
                if (viewModel != null) {
                    viewModelErrorState = viewModel.isEmpty;
                } else {
                    viewModelErrorState = null;
                }
                // updateLiveDataRegistration replaces the observer in slot 0, so a later isEmpty
                // change comes back through onFieldChange as localFieldId 0.
                updateLiveDataRegistration(0, viewModelErrorState);
                viewModelErrorStateValue = ViewDataBinding.safeUnbox(viewModelErrorState != null ? viewModelErrorState.getValue() : null);
            } else {
                viewModelErrorStateValue = false;
            }
            if ((dirtyFlags & 0x982L) != 0) {
                LiveData<List<HomeRoom>> viewModelRooms;
                if (viewModel != null) {
                    viewModelRooms = viewModel.rooms;
                } else {
                    viewModelRooms = null;
                }
                updateLiveDataRegistration(1, viewModelRooms);
                // rooms can be null, either from a null view model or a LiveData with no value
                // yet, and is then passed to bindRecyclerList as null.
                if (viewModelRooms != null) {
                    viewModelRoomsValue = viewModelRooms.getValue();
                } else {
                    viewModelRoomsValue = null;
                }
            } else {
                viewModelRoomsValue = null;
            }
            // The mask is kept in a local because the branch below adds bits to dirtyFlags.
            long noDataDirtyFlags = dirtyFlags & 0x884L;
            if (noDataDirtyFlags != 0) {
                LiveData<java.lang.Boolean> viewModelNoData;
                if (viewModel != null) {
                    viewModelNoData = viewModel.showContent;
                } else {
                    viewModelNoData = null;
                }
                updateLiveDataRegistration(2, viewModelNoData);
                boolean viewModelNoDataValue = ViewDataBinding.safeUnbox(viewModelNoData != null ? viewModelNoData.getValue() : null);
                if (noDataDirtyFlags != 0) {
                    // Records which visibility branch was taken, 0x2000 for true and 0x1000 for
                    // false. These bits lie outside every mask tested below.
                    dirtyFlags |= viewModelNoDataValue ? 0x2000L : 0x1000L;
                }
                // Example: showContent holding false or null unboxes to false, so the refresh
                // layout gets GONE; true gives VISIBLE.
                if (!viewModelNoDataValue) {
                    viewModelNoDataValueViewVISIBLEViewGONE = View.GONE;
                } else {
                    viewModelNoDataValueViewVISIBLEViewGONE = View.VISIBLE;
                }
            } else {
                // 0 equals View.VISIBLE. It is used only when mask 0x884 is clear, and then
                // setVisibility is not called.
                viewModelNoDataValueViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 0x888L) != 0) {
                LiveData<java.lang.Boolean> viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.isRefreshing;
                } else {
                    viewModelLoading = null;
                }
                updateLiveDataRegistration(3, viewModelLoading);
                viewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            } else {
                viewModelLoadingValue = false;
            }
            if ((dirtyFlags & 0x890L) != 0) {
                LiveData<java.lang.Boolean> viewModelRefreshing;
                if (viewModel != null) {
                    viewModelRefreshing = viewModel.isLoadingMore;
                } else {
                    viewModelRefreshing = null;
                }
                updateLiveDataRegistration(4, viewModelRefreshing);
                viewModelRefreshingValue = ViewDataBinding.safeUnbox(viewModelRefreshing != null ? viewModelRefreshing.getValue() : null);
            } else {
                viewModelRefreshingValue = false;
            }
            if ((dirtyFlags & 0x8a0L) != 0) {
                LiveData<java.lang.Boolean> viewModelEmpty;
                if (viewModel != null) {
                    viewModelEmpty = viewModel.isEmpty;
                } else {
                    viewModelEmpty = null;
                }
                updateLiveDataRegistration(5, viewModelEmpty);
                viewModelEmptyValue = ViewDataBinding.safeUnbox(viewModelEmpty != null ? viewModelEmpty.getValue() : null);
            } else {
                viewModelEmptyValue = false;
            }
            if ((dirtyFlags & 0x8c0L) != 0) {
                LiveData<java.lang.Boolean> viewModelLoadingMore;
                if (viewModel != null) {
                    viewModelLoadingMore = viewModel.isLoadingMore;
                } else {
                    viewModelLoadingMore = null;
                }
                updateLiveDataRegistration(6, viewModelLoadingMore);
                viewModelLoadingMoreValue = ViewDataBinding.safeUnbox(viewModelLoadingMore != null ? viewModelLoadingMore.getValue() : null);
            } else {
                viewModelLoadingMoreValue = false;
            }
        } else {
            // These defaults are used only when no value bit or full rebind is set. In that case
            // every adapter call below is skipped as well.
            viewModelLoadingMoreValue = false;
            viewModelErrorStateValue = false;
            viewModelRoomsValue = null;
            viewModelNoDataValueViewVISIBLEViewGONE = 0;
            viewModelRefreshingValue = false;
            viewModelEmptyValue = false;
            viewModelLoadingValue = false;
        }
        // This is the same mask that decided whether rooms was read, so the list is rebound
        // exactly when a fresh value, or null, was taken.
        long roomsDirtyFlags = dirtyFlags & 0x982L;

        if ((dirtyFlags & 0x8a0L) != 0) {
            // Example: isEmpty turning true sets 0x1 and 0x20, which disables load-more here and
            // passes true to finishLoadMore below.
            SmartRefreshBindingAdapters.setEnableLoadMore(this.mboundView1, !viewModelEmptyValue);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            SmartRefreshBindingAdapters.finishLoadMore(this.mboundView1, viewModelErrorStateValue);
        }
        if ((dirtyFlags & 0x888L) != 0) {
            SmartRefreshBindingAdapters.finishLoadMoreWithNoMoreData(this.mboundView1, viewModelLoadingValue);
        }
        // The listeners are installed only on a full rebind, so they are set after the
        // constructor's first pass.
        if ((dirtyFlags & 0x800L) != 0) {
            SmartRefreshBindingAdapters.setOnRefreshListener(this.mboundView1, mCallback1);
            SmartRefreshBindingAdapters.setOnLoadMoreListener(this.mboundView1, mCallback2);
        }
        if ((dirtyFlags & 0x890L) != 0) {
            // Example: isLoadingMore becoming true sets 0x10 and 0x40, which calls
            // finishRefresh(true) here and clearAndRefresh(true) on the list below.
            SmartRefreshBindingAdapters.finishRefresh(this.mboundView1, viewModelRefreshingValue);
        }
        if ((dirtyFlags & 0x884L) != 0) {
            this.mboundView1.setVisibility(viewModelNoDataValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8c0L) != 0) {
            RecyclerViewBindingAdapters.clearAndRefresh(this.recyclerView, viewModelLoadingMoreValue);
        }
        if (roomsDirtyFlags != 0) {
            RecyclerViewBindingAdapters.bindRecyclerList(this.recyclerView, roomInfo, viewModelRoomsValue, false, false);
        }

        // A binding exists for the empty stub only after it has been inflated, and it is then
        // executed as part of this pass.
        if (emptyViewStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(emptyViewStub.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is part of every mask in executeBindings, so invalidation re-reads all
                // values and reinstalls both listeners.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    private RoomListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of LiveData registration slots, 0 to 6, handled in onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , new ViewStubProxy((android.view.ViewStub) bindings[4])
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        // Registers this binding as the stub's parent so that its inflated binding is reachable
        // from executeBindings.
        this.emptyViewStub.setContainingBinding(this);

        setRootTag(root);
        // Both callbacks must exist before invalidateAll, because the 0x800 pass hands them to
        // mboundView1.
        mCallback2 = new ClickListenerImpl(this, 2);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }
    // pending change bits; 0x1..0x40 live data, 0x80..0x400 variables, 0x800 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
