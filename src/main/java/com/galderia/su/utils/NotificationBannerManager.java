/*
 * Shows notification banners as PopupWindows over the top of the current activity, driven by IM
 * custom-message events that EventBus delivers to IMCustomEvent once registerEventBus has run.
 * Each event is first filtered by user settings, app state and the room the user is in, then sent
 * down one of three paths. The first is a one-at-a-time banner path in which enqueueBanner,
 * showBanner and showNextQueuedBanner share the bannerBusy flag and a normal and a priority queue.
 * The second is up to five stacked jewel-box slots, and the third is two PK-start slots; both
 * refill from their own pending queues. Every path ends in a dismiss listener set by one of the
 * three animate methods, and that listener pulls the next item.
 */
package com.galderia.su.utils;

import android.animation.Animator;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.BidiFormatter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAClickAreaListener;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.SvgaPlayerHelper;
import com.renlabex.framework.util.config.BasicConfig;
import com.renlabex.framework.util.util.LanguageUtils;
import com.renlabex.framework.util.util.DensityUtil;
import app.titleview.ScreenUtil2;
import com.renlabex.live.ui.page.onechat.OneChatActivity;
import com.renlabex.live.ui.page.room.pk.RoomPKActivity;
import com.renlabex.live.utils.PAGUtil;
import com.renlabex.live.utils.SvgaUtil;
import com.torsabex.auth.IAuthService;
import com.torsabex.bean.BeanNewUserRechargeKingAttachment;
import com.torsabex.bean.BeanWorldBannerAvatarRichText;
import com.torsabex.bean.BeanWorldBannerAvatarText;
import com.torsabex.bean.BeanWorldBannerCoin;
import com.torsabex.bean.BeanWorldBannerGameWin;
import com.torsabex.bean.BeanWorldBannerGift;
import com.torsabex.gift.GiftInfo;
import com.torsabex.gift.GiftReceiveInfo;
import com.torsabex.gift.IGiftService;
import com.torsabex.im.custom.bean.BecomeCpIMAttachment;
import com.torsabex.im.custom.bean.BoxPartyAttachment;
import com.torsabex.im.custom.bean.BubbleIMAttachment;
import com.torsabex.im.custom.bean.FruitDishAttachment;
import com.torsabex.im.custom.bean.FruitSuperNotifyAttachment;
import com.torsabex.im.custom.bean.GameCoronaMsgAttachment;
import com.torsabex.im.custom.bean.GameGetFishMsgAttachment;
import com.torsabex.im.custom.bean.GameVegetablesMsgAttachment;
import com.torsabex.im.custom.bean.GiftAttachment;
import com.torsabex.im.custom.bean.IMCustomAttachment;
import com.torsabex.im.custom.bean.JewelBoxOPenMsgIMAttachment;
import com.torsabex.im.custom.bean.LevelUpgradeAttachment;
import com.torsabex.im.custom.bean.PkInfoIMAttachment;
import com.torsabex.im.custom.bean.RedPacketNewIMAttachment;
import com.torsabex.im.custom.bean.RoomLuckyRateFreeAttachment;
import com.torsabex.im.custom.bean.RoomWholeNotifyMsgAttachment;
import com.torsabex.im.custom.bean.TextIMAttachment;
import com.torsabex.im.custom.bean.WholeNotifyTopAttachment;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.bean.RoomInfo;
import com.torsabex.user.IUserService;
import com.torsabex.user.VersionsService;
import com.torsabex.user.bean.UserInfo;
import com.galderia.su.RenlaBexApplication;
import com.galderia.su.room.MeetRoomActivity;
import com.galderia.su.ui.widget.LevelView;
import com.galderia.su.ui.widget.MarqueeTextView;

import app.activity.ActivityStackManager;
import dialog.ConfirmDialog;
import event.CustomMessageEvent;

import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.ThreadMode;
import org.libpag.PAGFile;
import org.libpag.PAGView;

/**
 * A single shared instance holds every queue, popup field and the busy flag. EventBus delivers
 * events on the main thread (ThreadMode.MAIN), and the animator, dismiss and handler callbacks
 * also touch this state.
 */
public class NotificationBannerManager {
    /**
     * The constructor is private, so getInstance is the only way to reach the manager.
     */
    private NotificationBannerManager() {
    }

    /**
     * Returns the one instance, which is created when InstanceHolder is first touched; JVM class
     * initialisation makes that creation happen once, even under concurrent first calls.
     */
    public static NotificationBannerManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * This nested holder class defers construction until getInstance is first called.
     */
    private static class InstanceHolder {
        static final NotificationBannerManager instance = new NotificationBannerManager();
    }

    // Queues & state
    public LinkedBlockingQueue<IMCustomAttachment> normalBannerQueue = new LinkedBlockingQueue<>();
    /**
     * Only items whose type is 1 land here, either from enqueueBanner or when showBanner requeues
     * them. showNextQueuedBanner drains this queue completely before it looks at
     * normalBannerQueue. Neither queue is bounded.
     */
    public LinkedBlockingQueue<IMCustomAttachment> priorityBannerQueue = new LinkedBlockingQueue<>();
    /**
     * Set to true at the start of showBanner and back to false in only two places, both inside
     * showNextQueuedBanner: when there are no activities, or when both queues are empty. While it
     * is true, enqueueBanner queues items instead of showing them.
     */
    private volatile boolean bannerBusy = false;

    /**
     * Holds jewel-box items that arrived while all five slots were showing. One item is taken each
     * time a jewel-box popup is dismissed and findFreeBannerSlot finds room.
     */
    public LinkedBlockingQueue<JewelBoxOPenMsgIMAttachment> pendingJewelBoxes = new LinkedBlockingQueue<>();
    /**
     * Holds PK-start items that arrived while both PK slots were showing. One item is taken each
     * time a PK popup is dismissed.
     */
    public LinkedBlockingQueue<PkInfoIMAttachment> pendingPkInfos = new LinkedBlockingQueue<>();

    // Jewel box banner slots, stacked vertically
    public PopupWindow bannerPopupSlot1, bannerPopupSlot2, bannerPopupSlot3, bannerPopupSlot4, bannerPopupSlot5;
    /**
     * The slot offsets are in dp and each is 80 higher than the one before: 150, 230, 310, 390 and
     * 470. showJewelBoxPopup switches on these exact values, so changing the base or the step
     * means changing its case labels as well.
     */
    private static int firstSlotY = 150;
    private static int secondSlotY = firstSlotY + 80;
    private static int thirdSlotY = secondSlotY + 80;
    private static int fourthSlotY = thirdSlotY + 80;
    private static int fifthSlotY = fourthSlotY + 80;

    // PK start banner slots
    public PopupWindow pkPopupSlot1, pkPopupSlot2;

    // Popup of the queued banners
    public PopupWindow currentBannerPopup;

