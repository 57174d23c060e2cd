/*
 * Shows the room host's seat: an SVGA avatar animation with the host's nick, a charm value and a
 * mute icon. After the first layout it waits one second, and in rooms of type 4 it stores the
 * avatar's top-left point in AvRoomDataManager under key -1. It also adds an ImageView over the
 * avatar, which onReceiveFace later uses to play received face animations. While attached, the
 * view is registered with ServiceManager, which delivers those face events. stopAnimations stops
 * the SVGA and drops the stored ImageView.
 */
package com.galderia.su.room.meetroom.widget;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.linkedaudio.channel.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.config.BasicConfig;
import com.renlabex.framework.util.SvgaPlayerHelper;
import com.renlabex.framework.util.util.NumberUtils;
import com.torsabex.bean.IMChatRoomMember;
import com.torsabex.bean.RoomCharmInfo;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.face.FaceReceiveInfo;
import com.torsabex.room.face.IFaceServiceClient;
import com.galderia.su.utils.NumberFormatUtils;

import java.util.List;

import com.renlabex.framework.util.util.DensityUtil;

import app.face.anim.AnimFaceFactory;

/**
 * 直播视图
 */

public class MicroBroadcastView extends RelativeLayout {
    private final String logTag = getClass().getSimpleName();
    private TextView liverNick;
    private TextView microCharm;
    private SVGAImageView svgaView;
    private ImageView muteImage;
    /**
     * Pixel sizes converted from 75 dp and 100 dp in initViews. The mic sizes offset the stored
     * point, and the frame sizes size the overlay ImageView.
     */
    private int micWidth;
    private int micHeight;
    private int frameWidth;
    private int frameHeight;
    private Context context;
    /**
     * Holds the overlay ImageView under key -1, the only key that showMicPoint writes and
     * onReceiveFace reads.
     */
    private SparseArray<ImageView> micPoints;

