/*
 * Sends a ChatRoomMessage to its room through ReUsedSocketManager. When the server answers with
 * errno 0, IIMRoomServiceClient listeners are notified with that message; a non-zero errno and
 * transport errors are only logged.
 */
package com.torsabex.im.room;

import com.renlabex.framework.im.IMProCallBack;
import com.renlabex.framework.im.IMReportBean;
import com.renlabex.framework.service.BaseService;
import com.renlabex.framework.util.LogUtil;
import com.torsabex.bean.ChatRoomMessage;
import com.torsabex.manager.ReUsedSocketManager;

/**
 * Sends custom messages to the current room's chat through the room socket.
 */
public class IMRoomServiceImpl extends BaseService implements IIMRoomService {

    private static final String TAG = "IMRoomServiceImpl";

    @Override
    public void sendMessage(final ChatRoomMessage chatRoomMessage) {
        // The room id is taken from the message itself, so each message must carry the id of the
        // room it goes to.
        ReUsedSocketManager.get().sendCustomMessage(chatRoomMessage.getRoom_id(), chatRoomMessage, new IMProCallBack() {
            @Override
            public void onSuccessPro(IMReportBean reportBean) {
                // A reply can arrive yet still report a failure. errno 0 means the message was
                // sent; any other value logs errmsg and tells no client.
                if (reportBean.getReportData().errno == 0) {
                    notifyClients(IIMRoomServiceClient.class, IIMRoomServiceClient.METHOD_ON_SEND_ROOM_MESSAGE_SUCCESS, chatRoomMessage);
                } else {
                    LogUtil.warn(TAG, "send: " + reportBean.getReportData().errmsg);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                LogUtil.warn(TAG, "send: " + errorMsg);
            }
        });
    }
}
