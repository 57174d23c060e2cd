/*
 * Shows a one-to-one chat user's avatar and nickname by reading OneChatViewModel.getUserInfo and
 * observing that LiveData. Setting the view model marks bit 2 and schedules a pass.
 * executeBindings then fetches the LiveData, registers it in observed slot 0, and pushes the
 * avatar to two image views and the nickname to two text views. Later LiveData changes come back
 * through onFieldChange, which sets bit 1 so that the next pass repeats the same reads.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.adapter.ImageBindingAdapters;
import com.linkedaudio.channel.R;
import com.renlabex.live.ui.page.onechat.OneChatViewModel;
import com.torsabex.user.bean.UserInfo;

public class OneChatInfoBinding extends OneChatBinding2  {

    private static final SparseIntArray viewIds;
    // 1: user info changed, 2: view model changed, 4: everything
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_info, 5);
        sparseIntArray.put(R.id.group_left, 6);
        sparseIntArray.put(R.id.guideline, 7);
    }

    public  OneChatInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private OneChatInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as localFieldCount so that slot 0 exists for the user info LiveData. Slots 1 to
        // 4 hold the four views whose tags are cleared below, and slots 5 to 7 come from viewIds.
        super(bindingComponent, root, 1, (Group) bindings[6], (Guideline) bindings[7], (ImageView) bindings[3], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.avatarImage.setTag(null);
        this.badgeImage.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String nick;
        String uri;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OneChatViewModel viewModel = this.mOneChatViewModel;
        LiveData<UserInfo> userInfo = null;
        UserInfo userInfoData = null;
        String str = null;
        // Mask 7 covers bits 1, 2 and 4, so a LiveData change, a new view model or invalidateAll
        // each trigger a full re-read. Example: after setViewModel the flags are 2, and 2 & 7 = 2.
        if ((dirtyFlags & 7) != 0L) {
            if (viewModel != null) {
                userInfo = viewModel.getUserInfo();
            }
            // Called even with null. A null view model unregisters whatever LiveData slot 0
            // observed, while a different LiveData replaces the old observer.
            updateLiveDataRegistration(0, userInfo);
            if (userInfo != null) {
                userInfoData = userInfo.getValue();
            }
            // With no view model, no LiveData, or no value yet, both avatar and nick stay null,
            // and null is handed to the adapters below.
            if (userInfoData != null) {
                uri = userInfoData.getAvatar();
                str = userInfoData.getNick();
            } else {
                uri = null;
            }
            // str held the nickname and is then reused. After these two lines, nick holds the
            // nickname and str holds the avatar uri used for the image views.
            nick = str;
            str = uri;
        } else {
            nick = null;
        }
        // Uses the same mask as the read above, so the views are touched only in a pass that
        // recomputed the values.
        if ((dirtyFlags & 7) != 0L) {
            ImageBindingAdapters.loadRoundAvatar(this.avatarImage, str);
            ImageBindingAdapters.loadRoundAvatar(this.badgeImage, str);
            TextViewBindingAdapter.setText(this.nameText, nick);
            TextViewBindingAdapter.setText(this.timeText, nick);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only id 24 is accepted; it is also the id that setViewModel reports through
        // notifyPropertyChanged.
        if (24 != variableId) {
            return false;
        }
        setViewModel((OneChatViewModel) variable);
        return true;
    }

    private boolean onUserInfoChanged(androidx.lifecycle.MutableLiveData<UserInfo> liveData, int fieldId) {
        // LiveData updates arrive with fieldId 0. Any other field id returns false, so no bit is
        // set and no rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot; executeBindings registers the user info LiveData
        // there.
        if (localFieldId != 0) {
            return false;
        }
        return onUserInfoChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    public void setViewModel(OneChatViewModel vm) {
        this.mOneChatViewModel = vm;
        synchronized (this) {
            // Bit 2 makes the next pass fetch getUserInfo from the new view model and move the
            // slot 0 registration to it.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
}
