/*
 * Binds the invite screen layout to an InviteViewModel and an InviteActivity click handler using
 * Android data binding. The constructor finds 46 view slots by index, keeps the views, creates
 * nine ClickHandler listeners with callback ids, and then marks the binding fully dirty. The
 * setters and the LiveData change callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings copies and clears those bits under the lock, re-reads only the LiveData groups
 * that are affected, and pushes text, visibility and images into the views. Clicks come back
 * through onClick by id and reach the handler only after setEventHandler has been called.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.linkedaudio.channel.R;
import com.torsabex.invite.InviteBean;
import com.torsabex.invite.InviteConfig;
import com.torsabex.user.bean.UserInfo;
import com.galderia.su.ui.invite.InviteActivity;
import com.galderia.su.ui.invite.InviteViewModel;
import app.binding.adapter.ImageBindingAdapters;
import app.binding.adapter.ViewBindingAdapters;

/**
 * Implements ClickCallback so that each ClickHandler listener can call onClick with the integer id
 * it was built with.
 */
public class ActivityInviteBinding extends InviteBinding implements ClickHandler.ClickCallback {
    private final ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener showInputListener;
    private final android.view.View.OnClickListener copyCodeListener;
    private final android.view.View.OnClickListener closeInputListener;
    private final android.view.View.OnClickListener confirmBindListener;
    private final android.view.View.OnClickListener copyLinkListener;
    private final android.view.View.OnClickListener cancelInputListener;
    private final android.view.View.OnClickListener rewardPageListener;
    private final android.view.View.OnClickListener submitCodeListener;
    private final android.view.View.OnClickListener shareListener;
    /**
     * Maps the layout ids of views that have an id but no binding expression to their slots in the
     * bindings array (25 to 45). mapBindings fills the lower slots from tagged views, and slot 0
     * is the root.
     */
    private static final SparseIntArray sViewIdMap;

    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.toolbar, 25);
        sViewIdMap.put(R.id.bg, 26);
        sViewIdMap.put(R.id.tv, 27);
        sViewIdMap.put(com.galbetro.aes.R.id.time, 28);
        sViewIdMap.put(R.id.data_layout, 29);
        sViewIdMap.put(R.id.benefit_layout, 30);
        sViewIdMap.put(R.id.info_num, 31);
        sViewIdMap.put(R.id.info_benefit, 32);
        sViewIdMap.put(R.id.percent_layout, 33);
        sViewIdMap.put(R.id.reward_tv, 34);
        sViewIdMap.put(R.id.reward_tv_tips, 35);
        sViewIdMap.put(R.id.reward1_layout, 36);
        sViewIdMap.put(R.id.reward2_layout, 37);
        sViewIdMap.put(R.id.reward3_layout, 38);
        sViewIdMap.put(R.id.share_layout, 39);
        sViewIdMap.put(com.galbetro.aes.R.id.info, 40);
        sViewIdMap.put(R.id.code_information, 41);
        sViewIdMap.put(R.id.et_code, 42);
        sViewIdMap.put(R.id.g_fill_code, 43);
        sViewIdMap.put(R.id.invite_code, 44);
        sViewIdMap.put(R.id.info_layout, 45);
    }

    public ActivityInviteBinding(DataBindingComponent bindingComponent, View view) {
        // 46 is the size of the bindings array: the highest slot, 45, plus one. The null means the
        // layout has no included layouts to map.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 46, null, sViewIdMap));
    }
    private ActivityInviteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields and must match the LiveData ids 0, 1 and 2
        // used by updateLiveDataRegistration and onFieldChange. Each cast must follow the
        // parameter order of the superclass constructor. Many parameters share a type, so swapping
        // two slot indexes still compiles but wires the wrong view.
        super(bindingComponent, root, 3
                , (android.widget.LinearLayout) bindings[16]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[19]
                , (android.widget.LinearLayout) bindings[30]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[41]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
                , (com.galderia.su.ui.widget.EditView) bindings[42]
                , (androidx.constraintlayout.widget.Group) bindings[24]
                , (androidx.constraintlayout.widget.Group) bindings[43]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[32]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[44]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
                , (android.widget.TextView) bindings[14]
                , (com.galderia.su.ui.widget.MarqueeTextView) bindings[20]
                , (android.widget.TextView) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
                , (android.widget.LinearLayout) bindings[36]
                , (android.widget.LinearLayout) bindings[37]
                , (android.widget.LinearLayout) bindings[38]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[35]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
                , (android.widget.TextView) bindings[28]
                , (com.renlabex.library_ui.widget.AppToolBar) bindings[25]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (com.galderia.su.ui.widget.MarqueeTextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[15]
        );
        // Clearing each tag removes the binding tag that mapBindings used to find the view.
        // setRootTag then stores this binding on the root view so it can be looked up from that
        // view.
        this.headerLayout.setTag(null);
        this.avatar.setTag(null);
        this.nameText.setTag(null);
        this.idText.setTag(null);
        this.groupA.setTag(null);
        this.titleText.setTag(null);
        this.rowLayout.setTag(null);
        this.avatarSmall.setTag(null);
        this.nickText.setTag(null);
        // The root is slot 0. It is not passed to the superclass, so it is kept in this class's
        // own field.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.marqueeText.setTag(null);
        this.tagText.setTag(null);
        this.rightText.setTag(null);
        this.subText.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.extraText1.setTag(null);
        this.extraText2.setTag(null);
        this.extraMarqueeText.setTag(null);
        this.extraText3.setTag(null);
        this.extraText4.setTag(null);
        this.extraText5.setTag(null);
        this.extraText6.setTag(null);
        this.extraText7.setTag(null);
        this.extraText8.setTag(null);
        setRootTag(root);
        // each listener forwards its callback id to onClick
        this.shareListener = new ClickHandler(this, 5);
        // The ids 1 to 9 match the cases in onClick. Which listener executeBindings attaches to a
        // view decides which handler method that view triggers. Ids 6 and 8 both lead to
        // onCancelInput.
        this.showInputListener = new ClickHandler(this, 1);
        this.confirmBindListener = new ClickHandler(this, 9);
        this.cancelInputListener = new ClickHandler(this, 6);
        this.copyCodeListener = new ClickHandler(this, 2);
        this.submitCodeListener = new ClickHandler(this, 7);
        this.rewardPageListener = new ClickHandler(this, 3);
        this.closeInputListener = new ClickHandler(this, 8);
        this.copyLinkListener = new ClickHandler(this, 4);
        // Sets flag 0x20. The first executeBindings therefore attaches the listeners and computes
        // all three LiveData groups, because every group mask contains 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x20 alone already selects every block in
                // executeBindings.
                mDirtyFlags = 0x20L;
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
        if (24 == variableId) {
            setViewModel((InviteViewModel) variable);
        }
        else if (5 == variableId) {
            setEventHandler((InviteActivity.InviteClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is not in any of the masks executeBindings tests. A new handler therefore triggers
     * no view updates; onClick reads the eventHandler field at the moment of the click.
     */
    public void setEventHandler(InviteActivity.InviteClickHandler EventHandler) {
        this.eventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is part of masks 0x29, 0x2a and 0x2c. Setting a new model makes all three LiveData
     * sources be fetched again and re-registered on the next pass.
     */
    public void setViewModel(InviteViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInviteBean((androidx.lifecycle.MutableLiveData<InviteBean>) object, fieldId);
            case 1 :
                return onChangeInviteConfig((androidx.lifecycle.MutableLiveData<InviteConfig>) object, fieldId);
            case 2 :
                return onChangeUserInfo((androidx.lifecycle.MutableLiveData<UserInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInviteBean(androidx.lifecycle.MutableLiveData<InviteBean> ViewModelInviteBeanLiveData, int fieldId) {
        // Only fieldId 0 sets the bean's dirty bit. Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInviteConfig(androidx.lifecycle.MutableLiveData<InviteConfig> ViewModelConfigLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfo(androidx.lifecycle.MutableLiveData<UserInfo> ViewModelUserInfoLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long userErbanNo;
        // The flags are copied and reset inside one lock. A LiveData change that arrives while
        // views are being updated then sets new bits and schedules another pass instead of being
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Stays 0 when there is no user info, so titleText shows "ID:0".
            userErbanNo = 0L;
            mDirtyFlags = 0;
        }
        InviteViewModel model = viewModel;
        String inviterId = null;
        String goldValue = null;
        boolean noInviteCode = false;
        boolean hasInviteCode = false;
        String inviterAvatar = null;
        String inviterNick = null;
        String invitedCount = null;
        String invitedGold = null;
        String awardGold = null;
        String awardRate = null;
        String awardFirstRate = null;
        String userId = null;
        String userNick = null;
        String userAvatar = null;
        boolean hasUserInfo = false;
        // Mask 0x2f covers the three LiveData bits, the model bit and full invalidation. For
        // example, dirtyFlags 0x10 (handler only) gives 0x10 & 0x2f = 0, so all lookups are
        // skipped.
        if ((dirtyFlags & 0x2fL) != 0) {
                if ((dirtyFlags & 0x29L) != 0) {
                        LiveData<InviteBean> inviteBeanLiveData = null;
                        if (model != null) {
                            inviteBeanLiveData = model.getInviteBeanLiveData();
                        }
                        // Binds local field 0 to the current LiveData and replaces any earlier
                        // source, so later changes arrive in onFieldChange with id 0. A null model
                        // passes null here, which leaves nothing observed for this field.
                        updateLiveDataRegistration(0, inviteBeanLiveData);
                        InviteBean inviteBean = null;
                        if (inviteBeanLiveData != null) {
                            inviteBean = inviteBeanLiveData.getValue();
                        }
                        long inviterErbanNo = 0L;
                        long gold = 0L;
                        String inviteCode = null;
                        int invitedNum = 0;
                        int invitedGoldAmount = 0;
                        // If the bean is null, the defaults are used: inviterId becomes "ID:0",
                        // the gold and count strings become "0", and the invite code stays null.
                        if (inviteBean != null) {
                            inviterErbanNo = inviteBean.getErbanNo2();
                            inviterAvatar = inviteBean.getAvatar2();
                            gold = inviteBean.getGold();
                            inviterNick = inviteBean.getNick2();
                            inviteCode = inviteBean.getInviteCode2();
                            invitedNum = inviteBean.getInvitedNum();
                            invitedGoldAmount = inviteBean.getInvitedGold();
                        }
                        inviterId = "ID:" + inviterErbanNo;
                        goldValue = "" + gold;
                        // The two flags are opposites. rowLayout is shown only when an invite code
                        // exists, and labelText, which opens the input view, is shown only when
                        // none exists.
                        noInviteCode = inviteCode == null;
                        hasInviteCode = inviteCode != null;
                        invitedCount = "" + invitedNum;
                        invitedGold = "" + invitedGoldAmount;
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                        LiveData<InviteConfig> configLiveData = null;
                        if (model != null) {
                            configLiveData = model.getConfigLiveData();
                        }
                        updateLiveDataRegistration(1, configLiveData);
                        InviteConfig config = null;
                        if (configLiveData != null) {
                            config = configLiveData.getValue();
                        }
                        int rate = 0;
                        int gold = 0;
                        int firstRate = 0;
                        if (config != null) {
                            rate = config.getAwardRate();
                            gold = config.getAwardGold();
                            firstRate = config.getAwardFirstRate();
                        }
                        // For example, an award rate of 15 becomes "15%". A null config gives "0%"
                        // for both rates and "0" for the gold.
                        awardRate = rate + "%";
                        awardGold = "" + gold;
                        awardFirstRate = firstRate + "%";
                }
                if ((dirtyFlags & 0x2cL) != 0) {
                        LiveData<UserInfo> userInfoLiveData = null;
                        if (model != null) {
                            userInfoLiveData = model.getUserInfoLiveData();
                        }
                        // Registers local field 2 so that user info changes set bit 0x4 and rebind
                        // only the user-related views.
                        updateLiveDataRegistration(2, userInfoLiveData);
                        UserInfo userInfo = null;
                        if (userInfoLiveData != null) {
                            userInfo = userInfoLiveData.getValue();
                        }
                        if (userInfo != null) {
                            userAvatar = userInfo.getAvatar();
                            userNick = userInfo.getNick();
                            userErbanNo = userInfo.getErbanNo();
                        }
                        // Controls whether groupA is visible. The avatar and nick stay null when
                        // there is no user.
                        hasUserInfo = userInfo != null;
                        userId = "ID:" + userErbanNo;
                }
        }
        // The listeners never change after construction, so they are attached only on full
        // invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.headerLayout.setOnClickListener(this.cancelInputListener);
            this.nameText.setOnClickListener(this.submitCodeListener);
            this.idText.setOnClickListener(this.closeInputListener);
            this.nickText.setOnClickListener(this.copyLinkListener);
            this.tagText.setOnClickListener(this.confirmBindListener);
            this.subText.setOnClickListener(this.rewardPageListener);
            this.labelText.setOnClickListener(this.showInputListener);
            this.extraText2.setOnClickListener(this.copyCodeListener);
            this.extraText8.setOnClickListener(this.shareListener);
        }
        // Each view block uses the same mask as the block that computed its values. Views are
        // touched only when fresh values exist; otherwise the null and false defaults declared
        // above would overwrite them.
        if ((dirtyFlags & 0x2cL) != 0) {
            ImageBindingAdapters.loadRoundAvatar(this.avatar, userAvatar);
            ViewBindingAdapters.setVisibleOrGone(this.groupA, hasUserInfo);
            TextViewBindingAdapter.setText(this.titleText, userId);
            TextViewBindingAdapter.setText(this.marqueeText, userNick);
        }
        // rowLayout and labelText get opposite visibility from the same invite-code check, so
        // exactly one of them is shown.
        if ((dirtyFlags & 0x29L) != 0) {
            ViewBindingAdapters.setVisibleOrGone(this.rowLayout, hasInviteCode);
            ImageBindingAdapters.loadRoundAvatar(this.avatarSmall, inviterAvatar);
            TextViewBindingAdapter.setText(this.rightText, goldValue);
            ViewBindingAdapters.setVisibleOrGone(this.labelText, noInviteCode);
            TextViewBindingAdapter.setText(this.valueText, invitedGold);
            TextViewBindingAdapter.setText(this.extraText1, inviterId);
            TextViewBindingAdapter.setText(this.extraMarqueeText, inviterNick);
            TextViewBindingAdapter.setText(this.extraText3, invitedCount);
            TextViewBindingAdapter.setText(this.extraText4, invitedGold);
        }
        // Config values go only into extraText5 to extraText7, so a config change leaves the
        // invite and user views alone.
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.extraText5, awardGold);
            TextViewBindingAdapter.setText(this.extraText6, awardFirstRate);
            TextViewBindingAdapter.setText(this.extraText7, awardRate);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 6: {
                InviteActivity.InviteClickHandler handler = eventHandler;
                if (handler != null) {
                    handler.onCancelInput();
                }
                break;
            }
            case 7: {
                InviteActivity.InviteClickHandler handler = eventHandler;
                if (handler != null) {
                    handler.submitInviteCode();
                }
                break;
            }
            case 1: {
                InviteActivity.InviteClickHandler handler = eventHandler;
                if (handler != null) {
                    handler.showInputView();
                }
                break;
            }
            // Id 8 (the close-input listener, on idText) ends in the same handler call as id 6 (on
            // headerLayout).
            case 8: {
                InviteActivity.InviteClickHandler handler = eventHandler;
                if (handler != null) {
                    handler.onCancelInput();
                }
                break;
            }
            case 2: {
                InviteActivity.InviteClickHandler handler = eventHandler;
                if (handler != null) {
                    handler.copyInviteCode();
                }
                break;
            }
            case 9: {
                InviteActivity.InviteClickHandler handler = eventHandler;
                if (handler != null) {
                    handler.onConfirmBind();
                }
                break;
            }
            case 3: {
                InviteActivity.InviteClickHandler handler = eventHandler;
                if (handler != null) {
                    handler.openRewardPage();
                }
                break;
            }
            case 4: {
                InviteActivity.InviteClickHandler handler = eventHandler;
                if (handler != null) {
                    handler.copyInviteLink();
                }
                break;
            }
            case 5: {
                InviteActivity.InviteClickHandler handler = eventHandler;
                if (handler != null) {
                    handler.shareApp();
                }
                break;
            }
            default:
                break;
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x20. Bits 0x1
     * to 0x10 are set later by the setters and the LiveData callbacks.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.inviteBeanLiveData
        0x2L: viewModel.configLiveData
        0x4L: viewModel.userInfoLiveData
        0x8L: viewModel
        0x10L: eventHandler
        0x20L: all bindings
    */
}
