/*
 * Connects a profile screen's views to a user-info LiveData taken from a view model, and sends
 * clicks on its views to a menu-actions listener. The constructor finds the views, creates
 * numbered click handlers and requests a full rebind. The setters and LiveData changes set bits in
 * mDirtyFlags and ask for a rebind. executeBindings() then reads and clears those bits under the
 * instance lock, recomputes only the values the bits call for and pushes them into the views. Each
 * click handler calls back into onClick with its own number, which picks the listener method to
 * run.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;

import com.linkedaudio.channel.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.renlabex.live.ui.widget.CusPAGImageView;
import com.torsabex.user.bean.UserInfo;
import com.galderia.su.ui.me.MeFragment;
import com.galderia.su.ui.widget.LevelView;
import com.galderia.su.ui.widget.VipTagView;

import app.binding.adapter.ImageBindingAdapters;
import app.binding.adapter.ViewBindingAdapters;

public class MeBinding extends ProfileBinding implements ClickHandler.ClickCallback {

    /**
     * Maps layout view ids to their slot indexes in the bindings array, so views that carry only
     * an id land in slots 33 to 68, which the private constructor reads.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each index here must stay below the slot count of 69 given to mapBindings, and must
        // match the cast applied to that slot in the private constructor; a wrong index hands a
        // view of the wrong type to the superclass and fails with a ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_headwear, 33);
        sViewsWithIds.put(R.id.svga_headwear, 34);
        sViewsWithIds.put(R.id.pag_headwear, 35);
        sViewsWithIds.put(R.id.iv_gender, 36);
        sViewsWithIds.put(R.id.iv_country_icon, 37);
        sViewsWithIds.put(R.id.tv_user_id, 38);
        sViewsWithIds.put(R.id.ll_lv, 39);
        sViewsWithIds.put(R.id.iv_user_num_level, 40);
        sViewsWithIds.put(R.id.iv_user_type, 41);
        sViewsWithIds.put(R.id.me_layout1, 42);
        sViewsWithIds.put(R.id.vg_achieve, 43);
        sViewsWithIds.put(R.id.iv_m_achieve, 44);
        sViewsWithIds.put(R.id.tv_m_achieve, 45);
        sViewsWithIds.put(R.id.tv_m_achieve_num, 46);
        sViewsWithIds.put(R.id.vg_action, 47);
        sViewsWithIds.put(R.id.iv_m_action, 48);
        sViewsWithIds.put(R.id.tv_m_action, 49);
        sViewsWithIds.put(R.id.tv_m_action_num, 50);
        sViewsWithIds.put(R.id.vg_honor, 51);
        sViewsWithIds.put(R.id.iv_m_honor, 52);
        sViewsWithIds.put(R.id.tv_m_honor, 53);
        sViewsWithIds.put(R.id.tv_m_honor_num, 54);
        sViewsWithIds.put(R.id.me_layout2, 55);
        sViewsWithIds.put(R.id.me_layout3, 56);
        sViewsWithIds.put(R.id.me_layout4, 57);
        sViewsWithIds.put(R.id.vs_error_or_no_data_container, 58);
        sViewsWithIds.put(R.id.tv_fans_num, 59);
        sViewsWithIds.put(R.id.tv_fans_unread, 60);
        sViewsWithIds.put(R.id.tv_follow_num, 61);
        sViewsWithIds.put(R.id.tv_footprint_num, 62);
        sViewsWithIds.put(R.id.tv_visitor_num, 63);
        sViewsWithIds.put(R.id.tv_visitor_unread, 64);
        sViewsWithIds.put(R.id.proxy_tag, 65);
        sViewsWithIds.put(R.id.layout_agent, 66);
        sViewsWithIds.put(R.id.layout_bd_data, 67);
        sViewsWithIds.put(R.id.layout_official_recruit, 68);
    }
    // views
    private final FrameLayout mboundView0;
    /**
     * Each of these handlers is a ClickHandler built with its own number from 1 to 27; on a click
     * it passes that number to onClick, so the number, not the field name, decides which action
     * runs.
     */
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback22;
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback27;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback16;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: gathers the layout's views into a 69-slot array before the private
     * constructor hands them out.
     */
    public MeBinding(DataBindingComponent bindingComponent, View root) {
        // The null argument means no included-layout data is passed to mapBindings, and
        // sViewsWithIds supplies the id-to-slot lookup for views without binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 69, null, sViewsWithIds));
    }

    /**
     * Splits the gathered views between the superclass fields and this class, clears their binding
     * tags and wires the click handlers; the bindings array must come from the public
     * constructor's mapBindings call.
     */
    private MeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 after root sets one observable slot, which is slot 0, used for the user-info
        // LiveData in executeBindings() and onFieldChange().
        super(bindingComponent, root, 1
                , (ImageView) bindings[37]
                , (ImageView) bindings[21]
                , (ImageView) bindings[36]
                , (ImageView) bindings[33]
                , (ImageView) bindings[44]
                , (ImageView) bindings[48]
                , (ImageView) bindings[52]
                , (ImageView) bindings[20]
                , (RoundedImageView) bindings[1]
                , (VipTagView) bindings[6]
                , (ImageView) bindings[40]
                , (ImageView) bindings[41]
                , (ImageView) bindings[3]
                , (ImageView) bindings[19]
                , (ImageView) bindings[18]
                , (LinearLayout) bindings[39]
                , (LevelView) bindings[5]
                , (LevelView) bindings[4]
                , (ConstraintLayout) bindings[42]
                , (LinearLayout) bindings[55]
                , (LinearLayout) bindings[56]
                , (LinearLayout) bindings[57]
                , (CusPAGImageView) bindings[35]
                , (SVGAImageView) bindings[34]
                , (TextView) bindings[24]
                , (TextView) bindings[17]
                , (TextView) bindings[30]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[27]
                , (TextView) bindings[28]
                , (TextView) bindings[31]
                , (TextView) bindings[26]
                , (TextView) bindings[45]
                , (TextView) bindings[46]
                , (TextView) bindings[49]
                , (TextView) bindings[50]
                , (TextView) bindings[53]
                , (TextView) bindings[54]
                , (TextView) bindings[22]
                , (TextView) bindings[29]
                , (TextView) bindings[32]
                , (TextView) bindings[25]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[38]
                , (TextView) bindings[2]
                , (TextView) bindings[12]
                , (TextView) bindings[16]
                , (TextView) bindings[13]
                , (View) bindings[7]
                , (RelativeLayout) bindings[43]
                , (RelativeLayout) bindings[47]
                , (LinearLayout) bindings[23]
                , (RelativeLayout) bindings[51]
                , new ViewStubProxy((ViewStub) bindings[58])
                , (TextView) bindings[59]
                , (TextView) bindings[60]
                , (TextView) bindings[61]
                , (TextView) bindings[62]
                , (TextView) bindings[63]
                , (TextView) bindings[64]
                , (TextView) bindings[65]
                , (LinearLayout) bindings[66]
                , (LinearLayout) bindings[67]
                , (LinearLayout) bindings[68]
        );
        // Binding tags are cleared once the views are stored in fields, so the tags no longer
        // carry the markers used to find them.
        this.imageView21.setTag(null);
        this.imageView20.setTag(null);
        this.avatarImage.setTag(null);
        this.vipTagView.setTag(null);
        this.imageView3.setTag(null);
        this.imageView19.setTag(null);
        this.imageView18.setTag(null);
        this.charmLevelView.setTag(null);
        this.experLevelView.setTag(null);
        // Slot 0, the root FrameLayout, is not passed to the superclass, so this class keeps its
        // own reference to it.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView24.setTag(null);
        this.textView17.setTag(null);
        this.textView30.setTag(null);
        this.textView14.setTag(null);
        this.textView15.setTag(null);
        this.textView27.setTag(null);
        this.textView28.setTag(null);
        this.textView31.setTag(null);
        this.textView26.setTag(null);
        this.textView22.setTag(null);
        this.textView29.setTag(null);
        this.textView32.setTag(null);
        this.textView25.setTag(null);
        this.textView9.setTag(null);
        this.textView8.setTag(null);
        this.textView10.setTag(null);
        this.textView11.setTag(null);
        this.tvNick.setTag(null);
        this.textView12.setTag(null);
        this.textView16.setTag(null);
        this.textView13.setTag(null);
        this.badgeView.setTag(null);
        this.linearLayout23.setTag(null);
        // Links the stub's later-inflated binding back to this one, so executeBindings() can run
        // it once the stub is inflated.
        this.vsErrorOrNoDataContainer.setContainingBinding(this);
        // Attaches this binding to the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 3);
        // The handler numbers must match the case labels in onClick; a handler whose number has no
        // case there does nothing when clicked.
        mCallback7 = new ClickHandler(this, 7);
        mCallback19 = new ClickHandler(this, 19);
        mCallback15 = new ClickHandler(this, 15);
        mCallback20 = new ClickHandler(this, 20);
        mCallback8 = new ClickHandler(this, 8);
        mCallback4 = new ClickHandler(this, 4);
        mCallback13 = new ClickHandler(this, 13);
        mCallback25 = new ClickHandler(this, 25);
        mCallback1 = new ClickHandler(this, 1);
        mCallback17 = new ClickHandler(this, 17);
        mCallback2 = new ClickHandler(this, 2);
        mCallback14 = new ClickHandler(this, 14);
        mCallback18 = new ClickHandler(this, 18);
        mCallback6 = new ClickHandler(this, 6);
        mCallback11 = new ClickHandler(this, 11);
        mCallback23 = new ClickHandler(this, 23);
        mCallback27 = new ClickHandler(this, 27);
        mCallback24 = new ClickHandler(this, 24);
        mCallback12 = new ClickHandler(this, 12);
        mCallback16 = new ClickHandler(this, 16);
        mCallback9 = new ClickHandler(this, 9);
        mCallback21 = new ClickHandler(this, 21);
        mCallback5 = new ClickHandler(this, 5);
        mCallback22 = new ClickHandler(this, 22);
        mCallback10 = new ClickHandler(this, 10);
        mCallback26 = new ClickHandler(this, 26);
        // The full rebind must be requested after every callback exists, because the first pass in
        // executeBindings() attaches them.
        invalidateAll();
    }

    /**
     * Requests a full rebind. The flags are replaced rather than OR-ed, and 0x8 alone triggers all
     * the listener and view work in executeBindings().
     */
    @Override
    public void invalidateAll() {
        // Holding the instance lock keeps this write from overlapping with executeBindings()
        // reading and clearing the same flags.
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * mDirtyFlags starts at -1 (all bits set), so this reports pending work from the start, until
     * the first executeBindings() clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only fieldId 0, which the base class sends when the observed value as a whole changes, marks
     * the 0x1 bit; any other id returns false and causes no rebind.
     */
    private boolean onUserInfoChanged(androidx.lifecycle.MutableLiveData<UserInfo> UserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 is the only slot this class registers, in executeBindings(); any other slot returns
     * false so the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onUserInfoChanged((androidx.lifecycle.MutableLiveData<UserInfo>) object, fieldId);
        }
        return false;
    }

    /**
     * Returns false for a variable id this layout does not declare, so the caller can tell the
     * value was not taken; id 24 leads to setViewModel and id 5 to setFragmentListener.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((com.renlabex.live.ui.page.me.MeInfoViewModel) variable);
        } else if (5 == variableId) {
            setFragmentListener((MeFragment.MenuActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the listener that onClick reads; passing null makes every click do nothing.
     */
    public void setFragmentListener(MeFragment.MenuActions FragmentListener) {
        this.mMeListener = FragmentListener;
        synchronized (this) {
            // 0x4 lies outside the 0xb mask in executeBindings(), so a new listener refreshes no view. onClick
            // reads meListener at the moment of the click instead.
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id, 5, that setVariable maps to this setter.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Passing null clears the view model; the next executeBindings() then drops the LiveData
     * observer and resets the views to empty values.
     */
    public void setViewModel(com.renlabex.live.ui.page.me.MeInfoViewModel ViewModel) {
        this.mMeViewModel = ViewModel;
        synchronized (this) {
            // 0x2 leads executeBindings() to fetch the LiveData again and re-register the observer in slot 0.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id, 24, that setVariable maps to this setter.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Runs the pending rebind. 0xb groups the three causes that change the shown user data: 0x1
     * for a LiveData value change, 0x2 for a new view model and 0x8 for a full rebind. Bits 0x10
     * to 0x80 are added only inside this method, to record which way each null or level test went.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them in one locked step means a change that arrives during
        // this pass sets new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views show when the view model, its LiveData or its value is
        // null: no avatar or nick, levels of 0 and a hidden badge.
        int baseChargeLV = 0;
        int baseExperLV = 0;
        int baseVipLV = 0;
        java.lang.String meInfoViewModelNick = null;
        com.renlabex.live.ui.page.me.MeInfoViewModel meViewModel = this.mMeViewModel;
        java.lang.String Medal = null;
        UserInfo userInfo = null;
        LiveData userInfoLiveDataGetValue = null;
        boolean medalNoNull = false;
        java.lang.String UserInfoAvatar = null;
        boolean isDefUser2 = false;
        boolean meInfoViewModelUserInfoLiveDataGetValueMemberLevelInt0 = false;
        boolean medalOrDefUser = false;
        boolean showBadge = false;

        if ((dirtyFlags & 0xbL) != 0) {

                // With no view model the LiveData stays null, and the registration below then
                // removes any observer left on an earlier LiveData.
                if (meViewModel != null) {
                    // read meViewModel.userInfoLiveData
                    userInfoLiveDataGetValue = meViewModel.getUserInfoLiveData();
                }
                // Re-registering in slot 0 on each data-related pass makes a changed LiveData
                // reach onUserInfoChanged and set 0x1, which triggers the next pass.
                updateLiveDataRegistration(0, userInfoLiveDataGetValue);

                if (userInfoLiveDataGetValue != null) {
                    // read meViewModel.userInfoLiveData.value
                    userInfo = (UserInfo) userInfoLiveDataGetValue.getValue();
                }

                // Reading every field in one place means a null userInfo leaves all of them at the
                // defaults declared above.
                if (userInfo != null) {
                    // read meViewModel.userInfoLiveData.value.nick
                    meInfoViewModelNick = userInfo.getNick();
                    // read meViewModel.userInfoLiveData.value.charmLevel
                    baseChargeLV = userInfo.getCharmLevel();
                    // read meViewModel.userInfoLiveData.value.experLevel
                    baseExperLV = userInfo.getExperLevel();
                    // read meViewModel.userInfoLiveData.value.medalImgStr
                    Medal = userInfo.getMedalImgStr();
                    // read meViewModel.userInfoLiveData.value.avatar
                    UserInfoAvatar = userInfo.getAvatar();
                    // read meViewModel.userInfoLiveData.value.memberLevel
                    baseVipLV = userInfo.getMemberLevel();
                }

                // read meViewModel.userInfoLiveData.value.medalImgStr != null
                medalNoNull = (Medal) != (null);
                // 0x20 records that a medal string exists and 0x10 that it is null; only the 0x10
                // branch goes on to read defUser.
                if ((dirtyFlags & 0xbL) != 0) {
                    if (medalNoNull) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
        }

        // Runs only when there is no medal, because a medal alone already decides the result; a
        // null userInfo counts as defUser 0, so the test is false.
        if ((dirtyFlags & 0x10L) != 0) {
            // read meViewModel.userInfoLiveData.value.defUser == 2
            isDefUser2 = (userInfo != null ? userInfo.getDefUser() : 0) == 2;
        }
        // Example: with no medal and defUser 2, 0x10 is set, isDefUser2 is true, so medalOrDefUser
        // is true and 0x80 is set.
        if ((dirtyFlags & 0xbL) != 0) {
            // read (meViewModel.userInfoLiveData.value.medalImgStr != null) ? (true) : (meViewModel.userInfoLiveData.value.defUser == 2)
            medalOrDefUser = medalNoNull ? true : isDefUser2;
            if ((dirtyFlags & 0xbL) != 0) {
                if (medalOrDefUser) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }

        // Reached only when neither a medal nor defUser 2 applies (bit 0x40). Example: no medal,
        // defUser 0 and memberLevel 3 give true here.
        if ((dirtyFlags & 0x40L) != 0) {
                // read meViewModel.userInfoLiveData.value.memberLevel > 0
                meInfoViewModelUserInfoLiveDataGetValueMemberLevelInt0 = baseVipLV > 0;
        }

        // Tracing the three cases: medal present gives true at once; no medal with defUser 2 also
        // gives true; no medal, defUser 0 and memberLevel 0, or a null userInfo, give false and
        // hide the badge.
        if ((dirtyFlags & 0xbL) != 0) {
            // badge is shown with a medal, for defUser == 2 or for a member level above 0
            showBadge = medalOrDefUser ? true : meInfoViewModelUserInfoLiveDataGetValueMemberLevelInt0;
        }

        // Listeners are attached only on a full rebind (0x8): the one requested by the
        // constructor, or a later invalidateAll(). The handlers are final and never replaced, so a
        // new view model or listener does not need them attached again.
        if ((dirtyFlags & 0x8L) != 0) {
            this.imageView21.setOnClickListener(mCallback16);
            this.imageView20.setOnClickListener(mCallback15);
            this.avatarImage.setOnClickListener(mCallback1);
            this.imageView3.setOnClickListener(mCallback2);
            this.imageView19.setOnClickListener(mCallback14);
            this.imageView18.setOnClickListener(mCallback13);
            this.textView24.setOnClickListener(mCallback19);
            this.textView17.setOnClickListener(mCallback12);
            this.textView30.setOnClickListener(mCallback25);
            this.textView14.setOnClickListener(mCallback9);
            this.textView15.setOnClickListener(mCallback10);
            this.textView27.setOnClickListener(mCallback22);
            this.textView28.setOnClickListener(mCallback23);
            this.textView31.setOnClickListener(mCallback26);
            this.textView26.setOnClickListener(mCallback21);
            this.textView22.setOnClickListener(mCallback17);
            this.textView29.setOnClickListener(mCallback24);
            this.textView32.setOnClickListener(mCallback27);
            this.textView25.setOnClickListener(mCallback20);
            this.textView9.setOnClickListener(mCallback4);
            this.textView8.setOnClickListener(mCallback3);
            this.textView10.setOnClickListener(mCallback5);
            this.textView11.setOnClickListener(mCallback6);
            this.textView12.setOnClickListener(mCallback7);
            this.textView16.setOnClickListener(mCallback11);
            this.textView13.setOnClickListener(mCallback8);
            this.linearLayout23.setOnClickListener(mCallback18);

        }
        // Runs on any data-related bit, so the avatar, VIP tag, levels, nick and badge always move
        // together; a null userInfo pushes the defaults into them.
        if ((dirtyFlags & 0xbL) != 0) {
            ImageBindingAdapters.loadRoundAvatar(this.avatarImage, UserInfoAvatar);
            ViewBindingAdapters.setVipTag(this.vipTagView, baseVipLV);
            ViewBindingAdapters.setCharmLevel(this.charmLevelView, baseChargeLV);
            ViewBindingAdapters.setExperLevel(this.experLevelView, baseExperLV);
            TextViewBindingAdapter.setText(this.tvNick, meInfoViewModelNick);
            ViewBindingAdapters.setVisibleOrGone(this.badgeView, showBadge);
        }

        // The stub's own binding exists only after the stub is inflated; until then there is
        // nothing to run.
        if (this.vsErrorOrNoDataContainer.getBinding() != null) {
            executeBindingsOn(this.vsErrorOrNoDataContainer.getBinding());
        }
    }

    /**
     * Reads the listener once into a local so a concurrent setFragmentListener cannot change it
     * between the null check and the call. A null listener makes the click a no-op.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {

        // localize variables for thread safety
        // meListener
        MeFragment.MenuActions meListener = this.mMeListener;

        // Several numbers lead to the same action. Example: textView8 holds the handler numbered
        // 3, whose click reaches case 3 and calls openAttentionList, the same as case 4 for
        // textView9.
        switch (sourceId) {
            case 1:
            {
                boolean meListenerNotNull = (meListener) != (null);
                if (meListenerNotNull) {
                    meListener.openUserInfo();
                }
                break;
            }
            case 2:
            {
                boolean meListenerNotNull = (meListener) != (null);
                if (meListenerNotNull) {
                    meListener.openSpecialPage();
                }
                break;
            }
            case 3:
            {
                boolean meListenerNotNull = (meListener) != (null);
                if (meListenerNotNull) {
                    meListener.openAttentionList();
                }
                break;
            }
            case 4:
            {
                boolean meListenerNotNull = (meListener) != (null);
                if (meListenerNotNull) {
                    meListener.openAttentionList();
                }
                break;
            }
            case 5:
            {
                boolean meListenerNotNull = (meListener) != (null);
                if (meListenerNotNull) {
                    meListener.openFans();
                }
                break;
            }
            // Cases 5, 6 and 12 all call openFans; textView10, textView11 and textView17 carry
            // those three handlers.
            case 6:
            {
                boolean meListenerNotNull = (meListener) != (null);
                if (meListenerNotNull) {
                    meListener.openFans();
                }
                break;
            }
            case 7:
            {
                boolean meListenerNotNull = (meListener) != (null);
                if (meListenerNotNull) {
                    meListener.openVisitors();
                }
                break;
            }
            // Cases 7, 8 and 11 all call openVisitors, from textView12, textView13 and textView16.
            case 8:
            {
                boolean meListenerNotNull = (meListener) != (null);
                if (meListenerNotNull) {
                    meListener.openVisitors();
                }
                break;
            }
            // Cases 9 and 10 both call openFootprint, from textView14 and textView15.
            case 9:
            {
                boolean meListenerNotNull = (meListener) != (null);
                if (meListenerNotNull) {
                    meListener.openFootprint();
                }
                break;
            }
            case 10:
            {
                boolean meListenerNotNull = (meListener) != (null);
                if (meListenerNotNull) {
                    meListener.openFootprint();
                }
                break;
            }
            case 11:
            {
                boolean meListenerNotNull = (meListener) != (null);
                if (meListenerNotNull) {
                    meListener.openVisitors();
                }
                break;
            }
            case 12:
            {
                boolean meListenerNotNull = (meListener) != (null);
                if (meListenerNotNull) {
                    meListener.openFans();
                }
                break;
            }
            case 13:
            {
                boolean meListenerNotNull = (meListener) != (null);
                if (meListenerNotNull) {
                    meListener.openShopMall();
                }
                break;
            }
            case 14:
            {
                boolean meListenerNotNull = (meListener) != (null);
                if (meListenerNotNull) {
                    meListener.openMember();
                }
                break;
            }
            case 15:
            {
                boolean meListenerNotNull = (meListener) != (null);
                if (meListenerNotNull) {
                    meListener.openFamilyPage();
                }
                break;
            }
            case 16:
            {
                boolean meListenerNotNull = (meListener) != (null);
                if (meListenerNotNull) {
                    meListener.openTaskCenter();
                }
                break;
            }
            case 17:
            {
                boolean meListenerNotNull = (meListener) != (null);
                if (meListenerNotNull) {
                    meListener.openMedal();
                }
                break;
            }
            // Number 18 belongs to linearLayout23, the only layout view here given a click
            // handler.
            case 18:
            {
                boolean meListenerNotNull = (meListener) != (null);
                if (meListenerNotNull) {
                    meListener.openGradeRule();
                }
                break;
            }
            case 19:
            {
                boolean meListenerNotNull = (meListener) != (null);
                if (meListenerNotNull) {
                    meListener.openClan();
                }
                break;
            }
            case 20:
            {
                boolean meListenerNotNull = (meListener) != (null);
                if (meListenerNotNull) {
                    meListener.openInvite();
                }
                break;
            }
            case 21:
            {
                boolean meListenerNotNull = (meListener) != (null);
                if (meListenerNotNull) {
                    meListener.openShopWithNick();
                }
                break;
            }
            case 22:
            {
                boolean meListenerNotNull = (meListener) != (null);
                if (meListenerNotNull) {
                    meListener.openChargeManager();
                }
                break;
            }
            case 23:
            {
                boolean meListenerNotNull = (meListener) != (null);
                if (meListenerNotNull) {
                    meListener.openBdData();
                }
                break;
            }
            case 24:
            {
                boolean meListenerNotNull = (meListener) != (null);
                if (meListenerNotNull) {
                    meListener.openOfficialRecruit();
                }
                break;
            }
            case 25:
            {
                boolean meListenerNotNull = (meListener) != (null);
                if (meListenerNotNull) {
                    meListener.chooseLanguage();
                }
                break;
            }
            case 26:
            {
                boolean meListenerNotNull = (meListener) != (null);
                if (meListenerNotNull) {
                    meListener.openFeedback();
                }
                break;
            }
            case 27:
            {
                boolean meListenerNotNull = (meListener) != (null);
                if (meListenerNotNull) {
                    meListener.openSetting();
                }
                break;
            }
        }
    }

}
