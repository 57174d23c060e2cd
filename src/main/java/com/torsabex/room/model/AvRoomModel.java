/*
 * Leaves the current room in a fixed order. First the voice channel is left and the local room
 * data released. Then the room's chat is left over the reused socket, and finally the backend is
 * told of the exit. The room is read before release so its owner uid and room id are still at
 * hand. Only the backend request decides whether the callback succeeds or fails; the socket exit's
 * outcome is not passed on.
 */
package com.torsabex.room.model;

import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.im.IMProCallBack;
import com.renlabex.framework.im.IMReportBean;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.im.avroom.IAVRoomService;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.manager.ReUsedSocketManager;
import com.torsabex.room.bean.RoomInfo;

import java.util.Map;

import app.device.CommonParams;
import callbacks.ResultCallback;

/**
 * Leaving the current room: the voice channel, the room's chat and the backend's record of the
 * stay. The callback, if any, gets the room owner's uid.
 */
public class AvRoomModel {

    public void exitRoom(final ResultCallback<String> callback) {
        // Read before release() below, which may clear the current room, so the uid and roomId
        // used later still come from the room being left.
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        ServiceManager.getService(IAVRoomService.class).leaveChannel();
        AvRoomDataManager.get().release();
        // With no current room the channel is still left and the data still released, and then the
        // callback fails with code -1.
        if (roomInfo == null) {
            if (callback != null) {
                callback.onFail(-1, "not in a room");
            }
            return;
        }
        final String roomUid = String.valueOf(roomInfo.getUid());
        // Both callbacks are empty, so a failed chat exit reaches neither the caller's callback
        // nor the backend request below.
        ReUsedSocketManager.get().exitRoom(roomInfo.getRoomId(), new IMProCallBack() {
            @Override
            public void onSuccessPro(IMReportBean reportBean) {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        });
        IAuthService authService = ServiceManager.getService(IAuthService.class);
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("uid", String.valueOf(authService.getCurrentUid()));
        params.put("ticket", authService.getTicket());
        params.put("roomUid", roomUid);
        // On success the callback gets the owner's uid as a string; for example, a room whose
        // getUid() is 1001 yields "1001".
        RxNetClient.getInstance().request(UriProvider.userRoomOut(), params, new RxNetClient.ResponseCallback<ServiceResult<Object>>() {
            @Override
            public void onResponse(ServiceResult<Object> response) {
                if (callback == null) {
                    return;
                }
                if (response != null && response.isSuccess()) {
                    callback.onSuccess(roomUid);
                } else {
                    // A null response fails with -1 and an empty message; otherwise the server's
                    // own code and message pass through unchanged.
                    callback.onFail(response == null ? -1 : response.getCode(), response == null ? "" : response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                if (callback != null) {
                    callback.onFail(-1, e.getMessage());
                }
            }
        });
    }
}
