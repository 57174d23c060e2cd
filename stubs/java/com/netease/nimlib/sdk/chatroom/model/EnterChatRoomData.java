/*
 * Stand-in for the NetEase NIM IM SDK (not served; native code and NIM servers): a small in-process
 * replacement written from the app's calls. State lives in this process only.
 */
package com.netease.nimlib.sdk.chatroom.model;

public class EnterChatRoomData {
    private final String roomId;

    public EnterChatRoomData(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }
}
