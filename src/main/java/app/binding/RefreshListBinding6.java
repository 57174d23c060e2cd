/*
 * Binds a footprint list to a view model that exposes six LiveData fields: the list plus five
 * Boolean states that drive the refresh layout and the RecyclerView. Each LiveData, the view
 * model, the adapter and the event handler own one dirty bit. executeBindings snapshots and clears
 * the bits, re-reads only the LiveData whose mask is hit, and calls the matching binding adapter.
 * Two listener objects, installed on a full rebind, wrap this binding, whose onRefresh and
 * onLoadMore forward to the event handler read at event time.
 */
package app.binding;

import app.binding.callback.ClickListenerImpl;
import app.binding.callback.ClickListener;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.binding.adapter.RecyclerViewBindingAdapters;
import app.binding.adapter.SmartRefreshBindingAdapters;
import app.footprint.FootPrintViewModel;
import app.footprint.ListActions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.refresh.FooterActionListener;
import app.refresh.HeaderActionListener;

public class RefreshListBinding6 extends ProgressRecyclerBinding implements ClickListener.Callback, ClickListenerImpl.Callback  {

    /**
     * The progress bar and the stub are found by id into slots 3 and 4; the root, refresh layout
     * and list take slots 0 to 2.
     */
    private static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(com.linkedaudio.channel.R.id.loading_progress, 3);
        sViewIds.put(com.linkedaudio.channel.R.id.vs_error_or_no_data_container, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Held here because the superclass constructor receives only the progress bar, the list and
     * the stub.
     */
    @NonNull
    private final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    // listeners
    private final HeaderActionListener mOnRetryClick;
    private final FooterActionListener mOnEmptyClick;

    /**
     * Bits: 0x1 initialLoad, 0x2 emptyState, 0x4 loadingState, 0x8 footPrints, 0x10 errorState,
     * 0x20 refreshState, 0x40 view model, 0x80 adapter, 0x100 event handler, 0x200 full rebind.
     * All bits stay set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1<<n, from slot 0 initialLoad (0x1) up to slot 5 refreshState (0x20).
        // The handler methods below are declared in a different order.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInitialLoad((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEmptyState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelFootPrints((androidx.lifecycle.MutableLiveData<java.util.List<com.renlabex.live.data.bean.FootPrintBean>>) object, fieldId);
            case 4 :
                return onChangeViewModelErrorState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelRefreshState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInitialLoad(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInitialLoad, int fieldId) {
        // A LiveData change arrives with fieldId 0; other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefreshState, int fieldId) {
        // Slot 5's bit, 0x20, reruns only the refreshState read and finishRefresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFootPrints(androidx.lifecycle.MutableLiveData<java.util.List<com.renlabex.live.data.bean.FootPrintBean>> ViewModelFootPrints, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id matches its setter's notifyPropertyChanged id. A wrong type throws
        // ClassCastException, and an unknown id returns false.
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((FootPrintViewModel) variable);
        }
        else if (14 == variableId) {
            setAdapter((androidx.recyclerview.widget.ListAdapter) variable);
        }
        else if (5 == variableId) {
            setEventHandler((ListActions.ItemActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventHandler(@Nullable ListActions.ItemActions EventHandler) {
        this.mListener = EventHandler;
        synchronized(this) {
            // Bit 0x100 lies outside every mask, since 0x2ff holds only 0xff plus 0x200. The
            // handler is read by onRefresh and onLoadMore when they fire.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x80 is only in 0x2c8, so a new adapter rebinds the footprint list and nothing
            // else.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setViewModel(@Nullable FootPrintViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in all six LiveData masks, so a new view model re-registers and re-reads
            // every state.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void onRefresh(int sourceId, RefreshLayout holder) {
        // listener != null
        boolean listenerAJavaLangObjectNull = false;
        // listener
        ListActions.ItemActions listener = this.mListener;



        // The local copy means the check and the call see the same handler; with none, the refresh
        // event is dropped.
        listenerAJavaLangObjectNull = (listener) != (null);
        if (listenerAJavaLangObjectNull) {




            listener.onRefresh();
        }
    }
    @Override
    public final void onLoadMore(int sourceId, RefreshLayout holder) {
        // listener != null
        boolean listenerBJavaLangObjectNull = false;
        // listener
        ListActions.ItemActions listener = this.mListener;



        // Load-more follows the same rule: with no handler, the event is dropped.
        listenerBJavaLangObjectNull = (listener) != (null);
        if (listenerBJavaLangObjectNull) {




            listener.onLoadMore();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and resets the bits in one locked step, so changes flagged during this
            // pass start another.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelInitialLoadGetValue = false;
        java.lang.Boolean viewModelInitialLoadGetValueJavaLangObjectNull = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelInitialLoad = null;
        FootPrintViewModel viewModel = this.mViewModel;
        androidx.recyclerview.widget.ListAdapter adapter = this.mAdapter;
        boolean viewModelEmptyStateGetValue = false;
        java.lang.Boolean viewModelEmptyStateGetValueJavaLangObjectNull = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmptyState = null;
        boolean viewModelLoadingStateGetValue = false;
        java.lang.Boolean viewModelLoadingStateGetValueJavaLangObjectNull = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingState = null;
        java.util.List<com.renlabex.live.data.bean.FootPrintBean> viewModelFootPrintsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.renlabex.live.data.bean.FootPrintBean>> viewModelFootPrints = null;
        boolean viewModelErrorStateGetValue = false;
        java.lang.Boolean viewModelErrorStateGetValueJavaLangObjectNull = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelErrorState = null;
        boolean viewModelRefreshStateGetValue = false;
        java.lang.Boolean viewModelRefreshStateGetValueJavaLangObjectNull = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRefreshState = null;

        // 0x2ff is every bit except the handler's. Each nested mask is 0x200 | 0x40 plus its own
        // LiveData bit, and the list mask also adds 0x80.
        if ((dirtyFlags & 0x2ffL) != 0) {


            if ((dirtyFlags & 0x241L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.initialLoad
                        viewModelInitialLoad = viewModel.initialLoad;
                    }
                    // With no view model, registering null drops the earlier observer for this
                    // slot; the Boolean then stays null and unboxes to false.
                    updateLiveDataRegistration(0, viewModelInitialLoad);


                    if (viewModelInitialLoad != null) {
                        // read viewModel.initialLoad.getValue()
                        viewModelInitialLoadGetValueJavaLangObjectNull = viewModelInitialLoad.getValue();
                    }


                    // read ViewModel.initialLoad.getValue().booleanValue()
                    viewModelInitialLoadGetValue = ViewDataBinding.safeUnbox(viewModelInitialLoadGetValueJavaLangObjectNull);
            }
            if ((dirtyFlags & 0x242L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyState
                        viewModelEmptyState = viewModel.emptyState;
                    }
                    updateLiveDataRegistration(1, viewModelEmptyState);


                    if (viewModelEmptyState != null) {
                        // read viewModel.emptyState.getValue()
                        viewModelEmptyStateGetValueJavaLangObjectNull = viewModelEmptyState.getValue();
                    }


                    // read ViewModel.emptyState.getValue().booleanValue()
                    viewModelEmptyStateGetValue = ViewDataBinding.safeUnbox(viewModelEmptyStateGetValueJavaLangObjectNull);
            }
            if ((dirtyFlags & 0x244L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingState
                        viewModelLoadingState = viewModel.loadingState;
                    }
                    updateLiveDataRegistration(2, viewModelLoadingState);


                    if (viewModelLoadingState != null) {
                        // read viewModel.loadingState.getValue()
                        viewModelLoadingStateGetValueJavaLangObjectNull = viewModelLoadingState.getValue();
                    }


                    // read ViewModel.loadingState.getValue().booleanValue()
                    viewModelLoadingStateGetValue = ViewDataBinding.safeUnbox(viewModelLoadingStateGetValueJavaLangObjectNull);
            }
            // The list block also reruns on 0x80, the adapter bit, because the adapter and the
            // list are bound together below.
            if ((dirtyFlags & 0x2c8L) != 0) {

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
            if ((dirtyFlags & 0x250L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorState
                        viewModelErrorState = viewModel.errorState;
                    }
                    updateLiveDataRegistration(4, viewModelErrorState);


                    if (viewModelErrorState != null) {
                        // read viewModel.errorState.getValue()
                        viewModelErrorStateGetValueJavaLangObjectNull = viewModelErrorState.getValue();
                    }


                    // read ViewModel.errorState.getValue().booleanValue()
                    viewModelErrorStateGetValue = ViewDataBinding.safeUnbox(viewModelErrorStateGetValueJavaLangObjectNull);
            }
            if ((dirtyFlags & 0x260L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshState
                        viewModelRefreshState = viewModel.refreshState;
                    }
                    updateLiveDataRegistration(5, viewModelRefreshState);


                    if (viewModelRefreshState != null) {
                        // read viewModel.refreshState.getValue()
                        viewModelRefreshStateGetValueJavaLangObjectNull = viewModelRefreshState.getValue();
                    }


                    // read ViewModel.refreshState.getValue().booleanValue()
                    viewModelRefreshStateGetValue = ViewDataBinding.safeUnbox(viewModelRefreshStateGetValueJavaLangObjectNull);
            }
        }
        // Example: refreshState posts a value, and onFieldChange slot 5 sets 0x20. 0x20 hits only
        // 0x260 here, so finishRefresh runs with the new value while the list and the other states
        // are left alone.
        if ((dirtyFlags & 0x260L) != 0) {

            SmartRefreshBindingAdapters.finishRefresh(this.refreshLayout, viewModelRefreshStateGetValue);
        }
        // emptyState's value goes to finishLoadMore and loadingState's value to
        // finishLoadMoreWithNoMoreData, each under its own mask.
        if ((dirtyFlags & 0x242L) != 0) {

            SmartRefreshBindingAdapters.finishLoadMore(this.refreshLayout, viewModelEmptyStateGetValue);
        }
        if ((dirtyFlags & 0x244L) != 0) {

            SmartRefreshBindingAdapters.finishLoadMoreWithNoMoreData(this.refreshLayout, viewModelLoadingStateGetValue);
        }
        // Full rebind only; both listener objects are made once in the constructor.
        if ((dirtyFlags & 0x200L) != 0) {

            SmartRefreshBindingAdapters.setOnRefreshListener(this.refreshLayout, this.mOnRetryClick);
            SmartRefreshBindingAdapters.setOnLoadMoreListener(this.refreshLayout, this.mOnEmptyClick);
        }
        if ((dirtyFlags & 0x250L) != 0) {

            // errorState's unboxed value, false when absent, is passed to setEnableLoadMore.
            SmartRefreshBindingAdapters.setEnableLoadMore(this.refreshLayout, viewModelErrorStateGetValue);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            // initialLoad's unboxed value goes to setNoItemAnimation on the list.
            RecyclerViewBindingAdapters.setNoItemAnimation(this.recyclerView, viewModelInitialLoadGetValue);
        }
        if ((dirtyFlags & 0x2c8L) != 0) {

            // Binds the current footprint list with the current adapter; both are null-tolerant
            // reads above.
            RecyclerViewBindingAdapters.bindRecyclerList(this.recyclerView, adapter, viewModelFootPrintsGetValue, false, false);
        }
        // The stub's binding exists only after inflation; when present, it is flushed in this same
        // pass.
        if (this.viewStubProxy.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.viewStubProxy.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 alone is in every mask, so one full pass re-reads all six sources and installs
            // both listeners.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    public RefreshListBinding6(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, refresh layout, list, progress bar, stub.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewIds));
    }
    private RefreshListBinding6(DataBindingComponent bindingComponent, View root  , Object[] bindings  ) {
        // 6 is the number of LiveData slots handled by onFieldChange.
        super(bindingComponent, root  , 6, (android.widget.ProgressBar) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[2], new ViewStubProxy((android.view.ViewStub) bindings[4])
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.viewStubProxy.setContainingBinding(this);
        setRootTag(root  );
        // listeners
        this.mOnRetryClick = new ClickListener(this, 1);
        this.mOnEmptyClick = new ClickListenerImpl(this, 2);
        // Comes after both listeners are assigned, because the first full pass installs them.
        invalidateAll();
    }

}
