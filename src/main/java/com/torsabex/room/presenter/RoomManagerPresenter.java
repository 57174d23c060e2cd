/*
 * Shows and edits the current room's admins. queryManagerList reads a page with start and limit,
 * and markManagerList makes one account an admin or removes it. Both send the default params and
 * the room id, without uid or ticket. Answers that arrive after the view has gone are dropped.
 */
package com.torsabex.room.presenter;

import com.renlabex.client.libcommon.base.PresenterBinding;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.torsabex.UriProvider;
import com.torsabex.bean.IMChatRoomMember;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.bean.RoomInfo;
import com.torsabex.room.view.IRoomManagerView;

import java.util.List;
import java.util.Map;

import app.device.CommonParams;

/**
 * The current room's admins: a page of them, and making a member an admin or not.
 */
public class RoomManagerPresenter extends PresenterBinding<IRoomManagerView> {

    /**
     * Both values are sent as given; for example limit 10 and start 0 send start "0" and limit
     * "10".
     */
    public void queryManagerList(int limit, int start) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // Outside a room nothing is requested and the view hears nothing.
        if (roomInfo == null) {
            return;
        }
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("roomId", String.valueOf(roomInfo.getRoomId()));
        params.put("start", String.valueOf(start));
        params.put("limit", String.valueOf(limit));
        RxNetClient.getInstance().request(UriProvider.fetchRoomManagers(), params, new RxNetClient.ResponseCallback<ServiceResult<List<IMChatRoomMember>>>() {
            @Override
            public void onResponse(ServiceResult<List<IMChatRoomMember>> response) {
                if (getMvpView() == null) {
                    return;
                }
                if (response != null && response.isSuccess()) {
                    // The list goes to the view exactly as getData() returns it, with no null
                    // check.
                    getMvpView().queryManagerListSuccess(response.getData());
                } else {
                    getMvpView().queryManagerListFail();
                }
            }

            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().queryManagerListFail();
                }
            }
        });
    }

    /**
     * isAdd only shapes the request. The view's success call gets just the account, so the view
     * itself must know whether it asked to add or to remove.
     */
    public void markManagerList(long roomId, final String account, boolean isAdd) {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("roomId", String.valueOf(roomId));
        params.put("account", account);
        params.put("is_add", String.valueOf(isAdd));
        RxNetClient.getInstance().post(UriProvider.markChatRoomManager(), params, new RxNetClient.ResponseCallback<ServiceResult<Object>>() {
            @Override
            public void onResponse(ServiceResult<Object> response) {
                if (getMvpView() == null) {
                    return;
                }
                if (response != null && response.isSuccess()) {
                    getMvpView().markManagerListSuccess(account);
                } else {
                    // A null response is reported with an empty message.
                    getMvpView().markManagerListFail(response == null ? "" : response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    // Transport failures report the exception's message, which may be null.
                    getMvpView().markManagerListFail(e.getMessage());
                }
            }
        });
    }
}
