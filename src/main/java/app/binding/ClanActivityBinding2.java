/*
 * Connects a clan screen layout to its ClanViewModel, its list adapter and its click handler.
 * Views are looked up once in the constructor through mapBindings. Each setter records a bit in
 * dirtyFlags and asks for a rebind, and executeBindings later reads those bits to decide which
 * views to refresh. The two LiveData values read from the view model are observed under local
 * field ids 0 and 1, so their changes come back through onFieldChange and set bits the same way.
 * Clicks, refreshes and load-more events return as numbered callbacks and are forwarded to
 * whatever handler is stored when they fire.
 */
package app.binding;

import app.binding.callback.ClickListenerImpl;
import app.binding.callback.ClickListener;
import app.binding.callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.linkedaudio.channel.R;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ClanActivityBinding2 extends ClanActivityBinding implements ClickHandler.ClickCallback, ClickListenerImpl.Callback, ClickListener.Callback {

    /**
     * Maps view ids that carry no binding expression to their slots 18 to 42 in the array that
     * mapBindings fills. Slots 0 to 17 are not listed here and are placed from the views' own
     * tags, so this numbering must agree with the casts in the private constructor.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_bg, 18);
        viewIdMap.put(R.id.iv_show_msg, 19);
        viewIdMap.put(R.id.iv_avatar_pad, 20);
        viewIdMap.put(R.id.tv_name, 21);
        viewIdMap.put(R.id.tv_id, 22);
        viewIdMap.put(R.id.tv_num, 23);
        viewIdMap.put(R.id.clan_name, 24);
        viewIdMap.put(R.id.clan_level, 25);
        viewIdMap.put(R.id.tv_clan_level, 26);
        viewIdMap.put(R.id.clan_pro, 27);
        viewIdMap.put(R.id.tv_clan_exp, 28);
        viewIdMap.put(R.id.tv_age, 29);
        viewIdMap.put(R.id.iv_user_country_icon, 30);
        viewIdMap.put(R.id.tv_owner, 31);
        viewIdMap.put(R.id.tv_user_id, 32);
        viewIdMap.put(R.id.ll_lv, 33);
        viewIdMap.put(R.id.iv_remark, 34);
        viewIdMap.put(R.id.light_layout, 35);
        viewIdMap.put(R.id.tv_light, 36);
        viewIdMap.put(R.id.avatar_honor, 37);
        viewIdMap.put(R.id.tv_honor, 38);
        viewIdMap.put(R.id.avatar_charm, 39);
        viewIdMap.put(R.id.tv_charm, 40);
        viewIdMap.put(R.id.tv_room, 41);
        viewIdMap.put(R.id.vs_error_or_no_data_container, 42);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener cardClickListener;
    /**
     * Each listener below is built once in the constructor with a fixed source id, and only that
     * id decides which handler method onClick calls; the field name does not, so
     * modifyNameClickListener (id 2) ends in onClanCenterClick.
     */
    private final android.view.View.OnClickListener modifyNameClickListener;
    /**
     * refreshHandler and loadMoreListener carry ids 10 and 9, but onRefresh and onLoadMore never
     * read the id, so the handler method that runs depends only on which callback each listener
     * type invokes.
     */
    private final app.refresh.FooterActionListener refreshHandler;
    private final android.view.View.OnClickListener inviteClickListener;
    private final android.view.View.OnClickListener clanSettingClickListener;
    private final android.view.View.OnClickListener backClickListener;
    private final android.view.View.OnClickListener noticeClickListener;
    private final android.view.View.OnClickListener joinClickListener;
    private final android.view.View.OnClickListener shareClickListener;
    private final android.view.View.OnClickListener memberClickListener;
    private final app.refresh.HeaderActionListener loadMoreListener;

    /**
     * Asks mapBindings for a 43-slot array covering slots 0 to 42 and passes it to the private
     * constructor. Java allows no statement before super, so the array has to arrive as an
     * argument before its elements can be handed to the superclass.
     */
    public ClanActivityBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, null, viewIdMap));
    }
    private ClanActivityBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, which matches slots 0 and 1 used with
        // updateLiveDataRegistration and onFieldChange. Each cast must match the view type in that
        // slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (com.galderia.su.ui.widget.ClanView) bindings[24]
            , (android.widget.ProgressBar) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[33]
            , (com.galderia.su.ui.widget.LevelView) bindings[10]
            , (com.galderia.su.ui.widget.LevelView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[15]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[8]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[42])
            );
        // These views were tagged only so that mapBindings could place them in the array; once the
        // array is built the tags are reset to null.
        this.titleText.setTag(null);
        this.headerLayout.setTag(null);
        this.statusLayout.setTag(null);
        this.iconOneImage.setTag(null);
        this.iconThreeImage.setTag(null);
        this.iconFiveImage.setTag(null);
        this.iconSixImage.setTag(null);
        this.iconEightImage.setTag(null);
        this.badgeImage.setTag(null);
        this.topLevelView.setTag(null);
        this.bottomLevelView.setTag(null);
        // The root view sits in slot 0 and is kept in this class rather than passed to the
        // superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listLayout.setTag(null);
        this.memberList.setTag(null);
        this.refreshLayout.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
        this.footerText.setTag(null);
        // Links the stub proxy to this binding so that, once its stub is inflated, the nested
        // binding it exposes through getBinding runs at the end of executeBindings.
        clanHandler.setContainingBinding(this);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        cardClickListener = new ClickHandler(this, 6);
        // Ids 1 to 8 and 11 go to ClickHandler instances, which report back through onClick; ids 9
        // and 10 use the two refresh listener types. The ids are what tie each view to a case in
        // onClick.
        modifyNameClickListener = new ClickHandler(this, 2);
        refreshHandler = new ClickListenerImpl(this, 10);
        inviteClickListener = new ClickHandler(this, 7);
        clanSettingClickListener = new ClickHandler(this, 3);
        backClickListener = new ClickHandler(this, 11);
        noticeClickListener = new ClickHandler(this, 4);
        joinClickListener = new ClickHandler(this, 8);
        shareClickListener = new ClickHandler(this, 5);
        memberClickListener = new ClickHandler(this, 1);
        loadMoreListener = new ClickListener(this, 9);
        // The listeners must exist before this call, because invalidateAll sets the flag whose
        // block in executeBindings attaches them to the views.
        invalidateAll();
    }

    /**
     * Sets only bit 0x20. Every mask tested in executeBindings includes 0x20, so this one bit
     * makes every block run, including the one that attaches the listeners, which no other bit
     * reaches.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings to clear it, and
     * checks under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id to the matching typed setter and returns false for any
     * other id, so the caller knows it was not taken. An object of the wrong type fails at the
     * cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((app.clan.ClanViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((androidx.recyclerview.widget.ListAdapter<?, ?>) variable);
        }
        else if (5 == variableId) {
            setClickHandler((com.galderia.su.ui.me.clan.view.ClanActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * localFieldId is the slot that executeBindings passed to updateLiveDataRegistration: 0 is the
     * room list and 1 is the clan data. Any other slot is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRoomList((androidx.lifecycle.MutableLiveData<java.util.List<com.galderia.su.ui.me.clan.ClanSimpleRoom>>) object, fieldId);
            case 1 :
                return onChangeViewModelClanAllData((androidx.lifecycle.MutableLiveData<com.galderia.su.ui.me.clan.ClanAllData>) object, fieldId);
        }
        return false;
    }
    /**
     * A change with fieldId 0 sets bit 0x1 and returns true so that a rebind follows; any other
     * fieldId returns false and leaves the flags as they were.
     */
    private boolean onChangeViewModelRoomList(androidx.lifecycle.MutableLiveData<java.util.List<com.galderia.su.ui.me.clan.ClanSimpleRoom>> ViewModelRoomList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x2, which only the 0x26 and 0x2f masks test, so a change to the clan data alone
     * does not rebuild the member list.
     */
    private boolean onChangeViewModelClanAllData(androidx.lifecycle.MutableLiveData<com.galderia.su.ui.me.clan.ClanAllData> ViewModelClanAllData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 falls only in mask 0x2d, so a new adapter rebinds only the member list;
     * notifyPropertyChanged uses the same id 1 that setVariable routes here.
     */
    public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter<?, ?> Adapter) {
        this.mListAdapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 0x10 is in none of the masks in executeBindings, so this setter changes no view. The new
     * handler still takes effect because every callback reads mClanActivityHandler at the moment
     * it fires.
     */
    public void setClickHandler(@Nullable com.galderia.su.ui.me.clan.view.ClanActivity.ClickHandler ClickHandler) {
            this.mClanActivityHandler = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * The view model is stored in mPagerAdapter. Bit 0x4 is in both 0x2d and 0x26, so a new view
     * model re-reads both LiveData values and moves both observations to the new object.
     */
    public void setViewModel(@Nullable app.clan.ClanViewModel ViewModel) {
        this.mPagerAdapter = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * sourceId is the id given to each ClickHandler in the constructor; an id without a case does
     * nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // Example: titleText gets backClickListener (id 11), so a tap on it lands here and
            // calls onApplyClick. Reading the field once into a local keeps the null check and the
            // call on the same object, and a null handler drops the tap.
            case 11: {
                // localize variables for thread safety
                // clanHandler
                com.galderia.su.ui.me.clan.view.ClanActivity.ClickHandler clanHandler = mClanActivityHandler;
                // clanHandler != null
                boolean clanHandlerJavaLangObjectNull = false;

                clanHandlerJavaLangObjectNull = (clanHandler) != (null);
                if (clanHandlerJavaLangObjectNull) {
                    clanHandler.onApplyClick();
                }
                break;
            }
            // Id 6 comes from cardClickListener, which is set on nameText.
            case 6: {
                // localize variables for thread safety
                // clanHandler
                com.galderia.su.ui.me.clan.view.ClanActivity.ClickHandler clanHandler = mClanActivityHandler;
                // clanHandler != null
                boolean clanHandlerJavaLangObjectNull = false;
                // clanHandler
                clanHandlerJavaLangObjectNull = (clanHandler) != (null);
                if (clanHandlerJavaLangObjectNull) {
                    clanHandler.onWealthTopClick();
                }
                break;
            }
            // Id 2 comes from modifyNameClickListener, which is set on iconEightImage.
            case 2: {
                // localize variables for thread safety
                // clanHandler
                com.galderia.su.ui.me.clan.view.ClanActivity.ClickHandler clanHandler = mClanActivityHandler;
                // clanHandler != null
                boolean clanHandlerJavaLangObjectNull = false;
                // clanHandler
                clanHandlerJavaLangObjectNull = (clanHandler) != (null);
                if (clanHandlerJavaLangObjectNull) {
                    clanHandler.onClanCenterClick();
                }
                break;
            }
            // Id 3 comes from clanSettingClickListener, which is set on iconSixImage.
            case 3: {
                // localize variables for thread safety
                // clanHandler
                com.galderia.su.ui.me.clan.view.ClanActivity.ClickHandler clanHandler = mClanActivityHandler;
                // clanHandler != null
                boolean clanHandlerJavaLangObjectNull = false;
                // clanHandler
                clanHandlerJavaLangObjectNull = (clanHandler) != (null);
                if (clanHandlerJavaLangObjectNull) {
                    clanHandler.onRankClick();
                }
                break;
            }
            // Id 7 comes from inviteClickListener, which is set on statusLayout.
            case 7: {
                // localize variables for thread safety
                // clanHandler
                com.galderia.su.ui.me.clan.view.ClanActivity.ClickHandler clanHandler = mClanActivityHandler;
                // clanHandler != null
                boolean clanHandlerJavaLangObjectNull = false;
                // clanHandler
                clanHandlerJavaLangObjectNull = (clanHandler) != (null);
                if (clanHandlerJavaLangObjectNull) {
                    clanHandler.onCharmTopClick();
                }
                break;
            }
            // Id 8 comes from joinClickListener, which is set on headerLayout.
            case 8: {
                // localize variables for thread safety
                // clanHandler
                com.galderia.su.ui.me.clan.view.ClanActivity.ClickHandler clanHandler = mClanActivityHandler;
                // clanHandler != null
                boolean clanHandlerJavaLangObjectNull = false;
                // clanHandler
                clanHandlerJavaLangObjectNull = (clanHandler) != (null);
                if (clanHandlerJavaLangObjectNull) {
                    clanHandler.onOwnerClick();
                }
                break;
            }
            // Id 4 comes from noticeClickListener, which is set on iconFiveImage.
            case 4: {
                // localize variables for thread safety
                // clanHandler
                com.galderia.su.ui.me.clan.view.ClanActivity.ClickHandler clanHandler = mClanActivityHandler;
                // clanHandler != null
                boolean clanHandlerJavaLangObjectNull = false;
                // clanHandler
                clanHandlerJavaLangObjectNull = (clanHandler) != (null);
                if (clanHandlerJavaLangObjectNull) {
                    clanHandler.onClanDetailClick();
                }
                break;
            }
            // Id 1 comes from memberClickListener, which is set on iconThreeImage.
            case 1: {
                // localize variables for thread safety
                // clanHandler
                com.galderia.su.ui.me.clan.view.ClanActivity.ClickHandler clanHandler = mClanActivityHandler;
                // clanHandler != null
                boolean clanHandlerJavaLangObjectNull = false;
                // clanHandler
                clanHandlerJavaLangObjectNull = (clanHandler) != (null);
                if (clanHandlerJavaLangObjectNull) {
                    clanHandler.onBackClick();
                }
                break;
            }
            // Id 5 comes from shareClickListener, which is set on listLayout.
            case 5: {
                // localize variables for thread safety
                // clanHandler
                com.galderia.su.ui.me.clan.view.ClanActivity.ClickHandler clanHandler = mClanActivityHandler;
                // clanHandler != null
                boolean clanHandlerJavaLangObjectNull = false;
                // clanHandler
                clanHandlerJavaLangObjectNull = (clanHandler) != (null);
                if (clanHandlerJavaLangObjectNull) {
                    clanHandler.onRemarkEditClick();
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked, so any listener that calls onRefresh runs onRefreshClick; nothing
     * happens while no handler is set.
     */
    @Override
    public final void onRefresh(int sourceId, RefreshLayout ItemViewHolder) {
        // localize variables for thread safety
        // clanHandler
        com.galderia.su.ui.me.clan.view.ClanActivity.ClickHandler clanHandler = mClanActivityHandler;
        // clanHandler != null
        boolean clanHandlerJavaLangObjectNull = false;

        clanHandlerJavaLangObjectNull = (clanHandler) != (null);
        if (clanHandlerJavaLangObjectNull) {
            clanHandler.onRefreshClick();
        }
    }
    /**
     * As in onRefresh, the source id is ignored, and the call is dropped while
     * mClanActivityHandler is null.
     */
    @Override
    public final void onLoadMore(int sourceId, RefreshLayout ItemViewHolder) {
        // localize variables for thread safety
        // clanHandler
        com.galderia.su.ui.me.clan.view.ClanActivity.ClickHandler clanHandler = mClanActivityHandler;
        // clanHandler != null
        boolean clanHandlerJavaLangObjectNull = false;

        clanHandlerJavaLangObjectNull = (clanHandler) != (null);
        if (clanHandlerJavaLangObjectNull) {
            clanHandler.onNextPageClick();
        }
    }

    /**
     * Does the work recorded in the dirty bits in two stages: it reads the values first, then
     * updates only the views whose mask matches.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read once into locals so that one pass works on one consistent set of values.
        app.clan.ClanViewModel viewModel = mPagerAdapter;
        androidx.recyclerview.widget.ListAdapter<?, ?> adapter = mListAdapter;
        // These defaults (null text, level 0) are what the views receive when the view model, the
        // LiveData value or a nested object is missing, so absent data clears the views instead of
        // leaving old content in place.
        java.lang.String viewModelClanAllDataUnionInfoUnionImage = null;
        java.lang.String viewModelClanAllDataUnionInfoRemark = null;
        java.lang.String viewModelClanAllDataOwerInfoMedalImgStr = null;
        int viewModelClanAllDataOwerInfoCharmLevel = 0;
        int viewModelClanAllDataOwerInfoExperLevel = 0;
        java.lang.String viewModelClanAllDataOwerInfoNick = null;
        java.lang.String viewModelClanAllDataOwerInfoAvatar = null;
        java.util.List<com.galderia.su.ui.me.clan.ClanSimpleRoom> viewModelRoomListAndroidxLifecycleLiveDataListClanSimpleRoom = null;

        // 0x2f is the union of the two inner masks, so when only bit 0x10 is set the whole read
        // stage is skipped.
        if ((dirtyFlags & 0x2fL) != 0) {


            // Entered when the room list changed (0x1), the view model changed (0x4), the adapter
            // changed (0x8) or everything was invalidated (0x20).
            if ((dirtyFlags & 0x2dL) != 0) {
                    androidx.lifecycle.LiveData<java.util.List<com.galderia.su.ui.me.clan.ClanSimpleRoom>> viewModelRoomList = null;
                if (viewModel != null) {
                    // read viewModel.roomList
                    viewModelRoomList = viewModel.getUnionRooms();
                }
                // Called even with null, so that after the view model is removed or replaced the
                // observation of the old LiveData is dropped. Slot 0 must match case 0 in
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelRoomList);
                if (viewModelRoomList != null) {
                    // read viewModel.roomList.getValue()
                    viewModelRoomListAndroidxLifecycleLiveDataListClanSimpleRoom = viewModelRoomList.getValue();
                }
            }
            // Entered for a clan data change (0x2), a new view model (0x4) or full invalidation
            // (0x20); a new adapter alone leaves these views untouched.
            if ((dirtyFlags & 0x26L) != 0) {
                    androidx.lifecycle.LiveData<com.galderia.su.ui.me.clan.ClanAllData> viewModelClanAllData = null;
                    com.galderia.su.ui.me.clan.ClanAllData viewModelClanAllDataAndroidxLifecycleLiveDataClanAllData = null;
                    // read viewModel.clanAllData.getValue().unionInfo
                    com.galderia.su.ui.me.clan.ClanData viewModelClanAllDataUnionInfo = null;
                    // read viewModel.clanAllData.getValue().owerInfo
                    com.torsabex.user.bean.UserInfo viewModelClanAllDataOwerInfo = null;

                if (viewModel != null) {
                    // read viewModel.clanAllData
                    viewModelClanAllData = viewModel.getClanAllData();
                }
                // Slot 1 corresponds to case 1 in onFieldChange, and a null value drops the
                // earlier registration in the same way as for the room list.
                updateLiveDataRegistration(1, viewModelClanAllData);
                if (viewModelClanAllData != null) {
                    // read viewModel.clanAllData.getValue()
                    viewModelClanAllDataAndroidxLifecycleLiveDataClanAllData = viewModelClanAllData.getValue();
                }
                    // Example: a ClanAllData whose unionInfo is set but whose owerInfo is null
                    // fills the remark and the union image, while the owner's nick, avatar and
                    // medal stay null and both levels stay 0.
                    if (viewModelClanAllDataAndroidxLifecycleLiveDataClanAllData != null) {
                        viewModelClanAllDataUnionInfo = viewModelClanAllDataAndroidxLifecycleLiveDataClanAllData.getUnionInfo();
                        viewModelClanAllDataOwerInfo = viewModelClanAllDataAndroidxLifecycleLiveDataClanAllData.getOwerInfo();
                    }
                    if (viewModelClanAllDataUnionInfo != null) {
                            // read viewModel.clanAllData.getValue().unionInfo.remark
                            viewModelClanAllDataUnionInfoRemark = viewModelClanAllDataUnionInfo.getRemark();
                            // read viewModel.clanAllData.getValue().unionInfo.unionImage
                            viewModelClanAllDataUnionInfoUnionImage = viewModelClanAllDataUnionInfo.getUnionImage();
                    }
                    if (viewModelClanAllDataOwerInfo != null) {
                            // read viewModel.clanAllData.getValue().owerInfo.medalImgStr
                            viewModelClanAllDataOwerInfoMedalImgStr = viewModelClanAllDataOwerInfo.getMedalImgStr();
                            // read viewModel.clanAllData.getValue().owerInfo.charmLevel
                            viewModelClanAllDataOwerInfoCharmLevel = viewModelClanAllDataOwerInfo.getCharmLevel();
                            // read viewModel.clanAllData.getValue().owerInfo.experLevel
                            viewModelClanAllDataOwerInfoExperLevel = viewModelClanAllDataOwerInfo.getExperLevel();
                            // read viewModel.clanAllData.getValue().owerInfo.nick
                            viewModelClanAllDataOwerInfoNick = viewModelClanAllDataOwerInfo.getNick();
                            // read viewModel.clanAllData.getValue().owerInfo.avatar
                            viewModelClanAllDataOwerInfoAvatar = viewModelClanAllDataOwerInfo.getAvatar();
                    }
            }
        }
        // Listeners are attached only on full invalidation, so after the constructor's pass they
        // stay in place. refreshLayout receives loadMoreListener as its refresh listener and
        // refreshHandler as its load-more listener.
        if ((dirtyFlags & 0x20L) != 0) {

                this.titleText.setOnClickListener(backClickListener);
                this.headerLayout.setOnClickListener(joinClickListener);
                this.statusLayout.setOnClickListener(inviteClickListener);
                this.iconThreeImage.setOnClickListener(memberClickListener);
                this.iconFiveImage.setOnClickListener(noticeClickListener);
                this.iconSixImage.setOnClickListener(clanSettingClickListener);
                this.iconEightImage.setOnClickListener(modifyNameClickListener);
                this.listLayout.setOnClickListener(shareClickListener);
                    app.binding.adapter.SmartRefreshBindingAdapters.setOnRefreshListener(this.refreshLayout, loadMoreListener);
                    app.binding.adapter.SmartRefreshBindingAdapters.setOnLoadMoreListener(this.refreshLayout, refreshHandler);
                this.nameText.setOnClickListener(cardClickListener);
        }
        // The union image, owner avatar, both levels, remark, medal and nick all come from the
        // clan data, so they refresh together whenever 0x26 matches.
        if ((dirtyFlags & 0x26L) != 0) {

            app.binding.adapter.ImageBindingAdapters.loadAvatar(this.iconOneImage, viewModelClanAllDataUnionInfoUnionImage, false);
            app.binding.adapter.ImageBindingAdapters.loadRoundAvatar(this.badgeImage, viewModelClanAllDataOwerInfoAvatar);
            app.binding.adapter.ViewBindingAdapters.setCharmLevel(this.topLevelView, viewModelClanAllDataOwerInfoCharmLevel);
            app.binding.adapter.ViewBindingAdapters.setExperLevel(this.bottomLevelView, viewModelClanAllDataOwerInfoExperLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelClanAllDataUnionInfoRemark);
            app.binding.adapter.ViewBindingAdapters.setMedalText(this.countText, viewModelClanAllDataOwerInfoMedalImgStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelClanAllDataOwerInfoNick);
        }
        // The adapter and the room list are passed together, so a change to either one rebinds
        // memberList with both current values.
        if ((dirtyFlags & 0x2dL) != 0) {

            app.binding.adapter.RecyclerViewBindingAdapters.bindRecyclerList(this.memberList, adapter, viewModelRoomListAndroidxLifecycleLiveDataListClanSimpleRoom, false, false);
        }
        // The stub's binding exists only after the stub has been inflated; until then getBinding
        // returns null and nothing runs.
        if (this.clanHandler.getBinding() != null) {
            executeBindingsOn(this.clanHandler.getBinding());
        }

    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.roomList
        flag 1 (0x2L): viewModel.clanAllData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): adapter
        flag 4 (0x10L): clanHandler
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
