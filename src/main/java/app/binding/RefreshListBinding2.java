/*
 * Binds a pull-to-refresh list: a SmartRefreshLayout around a RecyclerView, plus a ViewStub for an
 * error or no-data view. A RoomActivityViewModel, a ListAdapter and a ReleaseListActions handler
 * feed it, and six LiveData fields of the view model are observed in slots 0 to 5. Setters and
 * LiveData changes OR bits into dirtyFlags and request a rebind. executeBindings then re-reads
 * only the affected values and pushes them through the refresh and RecyclerView helpers. The class
 * is the Callback of both listener objects, and its onRefresh and onLoadMore forward to the
 * handler.
 */
package app.binding;

import app.binding.callback.ClickListenerImpl;
import app.binding.callback.ClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.activity2.ActivityReleaseFragment.ReleaseListActions;
import app.binding.adapter.RecyclerViewBindingAdapters;
import app.binding.adapter.SmartRefreshBindingAdapters;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.magic.RoomActivityViewModel;
import app.refresh.FooterActionListener;
import app.refresh.HeaderActionListener;

import com.linkedaudio.channel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renlabex.live.ui.page.activity.bean.RoomActivityBean;

import java.util.List;

@SuppressWarnings("unchecked")
public class RefreshListBinding2 extends RecyclerViewBinding implements ClickListenerImpl.Callback, ClickListener.Callback {

    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // Only the stub is found by id, in slot 3. mapBindings fills slots 0 to 2 (container,
        // refresh layout, list) from tagged views, and the constructor clears those tags.
        VIEW_ID_MAP.put(R.id.vs_error_or_no_data_container, 3);
    }

    private final ConstraintLayout container;
    private final SmartRefreshLayout refreshLayout;

    /**
     * One bit per source: 0x1 visible, 0x2 hasMore, 0x4 loading, 0x8 empty, 0x10 followedRooms and
     * 0x20 refreshing for LiveData slots 0 to 5. Then 0x40 is the view model, 0x80 the adapter,
     * 0x100 the listener and 0x200 a full invalidate. It starts at -1, and the constructor then
     * sets it to 0x200.
     */
    private long dirtyFlags = -1L;

    /**
     * executeBindings installs this object as the load-more listener and loadMoreCallback as the
     * refresh listener.
     */
    private final FooterActionListener refreshCallback;

    private final HeaderActionListener loadMoreCallback;

    public RefreshListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_ID_MAP));
    }

    /**
     * Shared by all six handlers. A LiveData change arrives with fieldId 0, which sets the slot's
     * bit and returns true so the base class requests a rebind. Any other id returns false and
     * changes nothing.
     */
    private boolean onVisibleChanged(
            androidx.lifecycle.MutableLiveData<Boolean> liveData,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onEmptyChanged(
            androidx.lifecycle.MutableLiveData<Boolean> liveData,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onNoMoreChanged(
            androidx.lifecycle.MutableLiveData<Boolean> liveData,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(
            androidx.lifecycle.MutableLiveData<Boolean> liveData,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onErrorChanged(
            androidx.lifecycle.MutableLiveData<Boolean> liveData,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onItemsChanged(
            androidx.lifecycle.MutableLiveData<List<RoomActivityBean>> liveData,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 visible, 1 hasMore, 2
        // loading, 3 empty, 4 followedRooms, 5 refreshing. These cases must stay in step with
        // those slots, and an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onVisibleChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onNoMoreChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onErrorChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onItemsChanged((androidx.lifecycle.MutableLiveData<List<RoomActivityBean>>) object, fieldId);
            case 5:
                return onEmptyChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 24, 14 and 5 are the viewModel, adapter and listener variables, and the setters pass
        // the same ids to notifyPropertyChanged. Any other id returns false.
        if (24 == variableId) {
            setViewModel((RoomActivityViewModel) variable);
        } else if (14 == variableId) {
            setAdapter((ListAdapter) variable);
        } else if (5 == variableId) {
            setListener((ReleaseListActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x100 is outside the 0x2ff guard and outside every apply mask, so a listener change
     * alone re-reads nothing. It still takes effect because onRefresh and onLoadMore read
     * mClickHandler on every call.
     */
    public void setListener(@Nullable ReleaseListActions Listener) {
        this.mClickHandler = Listener;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Bit 0x80 appears only in mask 0x2d0. Setting just the adapter therefore re-reads
     * followedRooms and calls bindRecyclerList, while every refresh-layout call is skipped.
     */
    public void setAdapter(@Nullable ListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Bit 0x40 is in every LiveData mask, so a new view model re-registers all six slots. With
     * null, each slot is registered with null, which drops the old observer, and every flag
     * unboxes to false.
     */
    public void setViewModel(@Nullable RoomActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void onLoadMore(int sourceId, RefreshLayout item) {
        // localize variables for thread safety
        ReleaseListActions Listener = mClickHandler;

        boolean listenerJavaLangObjectNull = false;

        // With no handler set, the event is ignored.
        listenerJavaLangObjectNull = (Listener) != (null);
        if (listenerJavaLangObjectNull) {

            Listener.onLoadMore();
        }
    }

    @Override
    public final void onRefresh(int sourceId, RefreshLayout item) {
        // localize variables for thread safety
        ReleaseListActions Listener = mClickHandler;

        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (Listener) != (null);
        if (listenerJavaLangObjectNull) {

            Listener.onRefresh();
        }
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that lands during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }

        LiveData<List<RoomActivityBean>> viewModelFollowedRooms = null;
        java.util.List viewModelFollowedRoomsAndroidxLifecycleLiveLiveDataGetValueViewModelFollowedRooms = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelVisible = false;
        LiveData<Boolean> viewModelHasMore = null;
        RoomActivityViewModel viewModel = mViewModel;
        ListAdapter adapter = mAdapter;
        LiveData<Boolean> viewModelEmpty = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelHasMore = false;
        LiveData<Boolean> viewModelLoading = null;
        LiveData<Boolean> viewModelRefreshing = null;
        LiveData<Boolean> viewModelVisible = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelEmpty = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelLoading = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelRefreshing = false;

        // 0x2ff covers bits 0x1 to 0x80 plus 0x200. Each inner mask is its own bit plus 0x40 and
        // 0x200, for example 0x241 = 0x200 + 0x40 + 0x1.
        if ((dirtyFlagsLocal & 0x2ffL) != 0) {


            if ((dirtyFlagsLocal & 0x241L) != 0) {

                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.visible;
                }
                // Registering under slot 0 routes later changes to onFieldChange case 0, and
                // registering null removes the observer. safeUnbox then turns a null value or a
                // missing LiveData into false.
                super.updateLiveDataRegistration(0, viewModelVisible);


                //read ViewModel.visible.getValue()

                androidXDatabindingViewDataBindingSafeUnboxViewModelVisible = ViewDataBinding.safeUnbox(viewModelVisible != null ? viewModelVisible.getValue() : null);
            }
            if ((dirtyFlagsLocal & 0x242L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasMore
                    viewModelHasMore = viewModel.hasMore;
                }
                super.updateLiveDataRegistration(1, viewModelHasMore);


                //read ViewModel.hasMore.getValue()

                androidXDatabindingViewDataBindingSafeUnboxViewModelHasMore = ViewDataBinding.safeUnbox(viewModelHasMore != null ? viewModelHasMore.getValue() : null);
            }
            if ((dirtyFlagsLocal & 0x244L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                super.updateLiveDataRegistration(2, viewModelLoading);


                //read ViewModel.loading.getValue()

                androidXDatabindingViewDataBindingSafeUnboxViewModelLoading = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            }
            if ((dirtyFlagsLocal & 0x248L) != 0) {

                if (viewModel != null) {
                    // read viewModel.empty
                    viewModelEmpty = viewModel.empty;
                }
                super.updateLiveDataRegistration(3, viewModelEmpty);


                //read ViewModel.empty.getValue()

                androidXDatabindingViewDataBindingSafeUnboxViewModelEmpty = ViewDataBinding.safeUnbox(viewModelEmpty != null ? viewModelEmpty.getValue() : null);
            }
            // 0x2d0 = 0x200 + 0x80 + 0x40 + 0x10, so it also includes the adapter bit, because the
            // list is bound together with the adapter.
            if ((dirtyFlagsLocal & 0x2d0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.followedRooms
                    viewModelFollowedRooms = viewModel.followedRooms;
                }
                super.updateLiveDataRegistration(4, viewModelFollowedRooms);


                //read ViewModel.followedRooms.getValue()

                viewModelFollowedRoomsAndroidxLifecycleLiveLiveDataGetValueViewModelFollowedRooms = (viewModelFollowedRooms != null ? viewModelFollowedRooms.getValue() : null);
            }
            if ((dirtyFlagsLocal & 0x260L) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.refreshing;
                }
                super.updateLiveDataRegistration(5, viewModelRefreshing);


                //read ViewModel.refreshing.getValue()

                androidXDatabindingViewDataBindingSafeUnboxViewModelRefreshing = ViewDataBinding.safeUnbox(viewModelRefreshing != null ? viewModelRefreshing.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlagsLocal & 0x260L) != 0) {

            // Each call runs under the same mask as the read that produced its value, and every
            // mask lies within 0x2ff. So a call never receives a default that was not read in this
            // pass.
            SmartRefreshBindingAdapters.finishRefresh(this.refreshLayout, androidXDatabindingViewDataBindingSafeUnboxViewModelRefreshing);
        }
        if ((dirtyFlagsLocal & 0x242L) != 0) {

            SmartRefreshBindingAdapters.finishLoadMore(this.refreshLayout, androidXDatabindingViewDataBindingSafeUnboxViewModelHasMore);
        }
        if ((dirtyFlagsLocal & 0x244L) != 0) {

            SmartRefreshBindingAdapters.finishLoadMoreWithNoMoreData(this.refreshLayout, androidXDatabindingViewDataBindingSafeUnboxViewModelLoading);
        }
        // Runs only on a full invalidate (0x200), which happens after construction and on any
        // later invalidateAll.
        if ((dirtyFlagsLocal & 0x200L) != 0) {

            SmartRefreshBindingAdapters.setOnRefreshListener(this.refreshLayout, loadMoreCallback);
            SmartRefreshBindingAdapters.setOnLoadMoreListener(this.refreshLayout, refreshCallback);
        }
        if ((dirtyFlagsLocal & 0x248L) != 0) {

            SmartRefreshBindingAdapters.setEnableLoadMore(this.refreshLayout, androidXDatabindingViewDataBindingSafeUnboxViewModelEmpty);
        }
        if ((dirtyFlagsLocal & 0x241L) != 0) {

            RecyclerViewBindingAdapters.setNoItemAnimation(this.recyclerView, androidXDatabindingViewDataBindingSafeUnboxViewModelVisible);
        }
        if ((dirtyFlagsLocal & 0x2d0L) != 0) {

            // The unboxed visible flag goes to setNoItemAnimation above, and here the adapter and
            // list go in as read, nulls included.
            RecyclerViewBindingAdapters.bindRecyclerList(this.recyclerView, adapter, viewModelFollowedRoomsAndroidxLifecycleLiveLiveDataGetValueViewModelFollowedRooms, false, false);
        }
        // Before the stub is inflated, getBinding returns null, so this step is skipped.
        if (this.stubView.getBinding() != null) {
            // ViewStub
            executeBindingsOn(this.stubView.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is in every mask, so the next pass re-reads all six LiveData fields,
            // re-applies every value and reinstalls both listeners.
            dirtyFlags = 0x200L;
        }
        super.requestRebind();
    }

    private RefreshListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The six local fields are the six LiveData slots. setContainingBinding ties any binding
        // inflated into the stub to this one.
        super(bindingComponent, root, 6
                , (RecyclerView) bindings[2]
                , new ViewStubProxy((ViewStub) bindings[3]));
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.stubView.setContainingBinding(this);
        super.setRootTag(root);

        // Each listener object gets this binding and a source id, which onRefresh and onLoadMore
        // ignore. Both objects are assigned before invalidateAll so the first pass can install
        // them.
        this.refreshCallback = new ClickListenerImpl(this, 2);
        this.loadMoreCallback = new ClickListener(this, 1);
        invalidateAll();
    }
}
