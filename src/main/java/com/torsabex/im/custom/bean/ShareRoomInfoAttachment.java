/*
 * Carries a shared room in a custom message: a room id, a roomUid and a banner image, packed into
 * and parsed from a JSON object whose keys match the field names.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * 房间消息
 */
public class ShareRoomInfoAttachment extends CustomAttachment {
    private long roomId;
    private long roomUid;
    /**
     * 分享的是房间 banner
     */
    private String image;

    public ShareRoomInfoAttachment(int first, int second) {
        super(first, second);
    }

    public String getImage() {
        return image;
    }

    public long getRoomId() {
        return roomId;
    }

    public long getRoomUid() {
        return roomUid;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("image", image);
        data.put("roomId", roomId);
        data.put("roomUid", roomUid);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        super.parseData(data);
        //跳转的消息
        roomId = data.getLong("roomId");
        roomUid = data.getLong("roomUid");
        /**
         * banner
         */
        image = data.getString("image");
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomUid(long roomUid) {
        this.roomUid = roomUid;
    }
}
