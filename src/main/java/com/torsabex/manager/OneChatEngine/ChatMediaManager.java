package com.torsabex.manager.OneChatEngine;

import android.content.Context;
import android.view.ViewGroup;

import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.config.BasicConfig;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.util.Objects;

/**
 * The voice engine of the one-to-one call: joins the call's channel with the app id that the
 * server hands out, and keeps the state of the microphone, the speaker and the video quality.
 */
public class ChatMediaManager extends BaseOneChatEngine {
    private static final String TAG = "ChatMediaManager";
    private static volatile ChatMediaManager instance;

    private RtcEngine engine;
    private String engineAppId;
    private volatile boolean chatStatus;
    private boolean micOpen = true;
    private boolean speakerOpen = true;
    private boolean highImage;

    private final IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            chatStatus = true;
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            chatStatus = false;
        }
    };

    public static ChatMediaManager get() {
        if (instance == null) {
            synchronized (ChatMediaManager.class) {
                if (instance == null) {
                    instance = new ChatMediaManager();
                }
            }
        }
        return instance;
    }

    /** The channel of a call is named by the uid of the side that created it, whichever side asks. */
    public String getChannelName(long creatorUid, boolean invited) {
        return String.valueOf(creatorUid);
    }

    /** Joins the channel as a speaker, with the microphone and speaker as they were set. */
    public void startEngine(String appId, String channelName, String token, int uid) {
        if (engine == null || !Objects.equals(appId, engineAppId)) {
            if (engine != null) {
                RtcEngine.destroy();
                engine = null;
            }
            try {
                engine = RtcEngine.create(BasicConfig.INSTANCE.getAppContext(), appId, eventHandler);
                engineAppId = appId;
            } catch (Exception e) {
                LogUtil.warn(TAG, "startEngine: " + e.getMessage());
                return;
            }
        }
        engine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        engine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        if (vovMode == VovMode.ONE_CHAT_VIDEO) {
            engine.enableVideo();
        } else {
            engine.disableVideo();
        }
        engine.muteLocalAudioStream(!micOpen);
        engine.setEnableSpeakerphone(speakerOpen);
        engine.joinChannel(token, channelName, null, uid);
    }

    /** True while this side is in a call's channel. */
    public boolean getChatStatus() {
        return chatStatus;
    }

    public boolean getMicOpen() {
        return micOpen;
    }

    public void setMicOpen(boolean open) {
        micOpen = open;
        if (engine != null) {
            engine.muteLocalAudioStream(!open);
        }
    }

    public boolean getSpeakerOpen() {
        return speakerOpen;
    }

    public void setSpeakerOpen(boolean open) {
        speakerOpen = open;
        if (engine != null) {
            engine.setEnableSpeakerphone(open);
        }
    }

    public boolean isHighImage() {
        return highImage;
    }

    public void setHighVideoConfiguration() {
        highImage = true;
    }

    public void setLowVideoConfiguration() {
        highImage = false;
    }

    public void changeCamera() {
        if (engine != null) {
            engine.switchCamera();
        }
    }

    /** The engine draws no video, so no picture is put into the view. */
    public void setupLocalVideo(int uid, ViewGroup localView, Context context) {
    }

    /** The engine draws no video, so no picture is put into the view. */
    public void setupRemoteVideo(int uid, ViewGroup remoteView, Context context) {
    }

    /** Leaves the call's channel: 0 when left, a negative code when not in one. */
    public int leaveChannel() {
        if (engine == null) {
            return -Constants.ERR_LEAVE_CHANNEL_REJECTED;
        }
        return engine.leaveChannel();
    }
}
