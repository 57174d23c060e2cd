/*
 * Shows and edits the current room's blacklist. queryNormalListFromIm reads a page of it with
 * start and limit, and markBlackList adds or removes one account. Both send the default params
 * without uid or ticket. Both report to the view, skipping any answer that arrives after the view
 * has gone.
 */
package com.torsabex.room.presenter;

import com.renlabex.client.libcommon.base.PresenterBinding;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.torsabex.UriProvider;
import com.torsabex.bean.IMChatRoomMember;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.bean.RoomInfo;
import com.torsabex.room.view.IRoomBlackView;

import java.util.List;
import java.util.Map;

import app.device.CommonParams;

/**
 * The current room's blacklist: a page of it, and putting a member on or off it.
 */
public class RoomBlackPresenter extends PresenterBinding<IRoomBlackView> {

    /**
     * Both values are sent as given; for example limit 20 and start 40 send start "40" and limit
     * "20".
     */
    public void queryNormalListFromIm(int limit, int start) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // Outside a room nothing is requested and the view hears nothing.
        if (roomInfo == null) {
            return;
        }
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("roomId", String.valueOf(roomInfo.getRoomId()));
        params.put("start", String.valueOf(start));
        params.put("limit", String.valueOf(limit));
        RxNetClient.getInstance().request(UriProvider.fetchRoomBlackList(), params, new RxNetClient.ResponseCallback<ServiceResult<List<IMChatRoomMember>>>() {
            @Override
            public void onResponse(ServiceResult<List<IMChatRoomMember>> response) {
                if (getMvpView() == null) {
                    return;
                }
                if (response != null && response.isSuccess()) {
                    // The list goes to the view exactly as getData() returns it, with no null
                    // check.
                    getMvpView().queryNormalListSuccess(response.getData());
                } else {
                    // Failures reach the view without a message or code.
                    getMvpView().queryNormalListFail();
                }
            }

            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().queryNormalListFail();
                }
            }
        });
    }

    public void markBlackList(long roomId, final String account, final boolean isAdd) {
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("roomId", String.valueOf(roomId));
        params.put("account", account);
        // isAdd goes out as "true" or "false", and on success the view gets the same account and
        // flag back.
        params.put("is_add", String.valueOf(isAdd));
        RxNetClient.getInstance().post(UriProvider.markBlackList(), params, new RxNetClient.ResponseCallback<ServiceResult<Object>>() {
            @Override
            public void onResponse(ServiceResult<Object> response) {
                if (getMvpView() == null) {
                    return;
                }
                if (response != null && response.isSuccess()) {
                    getMvpView().makeBlackListSuccess(account, isAdd);
                } else {
                    // A null response is reported with an empty message.
                    getMvpView().makeBlackListFail(response == null ? "" : response.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().makeBlackListFail(e.getMessage());
                }
            }
        });
    }
}
