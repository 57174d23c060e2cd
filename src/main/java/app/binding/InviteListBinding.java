/*
 * Binds a refreshable reward list to a view model through two LiveData sources, the reward list
 * and a has-more flag, plus an adapter and a load-more handler. Each setter or LiveData change ORs
 * a bit into mDirtyFlags and asks for a rebind. executeBindings then takes and clears the bits
 * under the lock, re-reads only the sources whose mask bits are set, and pushes them into the
 * RecyclerView and the refresh layout. The single listener object is made in the constructor and
 * wraps this binding, whose onLoadMore reads the handler only when the event fires.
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
import app.invite2.InviteBenefitFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.refresh.HeaderActionListener;

public class InviteListBinding extends RefreshRecyclerBinding implements ClickListener.Callback  {

    /**
     * Maps the error/no-data stub's view id to slot 3 of the array mapBindings fills; slots 0 to 2
     * (root, refresh layout, list) are read by index in the constructor.
     */
    private static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(com.linkedaudio.channel.R.id.vs_error_or_no_data_container, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // listeners
    private final HeaderActionListener mOnRetryClick;

    /**
     * Dirty bits: 0x1 has-more LiveData, 0x2 rewards LiveData, 0x4 adapter, 0x8 view model, 0x10
     * handler, 0x20 full rebind. Every bit is set until the constructor's invalidateAll replaces
     * the value with 0x20.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 for
        // the has-more flag, 1 for the reward list. Any other slot returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRewardHasMore((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRewards((androidx.lifecycle.MutableLiveData<java.util.List<com.torsabex.invite.InviteReward>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRewardHasMore(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRewardHasMore, int fieldId) {
        // LiveData changes arrive with fieldId 0. Only then is the bit set and true returned,
        // which lets the base class schedule executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRewards(androidx.lifecycle.MutableLiveData<java.util.List<com.torsabex.invite.InviteReward>> ViewModelRewards, int fieldId) {
        // Same rule as the has-more handler, but it marks bit 0x2, so only the list blocks run
        // again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id matches the one its setter passes to notifyPropertyChanged. A value of the wrong
        // type throws ClassCastException, and an unknown id changes nothing and returns false.
        boolean variableSet = true;
        if (14 == variableId) {
            setAdapter((androidx.recyclerview.widget.ListAdapter) variable);
        }
        else if (24 == variableId) {
            setViewModel((com.galderia.su.ui.invite.InviteViewModel) variable);
        }
        else if (5 == variableId) {
            setCallback((InviteBenefitFragment.LoadMoreHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable InviteBenefitFragment.LoadMoreHandler Callback) {
        this.mPresenter = Callback;
        synchronized(this) {
            // No block in executeBindings tests bit 0x10. The handler still takes effect because
            // onLoadMore reads mPresenter when the event fires.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x4 falls only in the 0x2e mask, so a new adapter rebinds the list without
            // re-reading the has-more flag.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.galderia.su.ui.invite.InviteViewModel ViewModel) {
        this.mInviteHandler = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both 0x29 and 0x2e, so a new view model re-registers and re-reads both
            // LiveData sources.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void onLoadMore(int sourceId, RefreshLayout holder) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        InviteBenefitFragment.LoadMoreHandler presenter = this.mPresenter;



        // The handler was read into a local once, so the null check and the call see the same
        // object. With no handler set, the event is dropped.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.loadNextPage();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting the bits in one locked step means a change flagged while views are
        // being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelRewardHasMoreGetValue = false;
        java.lang.Boolean viewModelRewardHasMoreGetValueJavaLangObjectNull = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRewardHasMore = null;
        java.util.List<com.torsabex.invite.InviteReward> viewModelRewardsGetValue = null;
        androidx.recyclerview.widget.ListAdapter adapter = this.mAdapter;
        androidx.lifecycle.LiveData<java.util.List<com.torsabex.invite.InviteReward>> viewModelRewards = null;
        com.galderia.su.ui.invite.InviteViewModel viewModel = this.mInviteHandler;

        // 0x2f covers every bit except the handler's 0x10, and the nested masks choose which
        // LiveData to read. Example: a rewards change sets 0x2; 0x2 & 0x29 is 0, so the has-more
        // block is skipped, while 0x2 & 0x2e is nonzero, so the list is read and rebound.
        if ((dirtyFlags & 0x2fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rewardHasMore
                        viewModelRewardHasMore = viewModel.getRewardHasMoreLiveData();
                    }
                    // Registers the LiveData in slot 0 so its changes come back through
                    // onFieldChange. Passing null when there is no view model drops any earlier
                    // registration.
                    updateLiveDataRegistration(0, viewModelRewardHasMore);


                    // A missing LiveData or a null value leaves the Boolean null, and safeUnbox
                    // turns that into false.
                    if (viewModelRewardHasMore != null) {
                        // read viewModel.rewardHasMore.getValue()
                        viewModelRewardHasMoreGetValueJavaLangObjectNull = viewModelRewardHasMore.getValue();
                    }


                    // read ViewModel.rewardHasMore.getValue().booleanValue()
                    viewModelRewardHasMoreGetValue = ViewDataBinding.safeUnbox(viewModelRewardHasMoreGetValueJavaLangObjectNull);
            }
            if ((dirtyFlags & 0x2eL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rewards
                        viewModelRewards = viewModel.getRewardsLiveData();
                    }
                    // Slot 1 follows the same registration rule as slot 0. With no view model, the
                    // list passed on below is null.
                    updateLiveDataRegistration(1, viewModelRewards);


                    if (viewModelRewards != null) {
                        // read viewModel.rewards.getValue()
                        viewModelRewardsGetValue = viewModelRewards.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x2eL) != 0) {

            // Runs on the adapter, view model, rewards or full-rebind bits. The two false flags
            // are passed to the shared adapter as they stand.
            RecyclerViewBindingAdapters.bindRecyclerList(this.recyclerView, adapter, viewModelRewardsGetValue, false, false);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener is installed only on a full rebind (0x20), which the constructor's
            // invalidateAll requests once. The listener object itself never changes.
            SmartRefreshBindingAdapters.setOnRefreshListener(this.refreshLayout, this.mOnRetryClick);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Receives the unboxed has-more value, which is false when the view model or its value
            // is null.
            SmartRefreshBindingAdapters.finishLoadMore(this.refreshLayout, viewModelRewardHasMoreGetValue);
        }
        // The stub's binding exists only after the stub is inflated. Once it exists, its pending
        // bindings run in the same pass.
        if (this.viewStubProxy.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.viewStubProxy.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than ORing them. 0x20 alone hits every mask tested in
            // executeBindings, so all sources are re-read and the listener is reinstalled.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public InviteListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, refresh layout, list, and the stub mapped through sViewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewIds));
    }
    private InviteListBinding(DataBindingComponent bindingComponent, View root  , Object[] bindings  ) {
        // The 2 is the number of LiveData slots onFieldChange handles. The superclass receives the
        // list from slot 2, the refresh layout from slot 1, and the stub wrapped in a
        // ViewStubProxy.
        super(bindingComponent, root  , 2, (androidx.recyclerview.widget.RecyclerView) bindings[2], (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1], new ViewStubProxy((android.view.ViewStub) bindings[3])
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tags the layout used so mapBindings could locate these views.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        // Gives the stub proxy this binding as its container, for use when the stub is later
        // inflated.
        this.viewStubProxy.setContainingBinding(this);
        setRootTag(root  );
        // listeners
        this.mOnRetryClick = new ClickListener(this, 1);
        // The last step marks everything dirty and requests the first pass, which installs
        // mOnRetryClick; that is why the listener is assigned just before.
        invalidateAll();
    }

}
