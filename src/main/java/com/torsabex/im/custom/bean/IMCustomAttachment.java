package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;
import com.torsabex.bean.MsgAttachment;
import com.renlabex.framework.util.util.SafeJson;

/**
 * Base of the room socket's custom messages: a first (kind) and second (sub-kind) code and a data
 * object that each subclass packs and parses. SocketAttachParser picks the subclass by first.
 */
public class IMCustomAttachment implements MsgAttachment {

    protected int first;
    protected int second;
    /** Queue a world banner goes to: set by the banner code and by some subclasses. */
    public int notificationBannerQueenType;
    private int experLevel;
    /** Owner of the room the message is about, where it names one. */
    private Long roomUid;

    public IMCustomAttachment() {
    }

    public IMCustomAttachment(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    /** Level of the sender where the message carries one. */
    public int getExperLevel() {
        return experLevel;
    }

    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    public Long getRoomUid() {
        return roomUid;
    }

    public void setRoomUid(Long roomUid) {
        this.roomUid = roomUid;
    }

    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    protected void parseData(JSONObject data) {
    }

    protected JSONObject packData() {
        return null;
    }

    @Override
    public SafeJson toJson() {
        try {
            return new SafeJson(toJson(true));
        } catch (Exception e) {
            return new SafeJson();
        }
    }

    @Override
    public String toJson(boolean send) {
        return SocketAttachParser.packData(first, second, packData());
    }
}
