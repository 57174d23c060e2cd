/*
 * Concrete binding for a paged room-activity list. It maps the root, a SmartRefreshLayout, the
 * RecyclerView and an empty-state stub, and it observes five LiveData fields of a
 * RoomActivityViewModel as local fields 0 to 4. Each change to one of those fields sets its own
 * dirty bit. executeBindings takes and clears the bits, re-reads only the fields whose own bit,
 * the view model bit or the full-rebind bit is set, and pushes the values to the refresh layout
 * and the recycler. The header and footer listeners built in the constructor are registered once
 * per full rebind, and the handler is read only when a gesture reaches onRefresh or onLoadMore.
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

import app.activity2.ActivityListFragment;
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

/**
 * Binds a RoomActivityViewModel's list and state flags to a SmartRefreshLayout and a RecyclerView.
 * It forwards refresh and load-more gestures to the listener. ActivityListFragment sets loading when
 * page 1 arrives, refreshing when a later page arrives and hasMore when a page is short (the last):
 * through SmartRefreshBindingAdapters they end the pull-down, the pull-up and the paging.
 */
public class HomeBoardBinding2 extends RecyclerStubBinding implements ClickListenerImpl.Callback, ClickListener.Callback {

    /**
     * Only the stub is found by id (slot 3); slots 0 to 2 are read in the constructor as the root,
     * the refresh layout and the recycler.
     */
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.vs_error_or_no_data_container, 3);
    }
    private final ConstraintLayout rootLayout;
    /**
     * Held here rather than in RecyclerStubBinding, which receives only the recycler and the stub.
     */
    private final SmartRefreshLayout refreshLayout;
    private final FooterActionListener callback;
    private final HeaderActionListener callback2;

    private  long mDirtyFlags = -1;
    public HomeBoardBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots, indices 0 through 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }
    private HomeBoardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one for each observed LiveData: refreshing, empty, hasMore, loading
        // and countryRooms.
        super(bindingComponent, root, 5
            , (RecyclerView) bindings[2]
            , new ViewStubProxy((ViewStub) bindings[3])
            );
        this.rootLayout =  (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout =  (SmartRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyStub.setContainingBinding(this);
        setRootTag(root);
        // callback, built with id 2, becomes the load-more listener; callback2, built with id 1,
        // becomes the refresh listener in executeBindings.
        callback = new ClickListenerImpl(this, 2);
        callback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-rebind bit. The listener bit 0x80 is never tested, because the
                // handlers read handler when a gesture fires.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateLiveDataRegistration calls: 0 refreshing, 1 empty, 2
        // hasMore, 3 loading, 4 countryRooms.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRefreshing((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEmpty((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadMore((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelList((androidx.lifecycle.MutableLiveData<List<RoomActivityBean>>) object, fieldId);
        }
        return false;
    }
    /**
     * Setting 0x8 makes the next pass re-read loading and call finishLoadMoreWithNoMoreData.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Setting 0x2 makes the next pass re-register and re-read empty.
     */
    private boolean onChangeViewModelEmpty(androidx.lifecycle.MutableLiveData<Boolean> ViewModelEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Setting 0x4 makes the next pass re-read hasMore, then call finishLoadMore and
     * setEnableLoadMore.
     */
    private boolean onChangeViewModelLoadMore(androidx.lifecycle.MutableLiveData<Boolean> ViewModelLoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Setting 0x10 makes the next pass re-read countryRooms and rebind the recycler.
     */
    private boolean onChangeViewModelList(androidx.lifecycle.MutableLiveData<List<RoomActivityBean>> ViewModelList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Setting 0x1 makes the next pass re-read refreshing and call finishRefresh.
     */
    private boolean onChangeViewModelRefreshing(androidx.lifecycle.MutableLiveData<Boolean> ViewModelRefreshing, int fieldId) {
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
        // Ids 17, 24 and 5 select the adapter, view model and listener; any other id returns
        // false.
        if (17 == variableId) {
            setAdapter((ListAdapter) variable);
        }
        else if (24 == variableId) {
            setViewModel((RoomActivityViewModel) variable);
        }
        else if (5 == variableId) {
            setListener((ActivityListFragment.ActivityActionsHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x80 lies outside every mask in executeBindings, so replacing the listener causes no view
     * work.
     */
    public void setListener(ActivityListFragment.ActivityActionsHandler Listener) {
        this.handler = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * 0x20 lies only in the 0x170 list mask, so a new adapter triggers a recycler rebind and
     * nothing else.
     */
    public void setAdapter(ListAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * 0x40 is in every read mask (0x141, 0x142, 0x144, 0x148, 0x170), so a new view model
     * re-registers and re-reads all five fields.
     */
    public void setViewModel(RoomActivityViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void onRefresh(int sourceViewId, RefreshLayout holder) {
        // Read when the gesture arrives, so the latest setListener value is used; with no listener
        // nothing happens.
        ActivityListFragment.ActivityActionsHandler Listener = handler;
        boolean ListenerJavaLangObjectNull = (Listener) != (null);
        if (ListenerJavaLangObjectNull) {
            Listener.refresh();
        }
    }

    @Override
    public final void onLoadMore(int sourceViewId, RefreshLayout holder) {
        // Same pattern for the pull-up gesture, which calls loadNextPage.
        ActivityListFragment.ActivityActionsHandler Listener = handler;
        boolean ListenerJavaLangObjectNull = (Listener) != (null);
        if (ListenerJavaLangObjectNull) {
            Listener.loadNextPage();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListAdapter Adapter = adapter;
        RoomActivityViewModel ViewModel = viewModel;
        // 0x170 combines list 0x10, adapter 0x20, view model 0x40 and full 0x100.
        long listDirtyFlags = dirtyFlags & 0x170L;
        List ViewModelListGet = null;
        boolean ViewModelRefreshingGet;
        boolean ViewModelEmptyGet;
        boolean ViewModelLoadMoreGet;
        boolean ViewModelLoadingGet;

        // 0x17f is every bit except the listener's 0x80. If only the listener changed, 0x80 &
        // 0x17f is 0, every value takes its default, and every later mask also misses, so no view
        // call runs.
        if ((dirtyFlags & 0x17fL) != 0) {
            // Each field's mask is its own bit plus 0x40 and 0x100; for example, 0x141 is
            // refreshing 0x1 + 0x40 + 0x100.
            if ((dirtyFlags & 0x141L) != 0) {
                LiveData ViewModelRefreshing;
                if (ViewModel != null) {
                    ViewModelRefreshing = ViewModel.refreshing;
                } else {
                    ViewModelRefreshing = null;
                }
                updateLiveDataRegistration(0, ViewModelRefreshing);
                // safeUnbox turns a null, from a missing view model or an unset LiveData, into
                // false.
                ViewModelRefreshingGet = ViewDataBinding.safeUnbox(ViewModelRefreshing != null ? (Boolean) ViewModelRefreshing.getValue() : null);
            } else {
                // This false is never applied: the matching adapter call below is guarded by the
                // same 0x141 mask and does not run.
                ViewModelRefreshingGet = false;
            }
            if ((dirtyFlags & 0x142L) != 0) {
                LiveData ViewModelEmpty;
                if (ViewModel != null) {
                    ViewModelEmpty = ViewModel.empty;
                } else {
                    ViewModelEmpty = null;
                }
                updateLiveDataRegistration(1, ViewModelEmpty);
                ViewModelEmptyGet = ViewDataBinding.safeUnbox(ViewModelEmpty != null ? (Boolean) ViewModelEmpty.getValue() : null);
            } else {
                ViewModelEmptyGet = false;
            }
            if ((dirtyFlags & 0x144L) != 0) {
                LiveData ViewModelLoadMore;
                if (ViewModel != null) {
                    ViewModelLoadMore = ViewModel.hasMore;
                } else {
                    ViewModelLoadMore = null;
                }
                updateLiveDataRegistration(2, ViewModelLoadMore);
                ViewModelLoadMoreGet = ViewDataBinding.safeUnbox(ViewModelLoadMore != null ? (Boolean) ViewModelLoadMore.getValue() : null);
            } else {
                ViewModelLoadMoreGet = false;
            }
            if ((dirtyFlags & 0x148L) != 0) {
                LiveData ViewModelLoading;
                if (ViewModel != null) {
                    ViewModelLoading = ViewModel.loading;
                } else {
                    ViewModelLoading = null;
                }
                updateLiveDataRegistration(3, ViewModelLoading);
                ViewModelLoadingGet = ViewDataBinding.safeUnbox(ViewModelLoading != null ? (Boolean) ViewModelLoading.getValue() : null);
            } else {
                ViewModelLoadingGet = false;
            }
            if (listDirtyFlags != 0) {
                LiveData ViewModelList;
                if (ViewModel != null) {
                    ViewModelList = ViewModel.countryRooms;
                } else {
                    ViewModelList = null;
                }
                updateLiveDataRegistration(4, ViewModelList);
                if (ViewModelList != null) {
                    ViewModelListGet = (List) ViewModelList.getValue();
                }
            }
        } else {
            ViewModelListGet = null;
            ViewModelRefreshingGet = false;
            ViewModelLoadingGet = false;
            ViewModelEmptyGet = false;
            ViewModelLoadMoreGet = false;
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // Receives the refreshing value.
            SmartRefreshBindingAdapters.finishRefresh(this.refreshLayout, ViewModelRefreshingGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            // Receives the hasMore value.
            SmartRefreshBindingAdapters.finishLoadMore(this.refreshLayout, ViewModelLoadMoreGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            // Receives the loading value.
            SmartRefreshBindingAdapters.finishLoadMoreWithNoMoreData(this.refreshLayout, ViewModelLoadingGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Runs on a full rebind only, so both listeners are attached once after construction
            // or invalidateAll.
            SmartRefreshBindingAdapters.setOnRefreshListener(this.refreshLayout, callback2);
            SmartRefreshBindingAdapters.setOnLoadMoreListener(this.refreshLayout, callback);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            // Load-more is enabled only when hasMore is false; for example, hasMore true gives
            // setEnableLoadMore(false).
            SmartRefreshBindingAdapters.setEnableLoadMore(this.refreshLayout, !ViewModelLoadMoreGet);
        }
        if (listDirtyFlags != 0) {
            RecyclerViewBindingAdapters.bindRecyclerList(this.recyclerView, Adapter, ViewModelListGet, false, false);
        }
            // Runs on every pass once the stub has been inflated, whatever the flags hold.
            if (emptyStub.getBinding() != null) {
                ViewDataBinding.executeBindingsOn(emptyStub.getBinding());
            }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.refreshing
        flag 1 (0x2L): viewModel.empty
        flag 2 (0x4L): viewModel.loadMore
        flag 3 (0x8L): viewModel.loading
        flag 4 (0x10L): viewModel.list
        flag 5 (0x20L): adapter
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): listener
        flag 8 (0x100L): null
    flag mapping end*/
}