    /**
     * Created with no Looper argument, so it posts to the looper of the thread that first calls
     * getInstance. Dismissing a queued banner clears only showBanner's pending one-second retry.
     */
    Handler handler = new Handler();
    /**
     * A single Runnable instance is kept so that handler.removeCallbacks in the dismiss listeners
     * can match it; a fresh lambda on each post would not be found and removed.
     */
    private final Runnable retryNextBanner = this::showNextQueuedBanner;
    /**
     * Draws one jewel-box banner at the vertical offset boxSlotY, which must be one of the five
     * slot values. Any other value matches no case, so the inflated view is discarded and nothing
     * is shown. An item that fails the activity or null guards is dropped for good; it is not put
     * back in pendingJewelBoxes.
     */
    private void showJewelBoxPopup(JewelBoxOPenMsgIMAttachment attachment, int boxSlotY) {
        Activity activity = ActivityStackManager.INSTANCE.getTopActivity();
        if (activity == null || activity.isFinishing()) return;
        if (activity instanceof OneChatActivity) return;
        if (activity.isDestroyed()) return;

        if (attachment == null) return;
        // The view is inflated and its SVGA starts playing before the switch, so this work happens
        // even when boxSlotY matches no slot.
        View customView = createJewelBoxView(activity,attachment);


        // Each case overwrites its slot field with a new PopupWindow that is the screen width
        // minus 60dp wide and 120dp tall. findFreeBannerSlot hands out a slot only when its field
        // is null or not showing, so the field being replaced is not on screen.
        switch (boxSlotY) {
            case 150:
                // The constructor is passed focusable true, but the next lines switch focus and
                // outside touch off, so touches outside the banner still reach the activity.
                bannerPopupSlot1 = new PopupWindow(customView, ScreenUtil.getScreenWidth(RenlaBexApplication.getAppContext()) - ScreenUtil.dip2px(60), ScreenUtil.dip2px(120), true);
                bannerPopupSlot1.setBackgroundDrawable(new BitmapDrawable());
                bannerPopupSlot1.setOutsideTouchable(false);
                bannerPopupSlot1.setFocusable(false);
                // A PopupWindow that was just constructed is not yet showing, so this check passes
                // here.
                if (!bannerPopupSlot1.isShowing()) {
                    try {
                        // The dp offset is converted to pixels and measured down from the top edge
                        // because of Gravity.TOP. For example, slot 2 sits 230dp below the top.
                        bannerPopupSlot1.showAtLocation(customView, Gravity.TOP, 0, DensityUtil.dp2px(activity, boxSlotY));
                        final View container = customView.findViewById(R.id.container);

                        // Passing type 0 makes the dismiss listener refill from pendingJewelBoxes,
                        // not from the PK queue.
                        animateBannerAndRefill(activity, bannerPopupSlot1, container, 0); // 0 = box
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                LogUtil.debug("NotificationBannerManager", "getBOxPopupWindow=111");
                break;
            case 230:
                bannerPopupSlot2 = new PopupWindow(customView, ScreenUtil.getScreenWidth(RenlaBexApplication.getAppContext()) - ScreenUtil.dip2px(60), ScreenUtil.dip2px(120), true);
                bannerPopupSlot2.setBackgroundDrawable(new BitmapDrawable());
                bannerPopupSlot2.setOutsideTouchable(false);
                bannerPopupSlot2.setFocusable(false);
                if (!bannerPopupSlot2.isShowing()) {
                    try {
                        bannerPopupSlot2.showAtLocation(customView, Gravity.TOP, 0, DensityUtil.dp2px(activity, boxSlotY));
                        final View container = customView.findViewById(R.id.container);

                        animateBannerAndRefill(activity, bannerPopupSlot2, container, 0); // 0 = box
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                LogUtil.debug("NotificationBannerManager", "getBOxPopupWindow==222");
                break;
            case 310:
                bannerPopupSlot3 = new PopupWindow(customView, ScreenUtil.getScreenWidth(RenlaBexApplication.getAppContext()) - ScreenUtil.dip2px(60), ScreenUtil.dip2px(120), true);
                bannerPopupSlot3.setBackgroundDrawable(new BitmapDrawable());
                bannerPopupSlot3.setOutsideTouchable(false);
                bannerPopupSlot3.setFocusable(false);
                if (!bannerPopupSlot3.isShowing()) {
                    try {
                        bannerPopupSlot3.showAtLocation(customView, Gravity.TOP, 0, DensityUtil.dp2px(activity, boxSlotY));
                        final View container = customView.findViewById(R.id.container);

                        animateBannerAndRefill(activity, bannerPopupSlot3, container, 0); // 0 = box
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                LogUtil.debug("NotificationBannerManager", "getBOxPopupWindow==333");
                break;
            case 390:
                bannerPopupSlot4 = new PopupWindow(customView, ScreenUtil.getScreenWidth(RenlaBexApplication.getAppContext()) - ScreenUtil.dip2px(60), ScreenUtil.dip2px(120), true);
                bannerPopupSlot4.setBackgroundDrawable(new BitmapDrawable());
                bannerPopupSlot4.setOutsideTouchable(false);
                bannerPopupSlot4.setFocusable(false);
                if (!bannerPopupSlot4.isShowing()) {
                    try {
                        bannerPopupSlot4.showAtLocation(customView, Gravity.TOP, 0, DensityUtil.dp2px(activity, boxSlotY));
                        final View container = customView.findViewById(R.id.container);

                        animateBannerAndRefill(activity, bannerPopupSlot4, container, 0); // 0 = box
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                LogUtil.debug("NotificationBannerManager", "getBOxPopupWindow==444");
                break;
            case 470:
                bannerPopupSlot5 = new PopupWindow(customView, ScreenUtil.getScreenWidth(RenlaBexApplication.getAppContext()) - ScreenUtil.dip2px(60), ScreenUtil.dip2px(120), true);
                bannerPopupSlot5.setBackgroundDrawable(new BitmapDrawable());
                bannerPopupSlot5.setOutsideTouchable(false);
                bannerPopupSlot5.setFocusable(false);
                if (!bannerPopupSlot5.isShowing()) {
                    try {
                        bannerPopupSlot5.showAtLocation(customView, Gravity.TOP, 0, DensityUtil.dp2px(activity, boxSlotY));
                        final View container = customView.findViewById(R.id.container);

                        animateBannerAndRefill(activity, bannerPopupSlot5, container, 0); // 0 = box
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                LogUtil.debug("NotificationBannerManager", "getBOxPopupWindow==555");
                break;
        }
    }

    /**
     * Takes at most one pending jewel box and shows it at slotY. When no activity is left on the
     * stack, all pending jewel boxes are thrown away instead.
     */
    private void pollJewelBoxQueue(int slotY) {
        if(!ActivityStackManager.INSTANCE.hasActivities()){
            pendingJewelBoxes.clear();
            return;
        }
        JewelBoxOPenMsgIMAttachment next = pendingJewelBoxes.poll();
        if (next != null) showJewelBoxPopup(next,slotY);
    }

    /**
     * This is the PK counterpart of pollJewelBoxQueue: it clears the queue when there are no
     * activities, and otherwise shows one item at boxSlotY.
     */
    private void pollPkInfoQueue(int boxSlotY) {
        if(!ActivityStackManager.INSTANCE.hasActivities()){
            pendingPkInfos.clear();
            return;
        }
        PkInfoIMAttachment next = pendingPkInfos.poll();
        if (next != null) showPkPopup(next,boxSlotY);
    }

    /**
     * Shows a PK-start banner only while a MeetRoomActivity is on top. On any other screen, or
     * when the activity is gone, the item is dropped without being requeued.
     */
    private void showPkPopup(PkInfoIMAttachment imCustomAttachment, int boxSlotY) {
        Activity activity = ActivityStackManager.INSTANCE.getTopActivity();
        if (activity == null || activity.isFinishing()) return;

        if (activity.isDestroyed()) return;
        if (!(activity instanceof MeetRoomActivity)) return;

        if (imCustomAttachment == null) return;

        View pkView = createPkStartView(activity);

        
        // These case labels must match the two offsets returned by findFreePkSlot.
        switch (boxSlotY) {
            // Both PK slots are full width and 35dp tall, at 180dp and 230dp from the top.
            case 180:
                pkPopupSlot1 = new PopupWindow(pkView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(35), true);
                pkPopupSlot1.setBackgroundDrawable(new BitmapDrawable());
                pkPopupSlot1.setOutsideTouchable(false);
                pkPopupSlot1.setFocusable(false);
                if (!pkPopupSlot1.isShowing()) {
                    try {
                        pkPopupSlot1.showAtLocation(pkView, Gravity.TOP, 0, DensityUtil.dp2px(activity, boxSlotY));
                        final View container = pkView.findViewById(R.id.container);

                        // Passing type 1 makes the dismiss listener refill from pendingPkInfos.
                        animateBannerAndRefill(activity, pkPopupSlot1, container, 1); // 1 = pk
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                LogUtil.debug("NotificationBannerManager", "getBOxPopupWindow=111");
                break;
            case 230:
                pkPopupSlot2 = new PopupWindow(pkView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(35), true);
                pkPopupSlot2.setBackgroundDrawable(new BitmapDrawable());
                pkPopupSlot2.setOutsideTouchable(false);
                pkPopupSlot2.setFocusable(false);
                if (!pkPopupSlot2.isShowing()) {
                    try {
                        pkPopupSlot2.showAtLocation(pkView, Gravity.TOP, 0, DensityUtil.dp2px(activity, boxSlotY));
                        final View container = pkView.findViewById(R.id.container);

                        animateBannerAndRefill(activity, pkPopupSlot2, container, 1); // 1 = pk
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                LogUtil.debug("NotificationBannerManager", "getBOxPopupWindow=222");
                break;
        }
    }

    /**
     * Inflates the PK-start banner. Tapping its container opens RoomPKActivity from the host
     * activity. The method also replaces the shared svgaHelper with one for this activity.
     */
    public View createPkStartView(Activity hostActivity) {
        svgaHelper = SvgaPlayerHelper.getInstance(hostActivity);
        View viewBanner = LayoutInflater.from(hostActivity).inflate(R.layout.dialog_start_pk_banner, null);
        View container = viewBanner.findViewById(R.id.container);

        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(hostActivity, RoomPKActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is added to the intent in the same way as in the other
                // navigation paths in this class.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                hostActivity.startActivity(intent);
            }
        });


        return viewBanner;
    }

    /**
     * Opens the confirm dialog only when AvRoomDataManager reports this red envelope's room uid as
     * a first entry or a room change; otherwise a tap does nothing. Confirming leads to
     * RedPacketEnterCallback, which opens that room.
     */
    private void showRedPacketDialog(RedPacketNewIMAttachment redPacketIMAttachment, Activity activity, ConstraintLayout layoutRedPacket, View view) {
        if(AvRoomDataManager.get().isFirstEnterRoomOrChangeOtherRoom(redPacketIMAttachment.getRedenvelopeInfo().getRoomUid())){
            ConfirmDialog confirmDialog = new ConfirmDialog(activity);
            confirmDialog.setListener(new RedPacketEnterCallback(this,confirmDialog,layoutRedPacket,redPacketIMAttachment)).show();
        }
    }

    /**
     * Builds the jewel-box banner around an SVGA whose file name comes from the box level; level
     * 3, for example, gives "ws_banner_energybox_lv3.svga". The sender's avatar is bound to the
     * "key_img" key. Tapping a clickable key asks for confirmation and then opens MeetRoomActivity
     * for the box's room.
     */
    public View createJewelBoxView(Activity activity, JewelBoxOPenMsgIMAttachment attachment) {
        svgaHelper = SvgaPlayerHelper.getInstance(activity);
        View viewBanner = LayoutInflater.from(activity).inflate(R.layout.dialog_jewel_box_banner, null);
        SVGAImageView svgaChannel = viewBanner.findViewById(R.id.svga_jewel_box);
        // With setClearsAfterStop(true), the SVGA view clears its last frame when playback stops,
        // so no frozen frame is left behind.
        svgaChannel.setClearsAfterStop(true);
        svgaHelper.playWithPairs(svgaChannel, "ws_banner_energybox_lv"+attachment.getBoxLevel()+".svga",999,"key_img",attachment.getAvatar());

        svgaChannel.setOnAnimKeyClickListener(new SVGAClickAreaListener() {
            @Override
            public void onClick(String clickedKey) {
                Log.e("AVRoom========>>","roomUid=="+attachment.getRoomUid());
                ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        confirmDialog.dismiss();
                        Intent intent = new Intent(activity, MeetRoomActivity.class);
                        // The room uid is passed as a Long extra, and ROOM_TYPE is passed as 3,
                        // matching the other navigation paths in this class.
                        intent.putExtra("ROOM_UID", Long.valueOf(attachment.getRoomUid()));
                        intent.putExtra("ROOM_TYPE", 3);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MeetRoomActivity.startWithIntent(activity, intent);
                    }

                    @Override
                    public void onCancel() {
                        confirmDialog.dismiss();
                    }
                }).show();
            }
        });

        return viewBanner;
    }

    /**
     * Adds a transparent, clickable view over part of a PAG banner and returns it, so the caller
     * can attach a click listener. Its size comes from the PAG file's own dimensions and from the
     * bounds of the first layer found for editable index 0 with layer types 5 and 3.
     */
    private View addClickOverlay(View customView,PAGFile pagFile,PAGView pagView) {
        View overlay;
        RectF bounds_5 = pagFile.getLayersByEditableIndex(0, 5)[0].getBounds();
        RectF bounds_3 = pagFile.getLayersByEditableIndex(0, 3)[0].getBounds();

        // When either layer has no bounds, the PAGView itself is returned, so the caller's click
        // listener covers the whole animation.
        if(bounds_3==null||bounds_5==null)
            return pagView;


        RelativeLayout container = customView.findViewById(R.id.container);
        int pagWidth = pagFile.width();
        int pagHeight = pagFile.height();

        // The overlay is half the PAG width and 1.2 times the height of the type-5 layer's bounds.
        // For a PAG 600 wide with bounds from 40 to 90, that gives 300 by 60 pixels.
        int btnRealWidth = (int) (pagWidth * 0.5);
        int btnRealHeight = (int) (1.2*(bounds_5.bottom - bounds_5.top));

        overlay = new View(pagView.getContext());


        // 计算按钮的实际宽高（动态计算）
        RelativeLayout.LayoutParams relativeLP = new RelativeLayout.LayoutParams(btnRealWidth,btnRealHeight);

        // The overlay is placed 50dp from the top, and its left margin is the PAG height minus
        // 60dp. With a PAG height of 400px and 60dp equal to 180px, the left margin is 220px.
        relativeLP.topMargin=ScreenUtil.dip2px(50);
        relativeLP.leftMargin=pagHeight-ScreenUtil.dip2px(60);

        // The banner layout must contain a RelativeLayout with the id container, because these
        // RelativeLayout.LayoutParams only apply inside that parent.
        container.addView(overlay,relativeLP);

        return overlay;
    }

    /**
     * Maps a PK slot number to its field: 1 or 2 gives a popup, and any other number gives null.
     */
    private PopupWindow getPkPopup(int freePkSlot) {
        if(freePkSlot==1)
            return pkPopupSlot1;
        if(freePkSlot==2)
            return pkPopupSlot2;
        return null;
    }

    /**
     * Maps slot numbers 1 to 5 to their popup fields; any other number gives null.
     */
    private PopupWindow getBannerPopup(int freeSlot) {
        if(freeSlot==1)
            return bannerPopupSlot1;
        if(freeSlot==2)
            return bannerPopupSlot2;
        if(freeSlot==3)
            return bannerPopupSlot3;
        if(freeSlot==4)
            return bannerPopupSlot4;
        if(freeSlot==5)
            return bannerPopupSlot5;
        return null;
    }

    /**
     * Returns the dp offset of the lowest slot whose popup is null or not showing, or 0 when all
     * five are showing. If slots 1 and 2 are showing and slot 3 is free, the result is 310.
     * Callers treat 0 as meaning the item should be queued.
     */
    private int findFreeBannerSlot() {
        for(int i=1;i<6;i++){
            if(getBannerPopup(i)==null||!getBannerPopup(i).isShowing()){
                if(i==1){
                    return firstSlotY;
                }
                if(i==2){
                    return secondSlotY;
                }

                if(i==3){
                    return thirdSlotY;
                }

                if(i==4){
                    return fourthSlotY;
                }
                if(i==5){
                    return fifthSlotY;
                }
            }
        }
        return 0;
    }

    /**
     * Works the same way for the two PK slots: it returns 180 if slot 1 is free, otherwise 230 if
     * slot 2 is free, otherwise 0. These values must match the case labels in showPkPopup.
     */
    private int findFreePkSlot() {
        for(int i=1;i<3;i++){//slot1,slot2
            if(getPkPopup(i)==null||!getPkPopup(i).isShowing()){
                if(i==1){
                    return 180;
                }
                if(i==2){
                    return 230;
                }
            }
        }
        return 0;
    }

    /** Shows the next queued banner, priority queue first, or releases the busy flag */
    private void showNextQueuedBanner() {
        ActivityStackManager stackManager = ActivityStackManager.INSTANCE;
        // With no activity to show on, both queues are dropped and the busy flag is cleared, so
        // the next enqueueBanner shows its item directly.
        if (!stackManager.hasActivities()) {
            normalBannerQueue.clear();
            priorityBannerQueue.clear();
            bannerBusy = false;
            return;
        }
        IMCustomAttachment next = priorityBannerQueue.poll();
        if (next == null) {
            next = normalBannerQueue.poll();
        }
        if (next != null) {
            // The top activity can still be null, finishing or unsuitable here. In that case
            // showBanner puts the item back on its queue and schedules retryNextBanner one second
            // later.
            showBanner(stackManager.getTopActivity(), next);
        } else {
            // The busy flag is released only when both queues are empty, which ends the chain of
            // dismiss, then next banner, then dismiss.
            bannerBusy = false;
        }
    }


    // ─────────────────────────────────────────────
    // SVGA helper
    private SvgaPlayerHelper svgaHelper;

    /**
     * Registers this instance as an EventBus subscriber. The isRegistered check is needed because
     * EventBus throws if the same subscriber is registered twice.
     */
    public void registerEventBus() {
        // The lab's environment switch runs the application's initCoreModules a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    // ─────────────────────────────────────────────
    // Event receiver
    // ─────────────────────────────────────────────
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void IMCustomEvent(CustomMessageEvent event) {
        // Looks up the current user for the filters below. The user info can be null;
        // gameShowLevel handles that case, and it is also passed as is to canShowBanner.
        long currentUid = ServiceManager.getService(IAuthService.class).getCurrentUid();
        UserInfo userInfo = ServiceManager.getService(IUserService.class).getUserInfoByUid(currentUid);

        // A stored "FullScreenGame" value of 1 is one of the conditions that blocks every banner.
        int isFulled = ShareDataStore.getShareStore().decodeInt("FullScreenGame", 0);

        VersionsService versionsService = ServiceManager.getService(VersionsService.class);

        // If any one of these five conditions holds, the event is ignored completely and nothing
        // is queued or delayed. The conditions are: canShowBanner returns true, the full-screen
        // flag is 1, fluent mode is on, getCheckVersion is true, or the game-show switch is off.
        boolean intercept = UserLevelUtils.canShowBanner(userInfo) || isFulled == 1||
                BasicConfig.INSTANCE.isFluentMode() || versionsService.getCheckVersion() || !versionsService.getGameShowSwitch();

        if (!intercept) {

            // This is true only when the user info is known and the user's experience level is at
            // least the configured game-show level. With a configured level of 10, a user at 12
            // passes and a user at 9 does not. It only gates the last group of codes below.
            boolean gameShowLevel =  userInfo != null && versionsService.getGameShowLevel() <= userInfo.getExperLevel();

            IMCustomAttachment attachment = event.getAttachment();
            // The branches are checked in order and only the first match runs. The first code 14
            // is tested before any second code, and the game codes are reached only when none of
            // the earlier codes match.
            if (attachment.getFirst() == 14) {
                GiftAttachment giftAttachment = (GiftAttachment) event.getAttachment();
                // A gift banner is skipped when the gift was sent in the room the user is
                // currently in. When the user is in no room, it is always queued.
                RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                if (roomInfo != null) {
                    LogUtil.info("NotificationBannerManager", ":roomInfo:  " + roomInfo.getUid() + "GiftRecieveInfo:" + giftAttachment.getGiftRecieveInfo().getRoomUid());
                    if (roomInfo.getUid() == giftAttachment.getGiftRecieveInfo().getRoomUid()) {
                        return;
                    }

                }
                // Type 0 sends the item to the normal queue while a banner is busy.
                enqueueBanner(giftAttachment,0);

            }else if (attachment.getSecond() == 577) {
                // Queued 5 s later, and the cast runs only when the delay fires.
                handler.postDelayed(() -> {
                    TextIMAttachment attachment1 = (TextIMAttachment) event.getAttachment();
                    // The intercept and level filters ran when the event arrived, not when this
                    // delayed task runs. Also, the dismiss listeners remove only retryNextBanner,
                    // so this pending task survives them.
                    enqueueBanner(attachment1,0);
                }, 5000L);
            }else if (attachment.getSecond() == 921) {
                // A red packet is dropped only when the user is in a room whose red-envelope
                // switch is 2 and the packet belongs to a different room id.
                RedPacketNewIMAttachment redPacketIMAttachment = (RedPacketNewIMAttachment) event.getAttachment();

                RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                if (roomInfo != null) {
                    if(redPacketIMAttachment.getRedenvelopeInfo().getRoomId()!=roomInfo.getRoomId()
                            && roomInfo.getServerRedenvelopeSwitch() == 2){
                        return;
                    }
                }
                // Type 1 puts red packets in the priority queue, so while a banner is busy they
                // are shown ahead of every normal item already waiting.
                enqueueBanner(redPacketIMAttachment,1);


            } else if (attachment.getSecond() == 61) {
                // CP items are queued as normal banners and are drawn from a CP SVGA in
                // createBannerView.
                BecomeCpIMAttachment becomeCpIMAttachment = (BecomeCpIMAttachment) event.getAttachment();
                enqueueBanner(becomeCpIMAttachment,0);

            }else if (attachment.getSecond() == 621) {
                // A jewel box from the room the user is already in is skipped. Otherwise, if a
                // slot is free the box shows at once, and if not (slot value 0) it waits in
                // pendingJewelBoxes.
                JewelBoxOPenMsgIMAttachment jewelBoxOPenMsgIMAttachment = (JewelBoxOPenMsgIMAttachment) event.getAttachment();
                RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                if (roomInfo != null) {
                    if (jewelBoxOPenMsgIMAttachment!=null&&roomInfo.getRoomId() == jewelBoxOPenMsgIMAttachment.getRoomId()) {
                        return;
                    }
                }

                enqueueJewelBox(jewelBoxOPenMsgIMAttachment,findFreeBannerSlot());
            }else if(attachment.getFirst() == 65){
                // The cast happens before the second-code check, so a code-65 attachment must be a
                // PkInfoIMAttachment even when its second code is 652 and the item is ignored.
                PkInfoIMAttachment pkInfo = (PkInfoIMAttachment) event.getAttachment();
                LogUtil.info("NotificationBannerManager","PkInfoIMAttachment:"+pkInfo.toString());
                if(attachment.getSecond() == 652){
                    return;
                }
                // Status 0 goes to the PK-start slots. Status 2 goes to the normal banner queue,
                // but only when it has a notice, and is drawn with the PK-win layout. Any other
                // status is ignored.
                if(pkInfo.getPkStatus() == 0){
                    enqueuePkInfo(pkInfo,findFreePkSlot());
                }else if(pkInfo.getPkStatus() == 2 && pkInfo.getHasNotice()){
                    enqueueBanner(pkInfo,0);
                }


            } else if (attachment.getFirst() == 123) {
                RoomLuckyRateFreeAttachment attachment1 = (RoomLuckyRateFreeAttachment) event.getAttachment();
                // Lucky-rate items are queued as normal banners; showBanner later holds them for
                // three seconds.
                enqueueBanner(attachment1,0);

            }else if (attachment.getFirst() == 97) {
                RoomWholeNotifyMsgAttachment attachment1 = (RoomWholeNotifyMsgAttachment) event.getAttachment();
                // Room-wide messages are queued as normal banners; showBanner later holds them for
                // ten seconds.
                enqueueBanner(attachment1,0);

            }else if (attachment.getFirst() == 105) {
                WholeNotifyTopAttachment attachment1 = (WholeNotifyTopAttachment) event.getAttachment();

                // This attachment is drawn with the layout_notify_top1 layout and its colored
                // nickname text.
                enqueueBanner(attachment1,0);
            }else if (attachment.getFirst() == 113) {
                LevelUpgradeAttachment attachment1 = (LevelUpgradeAttachment) event.getAttachment();
                // Level upgrades are queued as normal banners and get a wider, 180dp-tall popup in
                // showBanner.
                enqueueBanner(attachment1,0);

            }else if(gameShowLevel){
                if (attachment.getFirst() == 122) {
                    // Code 122 is queued without a cast, so createBannerView chooses its layout
                    // purely from the runtime type, and returns null if that type matches no
                    // branch.
                    enqueueBanner(event.getAttachment(),0);

                }
                else if (attachment.getFirst() == 36) {
                    BubbleIMAttachment bubbleIMAttachment = (BubbleIMAttachment) event.getAttachment();
                    enqueueBanner(bubbleIMAttachment,0);

                }else if(attachment.getFirst() == 125){
                    GameCoronaMsgAttachment coronaMsgAttachment = (GameCoronaMsgAttachment) event.getAttachment();
                    enqueueBanner(coronaMsgAttachment,0);

                }else if(attachment.getFirst() == 129){
                    BoxPartyAttachment boxPartyAttachment = (BoxPartyAttachment) event.getAttachment();
                    enqueueBanner(boxPartyAttachment,0);

                }else if (attachment.getFirst() == 91
                            || attachment.getFirst() == 119||attachment.getFirst()==107) {
                    FruitDishAttachment fruitDishAttachment = (FruitDishAttachment) event.getAttachment();
                    enqueueBanner(fruitDishAttachment,0);

                }else if(attachment.getFirst()==99){
                    GameVegetablesMsgAttachment vegetablesMsgAttachment = (GameVegetablesMsgAttachment) event.getAttachment();
                    enqueueBanner(vegetablesMsgAttachment,0);

                }else if(attachment.getFirst()==101||attachment.getFirst()==120 ||
                        attachment.getFirst()==102){
                    // These three codes share GameGetFishMsgAttachment; createBannerView uses 102
                    // and 120 to pick their own assets, and any other code gets the fish asset.
                    GameGetFishMsgAttachment gameGetFishMsgAttachment = (GameGetFishMsgAttachment) event.getAttachment();
                    enqueueBanner(gameGetFishMsgAttachment,0);

                }

            }
        }

    }



    // ─────────────────────────────────────────────
    // Internal helpers — view factory
    // ─────────────────────────────────────────────
    public View createBannerView(Activity hostActivity, IMCustomAttachment attachment) {
        if (attachment instanceof BeanNewUserRechargeKingAttachment) {
            return BannerNotificationViewUtils.INSTANCE.getNewUserRechargeKingView((BeanNewUserRechargeKingAttachment) attachment);
        } else if (attachment instanceof BeanWorldBannerGift) {
            return BannerNotificationViewUtils.INSTANCE.getGiftBannerView((BeanWorldBannerGift) attachment);
        } else if (attachment instanceof BeanWorldBannerCoin) {
            return BannerNotificationViewUtils.INSTANCE.getCoinBannerView((BeanWorldBannerCoin) attachment);
        } else if (attachment instanceof BeanWorldBannerAvatarText) {
            return BannerNotificationViewUtils.INSTANCE.getAvatarTextBannerView((BeanWorldBannerAvatarText) attachment);
        } else if (attachment instanceof BeanWorldBannerAvatarRichText) {
            return BannerNotificationViewUtils.INSTANCE.getAvatarRichTextBannerView((BeanWorldBannerAvatarRichText) attachment);
        } else if (attachment instanceof BeanWorldBannerGameWin) {
            return BannerNotificationViewUtils.INSTANCE.getGameWinBannerView((BeanWorldBannerGameWin) attachment);
        } else {
            // svgaHelper is refreshed for this activity before the branches run, because the gift,
            // bubble, text and red-packet branches call it.
            svgaHelper = SvgaPlayerHelper.getInstance(hostActivity);
            View view = null;
            if (attachment instanceof WholeNotifyTopAttachment) {


                WholeNotifyTopAttachment wholeNotifyTopAttachment = (WholeNotifyTopAttachment) attachment;
                view = LayoutInflater.from(hostActivity).inflate(R.layout.layout_notify_top1, null);


                ImageView iv = view.findViewById(R.id.iv);
                ImageView avatar = view.findViewById(R.id.avatar);
                TextView tvNick = view.findViewById(R.id.tv);


                ResourceImageUtil.setImageByName(iv.getContext(), "ic_notify_top", "mipmap", iv);
                AvatarLoader.loadImage(avatar.getContext(), wholeNotifyTopAttachment.getAvatar(), avatar, true);


                String nick = wholeNotifyTopAttachment.getNick();
                // Nicknames longer than 6 characters are cut and get "..." appended, so
                // "Alexandra" becomes "Alexan...".
                if (nick.length() > 6) {
                    nick = nick.substring(0, 6) + "...";
                }


                String content = tvNick.getContext().getString(R.string.info_notify_top1);

                // startPos is where "%s" sits in the template, which is where the formatted
                // nickname begins. In "Hi %s!" it is 3.
                int startPos = content.indexOf("%s");

                // BidiFormatter.unicodeWrap keeps a nickname written in the other text direction
                // from disturbing the order of the surrounding text.
                SpannableStringBuilder ssb = new SpannableStringBuilder(String.format(content, BidiFormatter.getInstance().unicodeWrap(nick)));

                // The color span runs over the nickname's length, starting at the placeholder's
                // position.
                int endPos = startPos + nick.length();
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#ffe51818")), startPos, endPos, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tvNick.setText(ssb);
            }else if(attachment instanceof LevelUpgradeAttachment){
                LevelUpgradeAttachment levelUpgradeAttachment = (LevelUpgradeAttachment)attachment;
                view = LayoutInflater.from(hostActivity).inflate(R.layout.layout_notify_banner, null);
                PAGView pagView = view.findViewById(R.id.pag_view);
                // The level-up banner is a PAG animation loaded from assets. Its two text slots
                // get the nickname, cut to 8 characters plus "...", and "Lv." plus the new level,
                // for example "Lv.15".
                PAGFile pagFile = PAGFile.Load(hostActivity.getAssets(), "ws_level_up_wealth.pag");

                String[] strings = new String[2];

                String nick = levelUpgradeAttachment.getNick();
                if (nick.length() > 8) {
                    nick = nick.substring(0, 8) + "...";
                }
                strings[0]=nick;
                strings[1]="Lv."+levelUpgradeAttachment.getNewLevel();

                // Index 0 and the avatar are passed along with the two strings; fillPagTexts
                // places them into the PAG file.
                PAGUtil.Companion.getInstance().fillPagTexts(pagView,pagFile,0, levelUpgradeAttachment.getAvatar(),strings);
            }else if (attachment instanceof FruitSuperNotifyAttachment) {

                FruitSuperNotifyAttachment fruitSuperNotifyAttachment = (FruitSuperNotifyAttachment) attachment;
                view = LayoutInflater.from(hostActivity).inflate(R.layout.layout_notify_info_game_banner, null);


                ImageView avatar = view.findViewById(R.id.avatar);
                TextView tvNick = view.findViewById(R.id.nick);
                MarqueeTextView tvContent = view.findViewById(R.id.tv);
                String strContent = tvContent.getContext().getString(R.string.notify_msg_game_rank);


                ImageView ivBg = view.findViewById(R.id.iv_bg);
                // A second code of 1221 switches both the background and the text to the pool
                // variant; any other value keeps the rank variant.
                if(fruitSuperNotifyAttachment.getSecond()==1221){
                    ivBg.setImageResource(R.drawable.bg_banner_game_info_pool);
                    strContent= tvContent.getContext().getString(R.string.notify_msg_game_pool);
                }else {
                    ivBg.setImageResource(R.drawable.bg_banner_game_info_rank);
                }


                AvatarLoader.loadImage(avatar.getContext(), fruitSuperNotifyAttachment.getAvatar(), avatar, true);
                tvNick.setText(fruitSuperNotifyAttachment.getNick());


                // The gold amount replaces "%d", so the span covers as many characters as the
                // number has digits. A gold amount of 5000 gives a span of 4 characters, starting
                // where "%d" was.
                int startPos = strContent.indexOf("%d");
                SpannableStringBuilder ssb = new SpannableStringBuilder(String.format(strContent, fruitSuperNotifyAttachment.getGold()));

                int endPos = startPos + (fruitSuperNotifyAttachment.getGold() + "").length();

                ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(tvContent.getContext(), R.color.color_FFF288)), startPos, endPos, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                // Passing true to AbsoluteSizeSpan makes the size 14dp rather than 14 pixels.
                ssb.setSpan(new AbsoluteSizeSpan(14, true), startPos, endPos, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                tvContent.setText(ssb);



            } else if (attachment instanceof RoomWholeNotifyMsgAttachment) {
                // The room-wide message banner shows the avatar, experience level, nickname and
                // content, with no click handling.
                RoomWholeNotifyMsgAttachment roomWholeNotifyMsgAttachment = (RoomWholeNotifyMsgAttachment) attachment;
                view = LayoutInflater.from(hostActivity).inflate(R.layout.layout_notify_msg_banner, null);


                ImageView avatar = view.findViewById(R.id.avatar);
                LevelView levelView = view.findViewById(R.id.level_view);
                TextView tvNick = view.findViewById(R.id.nick);
                MarqueeTextView tvContent = view.findViewById(R.id.tv);


                AvatarLoader.loadImage(avatar.getContext(), roomWholeNotifyMsgAttachment.getAvatar(), avatar, true);
                levelView.setExperLevel(roomWholeNotifyMsgAttachment.getExpLevel());
                tvNick.setText(roomWholeNotifyMsgAttachment.getNick());
                tvContent.setText(roomWholeNotifyMsgAttachment.getContent());
            } else if (attachment instanceof GameCoronaMsgAttachment) {
                GameCoronaMsgAttachment coronaMsgAttachment = (GameCoronaMsgAttachment) attachment;
                view = LayoutInflater.from(hostActivity).inflate(R.layout.layout_notify_info_corona, null);


                ImageView avatar = view.findViewById(R.id.avatar);
                MarqueeTextView tvNick = view.findViewById(R.id.nick);
                TextView tvContent = view.findViewById(R.id.tv);
                View clickView = view.findViewById(R.id.clickView);


                // This is the same 8-character cut as in the level-up banner: "Christopher"
                // becomes "Christop...".
                String nick = coronaMsgAttachment.getNick();
                if (nick.length() > 8) {
                    nick = nick.substring(0, 8) + "...";
                }


                String content = tvContent.getContext().getString(R.string.game_corona_info);


                // Only the nickname part is colored, starting at the "%s" position. The win amount
                // goes in a separate text view as plain digits.
                int startPos = content.indexOf("%s");
                SpannableStringBuilder ssb = new SpannableStringBuilder(String.format(content, nick));
                int endPos = startPos + nick.length();

                ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(tvContent.getContext(), R.color.color_FFCD00)), startPos, endPos, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                AvatarLoader.loadImage(avatar.getContext(), coronaMsgAttachment.getAvatar(), avatar, true);


                tvNick.setText(ssb);
                tvContent.setText(coronaMsgAttachment.getWinGold()+"");
                // A tap does nothing when the room uid is 0, or when the user is already in that
                // room on MeetRoomActivity. Otherwise a confirm dialog is shown, and confirming
                // opens MeetRoomActivity with ROOM_TYPE 3.
                clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                        if(coronaMsgAttachment.getInRoomUid()==0)
                            return;
                        if (roomInfo != null) {

                            if (roomInfo.getUid() == coronaMsgAttachment.getInRoomUid() && hostActivity instanceof MeetRoomActivity) {
                                return;
                            }

                        }
                        ConfirmDialog confirmDialog = new ConfirmDialog(hostActivity);
                        confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                confirmDialog.dismiss();
                                Intent intent = new Intent(hostActivity, MeetRoomActivity.class);
                                intent.putExtra("ROOM_UID", coronaMsgAttachment.getInRoomUid());
                                intent.putExtra("ROOM_TYPE", 3);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MeetRoomActivity.startWithIntent(hostActivity, intent);
                            }

                            @Override
                            public void onCancel() {
                                confirmDialog.dismiss();
                            }
                        }).show();
                    }
                });

            }else if(attachment instanceof GameGetFishMsgAttachment){

                GameGetFishMsgAttachment gameGetFishMsgAttachment = (GameGetFishMsgAttachment) attachment;
                view = LayoutInflater.from(hostActivity).inflate(R.layout.layout_notify_banner, null);
                PAGView pagView = view.findViewById(R.id.pag_view);
                // The win amount is formatted by NumberFormatUtils before it is put into the PAG
                // text slot.
                String betAmount = NumberFormatUtils.formatTotalCountNumberLabel(gameGetFishMsgAttachment.getWinGold());
                Integer textColor = Color.parseColor("#FF930E0E");
                String virtualVersion="";
                String pagName;
                // Right-to-left languages add the "_ay" suffix to the asset name. For example,
                // code 120 with big equal to 1 in an RTL language loads
                // "ws_banner_super_jackpot_big_ay.pag".
                if(LanguageUtils.isRtlLanguage()){
                    virtualVersion="_ay";
                }

                // Code 102 and code 120 each have their own asset pair, and any other code falls
                // back to the fish pair. Within a pair, big equal to 1 picks the big asset.
                if(gameGetFishMsgAttachment.getFirst()==102){
                    if(gameGetFishMsgAttachment.getBig()
                            ==1){
                        pagName = "ws_banner_poker_big"+virtualVersion+".pag";
                    }else {
                        // No text color override for normal wins
                        textColor = null;
                        pagName = "ws_banner_poker_normal"+virtualVersion+".pag";
                    }
                }else if(gameGetFishMsgAttachment.getFirst()==120){
                    if(gameGetFishMsgAttachment.getBig()
                            ==1){
                        pagName = "ws_banner_super_jackpot_big"+virtualVersion+".pag";
                    }else {
                        textColor = null;
                        pagName = "ws_banner_super_jackpot_normal"+virtualVersion+".pag";
                    }
                }else {
                    if(gameGetFishMsgAttachment.getBig()
                            ==1){
                        pagName = "ws_banner_fish_big"+virtualVersion+".pag";
                    }else {
                        textColor = null;
                        pagName = "ws_banner_fish_normal"+virtualVersion+".pag";
                    }
                }
                PAGFile pagFile = PAGFile.Load(hostActivity.getAssets(), pagName);

                // A null textColor is passed straight through to fillPagTextAndImage, with the
                // avatar, the formatted amount and a 16f size.
                PAGUtil.Companion.getInstance().fillPagTextAndImage(pagView,pagFile,0, gameGetFishMsgAttachment.getAvatar(), betAmount, textColor,16f);

                // The overlay can be the PAGView itself when the layer bounds are missing, so the
                // listener below then covers the whole animation.
                View overlay = addClickOverlay(view,pagFile,pagView);



                overlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                        // This uses the same navigation rules as the corona banner: a room uid of
                        // 0, or already being in that room on MeetRoomActivity, makes the tap do
                        // nothing.
                        if(gameGetFishMsgAttachment.getInRoomUid()==0)
                            return;
                        if (roomInfo != null) {

                            if (roomInfo.getUid() == gameGetFishMsgAttachment.getInRoomUid() && hostActivity instanceof MeetRoomActivity) {
                                return;
                            }

                        }
                        ConfirmDialog confirmDialog = new ConfirmDialog(hostActivity);
                        confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                confirmDialog.dismiss();
                                Intent intent = new Intent(hostActivity, MeetRoomActivity.class);
                                intent.putExtra("ROOM_UID", gameGetFishMsgAttachment.getInRoomUid());
                                intent.putExtra("ROOM_TYPE", 3);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MeetRoomActivity.startWithIntent(hostActivity, intent);
                            }

                            @Override
                            public void onCancel() {
                                confirmDialog.dismiss();
                            }
                        }).show();
                    }
                });

            }else if(attachment instanceof GameVegetablesMsgAttachment){

                GameVegetablesMsgAttachment gameVegetablesMsgAttachment = (GameVegetablesMsgAttachment) attachment;
                view = LayoutInflater.from(hostActivity).inflate(R.layout.layout_notify_banner, null);
                PAGView pagView = view.findViewById(R.id.pag_view);
                String betAmount = NumberFormatUtils.formatTotalCountNumberLabel(gameVegetablesMsgAttachment.getWinGold());
                Integer textColor = Color.parseColor("#FF930E0E");
                String virtualVersion="";
                String pagName;
                // The vegetable banner uses only the big and normal split plus the RTL suffix; it
                // has no sub-codes. For example, big 0 in a left-to-right language loads
                // "ws_banner_vegetable_normal.pag".
                if(LanguageUtils.isRtlLanguage()){
                    virtualVersion="_ay";
                }

                // As in the other game banners, normal wins pass a null text color and big wins
                // keep the preset color.
                if(gameVegetablesMsgAttachment.getBig()
                        ==1){
                    pagName = "ws_banner_vegetable_big"+virtualVersion+".pag";
                }else {
                    textColor = null;
                    pagName = "ws_banner_vegetable_normal"+virtualVersion+".pag";
                }
                PAGFile pagFile = PAGFile.Load(hostActivity.getAssets(), pagName);

                PAGUtil.Companion.getInstance().fillPagTextAndImage(pagView,pagFile,0, gameVegetablesMsgAttachment.getAvatar(), betAmount, textColor,16f);

                View overlay = addClickOverlay(view,pagFile,pagView);





                overlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                        // A room uid of 0 means there is no room to open, so the tap is ignored.
                        if(gameVegetablesMsgAttachment.getInRoomUid()==0)
                            return;
                        if (roomInfo != null) {

                            if (roomInfo.getUid() == gameVegetablesMsgAttachment.getInRoomUid() && hostActivity instanceof MeetRoomActivity) {
                                return;
                            }

                        }
                        ConfirmDialog confirmDialog = new ConfirmDialog(hostActivity);
                        confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                confirmDialog.dismiss();
                                Intent intent = new Intent(hostActivity, MeetRoomActivity.class);
                                intent.putExtra("ROOM_UID", gameVegetablesMsgAttachment.getInRoomUid());
                                intent.putExtra("ROOM_TYPE", 3);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MeetRoomActivity.startWithIntent(hostActivity, intent);
                            }

                            @Override
                            public void onCancel() {
                                confirmDialog.dismiss();
                            }
                        }).show();
                    }
                });

            }else if(attachment instanceof BoxPartyAttachment){

                BoxPartyAttachment boxPartyAttachment = (BoxPartyAttachment) attachment;
                view = LayoutInflater.from(hostActivity).inflate(R.layout.layout_notify_banner, null);
                PAGView pagView = view.findViewById(R.id.pag_view);
                // The box-party banner has a single asset with no RTL or big variant, and it
                // always passes the preset text color.
                String betAmount = NumberFormatUtils.formatTotalCountNumberLabel(boxPartyAttachment.getWinGold());
                Integer textColor = Color.parseColor("#FF930E0E");

                PAGFile pagFile = PAGFile.Load(hostActivity.getAssets(), "ws_banner_box_party.pag");
                PAGUtil.Companion.getInstance().fillPagTextAndImage(pagView,pagFile,0, boxPartyAttachment.getAvatar(), betAmount, textColor,16f);
                View overlay = addClickOverlay(view,pagFile,pagView);

                overlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                        // This repeats the room-uid guard and confirm-then-open flow of the other
                        // game banners.
                        if(boxPartyAttachment.getInRoomUid()==0)
                            return;
                        if (roomInfo != null) {

                            if (roomInfo.getUid() == boxPartyAttachment.getInRoomUid() && hostActivity instanceof MeetRoomActivity) {
                                return;
                            }

                        }
                        ConfirmDialog confirmDialog = new ConfirmDialog(hostActivity);
                        confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                confirmDialog.dismiss();
                                Intent intent = new Intent(hostActivity, MeetRoomActivity.class);
                                intent.putExtra("ROOM_UID", boxPartyAttachment.getInRoomUid());
                                intent.putExtra("ROOM_TYPE", 3);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MeetRoomActivity.startWithIntent(hostActivity, intent);
                            }

                            @Override
                            public void onCancel() {
                                confirmDialog.dismiss();
                            }
                        }).show();
                    }
                });

            }else if (attachment instanceof FruitDishAttachment) {
                FruitDishAttachment fruitDishAttachment = (FruitDishAttachment) attachment;
                LogUtil.info("NotificationBannerManager", "fruit fruitDish=" + fruitDishAttachment);

                view = LayoutInflater.from(hostActivity).inflate(R.layout.layout_notify_banner, null);
                PAGView pagView = view.findViewById(R.id.pag_view);
                String betAmount = NumberFormatUtils.formatTotalCountNumberLabel(fruitDishAttachment.getWinGold());
                // The fruit banners preset a different text color from the other game banners, but
                // normal wins still clear it to null.
                Integer textColor = Color.parseColor("#FFFCFF00");
                String virtualVersion="";
                String pagName;
                if(LanguageUtils.isRtlLanguage()){
                    virtualVersion="_ay";
                }

                // Code 107 and code 119 get their own asset pairs, and the remaining fruit code
                // uses the plain fruit pair. For example, code 91 with big 0 loads
                // "ws_banner_fruit_normal.pag", plus "_ay" in RTL languages.
                if(fruitDishAttachment.getFirst()==107){
                    if(fruitDishAttachment.getBig()
                            ==1){
                        pagName = "ws_banner_fruit_lord_big"+virtualVersion+".pag";
                    }else {
                        textColor = null;
                        pagName = "ws_banner_fruit_lord_normal"+virtualVersion+".pag";
                    }
                }else if(fruitDishAttachment.getFirst() == 119){
                    if(fruitDishAttachment.getBig()
                            ==1){
                        pagName = "ws_banner_super_fruit_big"+virtualVersion+".pag";
                    }else {
                        textColor = null;
                        pagName = "ws_banner_super_fruit_normal"+virtualVersion+".pag";
                    }
                }else {
                    if(fruitDishAttachment.getBig()
                            ==1){
                        pagName = "ws_banner_fruit_big"+virtualVersion+".pag";
                    }else {
                        textColor = null;
                        pagName = "ws_banner_fruit_normal"+virtualVersion+".pag";
                    }
                }
                PAGFile pagFile = PAGFile.Load(hostActivity.getAssets(), pagName);

                PAGUtil.Companion.getInstance().fillPagTextAndImage(pagView,pagFile,0, fruitDishAttachment.getAvatar(), betAmount, textColor,16f);

                View overlay = addClickOverlay(view,pagFile,pagView);

                overlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                        // This is the same tap rule as the other PAG banners: uid 0 or the current
                        // room on MeetRoomActivity makes the tap do nothing.
                        if(fruitDishAttachment.getInRoomUid()==0)
                            return;
                        if (roomInfo != null) {

                            if (roomInfo.getUid() == fruitDishAttachment.getInRoomUid() && hostActivity instanceof MeetRoomActivity) {
                                return;
                            }

                        }
                        ConfirmDialog confirmDialog = new ConfirmDialog(hostActivity);
                        confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                confirmDialog.dismiss();
                                Intent intent = new Intent(hostActivity, MeetRoomActivity.class);
                                intent.putExtra("ROOM_UID", fruitDishAttachment.getInRoomUid());
                                intent.putExtra("ROOM_TYPE", 3);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MeetRoomActivity.startWithIntent(hostActivity, intent);
                            }

                            @Override
                            public void onCancel() {
                                confirmDialog.dismiss();
                            }
                        }).show();
                    }
                });

            } else if (attachment instanceof RoomLuckyRateFreeAttachment) {


                RoomLuckyRateFreeAttachment roomLuckyRateFreeAttachment = (RoomLuckyRateFreeAttachment) attachment;
                view = LayoutInflater.from(hostActivity).inflate(R.layout.layout_notify_info_lucky_banner, null);


                ImageView avatar = view.findViewById(R.id.avatar);
                TextView nick = view.findViewById(R.id.nick);
                TextView tv_rate = view.findViewById(R.id.tv_rate);
                TextView tv_num = view.findViewById(R.id.tv_num);
                TextView tv_num_2 = view.findViewById(R.id.tv_num2);
                ImageView iv_gift = view.findViewById(R.id.iv_gift);


                AvatarLoader.loadImage(avatar.getContext(), roomLuckyRateFreeAttachment.getAvatar(), avatar, true);
                AvatarLoader.loadImage(iv_gift.getContext(), roomLuckyRateFreeAttachment.getPicUrl(), iv_gift, true);
                nick.setText(roomLuckyRateFreeAttachment.getNick());
                // The font is loaded from assets again each time a lucky banner is built.
                Typeface impact = Typeface.createFromAsset(tv_rate.getResources().getAssets(), "font_impact.ttf");
                tv_rate.setTypeface(impact);


                // All three numbers are shown with an "x" prefix, and the win gold is formatted
                // first by NumberFormatUtils.
                tv_rate.setText("x" + roomLuckyRateFreeAttachment.getLuckyRate());
                tv_num.setText("x" + roomLuckyRateFreeAttachment.getGiftNum());
                tv_num_2.setText("x"+NumberFormatUtils.formatTotalCountNumberLabel(roomLuckyRateFreeAttachment.getWinGold()));


            } else if (attachment instanceof BecomeCpIMAttachment) {
                BecomeCpIMAttachment becomeCpIMAttachment = (BecomeCpIMAttachment) attachment;

                view = LayoutInflater.from(hostActivity).inflate(R.layout.dialog_gift_banner, null);
                SVGAImageView imageView = view.findViewById(R.id.svga_channel);


                String cp = "";
                // CP level 2 gives "Sweet Love cp", level 3 gives "Torrid Love cp", and any other
                // level, including unexpected ones, gives "Simple Love cp". The text becomes, for
                // example, "A and B become Sweet Love cp".
                if (becomeCpIMAttachment.getCpLevel() == 2) {
                    cp = "Sweet Love cp";
                } else if (becomeCpIMAttachment.getCpLevel() == 3) {
                    cp = "Torrid Love cp";
                } else {
                    cp = "Simple Love cp";
                }

                String conStr = becomeCpIMAttachment.getLeftName() + " and " + becomeCpIMAttachment.getRightName() + " become " + cp;


                LogUtil.info("NotificationBannerManager", ": BecomeCpIMAttachment--" + conStr);

                // The two avatars go to the "avatar_mask1" and "avatar_mask2" keys, and the
                // sentence goes to "key_text_box" inside "ws_becp_banner1.svga".
                SvgaUtil.INSTANCE.playGiftEffect(imageView, null, "ws_becp_banner1.svga",
                        1, 99, becomeCpIMAttachment.getLeftAvatar(), "avatar_mask1", becomeCpIMAttachment.getRightAvatar(), "avatar_mask2",
                        null, null, conStr, "key_text_box", 2, null);
            } else if (attachment instanceof GiftAttachment) {
                LogUtil.info("NotificationBannerManager", ": GiftAttachment");
                GiftAttachment giftAttachment = (GiftAttachment) attachment;
                GiftReceiveInfo giftReceiveInfo = giftAttachment.getGiftRecieveInfo();

                view = LayoutInflater.from(hostActivity).inflate(R.layout.dialog_gift_banner, null);
                SVGAImageView imageView = view.findViewById(R.id.svga_channel);
                imageView.setClearsAfterStop(true);



                // Prefer the configured gift's image and type
                GiftInfo giftInfo = ServiceManager.getService(IGiftService.class).findGiftInfoById(giftReceiveInfo.getGiftId());
                String giftUrl = null;
                int giftType = 0;
                if (giftInfo != null) {
                    giftUrl = giftInfo.getGiftUrl();
                    giftType = giftInfo.getGiftType();
                }
                if (giftUrl == null) {
                    giftUrl = giftReceiveInfo.getPicUrl();
                }

                // Gift type 9 always uses its own SVGA, whatever the price.
                if (giftType == 9) {
                    svgaHelper.playWithBanner(imageView, "ws_banner_becp.svga", 9999,
                            giftReceiveInfo.getAvatar(), giftReceiveInfo.getTargetAvatar(),
                            giftUrl, " x " + giftReceiveInfo.getGiftNum(), ScreenUtil2.dp2px(15), null);
                } else {
                    // The unit price falls back to the configured price only when the received
                    // price is 0. The total is unit price times count; for example, 2000 times 10
                    // is 20000.
                    int giftAllPrice = giftReceiveInfo.getGoldPrice() == 0 && giftInfo != null ?
                            giftInfo.getGoldPrice() : giftReceiveInfo.getGoldPrice();
                    giftAllPrice = giftAllPrice * giftReceiveInfo.getGiftNum();
                    String randomSvga = "ws_all_channel_gift_banner_1.svga";
                    // The tiers are: under 10000 uses banner 1, from 10000 to under 50000 uses
                    // banner 2, and 50000 or more uses banner 3. The 20000 total above therefore
                    // picks "ws_all_channel_gift_banner_2.svga".
                    if (giftAllPrice < 10000) {
                        randomSvga = "ws_all_channel_gift_banner_1.svga";
                    } else if (giftAllPrice < 50000) {
                        randomSvga = "ws_all_channel_gift_banner_2.svga";
                    } else {
                        randomSvga = "ws_all_channel_gift_banner_3.svga";
                    }
                    svgaHelper.playWithBanner(imageView, randomSvga, 9999,
                            giftReceiveInfo.getAvatar(), giftReceiveInfo.getTargetAvatar(),
                            giftUrl, " x " + giftReceiveInfo.getGiftNum(), ScreenUtil2.dp2px(15), null);
                }

                // The banner is clickable only when the gift is found in the configuration.
                // Without it, tapping the banner does nothing.
                if (giftInfo != null) {
                    imageView.setOnAnimKeyClickListener(new SVGAClickAreaListener() {
                        @Override
                        public void onClick(String clickedKey) {

                            RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                            // This applies the same room uid guard as the other banners before
                            // asking to switch rooms.
                            if(giftReceiveInfo.getRoomUid()==0)
                                return;
                            if (roomInfo != null) {

                                if (roomInfo.getUid() == giftReceiveInfo.getRoomUid() && hostActivity instanceof MeetRoomActivity) {
                                    return;
                                }

                            }
                            ConfirmDialog confirmDialog = new ConfirmDialog(hostActivity);
                            confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    confirmDialog.dismiss();
                                    Intent intent = new Intent(hostActivity, MeetRoomActivity.class);
                                    intent.putExtra("ROOM_UID", giftReceiveInfo.getRoomUid());
                                    intent.putExtra("ROOM_TYPE", 3);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    MeetRoomActivity.startWithIntent(hostActivity, intent);
                                }

                                @Override
                                public void onCancel() {
                                    confirmDialog.dismiss();
                                }
                            }).show();
                        }
                    });
                }
            } else if (attachment instanceof BubbleIMAttachment) {
                BubbleIMAttachment attachment1 = (BubbleIMAttachment) attachment;

                view = LayoutInflater.from(hostActivity).inflate(R.layout.layout_gift_notification, null);
                RelativeLayout container = view.findViewById(R.id.container);
                // The container's layout params are replaced with full width, content height and
                // zero margins, which drops whatever the layout file set.
                ViewGroup.MarginLayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params1.setMargins(0, 0, 0, 0);
                container.setLayoutParams(params1);

                SVGAImageView imageView = view.findViewById(R.id.svga_channel);
                // A draw type of 1 passes "small" to the helper, and any other value passes "big".
                // The banner always uses the tier-2 gift SVGA.
                svgaHelper.playWithBanner(imageView, "ws_all_channel_gift_banner_2.svga", 9999,
                        attachment1.getAvatar(), null, attachment1.getPicUrl(), "x " +
                                attachment1.getGiftNum(), ScreenUtil2.dp2px(15), attachment1.getDrawType() == 1 ? "small" : "big");
                imageView.setOnAnimKeyClickListener(new SVGAClickAreaListener() {
                    @Override
                    public void onClick(String clickedKey) {

                        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                        // Unlike the other banners, this click handler has no check for a room uid
                        // of 0; it only skips the tap when the user is already in that room on
                        // MeetRoomActivity.
                        if (roomInfo != null) {

                            if (roomInfo.getUid() == attachment1.getRoomUid().longValue() && hostActivity instanceof MeetRoomActivity) {
                                return;
                            }

                        }
                        Log.e("AVRoom========>>","AVRoom");
                        ConfirmDialog confirmDialog = new ConfirmDialog(hostActivity);
                        confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                confirmDialog.dismiss();
                                Intent intent = new Intent(hostActivity, MeetRoomActivity.class);
                                intent.putExtra("ROOM_UID", attachment1.getRoomUid());
                                intent.putExtra("ROOM_TYPE", 3);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MeetRoomActivity.startWithIntent(hostActivity, intent);
                            }

                            @Override
                            public void onCancel() {
                                confirmDialog.dismiss();
                            }
                        }).show();
                    }
                });
            }else if(attachment instanceof PkInfoIMAttachment){
                //pk winner
                PkInfoIMAttachment pkInfoIMAttachment = (PkInfoIMAttachment) attachment;
                // PK results with status 2 arrive here through the normal queue. The winner's
                // avatar and nickname are laid over a fixed SVGA.
                view = LayoutInflater.from(hostActivity).inflate(R.layout.layout_pk_win_banner, null);
                SVGAImageView imageView = view.findViewById(R.id.svga_channel);


                ImageView avatar = view.findViewById(R.id.iv_pk_avatar);
                ImageView giftIm = view.findViewById(R.id.iv_pk_gift);
                TextView goldTv = view.findViewById(R.id.tv_pk_gold);
                SvgaUtil.INSTANCE.playSvga(imageView,null,"ws_banner_pk_win.svga",1,99,null,false);

                AvatarLoader.loadImage(giftIm.getContext(),pkInfoIMAttachment.getWinAvatar(),giftIm,true);
                goldTv.setText(pkInfoIMAttachment.getWinNick());



            }
            else if (attachment instanceof TextIMAttachment) {

                // The number is shown twice: in the text view and as the SVGA text. The avatar
                // view in the layout is hidden.
                TextIMAttachment attachment1 = (TextIMAttachment) attachment;

                view = LayoutInflater.from(hostActivity).inflate(R.layout.layout_turntable_banner, null);
                SVGAImageView imageView = view.findViewById(R.id.svga_channel);

                TextView content = view.findViewById(R.id.tv_turntable_content);
                ImageView avatar = view.findViewById(R.id.im_win_avatar);
                avatar.setVisibility(View.GONE);
                content.setText(attachment1.getNum() + "");
                content.setVisibility(View.VISIBLE);
                svgaHelper.playWithGifts(imageView, "ws_turning_win_banner.svga", 9999,
                        attachment1.getAvatar(), null, null, attachment1.getNum() + "", ScreenUtil2.dp2px(15), null);

            } else if (attachment instanceof RedPacketNewIMAttachment) {
                RedPacketNewIMAttachment redPacketIMAttachment = (RedPacketNewIMAttachment) attachment;

                view = LayoutInflater.from(hostActivity).inflate(R.layout.banner_redpacket_layout, null);
                ConstraintLayout layoutRedPacket = view.findViewById(R.id.container);
                SVGAImageView svgaImageBg = view.findViewById(R.id.svga_red_packet_bg);
                LevelView levelViewMoney = view.findViewById(R.id.lv_monkey);
                ImageView ivHeader = view.findViewById(R.id.iv_header);
                TextView tvNick = view.findViewById(R.id.tv_nick);
                View clickView = view.findViewById(R.id.clickView);

                String svgaName = "ws_lucky_coin.svga";
               // RTL languages load the "_ay" variant of the lucky coin SVGA.
               if (LanguageUtils.isRtlLanguage()) {
                    svgaName = "ws_lucky_coin_ay.svga";
                }

                svgaHelper.playSvga(svgaImageBg, svgaName, 9999);
                levelViewMoney.setExperLevel(redPacketIMAttachment.getWealthLevel());
                tvNick.setText(redPacketIMAttachment.getUserName());
                AvatarLoader.loadImage(ivHeader.getContext(), redPacketIMAttachment.getHeadImg(), ivHeader, true);

                // Tapping goes through showRedPacketDialog, which may decide to show no dialog at
                // all.
                clickView.setOnClickListener(v -> showRedPacketDialog(redPacketIMAttachment, hostActivity, layoutRedPacket, v));

            }
            // The result is null when the attachment matched none of the branches above.
            return view;
        }
    }


    // ─────────────────────────────────────────────
    // Queue selector + popup show
    // ─────────────────────────────────────────────

    public void enqueueBanner(IMCustomAttachment attachment,int type) {
        // Logs the current busy state when a banner is offered.
        LogUtil.debug("NotificationBannerManager" ,":playGiftReceiveInfo " + bannerBusy);
        // The type is stored on the attachment itself so that showBanner can later put it back on
        // the right queue. Type 1 means the priority queue, and any other value means the normal
        // queue.
        attachment.notificationBannerQueenType=type;
        if (bannerBusy) {
           if(type==1)
               priorityBannerQueue.offer(attachment);
            else
               normalBannerQueue.offer(attachment);
        } else {

            // When not busy, the item is shown at once on the top activity without looking at the
            // queues, and showBanner sets the busy flag.
            showBanner(ActivityStackManager.INSTANCE.getTopActivity(),attachment);
        }
    }




    /**
     * boxSlot is expected to come from findFreeBannerSlot, where 0 means every slot is showing.
     * Without an activity stack the item and all pending jewel boxes are dropped.
     */
    public void enqueueJewelBox(JewelBoxOPenMsgIMAttachment attachment,int boxSlot) {

        if(!ActivityStackManager.INSTANCE.hasActivities()){
            pendingJewelBoxes.clear();
            return;
        }

        if (boxSlot==0){
            // No free slot: queue it
            pendingJewelBoxes.offer(attachment);
        }else {
            showJewelBoxPopup(attachment,boxSlot);
        }
    }

    /**
     * This mirrors enqueueJewelBox for PK-start items: slot 0 queues the item, and any other value
     * shows it in that slot.
     */
    public void enqueuePkInfo(PkInfoIMAttachment attachment,int boxSlot) {
        if (boxSlot==0){
            pendingPkInfos.offer(attachment);
        }else {
            showPkPopup(attachment,boxSlot);
        }
    }

    /**
     * Closes the queued-banner popup and every slot popup, then clears their fields. After that,
     * findFreeBannerSlot and findFreePkSlot report slot 1 as free.
     */
    public void dismissAllPopups() {
        dismissQuietly(currentBannerPopup);
        dismissQuietly(bannerPopupSlot1);
        dismissQuietly(bannerPopupSlot2);
        dismissQuietly(bannerPopupSlot3);
        dismissQuietly(bannerPopupSlot4);
        dismissQuietly(bannerPopupSlot5);
        dismissQuietly(pkPopupSlot1);
        dismissQuietly(pkPopupSlot2);
        currentBannerPopup = null;
        bannerPopupSlot1 = null;
        bannerPopupSlot2 = null;
        bannerPopupSlot3 = null;
        bannerPopupSlot4 = null;
        bannerPopupSlot5 = null;
        pkPopupSlot1 = null;
        pkPopupSlot2 = null;
    }

    /**
     * A failed dismiss is logged and swallowed, so dismissAllPopups still reaches the remaining
     * popups.
     */
    private void dismissQuietly(PopupWindow popup) {
        if (popup != null) {
            try { popup.dismiss(); } catch (Exception e) { e.printStackTrace(); }
        }
    }

    public void showBanner(Activity activity, IMCustomAttachment imCustomAttachment) {
        // The flag is set before any check, so items that arrive while this call waits or retries
        // are queued, not shown.
        bannerBusy = true;

        // When the activity is unusable, the item goes to the back of its own queue and a retry is
        // posted one second later. With a normal queue of [A, B] and item C requeued, the queue
        // becomes [A, B, C] and the retry shows A.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()||activity instanceof OneChatActivity) {
            if(imCustomAttachment.notificationBannerQueenType==1)
                priorityBannerQueue.offer(imCustomAttachment);
            else
                normalBannerQueue.offer(imCustomAttachment);
            // The retry uses the shared retryNextBanner, so a dismiss listener that runs before
            // the second is up removes this retry.
            handler.postDelayed(retryNextBanner, 1000L);
            return;
        }

        View customView = createBannerView(activity, imCustomAttachment);

        // An attachment type with no view skips ahead without showing anything, and the busy flag
        // stays set until the queues are empty.
        if (customView == null) {
            // Nothing to show: move on to the next queued banner
            showNextQueuedBanner();
            return;
        }

        // Room-wide, lucky-rate and fruit-super banners are full screen width and wrap their
        // content. Level-up banners are the screen width minus 20dp and 180dp tall. All others are
        // the screen width minus 60dp and 125dp tall.
        if (imCustomAttachment instanceof RoomWholeNotifyMsgAttachment) {
            currentBannerPopup = new PopupWindow(customView, ScreenUtil.getScreenWidth(RenlaBexApplication.getAppContext()), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else if (imCustomAttachment instanceof RoomLuckyRateFreeAttachment) {
            currentBannerPopup = new PopupWindow(customView, ScreenUtil.getScreenWidth(RenlaBexApplication.getAppContext()), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else if (imCustomAttachment instanceof FruitSuperNotifyAttachment) {
            currentBannerPopup = new PopupWindow(customView, ScreenUtil.getScreenWidth(RenlaBexApplication.getAppContext()), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else if (imCustomAttachment instanceof LevelUpgradeAttachment) {
            currentBannerPopup = new PopupWindow(customView, ScreenUtil.getScreenWidth(RenlaBexApplication.getAppContext())-ScreenUtil.dip2px(20), ScreenUtil.dip2px(180), true);
        } else {
            currentBannerPopup = new PopupWindow(customView, ScreenUtil.getScreenWidth(RenlaBexApplication.getAppContext()) - ScreenUtil.dip2px(60), ScreenUtil.dip2px(125), true);
        }

        currentBannerPopup.setBackgroundDrawable(new BitmapDrawable());
        currentBannerPopup.setOutsideTouchable(false);
        currentBannerPopup.setFocusable(false);
        // The activity is checked again just before showing, because building the view happens
        // between the first check and this point.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        if (!currentBannerPopup.isShowing()) {
            try {
                // Queued banners always appear 70dp below the top edge.
                currentBannerPopup.showAtLocation(customView, Gravity.TOP, 0, DensityUtil.dp2px(activity, 70.0));
                final View container = customView.findViewById(R.id.container);
                if (imCustomAttachment instanceof RoomWholeNotifyMsgAttachment ||
                        imCustomAttachment instanceof RoomLuckyRateFreeAttachment ||
                        imCustomAttachment instanceof FruitSuperNotifyAttachment ||
                        imCustomAttachment instanceof BeanNewUserRechargeKingAttachment) {


                    // The hold time is chosen by type: lucky-rate holds for 3000ms, room-wide and
                    // recharge-king hold for 10000ms, and fruit-super keeps the 5000ms default.
                    long elapse = 5000;
                    if (imCustomAttachment instanceof RoomLuckyRateFreeAttachment) {
                        elapse = 3000;
                    } else if (imCustomAttachment instanceof RoomWholeNotifyMsgAttachment ||
                            imCustomAttachment instanceof BeanNewUserRechargeKingAttachment) {
                        elapse = 10000;
                    }
                    animateBannerWithHold(activity,currentBannerPopup, container, elapse);

                } else {
                    // Every other type uses the slower slide, which has a fixed hold.
                    animateBannerSlide(activity,currentBannerPopup, container);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If showing failed and nothing is on screen, no dismiss listener will ever fire,
                // so the queue is moved on here.
                if (!currentBannerPopup.isShowing()) showNextQueuedBanner();
            }
        }
    }


    // ─────────────────────────────────────────────
    // Animations
    // ─────────────────────────────────────────────

    /** Slides a banner in, holds it for five seconds and slides it out; shows the next queued banner on dismiss */
    private void animateBannerSlide(Activity activity, PopupWindow popupWindow, View containerView) {
        // Measures the container with unspecified sizes before the animators are set up.
        containerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // Despite the animator's name, the banner enters from the left: translationX goes from
        // -400dp to 0 while alpha goes from 0 to 1, over 3 seconds.
        ObjectAnimator startFromRight = ObjectAnimator.ofFloat(containerView, "translationX", -DensityUtil.dp2px(activity, 400.0), 0).setDuration(3000);
        startFromRight.setInterpolator(new AccelerateDecelerateInterpolator());
        ObjectAnimator startFromRightAlpha = ObjectAnimator.ofFloat(containerView, "alpha", 0, 1).setDuration(3000);
        startFromRightAlpha.setInterpolator(new AccelerateDecelerateInterpolator());
        AnimatorSet startFromRightSet = new AnimatorSet();
        startFromRightSet.play(startFromRight).with(startFromRightAlpha);
        startFromRightSet.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {
                // If the activity is already closing when the enter animation starts, the
                // animation is cancelled and the popup is dismissed, which runs the dismiss
                // listener below.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    animation.cancel();
                    if (popupWindow != null && popupWindow.isShowing())
                        popupWindow.dismiss();
                }
            }
            @Override public void onAnimationEnd(Animator animation) {}
            @Override public void onAnimationCancel(Animator animation) {}
            @Override public void onAnimationRepeat(Animator animation) {}
        });
        startFromRightSet.start();

        // The exit moves the banner right by a full screen width and fades it out over 3 seconds.
        ObjectAnimator endToRight = ObjectAnimator.ofFloat(containerView, "translationX", 0, DensityUtil.getScreenWidth(activity)).setDuration(3000);
        endToRight.setInterpolator(new AccelerateDecelerateInterpolator());
        ObjectAnimator endToRightAlpha = ObjectAnimator.ofFloat(containerView, "alpha", 1, 0).setDuration(3000);
        endToRightAlpha.setInterpolator(new AccelerateDecelerateInterpolator());
        AnimatorSet endToRightSet = new AnimatorSet();
        // Both sets start at the same moment, so the 5000ms delay is counted from the start, not
        // from the end of the enter animation. Entry runs from 0 to 3 seconds, the banner rests
        // from 3 to 5 seconds, and the exit runs from 5 to 8 seconds.
        endToRightSet.play(endToRight).after(5000).with(endToRightAlpha);
        endToRightSet.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (activity.isFinishing() || activity.isDestroyed()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        // If dismiss throws, currentBannerPopup is cleared.
                        try { popupWindow.dismiss(); } catch (Exception e) { currentBannerPopup = null; e.printStackTrace(); }
                    }
                }
            }
            @Override public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // When the exit ends, the popup is dismissed, which hands control to the dismiss
                // listener.
                if (popupWindow != null && popupWindow.isShowing()) {
                    try { popupWindow.dismiss(); } catch (Exception e) { currentBannerPopup = null; e.printStackTrace(); }
                }
            }
        });
        endToRightSet.start();

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                LogUtil.debug("NotificationBannerManager" ,"onDismiss,startAnimation activity= " + activity);
                // Every animator is cancelled so that none of them keeps running on a detached
                // view or tries to dismiss the popup again.
                endToRightSet.cancel(); endToRight.cancel(); endToRightAlpha.cancel();
                startFromRightSet.cancel(); startFromRight.cancel(); startFromRightAlpha.cancel();
                // This removes only showBanner's pending retry from the shared handler.
                handler.removeCallbacks(retryNextBanner);


                // Moves to the next queued banner, or clears the busy flag when there is none.
                showNextQueuedBanner();
            }
        });
    }


    private void animateBannerWithHold(Activity activity, PopupWindow popupWindow, View containerView, long holdTime) {
        containerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // The hold variant uses 300ms enter and exit animations with the same left-side entry.
        ObjectAnimator startFromRight = ObjectAnimator.ofFloat(containerView, "translationX", -DensityUtil.dp2px(activity, 400.0), 0).setDuration(300);
        ObjectAnimator startFromRightAlpha = ObjectAnimator.ofFloat(containerView, "alpha", 0, 1).setDuration(300);
        AnimatorSet startSet = new AnimatorSet();
        startSet.play(startFromRight).with(startFromRightAlpha);
        startSet.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    animation.cancel();
                    if (popupWindow != null && popupWindow.isShowing())
                        popupWindow.dismiss();
                }
            }
            @Override public void onAnimationEnd(Animator animation) {}
            @Override public void onAnimationCancel(Animator animation) {}
            @Override public void onAnimationRepeat(Animator animation) {}
        });
        startSet.start();

        ObjectAnimator endToRight = ObjectAnimator.ofFloat(containerView, "translationX", 0, DensityUtil.getScreenWidth(activity)).setDuration(300);
        ObjectAnimator endToRightAlpha = ObjectAnimator.ofFloat(containerView, "alpha", 1, 0).setDuration(300);
        AnimatorSet endSet = new AnimatorSet();
        // The hold is counted from the start of both sets. For holdTime 3000, entry runs from 0 to
        // 0.3 seconds and the exit from 3.0 to 3.3 seconds, so the banner rests for about 2.7
        // seconds.
        endSet.play(endToRight).after(holdTime).with(endToRightAlpha);
        endSet.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (activity.isFinishing() || activity.isDestroyed()) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        try { popupWindow.dismiss(); } catch (Exception e) { currentBannerPopup = null; e.printStackTrace(); }
                    }
                }
            }
            @Override public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (popupWindow != null && popupWindow.isShowing()) {
                    try { popupWindow.dismiss(); } catch (Exception e) { currentBannerPopup = null; e.printStackTrace(); }
                }
            }
        });
        endSet.start();

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                LogUtil.debug("NotificationBannerManager" ,"onDismiss,startAnimaWholeNotify activity= " + activity);
                endSet.cancel(); endToRight.cancel(); endToRightAlpha.cancel();
                startSet.cancel(); startFromRight.cancel(); startFromRightAlpha.cancel();
                // Removes any pending one-second retry before moving the queue on.
                handler.removeCallbacks(retryNextBanner);


                // This is the same hand-off as in animateBannerSlide: the next queued banner is
                // shown, or the busy flag is cleared.
                showNextQueuedBanner();
            }
        });
    }

    /**
     * Slides a jewel box or PK banner in, holds it for five seconds and slides it out.
     * On dismiss shows the next queued item into a free slot.
     * @param type  0 → poll jewel box queue; 1 → poll pk queue
     */
    private void animateBannerAndRefill(Activity activity, PopupWindow popup, View container, int type) {
        container.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // Slot banners enter from the right: translationX goes from the screen width to 0 over 3
        // seconds, with the set's interpolator applied.
        ObjectAnimator startFromRight = ObjectAnimator.ofFloat(container, "translationX", DensityUtil.getScreenWidth(activity), 0).setDuration(3000);
        ObjectAnimator startFromRightAlpha = ObjectAnimator.ofFloat(container, "alpha", 0, 1).setDuration(3000);
        AnimatorSet startSet = new AnimatorSet();
        startSet.setInterpolator(new AccelerateDecelerateInterpolator());
        startSet.play(startFromRight).with(startFromRightAlpha);
        startSet.start();
        startSet.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {
                if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                    animation.cancel();
                    if (popup != null && popup.isShowing()) popup.dismiss();
                }
            }
            @Override public void onAnimationEnd(Animator animation) {}
            @Override public void onAnimationCancel(Animator animation) {}
            @Override public void onAnimationRepeat(Animator animation) {}
        });

        // Slot banners leave to the left, ending 400dp off their start position, after a 5000ms
        // start delay. That gives entry from 0 to 3 seconds and exit from 5 to 8 seconds.
        ObjectAnimator endToRight = ObjectAnimator.ofFloat(container, "translationX", 0, -DensityUtil.dp2px(activity, 400.0)).setDuration(3000);
        ObjectAnimator endToRightAlpha = ObjectAnimator.ofFloat(container, "alpha", 1, 0).setDuration(3000);
        AnimatorSet endSet = new AnimatorSet();
        endSet.setStartDelay(5000);
        endSet.setInterpolator(new AccelerateDecelerateInterpolator());
        endSet.play(endToRight).with(endToRightAlpha);
        endSet.start();
        endSet.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                    animation.cancel();
                    if (popup != null && popup.isShowing()) {
                        try { popup.dismiss(); } catch (Exception e) { currentBannerPopup = null; e.printStackTrace(); }
                    }
                }
            }
            // When the exit ends, the popup is dismissed, which triggers the refill below.
            @Override public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (popup != null && popup.isShowing()) {
                    try { popup.dismiss(); } catch (Exception e) { currentBannerPopup = null; e.printStackTrace(); }
                }
            }
        });

        // The dismissed popup no longer counts as showing, so a slot search here can return its
        // slot. If slot 3 closes while slots 1 and 2 are showing, 310 is returned and the next
        // pending item goes there.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                LogUtil.debug("NotificationBannerManager" ,"onDismiss,startBannerAnimation activity= " + activity);
                startSet.cancel();
                endSet.cancel();

                if(type==0){
                    // A result of 0 means every slot is still showing, so the pending item keeps
                    // waiting.
                    int boxSlot = findFreeBannerSlot();
                    if(boxSlot!=0){
                        pollJewelBoxQueue(boxSlot);
                    }
                }else if(type==1){
                    int boxSlot = findFreePkSlot();
                    if(boxSlot!=0){
                        pollPkInfoQueue(boxSlot);
                    }
                }
            }
        });
    }


}
