/*
 * Pairs a mic slot's info with the chat room member on it, exposed as public fields.
 */
package com.torsabex.bean;

/**
 * 房间麦序对象
 */
public class RoomQueueInfo {
    public RoomMicInfo mRoomMicInfo;
    public IMChatRoomMember mChatRoomMember;

    public RoomQueueInfo(RoomMicInfo roomMicInfo, IMChatRoomMember chatRoomMember) {
        mRoomMicInfo = roomMicInfo;
        mChatRoomMember = chatRoomMember;
    }

    @Override
    public String toString() {
        // Either field may be null; string concatenation then prints "null" instead of throwing.
        return "RoomQueueInfo{" +
                "mRoomMicInfo=" + mRoomMicInfo +
                ", mChatRoomMember=" + mChatRoomMember +
                '}';
    }
}