    public MicroBroadcastView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicroBroadcastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        inflate(context, R.layout.layout_micro_broadcast_view, this);
        svgaView = (SVGAImageView) findViewById(R.id.svga_liver);
        liverNick = (TextView) findViewById(R.id.liver_nick);
        microCharm = (TextView) findViewById(R.id.liver_micro_charm);
        muteImage = (ImageView) findViewById(R.id.mute_image);
        micWidth = DensityUtil.dp2px(this.context, 75);
        micHeight = DensityUtil.dp2px(this.context, 75);
        frameWidth = DensityUtil.dp2px(this.context, 100);
        frameHeight = DensityUtil.dp2px(this.context, 100);
        micPoints = new SparseArray<>();
        // The listener removes itself after the first layout pass, so the point is computed once,
        // one second later.
        svgaView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        svgaView.postDelayed(() -> {
                            showMicPoint();
                        }, 1000);
                        svgaView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
        );
    }

    /**
     * 停止一些动画
     */
    public void stopAnimations() {
        svgaView.stopAnimation();
        micPoints.clear();
    }

    public void showMicPoint() {

        // This local map shadows the field. It holds window coordinates and goes to
        // AvRoomDataManager, while the field holds views.
        SparseArray<Point> micPoints = new SparseArray<Point>();
        if (AvRoomDataManager.get().mCurrentRoomInfo == null ||
                AvRoomDataManager.get().mCurrentRoomInfo.getType() != 4) {
            return;
        }

        //头像中心点的x,y坐标
        int liverX;
        int liverY;
        int[] location = new int[2];
        svgaView.getLocationInWindow(location);
        // Both coordinates add half the view's width. A view at (300, 200) that is 150 px wide has
        // its center at (375, 275). The stored point is that center minus half the 75 dp mic size
        // on each axis.
        liverX = location[0] + svgaView.getWidth() / 2;
        liverY = location[1] + svgaView.getWidth() / 2;

        micPoints.put(-1, new Point((liverX - micWidth / 2), (liverY - micHeight / 2)));
        AvRoomDataManager.get().mMicPointMap = micPoints;

        int[] parentLocation = new int[2];
        getLocationInWindow(parentLocation);
        //至于最核心的宽高，要在params决定，也就是params的宽高决定
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(frameWidth, frameHeight);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        //liverY - parentLocation[1]在父容器中的位置，
        // 再减去(frameHeight / 2)获得其算顶端的位置（运用向上便宜的方法）
        params.topMargin = liverY - parentLocation[1] - (frameHeight / 2);
        // Each call adds another ImageView to the layout and replaces the one stored under -1.
        ImageView pointImage = new ImageView(context);
        pointImage.setLayoutParams(params);
        this.micPoints.put(-1, pointImage);
        addView(pointImage);
    }

    /**
     * 绑定房主IMMember,房主信息
     */
    public void bindMember(IMChatRoomMember imChatRoomMember) {
        // The charm is reset to 0 first, so a member without a charm entry does not keep the
        // previous member's value. A lookup runs only for a numeric account above 0 in a room that
        // has charm data.
        microCharm.setText("0");
        if (!TextUtils.isEmpty(imChatRoomMember.getAccount()) &&
                NumberUtils.parseLong(imChatRoomMember.getAccount()) > 0 &&
                AvRoomDataManager.get().isHasCharm() &&
                AvRoomDataManager.get().getmMicCharmInfo() != null) {
            RoomCharmInfo roomCharmInfo = AvRoomDataManager.get().getmMicCharmInfo().get(imChatRoomMember.getAccount());
            if (roomCharmInfo != null) {
                microCharm.setText(NumberFormatUtils.getLongFormatNumberLabel(roomCharmInfo.getValue()));

            }
        }
        // While the avatar animation runs, only the charm changes. The nick and avatar update only
        // when bindMember is called again after it stops.
        if (svgaView.isAnimating()) {
            return;
        }
        liverNick.setText(imChatRoomMember.getNick());

        // The member's avatar URL fills the "avatar" slot of the SVGA file.
        SvgaPlayerHelper.getInstance(BasicConfig.INSTANCE.getAppContext())
                .playWithPairsFromUrl(svgaView,
                        "https://assets.example/room_liver.svga",
                        0,
                        "avatar", imChatRoomMember.getAvatar()
                );
    }

    /**
     * 设置主持人或房主闭麦情况
     */
    public void setMuteVisible(boolean isMute) {
        muteImage.setVisibility(isMute ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering lets ServiceManager deliver IFaceServiceClient events to onReceiveFace.
        // Removing on detach stops that delivery.
        ServiceManager.addClient(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ServiceManager.removeClient(this);
    }

    @CoreEvent(coreClientClass = IFaceServiceClient.class)
    public void onReceiveFace(List<FaceReceiveInfo> faceReceiveInfoList) {
        if (faceReceiveInfoList != null && faceReceiveInfoList.size() > 0) {
            for (FaceReceiveInfo faceReceiveInfo : faceReceiveInfoList) {
                // Every sender with a mic position of -1 or higher plays on the same single
                // overlay. Positions below -1 are skipped.
                int micPosition = AvRoomDataManager.get().getMicPosition(faceReceiveInfo.getUid());
                if (micPosition < -1) {
                    continue;
                }
                ImageView imageView = micPoints.get(-1);
                if (imageView == null) {
                    continue;
                }
                // The animation is sized to the overlay's current width and height and is set to
                // play once.
                AnimationDrawable animationDrawable = AnimFaceFactory.createFaceAnimation(faceReceiveInfo, 1, context, imageView.getWidth(), imageView.getHeight());

                if (animationDrawable == null) {
                    continue;
                }
                imageView.setImageDrawable(animationDrawable);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                animationDrawable.setOneShot(true);
                animationDrawable.start();
            }
        }
    }

    public void setClickListener(OnClickListener onClickListener) {
        svgaView.setOnClickListener(onClickListener);
    }
}
