/*
 * Drives the room's voice channel on the Agora RtcEngine and also keeps the room owner's profile
 * and sets the room's public chat switch. A join first asks the backend for the voice app id, then
 * creates or reuses one static engine for that id through startEngine, applies the saved role and
 * mute, and joins. The mute and role settings are kept in fields, so they can be set before an
 * engine exists; they are applied when the channel is joined and reset when it is left. Engine
 * events reach IAVRoomServiceClient through eventHandler, and the room owner fetched by
 * requestRoomOwnerInfo is cached until removeRoomOwnerInfo clears it.
 */
package com.torsabex.im.avroom;

import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.BaseService;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.config.BasicConfig;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.bean.RoomInfo;
import com.torsabex.user.bean.UserInfo;

import java.util.Map;

import app.device.CommonParams;
import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

/**
 * The room's voice channel on the voice engine: joining with the backend's channel key, leaving,
 * speaker/listener role and muting; plus the room owner's profile and the room's chat switch.
 */
public class AVRoomServiceImpl extends BaseService implements IAVRoomService {

    private static final String TAG = "AVRoomServiceImpl";

    /**
     * Static, so there is one engine per process. engineAppId records the app id the engine was
     * created with, which lets startEngine tell when the engine must be rebuilt.
     */
    private static RtcEngine rtcEngine;
    private static String engineAppId;
    /**
     * mute and role persist while no engine exists; joinHighQualityChannel applies them before
     * joining and leaveChannel resets them.
     */
    private boolean mute;
    private int role = Constants.CLIENT_ROLE_AUDIENCE;
    private UserInfo roomOwner;

