/*
 * Data binding for the mall page. It observes the view model's selected-approach and loading
 * LiveData, toggles two views from them, gives the two buttons numbered click listeners, and
 * forwards clicks to the fragment's action handler. Setters and LiveData changes OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes and clears the flags under the lock,
 * then updates only what changed. The stub's inner binding, once inflated, is rebound at the end
 * of each pass.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.galbetro.aes.R;
import com.google.android.material.card.MaterialCardView;
import com.renlabex.library_ui.widget.DrawableTextView;
import com.renlabex.live.ui.page.mall.ApproachItem;
import com.renlabex.live.ui.page.mall.ApproachViewModel;
import com.renlabex.live.ui.page.mall.MallFragment;

import app.binding.adapter.RecyclerViewBindingAdapters;
import app.binding.adapter.ViewBindingAdapters;

@SuppressWarnings("unchecked")
public class MallBindingImpl extends MallBinding implements ClickHandler.ClickCallback {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These IDs map to slots 6 to 10. Slots 1 to 5, used below, come from the layout's binding
        // tags, and slot 0 is the root, giving 11 slots.
        sViewsWithIds.put(R.id.text, 6);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.g_buy, 7);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.tv_shop_tips, 8);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.loading_progress, 9);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.vs_error_or_no_data_container, 10);
    }

    // views
    private final ConstraintLayout rootLayout;
    private final ImageView ivEmpty;
    // listeners
    private final View.OnClickListener clickRetry;
    private final View.OnClickListener clickBuy;
    // 0x1: selected approach, 0x2: loading, 0x4: view model, 0x8: click handler, 0x10: full rebind
    private long mDirtyFlags = -1L;

    public MallBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private MallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two LiveData registrations made in executeBindings:
        // slot 0 for the selected approach and slot 1 for loading.
        super(bindingComponent, root, 2
                , (Group) bindings[7]
                , (ProgressBar) bindings[9]
                , (MaterialCardView) bindings[2]
                , (RecyclerView) bindings[1]
                , (TextView) bindings[6]
                , (DrawableTextView) bindings[5]
                , (DrawableTextView) bindings[4]
                , (TextView) bindings[8]
                , new ViewStubProxy((ViewStub) bindings[10]));
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivEmpty = (ImageView) bindings[3];
        this.ivEmpty.setTag(null);
        this.cardView.setTag(null);
        this.recyclerView.setTag(null);
        this.giveButton.setTag(null);
        this.buyButton.setTag(null);
        this.emptyStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        clickRetry = new ClickHandler(this, 2);
        clickBuy = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit 0x10. Every mask tested in executeBindings includes
            // it, so every block runs on the next pass.
            mDirtyFlags = 0x10L;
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
        // 24 and 5 are the IDs the setters report through notifyPropertyChanged. Any other ID
        // returns false so the caller knows it was not handled.
        if (24 == variableId) {
            setViewModel((ApproachViewModel) variable);
        } else if (5 == variableId) {
            setClickHandler((MallFragment.ActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickHandler(MallFragment.ActionHandler clickHandler) {
        this.handler = clickHandler;
        synchronized (this) {
            // Bit 0x8 appears in no mask in executeBindings because onClick reads handler at click
            // time. Setting the handler still requests a rebind but changes no view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setViewModel(ApproachViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is in both 0x15 and 0x16, so a new view model re-reads both LiveData fields
            // and moves both registrations to the new instances.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSelectedApproach((androidx.lifecycle.MutableLiveData<ApproachItem>) object, fieldId);
            case 1:
                return onChangeLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSelectedApproach(androidx.lifecycle.MutableLiveData<ApproachItem> LiveDataSelectedApproach, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, marks the field dirty. Returning
        // true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<Boolean> LiveDataLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasDiscount = false;
        ApproachItem selectedApproachValue1 = null;
        ApproachViewModel viewModel = this.viewModel;
        LiveData LiveDataSelectedApproach = null;
        Boolean loadingGetValue = null;
        boolean loadingJavaLangBooleanFalse = false;
        View.OnClickListener buyViewAndroidViewViewOnClickListenerClickBuy = null;
        View.OnClickListener retryViewAndroidViewViewOnClickListenerClickRetry = null;
        LiveData LiveDataLoading = null;

        // 0x15 combines the selected-approach bit 0x1, the view-model bit 0x4 and full rebind
        // 0x10. For example, a selected-approach change alone (0x1) enters here but skips the
        // loading block at 0x16.
        if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedApproach
                    LiveDataSelectedApproach = viewModel.getSelectedApproach();
                }
                // Registering even when the LiveData is null replaces any earlier registration in
                // slot 0, so an old view model's LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, LiveDataSelectedApproach);

                if (LiveDataSelectedApproach != null) {
                    // read viewModel.selectedApproach.getValue()
                    selectedApproachValue1 = (ApproachItem) LiveDataSelectedApproach.getValue();
                }

                // A null view model, LiveData or value leaves hasDiscount false.
                if (selectedApproachValue1 != null) {
                    // read viewModel.selectedApproach.getValue().hasDiscount()
                    hasDiscount = selectedApproachValue1.getHasDiscount();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    LiveDataLoading = viewModel.getLoadingLiveData();
                }
                updateLiveDataRegistration(1, LiveDataLoading);

                if (LiveDataLoading != null) {
                    // read viewModel.loading.getValue()
                    loadingGetValue = (Boolean) LiveDataLoading.getValue();
                }

                // read safeUnbox(viewModel.loading.getValue())
                loadingJavaLangBooleanFalse = ViewDataBinding.safeUnbox(loadingGetValue);
        }
        // The listeners and the item-animation setting depend on no variable, so they are applied
        // only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

                retryViewAndroidViewViewOnClickListenerClickRetry = clickRetry;
                buyViewAndroidViewViewOnClickListenerClickBuy = clickBuy;
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ViewBindingAdapters.setVisibleOrGone(this.ivEmpty, hasDiscount);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            ViewBindingAdapters.setVisibleOrGone(this.cardView, loadingJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            RecyclerViewBindingAdapters.setNoItemAnimation(this.recyclerView, true);
            this.giveButton.setOnClickListener(retryViewAndroidViewViewOnClickListenerClickRetry);
            this.buyButton.setOnClickListener(buyViewAndroidViewViewOnClickListenerClickBuy);
        }
        // The stub's binding exists only after the stub is inflated; until then there is nothing
        // to rebind.
        if (emptyStub.getBinding() != null) {
            executeBindingsOn(emptyStub.getBinding());
        }
    }

    /**
     * Shared entry point for both numbered listeners. It reads handler at click time, so a handler
     * set after binding is used without a rebind, and a null handler turns the click into a no-op.
     */
    @Override
    public final void onClick(int _internalCallbackNumber, View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        MallFragment.ActionHandler handler = null;

        switch(_internalCallbackNumber) {
            case 1: {
                handler = this.handler;
                handlerJavaLangObjectNull = (handler) != (null);

                if (handlerJavaLangObjectNull) {
                    // handler.onGive()
                    handler.onGive();
                }
                break;
            }
            case 2: {
                handler = this.handler;
                handlerJavaLangObjectNull = (handler) != (null);

                if (handlerJavaLangObjectNull) {
                    // handler.onBuy()
                    handler.onBuy();
                }
                break;
            }
        }
    }
}
