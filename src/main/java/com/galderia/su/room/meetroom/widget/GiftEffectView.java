/*
 * Plays the animation for a received room gift. It can play a full-view media effect in one of
 * four formats (SVGA, WebP, PAG or VAP), and it can show a sender/receiver banner that slides in,
 * holds, then slides out. The two parts are tracked by separate flags: animationActive for the
 * banner and effectActive for the media effect. isIdle is true only when both are clear. Each
 * finishing path clears its own flag and calls the EffectListener, so one gift can produce two
 * onFinished calls. Set the listener with setGiftEffectListener before calling startGiftEffect,
 * because the fluent-mode path calls it without a null check.
 */
package com.galderia.su.room.meetroom.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.lifecycle.ViewCallback;

import com.facebook.drawee.view.SimpleDraweeView;
import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.config.BasicConfig;
import com.renlabex.framework.util.SvgaPlayerHelper;
import com.renlabex.framework.util.util.NumberUtils;
import com.renlabex.framework.util.util.SafeJson;
import com.renlabex.framework.util.util.DensityUtil;
import com.renlabex.live.ui.widget.CusMP4ImageView;
import com.renlabex.live.utils.ImageLoadUtils;
import com.renlabex.live.utils.Mp4Utils;
import com.renlabex.live.utils.PAGUtil;
import com.renlabex.live.utils.SvgaUtil;
import com.torsabex.auth.IAuthService;
import com.torsabex.gift.GiftInfo;
import com.torsabex.gift.GiftReceiveInfo;
import com.torsabex.gift.IGiftService;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.user.IUserService;
import com.torsabex.user.VersionsService;
import com.galderia.su.room.MeetRoomActivity;
import com.galderia.su.utils.AvatarLoader;
import com.galderia.su.utils.UserLevelUtils;

import app.titleview.ScreenUtil2;

import org.libpag.PAGView;

/**
 * Implements SVGACallback so that the end of the svgaView playback hides the banner background
 * view.
 */
public class GiftEffectView extends RelativeLayout implements SVGACallback {

    /**
     * 礼物效果view
     */
    private RelativeLayout effectContainer;

    /**
     * Gift icon shown inside the effect banner; loaded without animation in startGiftEffect.
     */
    private ImageView giftEffectImageView;

    //捐赠者
    private ImageView benefactorAvatarEffectView;
    private ImageView receiverAvatarEffectView;
    private TextView benefactorNickEffectView;
    private TextView receiverNickEffectView;

    //礼物数量
    private TextView giftNumberEffectView;

    /**
     * svgaView, webpImageView, pagView and vapView are alternative players for the media effect.
     * startGiftEffect makes the other three GONE before it starts one of them.
     */
    private SVGAImageView svgaView;
    private SimpleDraweeView webpImageView;
    private PAGView pagView;
    private CusMP4ImageView vapView;
    /**
     * Hidden in onFinished when the SVGA playback ends.
     */
    public View svgaBackgroundView;

    /**
     * channelBoxView is the target of every slide-in/slide-out banner played through bannerLoader.
     */
    private SVGAImageView channelEffectView;
    private SVGAImageView channelBoxView;

    /**
     * True while the slide banner is on screen; cleared by the fadeOut listener in animateOutView
     * or when no banner is shown.
     */
    private boolean animationActive;
    /**
     * True while a media effect is loading or playing; cleared by effectCallback or by the
     * no-media branches of startGiftEffect.
     */
    private boolean effectActive;
    private EffectListener effectListener;

    /**
     * 礼物文本效果view
     */
    private RelativeLayout textContainer;
    private ImageView giftImageView;
    private ImageView benefactorAvatarView;
    private TextView benefactorNickView;
    private TextView receiverNickView;
    private TextView giftNumberView;
    private TextView giftNameView;
    private TextView receiverActionView;


    private SVGAImageView channelSvgaView;

    /**
     * Fetched again from SvgaPlayerHelper on each startGiftEffect call that reaches the banner
     * step.
     */
    private SvgaPlayerHelper bannerLoader;

