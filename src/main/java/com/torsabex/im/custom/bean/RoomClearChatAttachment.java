/*
 * Carries a uid and a nick as an IM custom attachment, written by packData and read by parseData
 * under the keys "uid" and "nick".
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class RoomClearChatAttachment extends IMCustomAttachment {
    private String nick;
    private long uid;

    public RoomClearChatAttachment(int first, int second) {
        super(first, second);
    }

    public String getNick() {
        return nick;
    }

    public long getUid() {
        return uid;
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", uid);
        jsonObject.put("nick", nick);
        return jsonObject;
    }

    @Override
    protected void parseData(JSONObject data) {
        // getLong is unboxed into the long field, so the payload must hold uid; a missing nick
        // simply stays null.
        uid = data.getLong("uid");
        nick = data.getString("nick");
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
