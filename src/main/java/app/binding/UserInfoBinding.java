/*
 * Binds a user profile screen to a MeInfoViewModel and a ProfileNavigator held in fields of
 * UserInfoActivityBinding. Setting either variable, or a change in the view model's user LiveData,
 * sets a dirty bit and leads to a rebind. executeBindings then reads the current UserInfo and
 * pushes avatar, levels, VIP tags, medal text, the user-type icon and the nickname into the views.
 * On a full invalidation it also attaches twelve ClickHandler listeners, whose source ids route
 * back to onClick, which calls the matching navigator method when a navigator is set. The
 * dirty-bit field is shared by setters, the observer and the binding pass under the object's lock.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.linkedaudio.channel.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.renlabex.library_ui.widget.AppToolBar;
import com.renlabex.library_ui.widget.DrawableTextView;
import com.renlabex.live.ui.page.me.MeInfoViewModel;
import com.renlabex.live.ui.page.me.UserInfoActivity;
import com.renlabex.live.ui.widget.CusPAGImageView;
import com.torsabex.user.bean.UserInfo;
import com.galderia.su.ui.widget.ClanView;
import com.galderia.su.ui.widget.LevelView;
import com.galderia.su.ui.widget.VipTagView;
import com.galderia.su.ui.widget.magicindicator.MagicIndicator;

import app.binding.adapter.ImageBindingAdapters;
import app.binding.adapter.ViewBindingAdapters;

public class UserInfoBinding extends UserInfoActivityBinding implements ClickHandler.ClickCallback {
    
    /**
     * Ids for views reached only by id, given slots 24 through 54. Slots 0 to 23 are filled by
     * mapBindings with the root and the other views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 24);
        sViewsWithIds.put(R.id.collapse_layout, 25);
        sViewsWithIds.put(R.id.iv_avatar_cover, 26);
        sViewsWithIds.put(R.id.info_layout, 27);
        sViewsWithIds.put(R.id.iv_headwear, 28);
        sViewsWithIds.put(R.id.svga_headwear, 29);
        sViewsWithIds.put(R.id.pag_headwear, 30);
        sViewsWithIds.put(R.id.dt_onlineStatus, 31);
        sViewsWithIds.put(R.id.tv_age, 32);
        sViewsWithIds.put(R.id.iv_user_country_icon, 33);
        sViewsWithIds.put(R.id.tv_user_id, 34);
        sViewsWithIds.put(R.id.ll_lv, 35);
        sViewsWithIds.put(R.id.iv_user_num_level, 36);
        sViewsWithIds.put(R.id.iv_user_type, 37);
        sViewsWithIds.put(R.id.tv_user_signture, 38);
        sViewsWithIds.put(R.id.toolbar, 39);
        sViewsWithIds.put(R.id.info2, 40);
        sViewsWithIds.put(R.id.tv_age2, 41);
        sViewsWithIds.put(R.id.top_v, 42);
        sViewsWithIds.put(R.id.cl_list, 43);
        sViewsWithIds.put(R.id.magic_indicator, 44);
        sViewsWithIds.put(R.id.v_divide, 45);
        sViewsWithIds.put(R.id.view_pager, 46);
        sViewsWithIds.put(R.id.bottom_view, 47);
        sViewsWithIds.put(R.id.item_video, 48);
        sViewsWithIds.put(R.id.item_message, 49);
        sViewsWithIds.put(R.id.item_follow, 50);
        sViewsWithIds.put(R.id.tv_follow, 51);
        sViewsWithIds.put(R.id.vs_error_or_no_data_container, 52);
        sViewsWithIds.put(R.id.tv_nick, 53);
        sViewsWithIds.put(R.id.tv_follow_num, 54);
    }
    // views
    private final CoordinatorLayout coordinatorRoot;
    /**
     * Views with no field in the superclass are kept here. The constructor takes them, with
     * coordinatorRoot, from slots 0, 19, 20, 21, 22 and 6.
     */
    private final LevelView experLevelView;
    private final LevelView charmLevelView;
    private final VipTagView memberVipView;
    private final ImageView userTypeIcon;
    private final VipTagView secondVipView;
    // listeners
    private final android.view.View.OnClickListener clickListener1;
    private final android.view.View.OnClickListener clickListener10;
    private final android.view.View.OnClickListener clickListener11;
    private final android.view.View.OnClickListener clickListener12;
    private final android.view.View.OnClickListener clickListener2;
    private final android.view.View.OnClickListener clickListener3;
    private final android.view.View.OnClickListener clickListener4;
    private final android.view.View.OnClickListener clickListener5;
    private final android.view.View.OnClickListener clickListener6;
    private final android.view.View.OnClickListener clickListener7;
    private final android.view.View.OnClickListener clickListener8;
    private final android.view.View.OnClickListener clickListener9;
    /**
     * The bits are 0x1 for a user LiveData change, 0x2 for a new view model, 0x4 for a new
     * navigator and 0x8 for a full invalidation. The field starts at all ones, so bindings are
     * pending until the first pass.
     */
    private long mDirtyFlags = -1;

    public UserInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Uses 55 slots, one per index from 0 to 54 used in sViewsWithIds and the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 55, null, sViewsWithIds));
    }

    // setters
    public void setUserInfoActions(com.renlabex.live.ui.page.me.UserInfoActivity.ProfileNavigator UserInfoActions) {
        // The click listeners read this field at click time, so a new navigator takes effect
        // without reattaching them.
        this.clickHandler = UserInfoActions;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 5 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(5);
        // Schedules executeBindings. The listeners need no rebinding because they look up
        // clickHandler when clicked.
        super.requestRebind();
    }
    public void setUserInfoViewModel(com.renlabex.live.ui.page.me.MeInfoViewModel UserInfoViewModel) {
        // Replacing the view model changes which LiveData executeBindings observes. Bit 0x2 falls
        // inside mask 11, so the next pass re-reads the user and re-registers the observer.
        this.viewModel = UserInfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 24 matches the id that setVariable uses for the view model.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Stays true only for ids 24 and 5. Any other id returns false, telling the caller that no
        // setter here took the value.
        boolean variableSet = true;
        if (24 == variableId) {
            setUserInfoViewModel((com.renlabex.live.ui.page.me.MeInfoViewModel) variable);
        }
        else if (5 == variableId) {
            setUserInfoActions((com.renlabex.live.ui.page.me.UserInfoActivity.ProfileNavigator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the user LiveData registered in executeBindings. Changes to any other
        // local field are ignored.
        switch (localFieldId) {
            case 0 :
                return onUserInfoChanged((androidx.lifecycle.MutableLiveData<com.torsabex.user.bean.UserInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onUserInfoChanged(androidx.lifecycle.MutableLiveData<com.torsabex.user.bean.UserInfo> UserInfo, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Setting bit 0x1, which is inside mask
        // 11, makes the next pass re-read the user, and returning true tells the base class a
        // rebind is needed. Other field ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so a change arriving during this pass
            // sets bits again and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are kept when the view model, its LiveData or the user is null: zeros for
        // the levels and the type, null for the strings.
        int userInfoMemberLevel = 0;
        java.lang.String userInfoMedalImgStr = null;
        com.torsabex.user.bean.UserInfo userInfo = null;
        java.lang.String userInfoGetNick = null;
        androidx.lifecycle.MutableLiveData<com.torsabex.user.bean.UserInfo> userInfo1 = null;
        java.lang.String userInfoIcUserType2 = null;
        int userInfoExperLevel = 0;
        int userInfoDefUser = 0;
        int userInfoCharmLevel = 0;
        java.lang.String userInfoAvatar = null;
        com.renlabex.live.ui.page.me.MeInfoViewModel viewModel = this.viewModel;
        // Mask 11 covers bits 0x1, 0x2 and 0x8, so a new view model, a LiveData update or
        // invalidateAll all re-read the user. For example, after setUserInfoViewModel the flags
        // hold 0x2, and 0x2 & 11 = 2, so this block runs. A new navigator alone (0x4) does not.
        if ((dirtyFlags & 11) != 0) {

                if (viewModel != null) {
                    // read viewModel.UserInfo
                    userInfo1 = viewModel.getUserInfoLiveData();
                }
                // Runs even when userInfo1 is null, so a null view model also stops observing the
                // previous LiveData. Slot 0 here is the localFieldId that onFieldChange receives.
                updateLiveDataRegistration(0, userInfo1);

                if (userInfo1 != null) {
                    // read viewModel.UserInfo.getValue()
                    userInfo = userInfo1.getValue();
                }


                // With no user, every value stays at its default, so the views are reset rather
                // than left showing an earlier user.
                if (userInfo != null) {
                    // read viewModel.UserInfo.getValue().getNick()
                    userInfoGetNick = userInfo.getNick();
                    // read viewModel.UserInfo.getValue().getExperLevel()
                    userInfoExperLevel = userInfo.getExperLevel();
                    // read viewModel.UserInfo.getValue().getMedalImgStr()
                    userInfoMedalImgStr = userInfo.getMedalImgStr();
                    // read viewModel.UserInfo.getValue().getAvatar()
                    userInfoAvatar = userInfo.getAvatar();
                    // read viewModel.UserInfo.getValue().getDefUser()
                    userInfoDefUser = userInfo.getDefUser();
                    // read viewModel.UserInfo.getValue().getMemberLevel()
                    userInfoMemberLevel = userInfo.getMemberLevel();
                    // read viewModel.UserInfo.getValue().getCharmLevel()
                    userInfoCharmLevel = userInfo.getCharmLevel();
                }

            // read String.valueOf(viewModel.UserInfo.getValue().getDefUser())
            userInfoIcUserType2 = java.lang.String.valueOf(userInfoDefUser);
            // read ("ic_user_type_") + (String.valueOf(viewModel.UserInfo.getValue().getDefUser()))
            userInfoIcUserType2 = ("ic_user_type_") + (userInfoIcUserType2);
        }
        // Bit 0x8 comes only from invalidateAll and the initial all-ones value. Listeners are
        // therefore attached after construction and on full invalidations, not on each data
        // change. For example, flags of 0x2 give 0x2 & 8 = 0, and this block is skipped.
        if ((dirtyFlags & 8) != 0) {
                // Each listener's number is the source id onClick switches on. For example,
                // clickListener2 on clanView leads to case 2 and openClan, and clickListener1 on
                // ivBack leads to showAvatarPreview.
                this.clanView.setOnClickListener(clickListener2);
                this.ivBack.setOnClickListener(clickListener1);
                this.tvSign.setOnClickListener(clickListener11);
                this.tvAge.setOnClickListener(clickListener6);
                this.tvCity.setOnClickListener(clickListener5);
                this.tvLevel.setOnClickListener(clickListener4);
                this.tvCharm.setOnClickListener(clickListener3);
                this.tvRank.setOnClickListener(clickListener10);
                this.tvGenderText.setOnClickListener(clickListener9);
                this.tvJob.setOnClickListener(clickListener7);
                this.tvRoom.setOnClickListener(clickListener8);
                this.tvOnline.setOnClickListener(clickListener12);
        }
        // Uses the same mask as the read block, so the views only receive values read in this
        // pass.
        if ((dirtyFlags & 11) != 0) {

            // The same avatar URL goes to two views: a round load into ivBack and a square load
            // into ivMore.
            ImageBindingAdapters.loadRoundAvatar(this.ivBack, userInfoAvatar);
            ImageBindingAdapters.loadSquareImage(this.ivMore, userInfoAvatar);
            // levelView shows the charm level and levelViewCharm the experience level. The private
            // experLevelView and charmLevelView receive the same two values.
            ViewBindingAdapters.setCharmLevel(this.levelView, userInfoCharmLevel);
            ViewBindingAdapters.setExperLevel(this.levelViewCharm, userInfoExperLevel);
            ViewBindingAdapters.setExperLevel(this.experLevelView, userInfoExperLevel);
            ViewBindingAdapters.setCharmLevel(this.charmLevelView, userInfoCharmLevel);
            ViewBindingAdapters.setVipTag(this.memberVipView, userInfoMemberLevel);
            // The name is "ic_user_type_" joined with defUser: defUser 3 gives "ic_user_type_3",
            // and with no user it is "ic_user_type_0". Both the name and the number are passed to
            // the adapter.
            ImageBindingAdapters.loadResourceImage(this.userTypeIcon, userInfoIcUserType2, userInfoDefUser);
            ViewBindingAdapters.setVipTag(this.secondVipView, userInfoMemberLevel);
            ViewBindingAdapters.setMedalText(this.tvFans, userInfoMedalImgStr);
            ViewBindingAdapters.setMedalText(this.tvGift, userInfoMedalImgStr);
            TextViewBindingAdapter.setText(this.tvNick, userInfoGetNick);
        }
        // Runs the nested binding of the stub only once it has been inflated. Before that,
        // getBinding() is null and nothing happens.
        if (this.viewData.getBinding() != null) {
            executeBindingsOn(this.viewData.getBinding());
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the number the ClickHandler was built with. Case 1 shows the avatar preview
        // and case 2 opens the clan. Cases 3 and 4 open attention, cases 5, 6 and 11 open fans,
        // cases 7, 8 and 12 open visitors, and cases 9 and 10 open footprint.
        switch(sourceId) {
            case 1: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.renlabex.live.ui.page.me.UserInfoActivity.ProfileNavigator clickHandler = this.clickHandler;


                // The navigator is read once into a local, so the check and the call use the same
                // object. With no navigator set, the click does nothing.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.showAvatarPreview();
                }
                break;
            }
            case 2: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.renlabex.live.ui.page.me.UserInfoActivity.ProfileNavigator clickHandler = this.clickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.openClan();
                }
                break;
            }
            case 3: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.renlabex.live.ui.page.me.UserInfoActivity.ProfileNavigator clickHandler = this.clickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.openAttention();
                }
                break;
            }
            case 4: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.renlabex.live.ui.page.me.UserInfoActivity.ProfileNavigator clickHandler = this.clickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.openAttention();
                }
                break;
            }
            case 5: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.renlabex.live.ui.page.me.UserInfoActivity.ProfileNavigator clickHandler = this.clickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.openFans();
                }
                break;
            }
            case 6: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.renlabex.live.ui.page.me.UserInfoActivity.ProfileNavigator clickHandler = this.clickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.openFans();
                }
                break;
            }
            case 7: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.renlabex.live.ui.page.me.UserInfoActivity.ProfileNavigator clickHandler = this.clickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.openVisitors();
                }
                break;
            }
            case 8: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.renlabex.live.ui.page.me.UserInfoActivity.ProfileNavigator clickHandler = this.clickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.openVisitors();
                }
                break;
            }
            case 9: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.renlabex.live.ui.page.me.UserInfoActivity.ProfileNavigator clickHandler = this.clickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.openFootprint();
                }
                break;
            }
            case 10: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.renlabex.live.ui.page.me.UserInfoActivity.ProfileNavigator clickHandler = this.clickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.openFootprint();
                }
                break;
            }
            case 11: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.renlabex.live.ui.page.me.UserInfoActivity.ProfileNavigator clickHandler = this.clickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.openFans();
                }
                break;
            }
            case 12: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.renlabex.live.ui.page.me.UserInfoActivity.ProfileNavigator clickHandler = this.clickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.openVisitors();
                }
                break;
            }
        }
    }
    // base methods
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set: the initial all-ones value, or bits from setters
            // and LiveData changes not yet executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so pending 0x1, 0x2 or 0x4 bits are dropped. 0x8
                // alone passes both masks in executeBindings, so the whole pass still runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single LiveData slot 0 used by
        // updateLiveDataRegistration and onFieldChange. The casts follow the superclass parameter
        // order, so each slot index decides which inherited field gets which view.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[24]
            , (LinearLayout) bindings[47]
            , (ConstraintLayout) bindings[43]
            , (ClanView) bindings[7]
            , (CollapsingToolbarLayout) bindings[25]
            , (DrawableTextView) bindings[31]
            , (LinearLayout) bindings[40]
            , (ConstraintLayout) bindings[27]
            , (LinearLayout) bindings[47]
            , (LinearLayout) bindings[48]
            , (LinearLayout) bindings[49]
            , (View) bindings[26]
            , (ImageView) bindings[28]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (ImageView) bindings[33]
            , (ImageView) bindings[36]
            , (ImageView) bindings[37]
            , (LinearLayout) bindings[35]
            , (LevelView) bindings[5]
            , (LevelView) bindings[4]
            , (MagicIndicator) bindings[44]
            , (CusPAGImageView) bindings[30]
            , (SVGAImageView) bindings[29]
            , (AppToolBar) bindings[39]
            , (View) bindings[42]
            , (TextView) bindings[32]
            , (TextView) bindings[41]
            , (TextView) bindings[17]
            , (TextView) bindings[51]
            , (TextView) bindings[8]
            , (TextView) bindings[23]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[34]
            , (TextView) bindings[38]
            , (ImageView) bindings[37]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[18]
            , (View) bindings[45]
            , (ViewPager2) bindings[46]
            , new ViewStubProxy((ViewStub) bindings[52])
            , (TextView) bindings[53]
            , (TextView) bindings[54]
            , (LinearLayout) bindings[50]
            );
        // Clears the tag on each view that came from the layout before setRootTag attaches this
        // binding to the root.
        this.clanView.setTag(null);
        this.ivBack.setTag(null);
        this.ivMore.setTag(null);
        this.levelView.setTag(null);
        this.levelViewCharm.setTag(null);
        // coordinatorRoot takes slot 0, which mapBindings fills with the root view.
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.experLevelView = (LevelView) bindings[19];
        this.experLevelView.setTag(null);
        this.charmLevelView = (LevelView) bindings[20];
        this.charmLevelView.setTag(null);
        this.memberVipView = (VipTagView) bindings[21];
        this.memberVipView.setTag(null);
        this.userTypeIcon = (ImageView) bindings[22];
        this.userTypeIcon.setTag(null);
        this.secondVipView = (VipTagView) bindings[6];
        this.secondVipView.setTag(null);
        this.tvSign.setTag(null);
        this.tvFans.setTag(null);
        this.tvGift.setTag(null);
        this.tvAge.setTag(null);
        this.tvCity.setTag(null);
        this.tvLevel.setTag(null);
        this.tvCharm.setTag(null);
        this.tvRank.setTag(null);
        this.tvGenderText.setTag(null);
        this.tvDesc.setTag(null);
        this.tvJob.setTag(null);
        this.tvRoom.setTag(null);
        this.tvOnline.setTag(null);
        // Registers this binding as the parent of whatever layout the stub proxy later inflates.
        this.viewData.setContainingBinding(this);
        setRootTag(root);
        // listeners
        clickListener6 = new ClickHandler(this, 6);
        // Each ClickHandler keeps this binding and its number, and forwards clicks to onClick with
        // that number as sourceId.
        clickListener2 = new ClickHandler(this, 2);
        clickListener10 = new ClickHandler(this, 10);
        clickListener7 = new ClickHandler(this, 7);
        clickListener3 = new ClickHandler(this, 3);
        clickListener11 = new ClickHandler(this, 11);
        clickListener8 = new ClickHandler(this, 8);
        clickListener4 = new ClickHandler(this, 4);
        clickListener12 = new ClickHandler(this, 12);
        clickListener5 = new ClickHandler(this, 5);
        clickListener1 = new ClickHandler(this, 1);
        clickListener9 = new ClickHandler(this, 9);
        // Sets bit 0x8, so the first pass reads the user, writes every bound view and attaches all
        // twelve listeners.
        invalidateAll();
    }
}
