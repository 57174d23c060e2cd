/*
 * Builds the room's bottom toolbar from a layout and sends every button's click through one
 * onClick to the BottomViewListener given to setBottomViewListener. The mic button keeps its open
 * state in its view tag (0 open, 1 closed), written by setMicBtnOpen and read by onClick to ask
 * for the opposite state, while setMicBtnEnable adds or removes its click listener. The send-gift
 * PAG animation plays each time the view is attached to a window; the more-game one plays only
 * when playMoreGameEffect is called.
 */
package com.galderia.su.room.meetroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.lifecycle.ViewCallback;

import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.util.LogUtil;
import com.renlabex.live.ui.widget.CusPAGImageView;
import com.renlabex.live.utils.PAGUtil;
import com.torsabex.user.VersionsService;

import listener.BottomViewListener;

import org.libpag.PAGFile;

public class BottomView extends RelativeLayout implements View.OnClickListener {

    private LinearLayout pubMsgLayout;
    private ImageView faceButton;
    private ImageView voiceButton;
    private ImageView micButton;
    private ImageView micInListButton;
    private ImageView msgMarkView;
    public CusPAGImageView moreGameView;
    private CusPAGImageView sendGiftView;
    public ImageView moreGameIcon;
    public ImageView sendGiftIcon;
    private FrameLayout msgLayout;

    private BottomViewListener listener;

    private boolean micInListEnabled;

