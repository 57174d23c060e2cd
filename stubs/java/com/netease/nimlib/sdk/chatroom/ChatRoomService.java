/*
 * Stand-in for the NetEase NIM IM SDK (not served; native code and NIM servers): a small in-process
 * replacement written from the app's calls. State lives in this process only.
 */
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Chat rooms inside this process: a logged-in account enters a room; a message sent to an entered
 * room is kept in the room's list and handed, its attachment read back through the registered
 * parser, to the observers of room messages.
 */
public class ChatRoomService {
    private final Map<String, List<ChatRoomMessage>> rooms = new ConcurrentHashMap<>();

    public AbortableFuture<EnterChatRoomResultData> enterChatRoom(EnterChatRoomData data) {
        if (NIMClient.getCurrentAccount() == null) {
            return new AbortableFuture<>(ResponseCode.RES_EUNAUTHORIZED, null);
        }
        rooms.putIfAbsent(data.getRoomId(), Collections.synchronizedList(new ArrayList<>()));
        return new AbortableFuture<>(ResponseCode.RES_SUCCESS, new EnterChatRoomResultData(data.getRoomId()));
    }

    public void exitChatRoom(String roomId) {
        rooms.remove(roomId);
    }

    public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        List<ChatRoomMessage> room = rooms.get(message.getSessionId());
        if (room == null) {
            return InvocationFuture.failure(ResponseCode.RES_ENONEXIST);
        }
        message.setFrom(NIMClient.getCurrentAccount(), message.getFromNick());
        ChatRoomMessage received = (ChatRoomMessage) NIMClient.getService(MsgService.class).receive(message);
        room.add(received);
        NIMClient.getService(ChatRoomServiceObserver.class).receiveMessage.notifyObservers(Collections.singletonList(received));
        return InvocationFuture.success(null);
    }
}
