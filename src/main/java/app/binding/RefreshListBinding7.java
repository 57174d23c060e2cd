/*
 * Binds a footprint list screen: a SmartRefreshLayout around a RecyclerView, a progress bar and an
 * error-or-empty ViewStub, driven by a FootPrintViewModel, a ListAdapter and a
 * FootPrintEventListener. Each setter stores its variable, ORs a dirty bit into dirtyFlags under
 * the instance lock, notifies observers and requests a rebind. executeBindings takes the bits,
 * re-reads and re-registers only the LiveData whose masks match, then pushes those values to the
 * refresh layout and list through the binding adapters. LiveData changes arrive through
 * onFieldChange, which sets bit 1<<slot. Refresh and load-more callbacks are forwarded to the
 * event listener when one is set.
 */
package app.binding;

import app.binding.callback.ClickListenerImpl;
import app.binding.callback.ClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;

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
import com.renlabex.live.data.bean.FootPrintBean;
import app.footprint.FootPrintHandler;
import app.footprint.FootPrintViewModel;
import java.util.List;
import app.refresh.FooterActionListener;
import app.refresh.HeaderActionListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class RefreshListBinding7 extends RecyclerPageBinding2  implements ClickListener.Callback, ClickListenerImpl.Callback{

    // view ids of the layout mapped to their binding indices
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bit layout: 0x1 to 0x20 are LiveData slots 0 to 5, 0x40 is the view model, 0x80 the adapter,
     * 0x100 the event handler and 0x200 a full invalidate. The starting value of -1 marks
     * everything pending until the constructor's invalidateAll runs.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    /**
     * Taken from slot 1 of the bindings array and kept here rather than in the superclass.
     */
    private final SmartRefreshLayout refreshLayout;
    /**
     * Built once in the constructor and attached to refreshLayout only when bit 0x200 is set, that
     * is after invalidateAll.
     */
    private final HeaderActionListener refreshListener;
    private final FooterActionListener loadMoreListener;
    static {
        viewIdMap.put(R.id.loading_progress, 3);
        viewIdMap.put(R.id.vs_error_or_no_data_container, 4);
    }
    public RefreshListBinding7(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Ids 24, 14 and 5 route to the three setters; any other id returns false so the caller
        // can try another binding.
        if (24 == variableId) {
            setViewModel((FootPrintViewModel) value);
        }
        else if (14 == variableId) {
            setAdapter((ListAdapter) value);
        }
        else if (5 == variableId) {
            setEventHandler((FootPrintHandler.FootPrintEventListener) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 lies outside every mask tested in executeBindings, so setting a handler changes no
     * view. onRefresh and onLoadMore read this.listener when they fire, which is enough for a new
     * handler to take effect.
     */
    public void setEventHandler(FootPrintHandler.FootPrintEventListener eventHandler) {

        this.listener = eventHandler;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is inside only mask 0x2c8, so a new adapter re-runs the footPrints read and
     * bindRecyclerList and nothing else.
     */
    public void setAdapter(ListAdapter adapter) {

        this.adapter = adapter;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is inside every LiveData mask, so a new view model makes executeBindings re-read
     * all six LiveData and move each registration from the old model's objects to the new ones.
     */
    public void setViewModel(FootPrintViewModel viewModel) {

        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so bits set while this method runs are
        // kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FootPrintViewModel viewModel = this.viewModel;
        ListAdapter adapter = this.adapter;
        boolean viewModelInitialLoad = false;
        boolean viewModelEmptyFlag = false;
        boolean viewModelLoadingState = false;
        List<FootPrintBean> viewModelFootPrintsGetValue = null;
        boolean viewModelErrorFlag = false;
        boolean viewModelRefreshFlag = false;

        // 0x2ff covers every bit except 0x100, so a pass caused only by setEventHandler skips all
        // reads. A skipped block leaves its locals at false or null, but the view updates below
        // test the same masks, so those defaults are never pushed.
        if ((dirtyFlags & 0x2ffL) != 0) {
            // For example, a change to the initialLoad LiveData sets 0x1, and 0x1 & 0x241 is
            // nonzero, so only this block and setNoItemAnimation run.
            if ((dirtyFlags & 0x241L) != 0) {
                    LiveData<Boolean> viewModelInitialLoadData = null;
                    if (viewModel != null) {
                        // read viewModel.initialLoad
                        viewModelInitialLoadData = viewModel.initialLoad;
                    }
                    // Registering slot 0 with the current LiveData, or with null, drops the old
                    // observation, so a replaced or missing view model stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelInitialLoadData);

                    // read viewModel.initialLoad.getValue()
                    viewModelInitialLoad = ViewDataBinding.safeUnbox(
                            viewModelInitialLoadData != null ? viewModelInitialLoadData.getValue() : null);
            }
            // Slot 1 holds emptyState, whose value later goes to finishLoadMore. As in every
            // Boolean read here, safeUnbox turns a null LiveData or a null value into false.
            if ((dirtyFlags & 0x242L) != 0) {
                    LiveData<Boolean> viewModelEmptyState = null;
                    if (viewModel != null) {
                        // read viewModel.emptyState
                        viewModelEmptyState = viewModel.emptyState;
                    }
                    updateLiveDataRegistration(1, viewModelEmptyState);

                    // read viewModel.emptyState.getValue()
                    viewModelEmptyFlag = ViewDataBinding.safeUnbox(
                            viewModelEmptyState != null ? viewModelEmptyState.getValue() : null);
            }
            // Slot 2 holds loadingState, which is later passed to finishLoadMoreWithNoMoreData.
            if ((dirtyFlags & 0x244L) != 0) {
                    LiveData<Boolean> viewModelLoadingStateData = null;
                    if (viewModel != null) {
                        // read viewModel.loadingState
                        viewModelLoadingStateData = viewModel.loadingState;
                    }
                    updateLiveDataRegistration(2, viewModelLoadingStateData);

                    // read viewModel.loadingState.getValue()
                    viewModelLoadingState = ViewDataBinding.safeUnbox(
                            viewModelLoadingStateData != null ? viewModelLoadingStateData.getValue() : null);
            }
            // The list is not unboxed, so a null LiveData or a null value leaves
            // viewModelFootPrintsGetValue null, and that null is passed to bindRecyclerList.
            if ((dirtyFlags & 0x2c8L) != 0) {
                    LiveData<List<FootPrintBean>> viewModelFootPrints = null;
                    if (viewModel != null) {
                        // read viewModel.footPrints
                        viewModelFootPrints = viewModel.footPrints;
                    }
                    updateLiveDataRegistration(3, viewModelFootPrints);

                    if (viewModelFootPrints != null) {
                        // read viewModel.footPrints.getValue()
                        viewModelFootPrintsGetValue = viewModelFootPrints.getValue();
                    }
            }
            // Slot 4 holds errorState, whose value becomes the argument to setEnableLoadMore.
            if ((dirtyFlags & 0x250L) != 0) {
                    LiveData<Boolean> viewModelErrorState = null;
                    if (viewModel != null) {
                        // read viewModel.errorState
                        viewModelErrorState = viewModel.errorState;
                    }
                    updateLiveDataRegistration(4, viewModelErrorState);

                    // read viewModel.errorState.getValue()
                    viewModelErrorFlag = ViewDataBinding.safeUnbox(
                            viewModelErrorState != null ? viewModelErrorState.getValue() : null);
            }
            // Slot 5 holds refreshState, whose value is passed to finishRefresh.
            if ((dirtyFlags & 0x260L) != 0) {
                    LiveData<Boolean> viewModelRefreshState = null;
                    if (viewModel != null) {
                        // read viewModel.refreshState
                        viewModelRefreshState = viewModel.refreshState;
                    }
                    updateLiveDataRegistration(5, viewModelRefreshState);

                    // read viewModel.refreshState.getValue()
                    viewModelRefreshFlag = ViewDataBinding.safeUnbox(
                            viewModelRefreshState != null ? viewModelRefreshState.getValue() : null);
            }
        }
        // Each adapter call runs only when its value was just re-read. With mask 0x260, for
        // instance, a refreshState change (0x20) reaches finishRefresh without touching the other
        // adapters.
        if ((dirtyFlags & 0x260L) != 0) {
            SmartRefreshBindingAdapters.finishRefresh(this.refreshLayout, viewModelRefreshFlag);
        }
        if ((dirtyFlags & 0x242L) != 0) {
            SmartRefreshBindingAdapters.finishLoadMore(this.refreshLayout, viewModelEmptyFlag);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            SmartRefreshBindingAdapters.finishLoadMoreWithNoMoreData(this.refreshLayout, viewModelLoadingState);
        }
        // The listeners are final and never change after construction, so they are attached only
        // on a full invalidate.
        if ((dirtyFlags & 0x200L) != 0) {
            SmartRefreshBindingAdapters.setOnRefreshListener(this.refreshLayout, refreshListener);
            SmartRefreshBindingAdapters.setOnLoadMoreListener(this.refreshLayout, loadMoreListener);
        }
        if ((dirtyFlags & 0x250L) != 0) {
            SmartRefreshBindingAdapters.setEnableLoadMore(this.refreshLayout, viewModelErrorFlag);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            RecyclerViewBindingAdapters.setNoItemAnimation(this.recyclerView, viewModelInitialLoad);
        }
        // Runs when the list, the adapter or the view model changed, and always passes the current
        // adapter and list together.
        if ((dirtyFlags & 0x2c8L) != 0) {
            RecyclerViewBindingAdapters.bindRecyclerList(this.recyclerView, adapter, viewModelFootPrintsGetValue, false, false);
        }
        // The inflated stub's nested binding, if there is one, is executed after this layout's own
        // updates.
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
            // Replaces the flags instead of ORing, leaving only 0x200. Every mask includes that
            // bit, so the next pass reads every LiveData and attaches the listeners.
            this.dirtyFlags = 0x200L;
        }
        requestRebind();
    }
    /**
     * fieldId 0 signals a LiveData value change. Any other field id returns false, so
     * ViewDataBinding does not request a rebind.
     */
    private boolean onChangeInitialLoad(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInitialLoad, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20, the bit of slot 5, whose mask 0x260 leads to finishRefresh.
     */
    private boolean onChangeEmptyFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmptyFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, the bit of slot 1, whose mask 0x242 leads to finishLoadMore.
     */
    private boolean onChangeRefreshFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefreshFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMoreFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, so only the list read and bindRecyclerList rerun; the adapter and the other
     * LiveData are not re-read.
     */
    private boolean onChangeFootPrintList(androidx.lifecycle.MutableLiveData<java.util.List<com.renlabex.live.data.bean.FootPrintBean>> ViewModelFootPrints, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelErrorFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatch is by registration slot: case i calls a helper that sets bit 1<<i, the same bit
        // the matching read block in executeBindings tests. For example, case 5, registered for
        // refreshState, sets 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeInitialLoad((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeRefreshFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMoreFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeFootPrintList((androidx.lifecycle.MutableLiveData<java.util.List<com.renlabex.live.data.bean.FootPrintBean>>) object, fieldId);
            case 4 :
                return onChangeErrorFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeEmptyFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onRefresh(int sourceId , RefreshLayout callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        FootPrintHandler.FootPrintEventListener listener = this.listener;

        // sourceId and the layout argument are ignored. Copying the field once means that a
        // concurrent setEventHandler(null) cannot clear it between the null check and the call.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onRefresh();
        }
    }

    @Override
    public final void onLoadMore(int sourceId , RefreshLayout callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        FootPrintHandler.FootPrintEventListener listener = this.listener;

        // Same null guard as onRefresh; with no handler set, a load-more request is dropped.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onLoadMore();
        }
    }


    private RefreshListBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The six local fields match LiveData slots 0 to 5. Slots 1 and 2 are not in viewIdMap, so
        // mapBindings fills them from the views' binding tags, which the constructor clears below.
        super(bindingComponent, root, 6
            , (ProgressBar) bindings[3]
            , (RecyclerView) bindings[2]
            , new ViewStubProxy((ViewStub) bindings[4])
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.stubHolder.setContainingBinding(this);
        setRootTag(root);

        // listeners
        refreshListener = new ClickListener(this, 1);
        loadMoreListener = new ClickListenerImpl(this, 2);
        // Must come after both listeners are assigned, because the pass it schedules attaches them
        // to refreshLayout.
        invalidateAll();
    }

}
