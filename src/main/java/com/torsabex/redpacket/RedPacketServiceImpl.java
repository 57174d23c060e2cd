/*
 * Turns incoming personal IM messages into red-packet notifications. The constructor registers the
 * service with ServiceManager so that the CoreEvent-annotated handler is called for
 * IIMMessageServiceClient events. The handler scans each message and, for custom messages whose
 * attachment reports first value 11, forwards the attachment's red packet info to every
 * IRedPacketServiceClient through METHOD_ON_RECEIVE_NEW_PACKET.
 */
package com.torsabex.redpacket;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMMessage;
import com.renlabex.framework.service.BaseService;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.im.custom.bean.CustomAttachment;
import com.torsabex.im.custom.bean.IMCustomAttachment;
import com.torsabex.im.custom.bean.RedPacketAttachment;
import com.torsabex.im.message.IIMMessageServiceClient;

import java.util.Iterator;
import java.util.List;

/**
 * Red Envelope PacketService
 *
 */
public class RedPacketServiceImpl extends BaseService implements IRedPacketService {

    public RedPacketServiceImpl() {
        // Without this registration the CoreEvent handler below would never receive message
        // events.
        ServiceManager.addClient(this);
    }

    /**
     * Receive personal messages and notify clients of new red packets
     */
    @CoreEvent(coreClientClass = IIMMessageServiceClient.class)
    public void onReceivePersonalMessages(List<IMMessage> messageList) {
        // A null or empty batch produces no notifications.
        if (messageList == null || messageList.size() <= 0) {
            return;
        }
        Iterator<IMMessage> iterator = messageList.iterator();
        while (iterator.hasNext()) {
            // Every element is cast to NIMMessage, so another IMMessage implementation in the list
            // throws ClassCastException and stops the remaining messages.
            NIMMessage message = (NIMMessage) iterator.next();
            if (message.getMsgType() == MsgTypeEnum.custom) {
                // An attachment that is an IMCustomAttachment always takes this branch, even if it
                // is also a CustomAttachment.
                if (message.getAttachment() instanceof IMCustomAttachment) {
                    if (((IMCustomAttachment) message.getAttachment()).getFirst() == 11) {
                        // The attachment is cast to RedPacketAttachment here, so a first value of
                        // 11 is taken to mean that type.
                        notifyClients(IRedPacketServiceClient.class, IRedPacketServiceClient.METHOD_ON_RECEIVE_NEW_PACKET,
                                ((RedPacketAttachment) message.getAttachment()).getRedPacketInfo());
                    }
                } else if (message.getAttachment() instanceof CustomAttachment) {
                    if (((CustomAttachment) message.getAttachment()).getFirst() == 11) {
                        notifyClients(IRedPacketServiceClient.class, IRedPacketServiceClient.METHOD_ON_RECEIVE_NEW_PACKET,
                                ((RedPacketAttachment) message.getAttachment()).getRedPacketInfo());
                    }
                }
            }
        }
    }
}
