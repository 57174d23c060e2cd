/*
 * Carries a box-opening notice as a custom message attachment: the opener's avatar, uid, room id,
 * box level and room uid. packData writes the five fields under fixed JSON keys, and parseData
 * reads the same keys back, so the two methods must change together. The constructor's two ints go
 * to the parent unchanged.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * 宝箱开啟信息
 */

public class JewelBoxOPenMsgAttachment extends CustomAttachment {

    private String avatar;
    private long uid;
    private long roomId;
    private int boxLevel;//宝箱等级
    private long roomUid;//房间uid

    public JewelBoxOPenMsgAttachment(int first, int second) {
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

    public long getRoomUid() {
        return roomUid;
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
        object.put("roomUid", roomUid);
        return object;
    }

    @Override
    protected void parseData(JSONObject data) {
        avatar = data.getString("avatar");
        // The numeric reads return boxed values that are unboxed into primitive fields, so the
        // incoming data must carry roomId, uid, boxLevel and roomUid; a missing avatar just stays
        // null.
        roomId = data.getLong("roomId");
        uid = data.getLong("uid");
        boxLevel = data.getInteger("boxLevel");
        roomUid = data.getLong("roomUid");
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

    public void setRoomUid(long roomUid) {
        this.roomUid = roomUid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
