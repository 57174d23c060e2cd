package com.torsabex.manager.OneChatEngine;

/**
 * An event of the one-to-one call, published on ChatLinkEventManager's stream: what happened,
 * to whom (uid) and, for an extension of the call, until when (time).
 */
public class ChatEvent {

    /** The user opened a call while his own call runs minimised. */
    public static final int CHAT_EVENT_MINI_SELF_ENTER = 1;
    /** The call was extended; time holds its new end. */
    public static final int CHAT_EVENT_ADD_TIME = 2;
    /** The other side joined the call's channel. */
    public static final int CHAT_EVENT_LINK_JOIN = 3;
    /** The other side left the call's channel. */
    public static final int CHAT_EVENT_LINK_OFFLINE = 4;
    /** The other side lost its connection. */
    public static final int CHAT_EVENT_NET_OFFLINE = 5;
    /** This side lost its connection. */
    public static final int CHAT_EVENT_NET_OFFLINE_SELF = 6;
    /** The call ended. */
    public static final int CHAT_EVENT_EXIT = 7;

    private int event;
    private String uid;
    private String time;

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
