/*
 * Holds the user id, nickname and avatar from a room-opening notice. parseData fills them, but
 * packData sends an empty object, so the values only flow from incoming JSON to the getters.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * <p> 开房 Attachment </p>
 */
public class OpenRoomNotiAttachment extends CustomAttachment {
    private long uid;

    private String nick;

    private String avatar;

    OpenRoomNotiAttachment(int first, int second) {
        super(first, second);
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNick() {
        return nick;
    }

    public long getUid() {
        return uid;
    }

    @Override
    protected JSONObject packData() {
        return new JSONObject();
    }

    @Override
    protected void parseData(JSONObject data) {
        // getLong returns a boxed Long that is unboxed here, so a message without uid throws
        // NullPointerException.
        uid = data.getLong("uid");
        nick = data.getString("nick");
        avatar = data.getString("avatar");
        // The nested userVo values overwrite the nick and avatar read just above. userVo must be
        // present, since it is dereferenced without a check.
        JSONObject userVo = data.getJSONObject("userVo");
        nick = userVo.getString("nick");
        avatar = userVo.getString("avatar");
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
