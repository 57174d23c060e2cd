/*
 * Carries a nick, a uid and an avatar for the message that SocketAttachParser.parse builds when
 * first is 105, packed to and parsed from JSON keys of the same names.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * 全站消息
 */
public class WholeNotifyTopAttachment extends IMCustomAttachment {

    private String nick; // 昵称
    private long uid;
    private String avatar;


    public WholeNotifyTopAttachment(int first, int second) {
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
        JSONObject data = new JSONObject();
        data.put("nick", nick);
        // uid is a primitive, so the packed object always contains it, as 0 when never set.
        data.put("uid", uid);
        data.put("avatar", avatar);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        nick = data.getString("nick");
        // getLong is unboxed into the long field, so the data must hold uid, while nick and avatar
        // may be absent and stay null.
        uid = data.getLong("uid");
        avatar = data.getString("avatar");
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

    @Override
    public String toString() {
        return "RoomRankAttachment{" +
                ", uid='" + uid +
                ", nick=" + nick +
                ", avatar=" + avatar +
                '}';
    }
}
