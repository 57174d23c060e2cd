/*
 * Carries a game-room creation notice as four fields: nick, avatar, roomId and uid. The setters
 * fill them before sending. packData writes them into a flat JSON object, and parseData reads them
 * back under the same keys.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * <p> 创建游戏房间 </p>
 */

public class RoomGameCreateAttachment extends IMCustomAttachment {

    private String nick;
    private String avatar;
    private long roomId;
    private long uid;

    public RoomGameCreateAttachment(int child, int first) {
        super(child, first);
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNick() {
        return nick;
    }

    public long getRoomId() {
        return roomId;
    }

    public long getUid() {
        return uid;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("nick", nick);
        data.put("avatar", avatar);
        data.put("roomId", roomId);
        data.put("uid", uid);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // getLong returns a boxed Long, so uid and roomId must both be present in the JSON. An
        // absent key yields null, and unboxing it throws a NullPointerException. An absent nick or
        // avatar simply leaves that field null.
        nick = data.getString("nick");
        avatar = data.getString("avatar");
        uid = data.getLong("uid");
        roomId = data.getLong("roomId");
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
