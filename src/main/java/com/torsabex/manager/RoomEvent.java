package com.torsabex.manager;

import com.torsabex.bean.ChatRoomMessage;

/**
 * One event of the current room, published on SocketNetEaseManager's event stream. Setters return
 * this so an event can be built in one expression.
 */
public class RoomEvent {

    /** Room entered: screens reload the room. */
    public static final int ENTER_ROOM = 1;
    /** The current user was put out of the room. */
    public static final int KICK_OUT_ROOM = 2;
    /** A chat-room message arrived. */
    public static final int RECEIVE_MSG = 3;
    /** The mic queue changed. */
    public static final int QUEUE_CHANGE = 6;
    /** The room's information changed. */
    public static final int ROOM_INFO_UPDATE = 10;
    /** The room socket came back after a break: screens reload room and messages. */
    public static final int RECONNECT = 39321;

    private int event;
    private String account;
    private int micPosition;
    private int roomCharmSwitch;
    private ChatRoomMessage chatRoomMessage;

    public int getEvent() {
        return event;
    }

    public RoomEvent setEvent(int event) {
        this.event = event;
        return this;
    }

    public String getAccount() {
        return account;
    }

    public RoomEvent setAccount(String account) {
        this.account = account;
        return this;
    }

    public int getMicPosition() {
        return micPosition;
    }

    public RoomEvent setMicPosition(int micPosition) {
        this.micPosition = micPosition;
        return this;
    }

    public int getRoomCharmSwitch() {
        return roomCharmSwitch;
    }

    public RoomEvent setRoomCharmSwitch(int roomCharmSwitch) {
        this.roomCharmSwitch = roomCharmSwitch;
        return this;
    }

    public ChatRoomMessage getChatRoomMessage() {
        return chatRoomMessage;
    }

    public RoomEvent setChatRoomMessage(ChatRoomMessage chatRoomMessage) {
        this.chatRoomMessage = chatRoomMessage;
        return this;
    }
}
