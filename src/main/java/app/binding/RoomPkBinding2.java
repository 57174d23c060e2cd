/*
 * Binds a PK battle overlay to a PkBattleViewModel. Four LiveData sources (banner url, energy, PK
 * info and title) feed avatars, headwear images, SVGA animations, id and nickname texts, an energy
 * bar and a status text. Setters and LiveData callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears those bits, reads only the dirty sources, and
 * derives extra local bits for whether each side has an SVGA url. It then updates only the views
 * those bits touch. Four click listeners report through onClick, which reads the current PK info
 * at click time and forwards to the popup click handler.
 */
package app.binding;

import app.binding.callback.ClickListener;
import app.binding.callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.linkedaudio.channel.R;
import com.renlabex.live.data.bean.room.RoomPkInfoBean;
import com.renlabex.live.ui.page.room.pk.widget.CusPopupWindow;

import app.binding.adapter.ImageBindingAdapters;
import app.binding.adapter.PkEnergyBindingAdapters;
import app.binding.adapter.SvgaBindingAdapters;
import app.binding.adapter.ViewBindingAdapters;
import viewmodel.PkBattleViewModel;

public class RoomPkBinding2 extends PkBattleBaseBinding
implements ClickHandler.ClickCallback {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These five views are located by view id rather than by tag and land in slots 18 to 22 of
        // the bindings array.
        sViewsWithIds.put(R.id.cl_container, 18);
        sViewsWithIds.put(R.id.pag_creator, 19);
        sViewsWithIds.put(R.id.iv_ongo_tips, 20);
        sViewsWithIds.put(R.id.tv_pk_right_nick_tips, 21);
        sViewsWithIds.put(R.id.pag_receiver, 22);
    }
    // views
    private final android.widget.FrameLayout rootLayout2;
    private final android.widget.ImageView receiverHeadwearView;
    private final com.opensource.svgaplayer.SVGAImageView creatorVggView;
    private final android.widget.ImageView creatorHeadwearView;
    // listeners
    private final View.OnClickListener mCallback35;
    private final View.OnClickListener mCallback33;
    private final View.OnClickListener closeClickListener;
    private final View.OnClickListener mCallback34;
    /**
     * Bits: 0x1 banner url, 0x2 energy, 0x4 PK info, 0x8 title, 0x10 view model, 0x20 popup
     * handler, 0x40 full invalidate. executeBindings adds 0x80 and 0x100 (receiver SVGA url
     * present or absent) and 0x200 and 0x400 (creator SVGA url present or absent) to its local
     * copy only.
     */
    private long mDirtyFlags = -1L;

    public RoomPkBinding2(DataBindingComponent bindingComponent,
                          View root) {
        // The array has 23 slots, and the last five are filled from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    private RoomPkBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (com.opensource.svgaplayer.SVGAImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (com.renlabex.live.ui.widget.CusPAGImageView) bindings[19]
            , (com.renlabex.live.ui.widget.CusPAGImageView) bindings[22]
            , (com.renlabex.live.ui.widget.PkEnergyView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            );
        this.svgaImage.setTag(null);
        this.firstGroup.setTag(null);
        this.secondGroup.setTag(null);
        this.leftIconView.setTag(null);
        this.leftBadgeView.setTag(null);
        this.rightBadgeView.setTag(null);
        this.centerIconView.setTag(null);
        this.centerBadgeView.setTag(null);
        this.rootLayout2 = (android.widget.FrameLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.receiverHeadwearView = (android.widget.ImageView) bindings[11];
        this.receiverHeadwearView.setTag(null);
        this.creatorVggView = (com.opensource.svgaplayer.SVGAImageView) bindings[3];
        this.creatorVggView.setTag(null);
        this.creatorHeadwearView = (android.widget.ImageView) bindings[4];
        this.creatorHeadwearView.setTag(null);
        this.energyView.setTag(null);
        this.scoreText.setTag(null);
        this.leftScoreText.setTag(null);
        this.rightScoreText.setTag(null);
        this.timerText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new ClickHandler(this, 2);
        mCallback33 = new ClickHandler(this, 3);
        closeClickListener = new ClickHandler(this, 4);
        mCallback34 = new ClickHandler(this, 1);
        // Starts with only bit 0x40, which passes every mask, so the first pass sets all views and
        // click listeners.
        invalidateAll();
    }
    // Invalidate functions

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from updateLiveDataRegistration: 0 banner url, 1 energy, 2 PK info, 3
        // title. Only a fieldId of 0 marks the matching bit, and any other value returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBannerUrl((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeEnergy((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangePkInfo((MutableLiveData<RoomPkInfoBean>) object, fieldId);
            case 3 :
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBannerUrl(MutableLiveData<String> BannerUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnergy(MutableLiveData<Integer> Energy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePkInfo(MutableLiveData<RoomPkInfoBean> PkInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(MutableLiveData<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 24 sets the view model and id 5 the popup handler. Any other id returns false with no
        // side effects.
        if (24 == variableId) {
            setViewModel((PkBattleViewModel) variable);
        }
        else if (5 == variableId) {
            setClickListener((CusPopupWindow.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * onClick reads popupClickHandler only when a click arrives, so a replaced handler applies
     * from the next click without any view update.
     */
    public void setClickListener(CusPopupWindow.ClickHandler ClickListener) {
        this.popupClickHandler = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * 0x10 is part of every data mask (0x51, 0x56, 0x54 and 0x58), so a new view model causes all
     * four LiveData to be re-read and re-registered.
     */
    public void setViewModel(PkBattleViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear under the lock mean that any bit set while views update leads
            // to a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PkBattleViewModel viewModel = this.viewModel;
        String bannerUrl = null;
        int energy = 0;
        RoomPkInfoBean pkInfo = null;
        String creatorScoreText = null;
        String receiverScoreText = null;
        String creatorIdText = null;
        boolean creatorErBanNoMissing = false;
        String receiverIdText = null;
        boolean receiverErBanNoMissing = false;
        String creatorHeadwearUrl = null;
        String receiverHeadwearUrl = null;
        String creatorAvatar = null;
        String receiverAvatar = null;
        String creatorVggUrl = null;
        String receiverVggUrl = null;
        String creatorNick = null;
        String receiverNick = null;
        boolean creatorVggUrlMissing = false;
        boolean creatorVggUrlPresent = false;
        boolean receiverVggUrlMissing = false;
        boolean receiverVggUrlPresent = false;
        boolean receiverNickPresent = false;
        boolean receiverNickMissing = false;
        String title = null;

        // 0x5f combines full invalidate 0x40, view model 0x10 and the four LiveData bits. A change
        // to the popup-handler bit 0x20 alone skips every read.
        if ((dirtyFlags & 0x5fL) != 0) {
                if ((dirtyFlags & 0x51L) != 0) {
                        LiveData<String> viewModelBannerUrl = null;
                        if (viewModel != null) {
                            viewModelBannerUrl = viewModel.getBannerUrl();
                        }
                        updateLiveDataRegistration(0, viewModelBannerUrl);
                        if (viewModelBannerUrl != null) {
                            bannerUrl = viewModelBannerUrl.getValue();
                        }
                }
                // Energy and PK info are read together because the energy bar needs the energy
                // value and both score strings, so a change in either one re-reads both.
                if ((dirtyFlags & 0x56L) != 0) {
                        LiveData<Integer> viewModelEnergy = null;
                        LiveData<RoomPkInfoBean> viewModelPkInfo = null;
                        if (viewModel != null) {
                            viewModelEnergy = viewModel.getEnergy();
                            viewModelPkInfo = viewModel.getPkInfo();
                        }
                        updateLiveDataRegistration(1, viewModelEnergy);
                        updateLiveDataRegistration(2, viewModelPkInfo);

                        Integer energyValue = viewModelEnergy != null ? viewModelEnergy.getValue() : null;
                        if (viewModelPkInfo != null) {
                            pkInfo = viewModelPkInfo.getValue();
                        }
                        // A null energy value unboxes to 0.
                        energy = ViewDataBinding.safeUnbox(energyValue);

                        float creatorScore = 0.0F;
                        float receiverScore = 0.0F;
                        if (pkInfo != null) {
                            creatorScore = pkInfo.getCreatorScore();
                            receiverScore = pkInfo.getReceiverScore();
                        }
                        // Float concatenation gives text such as "12.5", or "0.0" for both sides
                        // when PK info is null, and the energy bar receives these strings.
                        creatorScoreText = "" + creatorScore;
                        receiverScoreText = "" + receiverScore;

                        // 0x54 leaves out the energy bit. An energy-only change skips the per-user
                        // fields and leaves them at null or false. Those fields are applied only
                        // under this same mask, so they never reach the views in that case.
                        if ((dirtyFlags & 0x54L) != 0) {
                                String creatorErBanNo = null;
                                String receiverErBanNo = null;
                                if (pkInfo != null) {
                                    creatorHeadwearUrl = pkInfo.getCreatorHeadwearUrl();
                                    creatorErBanNo = pkInfo.getCreatorErBanNo();
                                    receiverErBanNo = pkInfo.getReceiverErBanNo();
                                    receiverAvatar = pkInfo.getReceiverAvatar();
                                    creatorVggUrl = pkInfo.getCreatorVggUrl();
                                    receiverVggUrl = pkInfo.getReceiverVggUrl();
                                    creatorAvatar = pkInfo.getCreatorAvatar();
                                    receiverHeadwearUrl = pkInfo.getReceiverHeadwearUrl();
                                    creatorNick = pkInfo.getCreatorNick();
                                    receiverNick = pkInfo.getReceiverNick();
                                }

                                // Concatenation with a null id yields "ID:null". The matching
                                // Missing flag is passed with that text to setBackgroundByName.
                                creatorIdText = "ID:" + creatorErBanNo;
                                creatorErBanNoMissing = creatorErBanNo == null;
                                receiverIdText = "ID:" + receiverErBanNo;
                                receiverErBanNoMissing = receiverErBanNo == null;
                                creatorVggUrlMissing = creatorVggUrl == null;
                                creatorVggUrlPresent = creatorVggUrl != null;
                                receiverVggUrlMissing = receiverVggUrl == null;
                                receiverVggUrlPresent = receiverVggUrl != null;
                                receiverNickPresent = receiverNick != null;
                                receiverNickMissing = receiverNick == null;
                            // These bits go only into the local copy: creator SVGA url absent sets
                            // 0x400 and present sets 0x200. The test repeats the enclosing
                            // condition, so one of the two is always set here.
                            if((dirtyFlags & 0x54L) != 0) {
                                if(creatorVggUrlMissing) {
                                        dirtyFlags |= 0x400L;
                                }
                                else {
                                        dirtyFlags |= 0x200L;
                                }
                            }
                            // The receiver side works the same way: SVGA url absent sets 0x100 and
                            // present sets 0x80.
                            if((dirtyFlags & 0x54L) != 0) {
                                if(receiverVggUrlMissing) {
                                        dirtyFlags |= 0x100L;
                                }
                                else {
                                        dirtyFlags |= 0x80L;
                                }
                            }
                        }
                }
                // Title is read when bit 0x8, the view model or a full invalidate is dirty.
                if ((dirtyFlags & 0x58L) != 0) {
                        LiveData<String> viewModelTitle = null;
                        if (viewModel != null) {
                            viewModelTitle = viewModel.getTitle();
                        }
                        updateLiveDataRegistration(3, viewModelTitle);
                        if (viewModelTitle != null) {
                            title = viewModelTitle.getValue();
                        }
                }
        }
        // the PAG url is only read when there is no VGG url
        boolean creatorPagUrlMissing = (dirtyFlags & 0x400L) != 0
                && (pkInfo != null ? pkInfo.getCreatorPagUrl() : null) == null;
        // The receiver side works the same way through bit 0x100. For example, a null receiver
        // SVGA url together with a null PAG url gives true.
        boolean receiverPagUrlMissing = (dirtyFlags & 0x100L) != 0
                && (pkInfo != null ? pkInfo.getReceiverPagUrl() : null) == null;
        // a headwear is shown only when neither a VGG nor a PAG animation exists
        boolean receiverHeadwearVisible = false;
        boolean creatorHeadwearVisible = false;
        // For example, a non-null creator SVGA url makes creatorVggUrlMissing false, so
        // creatorHeadwearVisible is false whatever the PAG url holds. Null SVGA and PAG urls give
        // true.
        if ((dirtyFlags & 0x54L) != 0) {
            receiverHeadwearVisible = receiverVggUrlMissing ? receiverPagUrlMissing : false;
            creatorHeadwearVisible = creatorVggUrlMissing ? creatorPagUrlMissing : false;
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // Each SVGA view is shown only when its url is non-null, and loadSvga receives the url
            // as it is, null included. firstGroup is passed true when the receiver nickname is
            // null and secondGroup when it is present.
            ViewBindingAdapters.setVisibleOrGone(this.svgaImage, receiverVggUrlPresent);
            SvgaBindingAdapters.loadSvga(this.svgaImage, receiverVggUrl, null, 0, 0);
            ViewBindingAdapters.setVisibleOrGone(this.firstGroup, receiverNickMissing);
            ViewBindingAdapters.setVisibleOrGone(this.secondGroup, receiverNickPresent);
            // The creator avatar goes to rightBadgeView and the receiver avatar to centerIconView,
            // and both are loaded round.
            ImageBindingAdapters.loadRoundAvatar(this.rightBadgeView, creatorAvatar);
            ImageBindingAdapters.loadRoundAvatar(this.centerIconView, receiverAvatar);
            ImageBindingAdapters.loadImage(this.receiverHeadwearView, receiverHeadwearUrl);
            ViewBindingAdapters.setVisibleOrGone(this.receiverHeadwearView, receiverHeadwearVisible);
            ViewBindingAdapters.setVisibleOrGone(this.creatorVggView, creatorVggUrlPresent);
            SvgaBindingAdapters.loadSvga(this.creatorVggView, creatorVggUrl, null, 0, 0);
            ImageBindingAdapters.loadImage(this.creatorHeadwearView, creatorHeadwearUrl);
            ViewBindingAdapters.setVisibleOrGone(this.creatorHeadwearView, creatorHeadwearVisible);
            // scoreText and rightScoreText get the creator and receiver id texts, while
            // leftScoreText and timerText get the two nicknames. Each id text's background depends
            // on whether its id was null.
            TextViewBindingAdapter.setText(this.scoreText, creatorIdText);
            ViewBindingAdapters.setBackgroundByName(this.scoreText, creatorErBanNoMissing, "shape_login_button_selected");
            TextViewBindingAdapter.setText(this.leftScoreText, creatorNick);
            TextViewBindingAdapter.setText(this.rightScoreText, receiverIdText);
            ViewBindingAdapters.setBackgroundByName(this.rightScoreText, receiverErBanNoMissing, "shape_login_button_selected");
            TextViewBindingAdapter.setText(this.timerText, receiverNick);
        }
        // The click listeners are final and never replaced, so they are attached only on a full
        // invalidate.
        if ((dirtyFlags & 0x40L) != 0) {
            this.leftIconView.setOnClickListener(mCallback34);
            this.rightBadgeView.setOnClickListener(mCallback35);
            this.centerIconView.setOnClickListener(this.closeClickListener);
            this.centerBadgeView.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // The banner url is loaded as a square into leftBadgeView whenever bit 0x1, the view
            // model or a full invalidate is dirty.
            ImageBindingAdapters.loadSquareImage(this.leftBadgeView, bannerUrl);
        }
        if ((dirtyFlags & 0x56L) != 0) {
            // The energy bar receives the energy, which is 0 when absent, together with both score
            // strings built above.
            PkEnergyBindingAdapters.setEnergyProgress(this.energyView, energy, creatorScoreText, receiverScoreText);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // The title goes to statusText, or null when the view model or its title LiveData is
            // null.
            TextViewBindingAdapter.setText(this.statusText, title);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        PkBattleViewModel viewModel = this.viewModel;
        CusPopupWindow.ClickHandler clickHandler = popupClickHandler;
        LiveData<RoomPkInfoBean> viewModelPkInfo = null;
        RoomPkInfoBean viewModelPkInfoValue = null;

        // Ids 1 and 3 need only the handler. Ids 2 and 4 also need the view model, its PK info
        // LiveData and a current value, and a null at any of these steps drops the click. The uid
        // is read at click time, so it reflects the latest PK info even before a rebind.
        switch(sourceId) {
            case 1: {
                if (clickHandler != null) {
                    clickHandler.onClose();
                }
                break;
            }
            case 2: {
                // Source 2 is attached to rightBadgeView and reports the creator uid.
                if (clickHandler != null && viewModel != null) {
                    viewModelPkInfo = viewModel.getPkInfo();
                    if (viewModelPkInfo != null) {
                        viewModelPkInfoValue = viewModelPkInfo.getValue();
                        if (viewModelPkInfoValue != null) {
                            clickHandler.onUserClick(viewModelPkInfoValue.getCreatorUid());
                        }
                    }
                }
                break;
            }
            case 3: {
                if (clickHandler != null) {
                    clickHandler.onAccept();
                }
                break;
            }
            case 4: {
                // Source 4 is attached to centerIconView and reports the receiver uid.
                if (clickHandler != null && viewModel != null) {
                    viewModelPkInfo = viewModel.getPkInfo();
                    if (viewModelPkInfo != null) {
                        viewModelPkInfoValue = viewModelPkInfo.getValue();
                        if (viewModelPkInfoValue != null) {
                            clickHandler.onUserClick(viewModelPkInfoValue.getReceiverUid());
                        }
                    }
                }
                break;
            }
        }
    }
}
