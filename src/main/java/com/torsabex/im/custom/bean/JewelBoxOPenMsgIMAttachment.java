/*
 * Carries the same box-opening payload as JewelBoxOPenMsgAttachment, but is built on
 * IMCustomAttachment and has no roomUid field of its own. The room uid goes through the parent's
 * getRoomUid and setRoomUid, so it is written and restored under the same "roomUid" key while the
 * parent stores it.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * 开宝箱信息
 */
public class JewelBoxOPenMsgIMAttachment extends IMCustomAttachment {

    private String avatar;
    private long uid;
    private long roomId;
    private int boxLevel;//宝箱等级

    public JewelBoxOPenMsgIMAttachment(int first, int second) {
        super(first, second);
    }

    public String getAvatar() {
        return avatar;
    }

    public int getBoxLevel() {
        return boxLevel;
    }

    public long getRoomId() {
        return roomId;
    }

    public long getUid() {
        return uid;
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        object.put("avatar", avatar);
        object.put("uid", uid);
        object.put("roomId", roomId);
        object.put("boxLevel", boxLevel);
        // Packing the parent-held room uid here gives the JSON the same five keys as
        // JewelBoxOPenMsgAttachment.
        object.put("roomUid", getRoomUid());
        return object;
    }

    @Override
    protected void parseData(JSONObject data) {
        avatar = data.getString("avatar");
        // Each numeric key must be present, since getLong and getInteger return boxed values that
        // are unboxed into primitive fields.
        roomId = data.getLong("roomId");
        uid = data.getLong("uid");
        boxLevel = data.getInteger("boxLevel");
        setRoomUid(data.getLong("roomUid"));
    }

    /**
     * 头像
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * 宝箱等级
     */
    public void setBoxLevel(int boxLevel) {
        this.boxLevel = boxLevel;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