    public BottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.layout_room_bottom_view, this);
        // Only a config value of exactly 1 turns this on; any other value leaves it false.
        micInListEnabled = ServiceManager.getService(VersionsService.class).getConfigData().getIntOrMinusOne("micInListOption") == 1 ? true : false;
        voiceButton = (ImageView) findViewById(R.id.icon_room_voice);
        micButton = (ImageView) findViewById(R.id.icon_room_open_mic);
        pubMsgLayout = (LinearLayout) findViewById(R.id.icon_pub_msg_layout);
        faceButton = (ImageView) findViewById(R.id.icon_room_face);
        msgLayout = findViewById(R.id.rl_msg);

        micInListButton = (ImageView) findViewById(R.id.icon_room_mic_in_list);
        msgMarkView = findViewById(R.id.iv_room_msg_mark);

        moreGameView = (CusPAGImageView) findViewById(R.id.room_more_game);
        sendGiftView = (CusPAGImageView) findViewById(R.id.room_send_gift);
        moreGameIcon = (ImageView) findViewById(R.id.iv_room_more_game);
        sendGiftIcon = (ImageView) findViewById(R.id.iv_room_send_gift);

        moreGameIcon.setOnClickListener(this);
        sendGiftIcon.setOnClickListener(this);
        micInListButton.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        micButton.setOnClickListener(this);
        pubMsgLayout.setOnClickListener(this);
        faceButton.setOnClickListener(this);
        moreGameView.setOnClickListener(this);
        sendGiftView.setOnClickListener(this);
        msgLayout.setOnClickListener(this);

        // These run after the listeners above, so the mic button starts unclickable with its
        // listener removed, and setMicBtnOpen(false) gives it tag 1, which onClick needs before it
        // casts the tag.
        setMicBtnEnable(false);
        setMicBtnOpen(false);
        setRemoteMuteOpen(false);

    }

    private void playSendGiftEffect() {

        if (sendGiftView == null || sendGiftIcon == null) {
            return;
        }
        // The static icon is made visible in this callback's onResume and hidden in its onDestroy;
        // the PAG player decides when those are called.
        ViewCallback callback = new ViewCallback() {
            @Override
            public void onResume() {
                sendGiftIcon.setVisibility(VISIBLE);
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onDestroy() {
                sendGiftIcon.setVisibility(INVISIBLE);
            }

            @Override
            public void onCreate() {

            }
        };

        // The asset is loaded again on every call, and every attach to a window makes a call.
        final PAGFile pagFile = PAGFile.Load(getContext().getAssets(), "btn_send_gift.pag");
        PAGUtil.Companion.getInstance().playImagePag(pagFile, sendGiftView, 0, callback, false);
    }

    public void playMoreGameEffect() {

        if (moreGameView == null || moreGameIcon == null) {
            return;
        }
        ViewCallback callback = new ViewCallback() {
            @Override
            public void onResume() {
                moreGameIcon.setVisibility(VISIBLE);
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onDestroy() {
                moreGameIcon.setVisibility(INVISIBLE);
            }

            @Override
            public void onCreate() {

            }
        };

        final PAGFile pagFile = PAGFile.Load(getContext().getAssets(), "btn_game.pag");
        PAGUtil.Companion.getInstance().playImagePag(pagFile, moreGameView, 0, callback, false);
    }

    /**
     * Face stays INVISIBLE so it keeps its space in the layout, while the mic button is GONE and
     * frees its space.
     */
    public void hideMicControls() {
        {
            faceButton.setVisibility(View.INVISIBLE);
            micButton.setVisibility(View.GONE);
        }
    }

    public void showFaceAndMic() {
        {
            faceButton.setVisibility(View.VISIBLE);
            faceButton.setImageResource(R.mipmap.icon_room_open_face);
            micButton.setVisibility(View.VISIBLE);
        }
    }

    public void setMsgMarkVisible(boolean visible) {
        if (msgMarkView != null) {
            msgMarkView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        playSendGiftEffect();
    }

    @Override
    public void onClick(View v) {

        // Clicks that arrive before setBottomViewListener is called are dropped by each case's
        // null check.
        switch (v.getId()) {
            case R.id.icon_room_voice:
                if (listener != null) listener.onVoiceClick();
                break;
            case R.id.icon_room_open_mic:
                if (listener != null) {
                    // The tag is the state written by setMicBtnOpen: 0 open, 1 closed. The
                    // listener gets the opposite, the requested state; tag 0 gives isMicOpen true
                    // and onOpenMicClick(false).
                    int state = (int) micButton.getTag();
                    boolean isMicOpen = state == 0 ? true : false;
                    listener.onOpenMicClick(!isMicOpen);
                }
                break;
            case R.id.icon_pub_msg_layout:
                if (listener != null) listener.onPublicMsgClick();
                break;
            case R.id.icon_room_face:
                if (listener != null) listener.onFaceClick();
                break;

            case R.id.rl_msg:
                if (listener != null) listener.onMsgClick();
                break;
            case R.id.icon_room_mic_in_list:
                if (listener != null) listener.onMicInListClick();
                break;

            // The static icon and its PAG view trigger the same action.
            case R.id.iv_room_more_game:
            case R.id.room_more_game:
                if (listener != null) listener.onMoreGameClick();
                break;
            case R.id.iv_room_send_gift:
            case R.id.room_send_gift:
                if (listener != null) listener.onSendGiftClick();
                break;

        }

    }

    public void setBottomViewListener(BottomViewListener listener) {
        this.listener = listener;
    }

    /**
     * Enabling puts the listener back, since disabling removed it entirely; the flag only controls
     * clickability, not the icon.
     */
    public void setMicBtnEnable(boolean selected) {

        if (selected) {
            micButton.setClickable(true);
            micButton.setOnClickListener(this);
        } else {
            micButton.setClickable(false);
            micButton.setOnClickListener(null);
        }
    }


    public void setMicBtnOpen(boolean isOpen) {
        // Every call is logged under the tag mic_btn before the icon and tag change.
        LogUtil.printChunked("mic_btn", "isOpen = " + isOpen);
        if (isOpen) {
            micButton.setImageResource(R.mipmap.icon_room_open_mic);
            micButton.setTag(0);
        } else {
            micButton.setImageResource(R.drawable.icon_room_close_mic);
            micButton.setTag(1);
        }
    }


    /**
     * true shows the closed-voice icon and false the open one; only the image changes.
     */
    public void setRemoteMuteOpen(boolean isMute) {
        LogUtil.printChunked("remote_mic_btn", "isMute = " + isMute);
        if (isMute) {
            voiceButton.setImageResource(R.drawable.icon_room_close_voice);
        } else {
            voiceButton.setImageResource(R.mipmap.icon_room_open_voice);
        }
    }


}
