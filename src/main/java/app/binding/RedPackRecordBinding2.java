/*
 * Binds a red-pack send-record list screen to a view model, wiring a SmartRefreshLayout and a
 * RecyclerView to five LiveData values, an adapter and a page-control handler. Setters and
 * LiveData change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * then snapshots and clears those bits under the lock and pushes only the affected values into the
 * views. Refresh and load-more events return through onRefresh and onLoadMore, which forward to
 * whichever page-control handler is current. The view stub for the error or no-data state is
 * rebound at the end of each pass once it has been inflated.
 */
package app.binding;

import app.binding.callback.ClickListenerImpl;
import app.binding.callback.ClickListener;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ListAdapter;

import com.linkedaudio.channel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galderia.su.room.game.redpack.record.RpSendFragment;
import com.galderia.su.room.model.RedPackRecordSend;

import java.util.List;

import app.binding.adapter.RecyclerViewBindingAdapters;
import app.binding.adapter.SmartRefreshBindingAdapters;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import redpack.RedPackRecordViewModel;
import app.refresh.FooterActionListener;
import app.refresh.HeaderActionListener;

public class RedPackRecordBinding2 extends RedPackRecordBaseBinding
implements ClickListenerImpl.Callback, ClickListener.Callback {

    /**
     * Maps the stub container's view id to slot 3 of the bindings array, so mapBindings puts that
     * ViewStub where the private constructor reads bindings[3].
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vs_error_or_no_data_container, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final SmartRefreshLayout refreshLayout;
    // listeners
    private final FooterActionListener mCallback39;
    private final HeaderActionListener mCallback40;
    /**
     * Bits 0x1 to 0x10 belong to the five LiveData slots (local ids 0 to 4), 0x20 to the adapter,
     * 0x40 to the view model, 0x80 to the page-control handler and 0x100 to a full invalidate. The
     * initial -1 keeps hasPendingBindings true until the constructor's invalidateAll replaces it
     * with 0x100.
     */
    private long mDirtyFlags = -1L;

    public RedPackRecordBinding2(DataBindingComponent bindingComponent,
                                 View root) {
        // mapBindings fills an array of 4 slots from the layout, with the id-mapped stub placed in
        // slot 3, and the private constructor unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private RedPackRecordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed up is the count of observed local fields, matching the five cases handled
        // in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3]));
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings used to find each view leaves the views with no
        // leftover tag.
        this.rootLayout.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        // Links the stub proxy to this binding so that a layout inflated later is bound as a child
        // of it.
        this.emptyStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mCallback39 = new ClickListenerImpl(this, 2);
        mCallback40 = new ClickListener(this, 1);
        // Schedules the first full pass: bit 0x100 passes every mask in executeBindings, so all
        // LiveData are read and both refresh listeners are installed.
        invalidateAll();
    }
    // Invalidate functions

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 holds the view model's
        // finished flag, 1 its empty flag, 2 its send records, 3 its loading flag and 4 its error
        // flag. The slot alone decides which dirty bit is set.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadMoreEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeRefreshing((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeRecords((MutableLiveData<List<RedPackRecordSend>>) object, fieldId);
            case 3 :
                return onChangeLoadingMore((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeErrorFlag((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadMoreEnabled(MutableLiveData<Boolean> LoadMoreEnabled, int fieldId) {
        // Only fieldId 0, the whole-value change that LiveData reports, marks the slot dirty. Any
        // other id returns false, so no rebind follows; the four handlers below keep the same
        // rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshing(MutableLiveData<Boolean> Refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecords(MutableLiveData<List<RedPackRecordSend>> Records, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingMore(MutableLiveData<Boolean> LoadingMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorFlag(MutableLiveData<Boolean> ErrorFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids 24, 5 and 17 route to the typed setters. Any other id changes nothing and returns
        // false.
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((RedPackRecordViewModel) variable);
        }
        else if (5 == variableId) {
            setClickListener((RpSendFragment.RpSendPageControl) variable);
        }
        else if (17 == variableId) {
            setAdapter((ListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * onRefresh and onLoadMore read recordItemHandler when an event arrives, so a new handler
     * applies from the next event.
     */
    public void setClickListener(RpSendFragment.RpSendPageControl ClickListener) {
        this.recordItemHandler = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is inside the records mask 0x164, so a new adapter re-runs bindRecyclerList with
     * the list that is current.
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
     * Bit 0x40 is in every LiveData mask, so a new view model causes all five LiveData to be
     * re-read and each observer to be moved to the new instances.
     */
    public void setViewModel(RedPackRecordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock. A change that arrives while the views
            // are updating sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListAdapter recordAdapter = adapter;
        RedPackRecordViewModel viewModel = this.viewModel;
        // 0x164 is full invalidate 0x100, view model 0x40, adapter 0x20 and records 0x4 combined.
        // For example, a setAdapter call on its own gives 0x20, which rebinds the list.
        long recordsDirtyFlags = 0x164L & dirtyFlags;
        boolean loadMoreEnabled = false;
        boolean refreshing = false;
        List<RedPackRecordSend> viewModelRecordsValue = null;
        boolean loadingMore = false;
        boolean errorFlag = false;

        // 0x17f covers the five LiveData bits, the adapter and view-model bits and the
        // full-invalidate bit. Each inner test then combines its own slot bit with 0x40 and 0x100,
        // for example 0x141 for slot 0.
        if ((dirtyFlags & 0x17fL) != 0) {
                if ((dirtyFlags & 0x141L) != 0) {
                        LiveData<Boolean> viewModelLoadMoreEnabled = null;
                        if (viewModel != null) {
                            viewModelLoadMoreEnabled = viewModel.getFinishedFlag();
                        }
                        // Registering even a null value moves or drops the observer on slot 0, so
                        // a replaced or cleared view model stops notifying this binding.
                        updateLiveDataRegistration(0, viewModelLoadMoreEnabled);
                        // safeUnbox turns a null holder or a null value into false.
                        loadMoreEnabled = ViewDataBinding.safeUnbox(viewModelLoadMoreEnabled != null ? viewModelLoadMoreEnabled.getValue() : null);
                }
                if ((dirtyFlags & 0x142L) != 0) {
                        LiveData<Boolean> viewModelRefreshing = null;
                        if (viewModel != null) {
                            viewModelRefreshing = viewModel.getEmptyFlag();
                        }
                        updateLiveDataRegistration(1, viewModelRefreshing);
                        refreshing = ViewDataBinding.safeUnbox(viewModelRefreshing != null ? viewModelRefreshing.getValue() : null);
                }
                if (recordsDirtyFlags != 0) {
                        LiveData<List<RedPackRecordSend>> viewModelRecords = null;
                        if (viewModel != null) {
                            viewModelRecords = viewModel.getSendRecords();
                        }
                        updateLiveDataRegistration(2, viewModelRecords);
                        if (viewModelRecords != null) {
                            // A null LiveData leaves the list null, and that null is still passed
                            // on to bindRecyclerList.
                            viewModelRecordsValue = viewModelRecords.getValue();
                        }
                }
                if ((dirtyFlags & 0x148L) != 0) {
                        LiveData<Boolean> viewModelLoadingMore = null;
                        if (viewModel != null) {
                            viewModelLoadingMore = viewModel.getLoadingFlag();
                        }
                        updateLiveDataRegistration(3, viewModelLoadingMore);
                        loadingMore = ViewDataBinding.safeUnbox(viewModelLoadingMore != null ? viewModelLoadingMore.getValue() : null);
                }
                if ((dirtyFlags & 0x150L) != 0) {
                        LiveData<Boolean> viewModelErrorFlag = null;
                        if (viewModel != null) {
                            viewModelErrorFlag = viewModel.getErrorFlag();
                        }
                        updateLiveDataRegistration(4, viewModelErrorFlag);
                        errorFlag = ViewDataBinding.safeUnbox(viewModelErrorFlag != null ? viewModelErrorFlag.getValue() : null);
                }
        }
        if ((dirtyFlags & 0x150L) != 0) {
            // The error flag drives finishRefresh, the empty flag (held locally as refreshing)
            // drives finishLoadMore, and the loading flag drives finishLoadMoreWithNoMoreData.
            // Each runs only when its own slot, the view model or a full invalidate is dirty.
            SmartRefreshBindingAdapters.finishRefresh(this.refreshLayout, errorFlag);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            SmartRefreshBindingAdapters.finishLoadMore(this.refreshLayout, refreshing);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            SmartRefreshBindingAdapters.finishLoadMoreWithNoMoreData(this.refreshLayout, loadingMore);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The listeners are final fields that never change, so they are installed only on a
            // full invalidate.
            SmartRefreshBindingAdapters.setOnRefreshListener(this.refreshLayout, mCallback40);
            SmartRefreshBindingAdapters.setOnLoadMoreListener(this.refreshLayout, mCallback39);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // The finished flag from slot 0 is what feeds setEnableLoadMore.
            SmartRefreshBindingAdapters.setEnableLoadMore(this.refreshLayout, loadMoreEnabled);
        }
        if (recordsDirtyFlags != 0) {
            RecyclerViewBindingAdapters.bindRecyclerList(this.recyclerView, recordAdapter, viewModelRecordsValue, false, false);
        }
        // Before the stub is inflated getBinding is null, so its layout is rebound in the same
        // pass only after inflation.
        if (emptyStub.getBinding() != null) {
            executeBindingsOn(emptyStub.getBinding());
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onRefresh(int sourceId, RefreshLayout callbackArg_0) {
        // localize variables for thread safety
        RpSendFragment.RpSendPageControl clickHandler = recordItemHandler;
        // When the handler is null the refresh event is dropped.
        if (clickHandler != null) {
            clickHandler.reloadFirstPage();
        }
    }
    @Override
    public final void onLoadMore(int sourceId, RefreshLayout callbackArg_0) {
        // localize variables for thread safety
        RpSendFragment.RpSendPageControl clickHandler = recordItemHandler;
        // Load-more follows the same null rule, and the request goes to loadNextPage.
        if (clickHandler != null) {
            clickHandler.loadNextPage();
        }
    }
}
