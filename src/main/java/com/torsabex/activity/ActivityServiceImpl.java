/*
 * Listens for incoming personal IM messages. For each custom message whose attachment's first
 * value is 13, it sends the lottery info to activity listeners, then asks common listeners to
 * refresh web views. The constructor registers the instance with ServiceManager, and
 * onReceivePersonalMessages is annotated as a handler for IIMMessageServiceClient events.
 */
package com.torsabex.activity;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.renlabex.framework.service.BaseService;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.common.ICommonClient;
import com.torsabex.im.custom.bean.CustomAttachment;
import com.torsabex.im.custom.bean.nim.LotteryAttachment;
import com.torsabex.im.message.IIMMessageServiceClient;

import java.util.List;

public class ActivityServiceImpl extends BaseService implements IActivityService {

    public ActivityServiceImpl() {
        ServiceManager.registerClient(this);
    }

    @CoreEvent(coreClientClass = IIMMessageServiceClient.class)
    public void onReceivePersonalMessages(List<IMMessage> messages) {
        // A null or empty batch ends the handler at once.
        if (messages == null || messages.size() <= 0) {
            return;
        }
        for (IMMessage message : messages) {

            if (message.getMsgType() == MsgTypeEnum.custom) {
                // Every custom message is cast to CustomAttachment, and type 13 is further cast to
                // LotteryAttachment.
                CustomAttachment attachment = (CustomAttachment) message.getAttachment();
                // 13: lottery activity message
                if (attachment.getFirst() == 13) {
                    notifyClients(IActivityServiceClient.class, IActivityServiceClient.METHOD_ON_RECEIVE_LOTTERY_ACTIVITY, ((LotteryAttachment) attachment).getLotteryInfo());
                    notifyClients(ICommonClient.class, "onRecieveNeedRefreshWebView");
                }
            }
        }
    }
}