    /**
     * Passed to RtcEngine.create, so it receives the callbacks of whichever engine is current. The
     * channel uid and elapsed time are dropped, and only the channel name is forwarded on join.
     */
    private final IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            notifyClients(IAVRoomServiceClient.class, IAVRoomServiceClient.METHOD_ON_JOIN_CHANNEL, channel);
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            notifyClients(IAVRoomServiceClient.class, IAVRoomServiceClient.METHOD_ON_LEAVE_CHANNEL);
        }

        @Override
        public void onAudioMixingFinished() {
            notifyClients(IAVRoomServiceClient.class, IAVRoomServiceClient.METHOD_ON_AUDIO_MIXING_FINISHED);
        }
    };

    private static RtcEngine engine() {
        return getRtcEngine();
    }

    /** The room's voice engine, shared with the room music player; null until a channel is joined. */
    public static synchronized RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    /** The engine of the voice project appId, created when there is none for it yet. */
    private synchronized RtcEngine startEngine(String appId) {
        // Returns the existing engine when the app id is unchanged. For example, after joining
        // with id A and then with id B, the A engine is destroyed and a new one is created for B.
        if (rtcEngine == null || !appId.equals(engineAppId)) {
            if (rtcEngine != null) {
                RtcEngine.destroy();
                // Both fields are cleared before create, so a failed create leaves no stale engine
                // or id behind.
                rtcEngine = null;
                engineAppId = null;
            }
            try {
                rtcEngine = RtcEngine.create(BasicConfig.INSTANCE.getAppContext(), appId, eventHandler);
                // The live-broadcasting profile is what makes the client role (audience or
                // broadcaster) take effect.
                rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
                engineAppId = appId;
            } catch (Exception e) {
                LogUtil.error(TAG, "voice engine", e);
                rtcEngine = null;
            }
        }
        return rtcEngine;
    }

    private static Map<String, String> authParams() {
        IAuthService authService = ServiceManager.getService(IAuthService.class);
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("uid", String.valueOf(authService.getCurrentUid()));
        params.put("ticket", authService.getTicket());
        return params;
    }

    /** Switches the room's public chat on (0) or off (1): the owner edits his room, an admin asks. */
    @Override
    public void changeRoomMsgFilter(boolean isOpen, final int time, String word, long uid) {
        final RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }
        Map<String, String> params = authParams();
        // The word argument replaces the login ticket and uid replaces the login uid, so the
        // request is sent with the caller's values.
        params.put("ticket", word);
        params.put("uid", String.valueOf(uid));
        params.put("roomUid", String.valueOf(roomInfo.getUid()));
        // time is the switch value sent to the server and, on success, stored in RoomInfo.
        params.put("publicChatSwitch", String.valueOf(time));
        // isOpen picks the endpoint: the room-edit call when true, the admin call when false.
        String url = isOpen ? UriProvider.updateRoomInfo() : UriProvider.updateByAdimin();
        RxNetClient.getInstance().request(url, params, new RxNetClient.ResponseCallback<ServiceResult<Object>>() {
            @Override
            public void onResponse(ServiceResult<Object> response) {
                if (response != null && response.isSuccess()) {
                    // Updates the RoomInfo captured when the call began, even if the current room
                    // has changed since.
                    roomInfo.setPublicChatSwitch(time);
                }
            }

            @Override
            public void onError(Exception e) {
                LogUtil.warn(TAG, "changeRoomMsgFilter: " + e.getMessage());
            }
        });
    }

    @Override
    public void setMute(boolean mute) {
        // Stored first so a later join applies it when no engine exists yet.
        this.mute = mute;
        if (engine() != null) {
            engine().muteLocalAudioStream(mute);
        }
    }

    @Override
    public boolean isMute() {
        return mute;
    }

    @Override
    public boolean isAudienceRole() {
        return role == Constants.CLIENT_ROLE_AUDIENCE;
    }

    @Override
    public void setRole(int userType) {
        // The raw value is stored, and isAudienceRole is true only while it equals
        // CLIENT_ROLE_AUDIENCE.
        role = userType;
        if (engine() != null) {
            engine().setClientRole(userType);
        }
    }

    @Override
    public void joinChannel(String channelId, int micUid) {
        // Delegates with isVideo false.
        joinHighQualityChannel(channelId, micUid, false);
    }

    /**
     * Asks the backend for the voice project of the channel (its app id, as the one-to-one call
     * does), then joins the channel.
     */
    @Override
    public void joinHighQualityChannel(final String channelId, final int micUid, boolean isVideo) {
        Map<String, String> params = authParams();
        params.put("roomId", channelId);
        RxNetClient.getInstance().post(UriProvider.getRoomAgoraKey(), params, new RxNetClient.ResponseCallback<ServiceResult<String>>() {
            @Override
            public void onResponse(ServiceResult<String> response) {
                // The response data is used as the voice app id. A failed or null response means
                // no engine and no join, and clients are not told.
                String appId = response != null && response.isSuccess() ? response.getData() : null;
                RtcEngine engine = appId == null ? null : startEngine(appId);
                if (engine != null) {
                    // Role and mute are set before joinChannel so the join starts with them. The
                    // token and optional info are null, and micUid is used as the channel uid.
                    engine.setClientRole(role);
                    engine.muteLocalAudioStream(mute);
                    // Success is reported later, through eventHandler's onJoinChannelSuccess.
                    engine.joinChannel(null, channelId, null, micUid);
                }
            }

            @Override
            public void onError(Exception e) {
                LogUtil.warn(TAG, "channel key: " + e.getMessage());
            }
        });
    }

    @Override
    public void requestRoomOwnerInfo(String channelId) {
        // The owner is the uid of the current RoomInfo; without a current room nothing is
        // requested.
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("queryUid", String.valueOf(roomInfo.getUid()));
        RxNetClient.getInstance().request(UriProvider.getUserInfo(), params, new RxNetClient.ResponseCallback<ServiceResult<UserInfo>>() {
            @Override
            public void onResponse(ServiceResult<UserInfo> response) {
                if (response != null && response.isSuccess() && response.getData() != null) {
                    // Each success replaces the cached owner, and a failure keeps the previous
                    // one.
                    roomOwner = response.getData();
                    notifyClients(IAVRoomServiceClient.class, IAVRoomServiceClient.METHOD_ON_ROOM_OWNER_INFO, roomOwner);
                }
            }

            @Override
            public void onError(Exception e) {
                LogUtil.warn(TAG, "room owner: " + e.getMessage());
            }
        });
    }

    @Override
    public UserInfo getRoomOwner() {
        return roomOwner;
    }

    @Override
    public void removeRoomOwnerInfo() {
        roomOwner = null;
    }

    @Override
    public int stopAudioMixing() {
        // Returns -1 when there is no engine; otherwise it returns the engine's own result code.
        return engine() == null ? -1 : engine().stopAudioMixing();
    }

    @Override
    public void leaveChannel() {
        if (engine() != null) {
            // Leaves the channel but keeps the engine, so the next join for the same app id reuses
            // it.
            engine().leaveChannel();
        }
        // The reset runs even without an engine, so the next room starts unmuted as audience.
        mute = false;
        role = Constants.CLIENT_ROLE_AUDIENCE;
    }
}
