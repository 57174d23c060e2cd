/*
 * Shared base of room requests. roomParams builds the common fields: the current user's uid and
 * ticket, the room owner's uid as roomUid, and the room's roomId. Each method then adds a target
 * or nothing before sending. Blocking and unblocking are posts, and the two lists are fetched with
 * request; RoomSettingModel builds its requests on roomParams too.
 */
package com.torsabex.room.model;

import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.room.bean.RoomInfo;

import java.util.Map;

import app.device.CommonParams;

/**
 * Room requests shared by the room models: keeping users off the room's voice channel (block),
 * letting them back, and the lists of speakers and blocked users.
 */
public class RoomBaseModel {

    /**
     * roomInfo must not be null, since its uid and roomId are read at once. Callers may overwrite
     * roomUid afterwards, as the admin and seat calls in RoomSettingModel do.
     */
    protected static Map<String, String> roomParams(RoomInfo roomInfo) {
        IAuthService authService = ServiceManager.getService(IAuthService.class);
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("uid", String.valueOf(authService.getCurrentUid()));
        params.put("ticket", authService.getTicket());
        params.put("roomUid", String.valueOf(roomInfo.getUid()));
        params.put("roomId", String.valueOf(roomInfo.getRoomId()));
        return params;
    }

    public <T> void blockUserAgora(RoomInfo roomInfo, long targetUid, RxNetClient.ResponseCallback<T> callback) {
        Map<String, String> params = roomParams(roomInfo);
        params.put("targetUid", String.valueOf(targetUid));
        RxNetClient.getInstance().post(UriProvider.blockUserAgora(), params, callback);
    }

    /**
     * Unlike unBlockUserAgoraV2, this form also sends the kickingId the caller holds, and it goes
     * to a different address.
     */
    public <T> void unBlockUserAgora(RoomInfo roomInfo, long targetUid, long kickingId, RxNetClient.ResponseCallback<T> callback) {
        Map<String, String> params = roomParams(roomInfo);
        params.put("targetUid", String.valueOf(targetUid));
        params.put("kickingId", String.valueOf(kickingId));
        RxNetClient.getInstance().post(UriProvider.unblockUserAgora(), params, callback);
    }

    public <T> void unBlockUserAgoraV2(RoomInfo roomInfo, long targetUid, RxNetClient.ResponseCallback<T> callback) {
        Map<String, String> params = roomParams(roomInfo);
        params.put("targetUid", String.valueOf(targetUid));
        RxNetClient.getInstance().post(UriProvider.unblockUserAgoraV2(), params, callback);
    }

    /** The users speaking in the room's voice channel. */
    public <T> void listUserAgora(RoomInfo roomInfo, RxNetClient.ResponseCallback<T> callback) {
        // The list requests add nothing to the room fields, so only the room decides which
        // speakers come back.
        RxNetClient.getInstance().request(UriProvider.listUserAgora(), roomParams(roomInfo), callback);
    }

    /** The users kept off the room's voice channel. */
    public <T> void listUserAgoraBlock(RoomInfo roomInfo, RxNetClient.ResponseCallback<T> callback) {
        RxNetClient.getInstance().request(UriProvider.listUserAgoraBlock(), roomParams(roomInfo), callback);
    }
}
