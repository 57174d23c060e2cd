/*
 * Binds a refreshable list screen to a view model that exposes five LiveData fields, plus a list
 * adapter and an actions handler. Each observed LiveData has a local slot and dirty bit (slot 0 is
 * 0x1, 1 is 0x2, 2 is 0x4, 3 is 0x8, 4 is 0x10). The setters add 0x20 for the view model, 0x40 for
 * the adapter and 0x80 for the actions handler, and invalidateAll sets 0x100. executeBindings
 * takes and clears the mask, re-reads each LiveData whose own bit, model bit or invalidate bit is
 * set, and pushes the values to the refresh layout and the recycler view. Refresh, load-more and
 * taps on linearLayout come back through three listener objects to the actions handler.
 */
package app.binding;

import app.binding.callback.ClickListenerImpl;
import app.binding.callback.ClickListener;
import app.binding.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.activity2.UserActivityListFragment.UserActionsHandler;
import app.binding.adapter.RecyclerViewBindingAdapters;
import app.binding.adapter.SmartRefreshBindingAdapters;
import app.magic.RoomActivityViewModel;
import app.refresh.FooterActionListener;
import app.refresh.HeaderActionListener;
import com.renlabex.live.ui.page.activity.bean.RoomActivityBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class EmptyStateListBinding extends RecyclerListBinding implements ClickListenerImpl.Callback, ClickListener.Callback, ClickHandler.ClickCallback {
    /**
     * Only the error/no-data stub is looked up by id, at index 4. Indices 1 to 3 are found by
     * their binding tags.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts at -1 so everything counts as pending until the constructor's invalidateAll sets
     * 0x100. It is only touched inside synchronized (this).
     */
    private long dirtyFlags = -1L;

    /**
     * A ClickListener with id 1. executeBindings passes it to setOnRefreshListener.
     */
    private final HeaderActionListener loadMoreListener;

    /**
     * A ClickListenerImpl with id 2. executeBindings passes it to setOnLoadMoreListener.
     */
    private final FooterActionListener refreshListener;

    private final ConstraintLayout rootLayout;

    private final SmartRefreshLayout refreshLayout;

    /**
     * A ClickHandler with id 3, attached to linearLayout. Its taps arrive at onClick, which
     * ignores the id.
     */
    private final View.OnClickListener retryClickListener;

    static {
        viewIds.put(R.id.vs_error_or_no_data_container, 4);
    }

    /**
     * Scans root for 5 views (indices 0 to 4) and passes the array to the private constructor.
     */
    public EmptyStateListBinding(DataBindingComponent component, View root) {
        this(component, root,
                ViewDataBinding.mapBindings(component, root, 5, null, viewIds));
    }

    private EmptyStateListBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 5 is the number of local LiveData slots. The stub at index 4 is wrapped in
        // ViewStubProxy so its layout can be reached once inflated.
        super(component, root, 5,
                (LinearLayout) bindings[3],
                (RecyclerView) bindings[2],
                new ViewStubProxy((ViewStub) bindings[4])
        );

        // Clears the binding tags that mapBindings relied on, now that the views are held in
        // fields.
        this.linearLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);

        // Records this binding as the stub's parent, so executeBindings can run the inflated
        // stub's bindings.
        this.viewStub.setContainingBinding(this);

        setRootTag(root);

        // Built once here and attached on the first pass of executeBindings, under the invalidate
        // bit 0x100.
        this.refreshListener = new ClickListenerImpl(this, 2);

        this.loadMoreListener = new ClickListener(this, 1);

        this.retryClickListener = new ClickHandler(this, 3);

        invalidateAll();

    }

    /**
     * Each of these five handlers is called from onFieldChange with fieldId as its second
     * argument. It marks its own bit and returns true only when that value is 0, and otherwise
     * returns false without change.
     */
    private boolean onRefreshStateChanged(androidx.lifecycle.MutableLiveData<Boolean> object, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }

        return false;
    }

    private boolean onRefreshingChanged(androidx.lifecycle.MutableLiveData<Boolean> object, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }

        return false;
    }

    private boolean onErrorChanged(androidx.lifecycle.MutableLiveData<Boolean> object, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }

        return false;
    }

    private boolean onListChanged(androidx.lifecycle.MutableLiveData<java.util.List<RoomActivityBean>> object, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }

        return false;
    }

    private boolean onEmptyChanged(androidx.lifecycle.MutableLiveData<Boolean> object, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }

        return false;
    }

    // Routes a change of an observed LiveData (by local field slot) to its dirty flag
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 is
        // hasMore, 1 is loading, 2 is countryRooms, 3 is empty and 4 is refreshing. Any other slot
        // returns false.
        switch (localFieldId) {

            case 0: {
                return onRefreshingChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }

            case 1: {
                return onErrorChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }

            case 2: {
                return onListChanged((androidx.lifecycle.MutableLiveData<java.util.List<RoomActivityBean>>) object, fieldId);
            }

            case 3: {
                return onEmptyChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }

            case 4: {
                return onRefreshStateChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
        }

        return false;

    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Accepts ids 24 (view model), 17 (adapter) and 5 (actions handler). Any other id returns
        // false and stores nothing.
        if (24 == variableId) {
            setViewModel((RoomActivityViewModel) value);
        } else if (17 == variableId) {
            setAdapter((ListAdapter) value);
        } else if (5 == variableId) {
            setItemActions((UserActionsHandler) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemActions(UserActionsHandler itemActions) {

        // onClick, onLoadMore and onRefresh read this field when they fire, so a new handler is
        // used from the next event on without any view update.
        this.actionsHandler = itemActions;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setAdapter(ListAdapter adapter) {

        // Bit 0x40 is part of the 0x164 mask, so the next pass re-reads countryRooms and calls
        // bindRecyclerList with the new adapter.
        this.listAdapter = adapter;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setViewModel(RoomActivityViewModel viewModel) {

        // Bit 0x20 is in every LiveData mask (0x121, 0x122, 0x164, 0x128, 0x130), so replacing the
        // model re-reads all five values and moves all five observers to the new model's LiveData.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {

        // Ignores sourceId and does nothing while no actions handler is set.
        UserActionsHandler userActionsHandler = this.actionsHandler;

        boolean itemActionsJavaLangObjectNull = (userActionsHandler != null);
        if (itemActionsJavaLangObjectNull) {

            userActionsHandler.openCreateActivity();
        }
    }

    @Override
    public final void onLoadMore(int sourceId, RefreshLayout callbackArg_0) {

        // Forwards load-more to loadNextPage, or does nothing while no handler is set.
        UserActionsHandler userActionsHandler = this.actionsHandler;

        boolean itemActionsJavaLangObjectNull = (userActionsHandler != null);
        if (itemActionsJavaLangObjectNull) {

            userActionsHandler.loadNextPage();
        }
    }

    @Override
    public final void onRefresh(int sourceId, RefreshLayout callbackArg_0) {

        // Forwards refresh to refresh, or does nothing while no handler is set.
        UserActionsHandler userActionsHandler = this.actionsHandler;

        boolean itemActionsJavaLangObjectNull = (userActionsHandler != null);
        if (itemActionsJavaLangObjectNull) {

            userActionsHandler.refresh();
        }
    }

    @Override
    protected void executeBindings() {

        // Take the pending dirty flags and reset them
        long dirtyFlags;
        // Copying and clearing under the lock keeps any change flagged during this pass as a
        // pending bit for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }

        RoomActivityViewModel viewModel = this.viewModel;

        boolean viewModelHasMoreGetValueViewModelHasMoreJavaLangBooleanValue = false;

        boolean viewModelLoadingGetValueViewModelLoadingJavaLangBooleanValue = false;

        java.util.List<RoomActivityBean> viewModelCountryRoomsGetValueViewModelCountryRoomsJavaUtilListViewModelCountryRoomsGetValue = null;

        boolean viewModelEmptyGetValueViewModelEmptyJavaLangBooleanValue = false;

        boolean viewModelRefreshingGetValueViewModelRefreshingJavaLangBooleanValue = false;

        LiveData viewModelHasMore = null;

        LiveData viewModelLoading = null;

        LiveData viewModelCountryRooms = null;

        LiveData viewModelEmpty = null;

        LiveData viewModelRefreshing = null;

        ListAdapter adapter = this.listAdapter;

        // 0x17f is the union of the five masks below, that is 0x100 | 0x40 | 0x20 | 0x1f. After
        // only setItemActions (0x80), 0x80 & 0x17f is 0 and no LiveData is read.
        if ((dirtyFlags & 0x17fL) != 0) {

            // 0x121 is invalidate 0x100 plus model 0x20 plus a slot-0 change 0x1.
            if ((dirtyFlags & 0x121L) != 0) {

                if (viewModel != null) {
                    viewModelHasMore = viewModel.hasMore;
                } else {
                    viewModelHasMore = null;
                }
                updateLiveDataRegistration(0, viewModelHasMore);

                // safeUnbox gives false when the LiveData or its value is null, so a missing model
                // binds as false.
                viewModelHasMoreGetValueViewModelHasMoreJavaLangBooleanValue = ViewDataBinding.safeUnbox(viewModelHasMore != null ? (Boolean) viewModelHasMore.getValue() : null);
            }

            if ((dirtyFlags & 0x122L) != 0) {

                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                } else {
                    viewModelLoading = null;
                }
                updateLiveDataRegistration(1, viewModelLoading);

                viewModelLoadingGetValueViewModelLoadingJavaLangBooleanValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
            }

            // 0x164 also includes the adapter bit 0x40, because bindRecyclerList needs the adapter
            // and the list together.
            if ((dirtyFlags & 0x164L) != 0) {

                if (viewModel != null) {
                    viewModelCountryRooms = viewModel.countryRooms;
                } else {
                    viewModelCountryRooms = null;
                }
                updateLiveDataRegistration(2, viewModelCountryRooms);

                // The list stays null when the model or its LiveData is null.
                if (viewModelCountryRooms != null) {
                    viewModelCountryRoomsGetValueViewModelCountryRoomsJavaUtilListViewModelCountryRoomsGetValue = (java.util.List<RoomActivityBean>) viewModelCountryRooms.getValue();
                }
            }

            if ((dirtyFlags & 0x128L) != 0) {

                if (viewModel != null) {
                    viewModelEmpty = viewModel.empty;
                } else {
                    viewModelEmpty = null;
                }
                updateLiveDataRegistration(3, viewModelEmpty);

                viewModelEmptyGetValueViewModelEmptyJavaLangBooleanValue = ViewDataBinding.safeUnbox(viewModelEmpty != null ? (Boolean) viewModelEmpty.getValue() : null);
            }

            if ((dirtyFlags & 0x130L) != 0) {

                if (viewModel != null) {
                    viewModelRefreshing = viewModel.refreshing;
                } else {
                    viewModelRefreshing = null;
                }
                updateLiveDataRegistration(4, viewModelRefreshing);

                viewModelRefreshingGetValueViewModelRefreshingJavaLangBooleanValue = ViewDataBinding.safeUnbox(viewModelRefreshing != null ? (Boolean) viewModelRefreshing.getValue() : null);
            }
        }
        // Attached only on the invalidate bit, because the listener objects never change after the
        // constructor.
        if ((dirtyFlags & 0x100L) != 0) {

            this.linearLayout.setOnClickListener(this.retryClickListener);

            SmartRefreshBindingAdapters.setOnRefreshListener(this.refreshLayout, loadMoreListener);

            SmartRefreshBindingAdapters.setOnLoadMoreListener(this.refreshLayout, refreshListener);
        }
        // Each call below is gated by the same mask that read its value. For example, a refreshing
        // change (0x10) gives 0x10 & 0x130 != 0, so finishRefresh runs, while 0x10 & 0x121 is 0,
        // so finishLoadMore is skipped.
        if ((dirtyFlags & 0x130L) != 0) {

            SmartRefreshBindingAdapters.finishRefresh(this.refreshLayout, viewModelRefreshingGetValueViewModelRefreshingJavaLangBooleanValue);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            SmartRefreshBindingAdapters.finishLoadMore(this.refreshLayout, viewModelHasMoreGetValueViewModelHasMoreJavaLangBooleanValue);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            SmartRefreshBindingAdapters.finishLoadMoreWithNoMoreData(this.refreshLayout, viewModelLoadingGetValueViewModelLoadingJavaLangBooleanValue);
        }
        if ((dirtyFlags & 0x128L) != 0) {

            SmartRefreshBindingAdapters.setEnableLoadMore(this.refreshLayout, viewModelEmptyGetValueViewModelEmptyJavaLangBooleanValue);
        }
        if ((dirtyFlags & 0x164L) != 0) {

            // Passes the current adapter and list; the list is null when no model is set.
            RecyclerViewBindingAdapters.bindRecyclerList(this.recyclerView, adapter, viewModelCountryRoomsGetValueViewModelCountryRoomsJavaUtilListViewModelCountryRoomsGetValue, false, false);
        }

        // Runs the pending bindings of the error/no-data stub if it has been inflated, and skips
        // it otherwise.
        if (this.viewStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.viewStub.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x100 alone is enough, because every mask in executeBindings includes it.
            this.dirtyFlags = 0x100L;
        }
        requestRebind();
    }
}
