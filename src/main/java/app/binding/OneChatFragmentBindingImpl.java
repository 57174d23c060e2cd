/*
 * Drives a one-to-one chat header screen. Five click listeners forward taps to the activity's
 * ClickHandler. A Group's visibility follows the view model's enabled LiveData, and a description
 * text follows its desc LiveData. Setters store the model or the handler, set a dirty bit and
 * request a rebind. LiveData changes reach onFieldChange, which sets a bit and returns true so the
 * base class schedules the pass. executeBindings snapshots and clears the flags, re-registers and
 * reads each LiveData whose bits are set, then applies the values.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.adapter.ViewBindingAdapters;

import com.linkedaudio.channel.R;

/**
 * Binds OneChatViewModel and the activity ClickHandler. Dirty bits: 0x1 enabled LiveData changed,
 * 0x2 desc LiveData changed, 0x4 view model replaced, 0x8 click handler replaced, 0x10 full
 * rebind, set only by invalidateAll.
 */
public class OneChatFragmentBindingImpl extends OneChatBinding implements ClickHandler.ClickCallback {

    /**
     * Only the container needs an id entry, at slot 8; the other bound views fill slots 1 to 7.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 8);
    }

    /**
     * The root ConstraintLayout from slot 0, which the parent constructor does not receive.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each listener is a ClickHandler built with this binding and an id that matches a case in
     * onClick: mCallback1 uses 1, mCallback3 uses 2, mCallback4 uses 3, mCallback5 uses 4 and
     * mCallback6 uses 5.
     */
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts as all ones, but invalidateAll in the constructor replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public OneChatFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                null, sViewsWithIds));
    }

    private OneChatFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the enabled LiveData and slot 1 for desc, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (com.galderia.su.ui.widget.IMChatButton) bindings[3]
                , (androidx.constraintlayout.widget.Group) bindings[7]
                , (com.galderia.su.ui.widget.IMChatButton) bindings[2]
                , (com.galderia.su.ui.widget.IMChatButton) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        this.ivHeader.setTag(null);
        this.bChat.setTag(null);
        this.gGroup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bCall.setTag(null);
        this.llFollow.setTag(null);
        this.tvName.setTag(null);
        this.tvDesc.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickHandler(this, 4);
        mCallback6 = new ClickHandler(this, 5);
        mCallback3 = new ClickHandler(this, 2);
        mCallback4 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        // invalidate target
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 24 selects the view model and 5 the click handler, the same ids the setters pass to
        // notifyPropertyChanged; any other id returns false.
        if (24 == variableId) {
            setViewModel((com.renlabex.live.ui.page.onechat.OneChatViewModel) variable);
        }
        else if (5 == variableId) {
            setClickHandler((com.renlabex.live.ui.page.onechat.OneChatActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(com.renlabex.live.ui.page.onechat.OneChatActivity.ClickHandler ClickHandler) {
        // Sets bit 0x8, which no mask in executeBindings tests, so the rebind touches no view. The
        // new handler still takes effect because onClick reads this field at tap time.
        this.mActivityListener = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(com.renlabex.live.ui.page.onechat.OneChatViewModel ViewModel) {
        // Bit 0x4 lies in both 0x15 and 0x16, so a new model re-reads and re-registers both
        // LiveData fields.
        this.mChatViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts hold because executeBindings only ever registers enabled at slot 0 and
                // desc at slot 1.
                return onEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onDescChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EnabledLiveData, int fieldId) {
        // Only field id 0 counts; any other id returns false, so no bit is set and no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescChanged(androidx.lifecycle.MutableLiveData<java.lang.String> DescLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are bound when the model or a LiveData is null: false for the group and
        // null for the description.
        boolean viewModelEnabled = false;
        java.lang.String viewModelDescGetValue = null;
        com.renlabex.live.ui.page.onechat.OneChatViewModel viewModel = mChatViewModel;
        LiveData<java.lang.Boolean> viewModelEnabled1 = null;
        LiveData<java.lang.String> viewModelDesc = null;

        // 0x15 is 0x10, 0x4 and 0x1 together. Example: a desc change alone sets 0x2, and 0x2 &
        // 0x15 is 0, so this block is skipped.
        if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled1 = viewModel.getEnabled();
                }
                // Called even with a null LiveData, so slot 0 follows the current model's
                // LiveData, or nothing, and never the previous model's.
                updateLiveDataRegistration(0, viewModelEnabled1);

                // safeUnbox turns a null value into false.
                viewModelEnabled = safeUnbox((viewModelEnabled1 != null) ? viewModelEnabled1.getValue() : null);
        }
        // 0x16 is 0x10, 0x4 and 0x2 together. For example, an enabled change alone (0x1) gives 0x1
        // & 0x16 = 0, which leaves the description untouched.
        if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.desc
                    viewModelDesc = viewModel.getDesc();
                }
                updateLiveDataRegistration(1, viewModelDesc);

                viewModelDescGetValue = (viewModelDesc != null) ? viewModelDesc.getValue() : null;
        }
        // Listeners are attached on full passes only; replacing the handler does not reattach
        // them, because they go through onClick.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivHeader.setOnClickListener(mCallback1);
            this.bChat.setOnClickListener(mCallback4);
            this.bCall.setOnClickListener(mCallback3);
            this.llFollow.setOnClickListener(mCallback5);
            this.tvName.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            ViewBindingAdapters.setVisibleOrGone(this.gGroup, viewModelEnabled);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            TextViewBindingAdapter.setText(this.tvDesc, viewModelDescGetValue);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        com.renlabex.live.ui.page.onechat.OneChatActivity.ClickHandler activityListener;
        switch(sourceId) {
            case 1: {
                activityListener = this.mActivityListener;
                if (activityListener != null) {
                    activityListener.onAvatarClick();
                }
                break;
            }
            case 2: {
                activityListener = this.mActivityListener;
                if (activityListener != null) {
                    activityListener.onCallClick();
                }
                break;
            }
            case 3: {
                activityListener = this.mActivityListener;
                if (activityListener != null) {
                    activityListener.onChatClick();
                }
                break;
            }
            case 4: {
                activityListener = this.mActivityListener;
                if (activityListener != null) {
                    activityListener.onFollowClick();
                }
                break;
            }
            case 5: {
                activityListener = this.mActivityListener;
                if (activityListener != null) {
                    activityListener.onNameClick();
                }
                break;
            }
        }
    }
}
