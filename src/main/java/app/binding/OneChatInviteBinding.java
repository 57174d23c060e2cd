/*
 * Binds a one-to-one chat invite row to a OneChatViewModel, showing the user's avatar, a VIP icon
 * and the nick from the model's userInfo LiveData. setViewModel sets bit 0x2, a change reported by
 * the observed LiveData sets bit 0x1 through onFieldChange, and invalidateAll sets 0x4. Any of
 * these leads executeBindings to re-read the LiveData, re-register it in observed slot 0 and push
 * all three values to the views. The 1 passed to the super constructor reserves that single
 * observed slot.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.linkedaudio.channel.R;
import com.renlabex.live.ui.page.onechat.OneChatViewModel;
import com.torsabex.user.bean.UserInfo;

import app.binding.adapter.ImageBindingAdapters;

public class OneChatInviteBinding extends OneChatItemBinding2 {
    /**
     * Only the reject icon, accept icon and info text are found by id; slots 1 to 3 are filled
     * through binding tags.
     */
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_reject, 4);
        viewIdMap.put(R.id.iv_accept, 5);
        viewIdMap.put(R.id.tv_info, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long dirtyFlags = -1L;

    public OneChatInviteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private OneChatInviteBinding(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // The view arguments follow the parent constructor's parameter order, not the slot order;
        // for example, slot 5 is passed before slot 4.
        super(bindingComponent, root, 1
              , (android.widget.ImageView) bindings[5]
              , (android.widget.ImageView) bindings[4]
              , (ImageView) bindings[1]
              , (ImageView) bindings[2]
              , (TextView) bindings[6]
              , (TextView) bindings[3]
        );
        this.icon3.setTag(null);
        this.icon4.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags; 0x4 lies within the 0x7 mask, so any earlier
            // pending bits do not need to survive.
            dirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 24 is handled, and other ids return false. A value that is not a
        // OneChatViewModel throws on the cast.
        if (24 == variableId) {
            setViewModel((OneChatViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OneChatViewModel ViewModel) {
        // The model goes into the inherited item field, which is where executeBindings reads it
        // from.
        this.item = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, and it is registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return onUserInfoChanged((androidx.lifecycle.MutableLiveData<UserInfo>) object, fieldId);
        }
        return false;
    }

    private boolean onUserInfoChanged(androidx.lifecycle.MutableLiveData<UserInfo> userInfoData, int fieldId) {
        // field id 0 stands for a change of the whole observed object
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            // Returning true lets the base class schedule a rebind; other field ids are ignored.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData viewModelUserInfo = null;
        OneChatViewModel viewModel = item;
        int userInfoMemberLevel = 0;
        java.lang.String userInfoNick = null;
        java.lang.String vipIconName = null;
        java.lang.String userInfoAvatar = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.userInfo
                viewModelUserInfo = viewModel.getUserInfo();
            }
            // This runs even when viewModelUserInfo is null. In that case it drops any earlier
            // LiveData from slot 0, so a replaced model's LiveData stops marking this row dirty.
            updateLiveDataRegistration(0, viewModelUserInfo);
            UserInfo userInfo = null;
            // Reads the current value at bind time. A null model, LiveData or value all lead to
            // level 0 with a null avatar and nick.
            if (viewModelUserInfo != null) {
                userInfo = (UserInfo) viewModelUserInfo.getValue();
            }

            // read userInfo.memberLevel
            userInfoMemberLevel = userInfo != null ? userInfo.getMemberLevel() : 0;
            // read userInfo.avatar
            userInfoAvatar = userInfo != null ? userInfo.getAvatar() : null;
            // read userInfo.nick
            userInfoNick = userInfo != null ? userInfo.getNick() : null;

            // Example: memberLevel 3 gives "ic_vip_3"; with no user the name becomes "ic_vip_0".
            vipIconName = ("ic_vip_" + userInfoMemberLevel);
        }
        // Uses the same mask as the computation block, so the views are updated exactly when the
        // values above have just been recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            ImageBindingAdapters.loadRoundAvatar(this.icon3, userInfoAvatar);
            ImageBindingAdapters.loadResourceImage(this.icon4, vipIconName, userInfoMemberLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label2, userInfoNick);
        }
    }
}
