/*
 * Forwards each IM system message to ISysMsgServiceClient listeners, while the caller has this
 * registered with registSystemMessageObserver(true).
 */
package com.torsabex.im.sysmsg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.renlabex.framework.service.BaseService;

/**
 * Hands the IM's system messages (friend requests and the like) to ISysMsgServiceClient.
 */
public class SysMsgServiceImpl extends BaseService implements ISysMsgService {

    /**
     * Held in a field so the SDK receives the same instance both to register and to unregister.
     */
    private final Observer<SystemMessage> systemMessageObserver = new Observer<SystemMessage>() {
        @Override
        public void onEvent(SystemMessage message) {
            notifyClients(ISysMsgServiceClient.class, ISysMsgServiceClient.METHOD_ON_RECEIVE_SYSTEM_MSG, message);
        }
    };

    /**
     * true starts the forwarding and false stops it.
     */
    @Override
    public void registSystemMessageObserver(boolean register) {
        NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(systemMessageObserver, register);
    }
}