    /**
     * Passed to every media loader. Both onCreate and onResume treat the call as the end of the
     * effect. The flag is cleared only when a listener is set, so without a listener effectActive
     * stays true and isIdle stays false.
     */
    private ViewCallback effectCallback = new ViewCallback() {

        @Override
        public void onCreate() {
            // Stops the SVGA player before reporting completion, so a finished effect does not
            // keep rendering.
            svgaView.stopAnimation();
            if (effectListener != null) {
                effectActive = false;
                effectListener.onFinished();
            }
        }

        @Override
        public void onResume() {

           if (effectListener != null) {
                effectActive = false;
                effectListener.onFinished();
            }
        }

        @Override
        public void onPause() {

        }

        @Override
        public void onDestroy() {

        }
    };

    /**
     * Effect views are inflated before text views. As later RelativeLayout children, the text
     * layout's views are drawn above the effect layout.
     */
    public GiftEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEffectViews();
        initTextViews();
    }

    /**
     * 加载动画效果布局
     */
    private void initEffectViews() {
        // attachToRoot is true, so the layout's children are added to this view and the
        // findViewById calls below search this view's tree.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_gift_effect, this, true);
        effectContainer = (RelativeLayout) findViewById(R.id.container_effect);
        giftEffectImageView = (ImageView) findViewById(R.id.gift_img_effect);
        benefactorAvatarEffectView = (ImageView) findViewById(R.id.iv_header_img_effect);
        receiverAvatarEffectView = (ImageView) findViewById(R.id.iv_receiver_header_img_effect);
        benefactorNickEffectView = (TextView) findViewById(R.id.benefactor_nick_effect);
        receiverNickEffectView = (TextView) findViewById(R.id.receiver_nick_effect);
        giftNumberEffectView = (TextView) findViewById(R.id.gift_number_effect);

        svgaView = (SVGAImageView) findViewById(R.id.svga_imageview);
        webpImageView = (SimpleDraweeView) findViewById(R.id.sdv_imageView);
        pagView = (PAGView) findViewById(R.id.pag_view);
        vapView = (CusMP4ImageView) findViewById(R.id.vap_view);
        // Registers this view as the SVGA callback, clears the last frame when playback stops, and
        // plays the animation a single time.
        svgaView.setCallback(this);
        svgaView.setClearsAfterStop(true);
        svgaView.setLoops(1);

        //横幅bg
        svgaBackgroundView = findViewById(R.id.svga_imageview_bg);
        channelEffectView = (SVGAImageView) findViewById(R.id.svga_channel_effect);
        svgaView.setClearsAfterStop(true);
        channelBoxView = (SVGAImageView) findViewById(R.id.svga_channel_box);

    }

    /**
     * 加载文本效果布局
     */
    private void initTextViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_gift_text, this, true);
        textContainer = (RelativeLayout) findViewById(R.id.container);
        giftImageView = (ImageView) findViewById(R.id.gift_img);
        benefactorAvatarView = (ImageView) findViewById(R.id.iv_header_img);
        benefactorNickView = (TextView) findViewById(R.id.benefactor_nick);
        receiverNickView = (TextView) findViewById(R.id.receiver_nick);
        giftNumberView = (TextView) findViewById(R.id.gift_number);
        giftNameView = (TextView) findViewById(R.id.gift_name);
        receiverActionView = (TextView) findViewById(R.id.receiver_action);
        channelSvgaView = (SVGAImageView) findViewById(R.id.svga_channel);
        channelBoxView = (SVGAImageView) findViewById(R.id.svga_channel_box);
    }

    /**
     * Slides the view in from 400dp left of its place to 0 over 3000 ms, fading it in at the same
     * time over time ms. With time = 3000 both animations end together.
     */
    private void slideInView(View view,int time) {
        // 动画时间
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX",-DensityUtil.dp2px(getContext(), 400.0), 0)
                .setDuration(3000);
        translationX.setInterpolator(new AccelerateDecelerateInterpolator()); // 设置插值器
        translationX.start();
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(time);
        fadeIn.setInterpolator(new AccelerateDecelerateInterpolator());// 设置插值器
        fadeIn.start();
    }

    /**
     * Queues the exit, with both animators delayed 4000 ms from the call. Called right after
     * slideInView, the banner arrives at 3000 ms, holds fully visible until 4000 ms, then slides
     * one screen width right and fades out, finishing at 7000 ms.
     */
    private void animateOutView(View view) {
        ObjectAnimator slideOut = ObjectAnimator.ofFloat(view, "translationX", 0, DensityUtil.getScreenWidth(getContext()))
                .setDuration(3000);
        slideOut.setInterpolator(new AccelerateDecelerateInterpolator()); // 设置插值器
        slideOut.setStartDelay(4000); // 延迟时间
        slideOut.start();

        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(3000);
        fadeOut.setStartDelay(4000); // 延迟时间
        slideOut.setInterpolator(new AccelerateDecelerateInterpolator());// 设置插值器
         // Banner completion is signalled only from the fade animator; it clears animationActive
         // and notifies the listener when one is set.
         fadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (effectListener != null){
                    animationActive = false;
                    effectListener.onFinished();
                }

            }
        });

        fadeOut.start();
    }

    @Override
    public void onStep(int frame, double percentage) {
    }

    /**
     * Called by the SVGA player when svgaView finishes, since this view is its callback.
     */
    @Override
    public void onFinished() {
        svgaBackgroundView.setVisibility(android.view.View.GONE);
    }

    @Override
    public void onRepeat() {

    }

    @Override
    public void onPause() {

    }


    /**
     * 是否空闲
     */
    public boolean isIdle() {
        // Both the banner and the media effect must be finished for the view to count as idle.
        return !animationActive && !effectActive;
    }

    /**
     * 播放pag
     */
    public void playPagEffect(String pagUrl, boolean isFullScreen, String leftName, String rightName) {
        // Marks the effect busy before loading so isIdle is false while the file downloads. The
        // two name arguments are passed through unchanged.
        effectActive = true;
        PAGUtil.Companion.getInstance().loadPagWithScale(pagView, pagUrl, leftName, rightName, 1, isFullScreen, effectCallback);
    }

    /**
     * 播放vgg
     */
    public void playVggEffect(String vggUrl, boolean isFullScreen) {
        // Same pattern as playPagEffect: mark busy, then hand effectCallback to the loader so
        // completion clears the flag.
        effectActive = true;
        SvgaUtil.INSTANCE.playSvga(svgaView, vggUrl, null, 1, 1, effectCallback, isFullScreen);
    }

    /**
     * 播放vap
     */
    public void playVapEffect(String vapUrl, boolean isFullScreen) {
        // This path does not use isFullScreen; only the URL, the count and the callback reach the
        // VAP loader.
        effectActive = true;
        LogUtil.debug("GiftEffectView", ":= drawVapEffect url="+vapUrl);
        Mp4Utils.Companion.getInstance().loadVap(vapView, vapUrl, 1, effectCallback);
    }





    /**
     * 清除礼物动画
     */
    public void clearAnimations() {
        // Clears view animations on the players and frees the PAG cache; the two channel views are
        // null-checked.
        svgaView.clearAnimation();
        pagView.freeCache();
        if (channelSvgaView != null) {
            channelSvgaView.clearAnimation();
        }
        if (channelEffectView != null) {
            channelEffectView.clearAnimation();
        }
    }


    /**
     * Every view is null-checked here, so detaching is safe even if inflation left a field unset.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (svgaView != null) {
            svgaView.clearAnimation();
        }
        if (pagView != null) {
            pagView.freeCache();
            pagView.clearAnimation();
        }
        if (vapView != null) {
            vapView.clearAnimation();
        }
        if (svgaBackgroundView != null) {
            svgaBackgroundView.clearAnimation();
        }
        if (channelSvgaView != null) {
            channelSvgaView.clearAnimation();
        }
        if (channelEffectView != null){
            channelEffectView.clearAnimation();
        }



    }

    /**
     * 开始礼物动画
     *
     */
    public void startGiftEffect(GiftReceiveInfo receiveGiftInfo) {
        LogUtil.debug("GiftEffectView", ":startGiftEffect \u5f00\u59cb");

        //流畅模式下，不显示礼物动效
        if (BasicConfig.INSTANCE.isFluentMode()) {
            animationActive = false;
            effectActive = false;
            effectListener.onFinished();
            return;
        }

        //礼物数据设置
        GiftInfo giftInfo;
        IGiftService iGiftService = ServiceManager.getService(IGiftService.class);
        giftInfo = iGiftService.findGiftInfoById(receiveGiftInfo.getGiftId());
        // Unknown gift id: returns before any flag changes and without calling the listener.
        if (giftInfo == null) {
            return;
        }

        // Both parts start as busy. The branches below clear whichever part they skip.
        effectActive = true;
        animationActive = true;

        // Gifts with an effect and no time limit take an effect-only path. No banner is shown and
        // the method returns after choosing a player.
        if (!giftInfo.isHasTimeLimit() && giftInfo.isHasEffect()) {
            //礼物效果控件
            animationActive = false;
            try {
                // The first matching format wins, in the order SVGA, WebP, PAG, VAP. The SVGA and
                // WebP URLs must also contain "http"; PAG and VAP only need to be non-empty. A
                // fullScreen value of 2 selects full-screen playback.
                if (giftInfo.isHasVggPic() && !TextUtils.isEmpty(giftInfo.getVggUrl()) && giftInfo.getVggUrl().contains("http")) {
                    //后台设置显示vgg动画
                    pagView.setVisibility(View.GONE);
                    vapView.setVisibility(View.GONE);
                    webpImageView.setVisibility(View.GONE);
                    playVggEffect(giftInfo.getVggUrl(), giftInfo.getFullScreen() == 2?true:false);
                } else if (giftInfo.isHasWebpPic() && !TextUtils.isEmpty(giftInfo.getWebpUrl()) && giftInfo.getWebpUrl().contains("http")) {
                    //后台设置显示webp动画
                    pagView.setVisibility(View.GONE);
                    vapView.setVisibility(View.GONE);
                    svgaView.setVisibility(View.GONE);
                    // The WebP path relies on effectActive having been set above, since it does
                    // not go through a play*Effect method.
                    ImageLoadUtils.INSTANCE.loadDraweeImage(webpImageView, giftInfo.getWebpUrl(), effectCallback);
                }else if (giftInfo.isHasPagPic() && !TextUtils.isEmpty(giftInfo.getPagUrl())) {
                    //后台设置显示pag动画
                    webpImageView.setVisibility(View.GONE);
                    vapView.setVisibility(View.GONE);
                    svgaView.setVisibility(View.GONE);
                    playPagEffect(giftInfo.getPagUrl(), giftInfo.getFullScreen() == 2?true:false, null, null);
                } else if (giftInfo.isHasVapPic() && !TextUtils.isEmpty(giftInfo.getVapUrl())) {
                    //后台设置显示vap动画
                    webpImageView.setVisibility(View.GONE);
                    pagView.setVisibility(View.GONE);
                    svgaView.setVisibility(View.GONE);
                    playVapEffect(giftInfo.getVapUrl(), giftInfo.getFullScreen() == 2?true:false);
                } else {
                    //没有设置动画，播文字
                    if (effectListener != null) {
                        effectActive = false;
                        effectListener.onFinished();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        String roomId = receiveGiftInfo.getRoomId();
        // When the gift names a room, tapping the banner opens that room. The id is parsed to a
        // long and room type 3 is passed. FLAG_ACTIVITY_NEW_TASK lets the start work from a
        // non-Activity context.
        if (!TextUtils.isEmpty(roomId)) {
            effectContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), MeetRoomActivity.class);
                    intent.putExtra("ROOM_UID", NumberUtils.parseLong(roomId));
                    intent.putExtra("ROOM_TYPE", 3);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MeetRoomActivity.startWithIntent(getContext(), intent);
                }
            });
        }
        //捐赠者头像
        if (!TextUtils.isEmpty(receiveGiftInfo.getAvatar())) {
            benefactorAvatarEffectView.setVisibility(VISIBLE);
            AvatarLoader.loadImage(benefactorAvatarEffectView.getContext(), receiveGiftInfo.getAvatar(), benefactorAvatarEffectView, true);
        }
        //礼物图片
        AvatarLoader.loadNoAnimation(giftEffectImageView.getContext(), giftInfo.getGiftUrl(), giftEffectImageView);
        giftEffectImageView.setVisibility(VISIBLE);

        //受捐赠者
        receiverNickEffectView.setVisibility(VISIBLE);

        //捐赠者头像
        benefactorAvatarEffectView.setVisibility(VISIBLE);
        //受捐赠者头像
        receiverAvatarEffectView.setVisibility(VISIBLE);

        //捐赠者昵称
        benefactorNickEffectView.setText(receiveGiftInfo.getNick());
        //送出的数量
        giftNumberEffectView.setText("x" + receiveGiftInfo.getGiftNum());
        // The gift count is drawn in a fixed yellow.
        giftNumberEffectView.setTextColor(Color.parseColor("#FFFC1E"));

        //接收者
        if (!StringUtil.isEmpty(receiveGiftInfo.getTargetAvatar()) && !StringUtil.isEmpty(receiveGiftInfo.getNick())) {
            if (receiveGiftInfo.getGifttype() == 4) {
                receiverNickEffectView.setText(receiveGiftInfo.getTargetNick() + "\u4e0a\u4e0a\u7b7ex" + receiveGiftInfo.getSignNum() + ",\u62bd\u4e2d\u5927\u5956");
            } else {
                receiverNickEffectView.setText(receiveGiftInfo.getTargetNick());
                if (!TextUtils.isEmpty(receiveGiftInfo.getAvatar())) {
                    receiverAvatarEffectView.setVisibility(VISIBLE);
                    AvatarLoader.loadImage(receiverAvatarEffectView.getContext(), receiveGiftInfo.getTargetAvatar(), receiverAvatarEffectView, true);
                }
            }
        } else {
            receiverNickEffectView.setText(getContext().getString(R.string.all_mics));
        }
        //计算总的价值
        int totalValue = giftInfo.getGoldPrice() * receiveGiftInfo.getGiftNum();
        if(receiveGiftInfo.getPersonCount() > 0){
            totalValue = giftInfo.getGoldPrice() * receiveGiftInfo.getGiftNum() * receiveGiftInfo.getPersonCount();
        }
        bannerLoader = SvgaPlayerHelper.getInstance(getContext());
        SafeJson configData = ServiceManager.getService(VersionsService.class).getConfigData();
        // The threshold falls back to 1000 when there is no config data or the key is absent.
        int sendAllRoomBigGiftMinPrice = 1000;
        if (configData != null) {
            sendAllRoomBigGiftMinPrice = configData.getIntOrDefault("sendAllRoomBigGiftMinPrice", 1000);
        }
        long userId = ServiceManager.getService(IAuthService.class).getCurrentUid();
        IUserService iUserService = ServiceManager.getService(IUserService.class);
        // Banners play only when UserLevelUtils.canShowBanner returns false for the current user's
        // info. Otherwise the banner part is marked finished at once.
        if(!UserLevelUtils.canShowBanner(iUserService.getUserInfoByUid(userId))) {
            // Gift type 9 always uses its own banner asset, whatever the total value.
            if (giftInfo.getGiftType() == 9) {
                //横幅
                effectContainer.setVisibility(View.GONE);
                bannerLoader.playWithBanner(channelBoxView,
                        "ws_banner_becp.svga", 9999, receiveGiftInfo.getAvatar(), receiveGiftInfo.getTargetAvatar(), giftInfo.getGiftUrl(), " X " + receiveGiftInfo.getGiftNum(), ScreenUtil2.dp2px(15), null);
                slideInView(channelBoxView, 3000);
                animateOutView(channelBoxView);
            }else {
                //横幅
                if (totalValue >= sendAllRoomBigGiftMinPrice) {
                    effectContainer.setVisibility(View.GONE);
                    String svgaResUrl;
                    if (totalValue < 10000) {
                        svgaResUrl = "ws_all_channel_gift_banner_1.svga";
                    } else if (totalValue < 50000) {
                        svgaResUrl = "ws_all_channel_gift_banner_2.svga";
                    } else {
                        svgaResUrl = "ws_all_channel_gift_banner_3.svga";
                    }
                    // Each banner branch hides the effect container and then plays on
                    // channelBoxView. slideInView and animateOutView together run for 7000 ms
                    // before animationActive clears.
                    bannerLoader.playWithBanner(channelBoxView,
                            svgaResUrl, 9999, receiveGiftInfo.getAvatar(), receiveGiftInfo.getTargetAvatar(), giftInfo.getGiftUrl(), " X " + receiveGiftInfo.getGiftNum(), ScreenUtil2.dp2px(15), null);
                    slideInView(channelBoxView, 3000);
                    animateOutView(channelBoxView);
                } else {
                    effectContainer.setVisibility(View.GONE);
                    bannerLoader.playWithBanner(channelBoxView,
                            "ws_all_channel_gift_banner_1.svga", 9999,receiveGiftInfo.getAvatar(), receiveGiftInfo.getTargetAvatar(), giftInfo.getGiftUrl(), " X " + receiveGiftInfo.getGiftNum(), ScreenUtil2.dp2px(15), null);
                    slideInView(channelBoxView, 3000);
                    animateOutView(channelBoxView);
                }
            }
          // Gift type 11 also plays a privilege SVGA on svgaView. It then turns off hasVggPic on
          // this GiftInfo, so the media step below skips the SVGA branch for it.
          if(giftInfo.getGiftType() == 11){
                //横幅
              SvgaUtil.INSTANCE.playGiftEffect(svgaView, null, "ws_banner_privilege.svga", 1, 1, receiveGiftInfo.getAvatar(), "touxiang", receiveGiftInfo.getTargetAvatar(), "touxiang1", null, null, null, null,  1, null);
              giftInfo.setHasVggPic(false);
            }
        }else {
            // No banner for this user, so the banner part is finished right away.
            animationActive = false;
        }
        //房间礼物总开关开启：1表示关闭，0表示开启
        if (receiveGiftInfo.getTargetUid() != 0 && AvRoomDataManager.get().mCurrentRoomInfo != null &&AvRoomDataManager.get().mCurrentRoomInfo.getGiftEffectSwitch() == 0
        ) {
            try {
                // Same format priority and "http" rule as the effect-only path above.
                if (giftInfo.isHasVggPic() && !TextUtils.isEmpty(giftInfo.getVggUrl()) && giftInfo.getVggUrl().contains("http")) {
                    //后台设置显示vgg动画
                    webpImageView.setVisibility(View.GONE);
                    pagView.setVisibility(View.GONE);
                    vapView.setVisibility(View.GONE);
                    playVggEffect(giftInfo.getVggUrl(), giftInfo.getFullScreen() == 2?true:false);
                } else if (giftInfo.isHasWebpPic() && !TextUtils.isEmpty(giftInfo.getWebpUrl()) && giftInfo.getWebpUrl().contains("http")) {
                    //后台设置显示webp动画
                    pagView.setVisibility(View.GONE);
                    vapView.setVisibility(View.GONE);
                    svgaView.setVisibility(View.GONE);
                    ImageLoadUtils.INSTANCE.loadDraweeImage(webpImageView, giftInfo.getWebpUrl(), effectCallback);
                }else if (giftInfo.isHasPagPic() && !TextUtils.isEmpty(giftInfo.getPagUrl())) {
                    //后台设置显示pag动画
                    webpImageView.setVisibility(View.GONE);
                    vapView.setVisibility(View.GONE);
                    svgaView.setVisibility(View.GONE);

                    playPagEffect(giftInfo.getPagUrl(), giftInfo.getFullScreen() == 2?true:false, null, null);
                } else if (giftInfo.isHasVapPic() && !TextUtils.isEmpty(giftInfo.getVapUrl())) {
                    //后台设置显示vap动画
                    webpImageView.setVisibility(View.GONE);
                    pagView.setVisibility(View.GONE);
                    svgaView.setVisibility(View.GONE);
                    playVapEffect(giftInfo.getVapUrl(), giftInfo.getFullScreen() == 2?true:false);
                } else {
                    // Unlike the effect-only path, effectActive is cleared here even when no
                    // listener is set.
                    effectActive = false;
                    if (effectListener != null) {
                        effectListener.onFinished();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Effect disabled or no target: the effect part is finished, and the banner may still
            // be running.
            effectActive = false;
            if (effectListener != null) {
                effectListener.onFinished();
            }
        }
    }

    /**
     * 设置礼物效果监听器
     */
    public void setGiftEffectListener(EffectListener listener) {
        // Replaces any previous listener. Passing null stops notifications and, on the paths that
        // check for a listener, leaves the flags set.
        effectListener = listener;
    }

    /**
     * onFinished is called separately when the banner ends and when the media effect ends, so one
     * gift can trigger it twice. isIdle tells whether both parts are done.
     */
    public interface EffectListener {
        void onFinished();
    }
}
