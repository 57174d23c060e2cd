/*
 * Stand-in for the Agora RTC engine (served, but native code and Agora servers): a plain stand-in
 * device with the members that the app calls. No sound is taken or played; joining, leaving, role
 * and mute calls succeed and are reported to the app's event handler.
 */
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Random;

/**
 * The engine of one app id. It is in at most one channel at a time; calls answer 0 on success and a
 * negative error code when refused, as the engine does.
 */
public class RtcEngine {
    private final IRtcEngineEventHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable mixingFinished = new Runnable() {
        @Override
        public void run() {
            if (handler != null) {
                handler.onAudioMixingFinished();
            }
        }
    };
    private int role = Constants.CLIENT_ROLE_AUDIENCE;
    private String channel;
    private long joinedAt;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /** Refuses an empty app id, as there is then no project to join channels of. */
    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (TextUtils.isEmpty(appId)) {
            throw new Exception("invalid app id (" + Constants.ERR_INVALID_APP_ID + ")");
        }
        return new RtcEngine(handler);
    }

    /** Releases the engine; the stand-in holds nothing to release. */
    public static synchronized void destroy() {
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public synchronized int setClientRole(int role) {
        int old = this.role;
        this.role = role;
        if (channel != null && old != role && handler != null) {
            handler.onClientRoleChanged(old, role);
        }
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int disableVideo() {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    /**
     * Mixes a music file into what is sent; nothing is heard here, and a mix of a set number of
     * cycles is over at once.
     */
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        if (TextUtils.isEmpty(filePath)) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        mainHandler.removeCallbacks(mixingFinished);
        if (cycle > 0) {
            mainHandler.post(mixingFinished);
        }
        return 0;
    }

    public int pauseAudioMixing() {
        return 0;
    }

    public int resumeAudioMixing() {
        return 0;
    }

    public int stopAudioMixing() {
        mainHandler.removeCallbacks(mixingFinished);
        return 0;
    }

    public int adjustAudioMixingVolume(int volume) {
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        return 0;
    }

    /** Joins the channel under the uid, or a uid of its own for 0. */
    public synchronized int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channel != null || TextUtils.isEmpty(channelName)) {
            return -Constants.ERR_JOIN_CHANNEL_REJECTED;
        }
        channel = channelName;
        joinedAt = SystemClock.elapsedRealtime();
        int uid = optionalUid != 0 ? optionalUid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        if (handler != null) {
            handler.onJoinChannelSuccess(channelName, uid, 0);
        }
        return 0;
    }

    public synchronized int leaveChannel() {
        if (channel == null) {
            return -Constants.ERR_LEAVE_CHANNEL_REJECTED;
        }
        channel = null;
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
        if (handler != null) {
            handler.onLeaveChannel(stats);
        }
        return 0;
    }
}
