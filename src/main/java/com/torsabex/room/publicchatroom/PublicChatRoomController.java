package com.torsabex.room.publicchatroom;

/**
 * Room ids of the public chat hall on the test and the live server. No hall is known to this
 * build, so both stay 0, which matches no room.
 */
public class PublicChatRoomController {

    public static long devRoomId = 0;
    public static long formalRoomId = 0;
}
