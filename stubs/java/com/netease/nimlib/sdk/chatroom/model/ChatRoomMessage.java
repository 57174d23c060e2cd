/*
 * Stand-in for the NetEase NIM IM SDK (not served; native code and NIM servers): a small in-process
 * replacement written from the app's calls. State lives in this process only.
 */
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.NIMMessage;

/** A message of a chat room; its session id is the room id. */
public class ChatRoomMessage extends NIMMessage {
    public ChatRoomMessage(String roomId, MsgTypeEnum msgType, String content, MsgAttachment attachment) {
        super(roomId, SessionTypeEnum.ChatRoom, msgType, content, attachment, new CustomMessageConfig());
    }

    private ChatRoomMessage(ChatRoomMessage sent, MsgAttachment received) {
        super(sent.getUuid(), sent.getSessionId(), SessionTypeEnum.ChatRoom, sent.getMsgType(), sent.getContent(),
                received, sent.getConfig());
        setFrom(sent.getFromAccount(), sent.getFromNick());
    }

    @Override
    public ChatRoomMessage copyWithAttachment(MsgAttachment received) {
        return new ChatRoomMessage(this, received);
    }
}
