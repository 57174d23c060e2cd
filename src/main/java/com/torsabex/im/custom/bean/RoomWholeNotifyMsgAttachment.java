/*
 * Carries a room-wide notice from one user: uid, nick, avatar, free-text content and expLevel are
 * packed into a flat JSON object and parsed back under the same keys.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * <p> 通知消息 </p>
 */

public class RoomWholeNotifyMsgAttachment extends IMCustomAttachment {


    private String nick;
    private String avatar;
    /**
     * content is the notice text, passed through as given with no length or emptiness check.
     */
    private String content;
    /**
     * uid is long and expLevel is int, matching the getLongValue and getIntValue reads in
     * parseData.
     */
    private long uid;
    // 用户经验等级
    private int expLevel;

    public RoomWholeNotifyMsgAttachment(int child, int first) {
        super(child, first);
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public int getExpLevel() {
        return expLevel;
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
        data.put("uid", uid);
        data.put("nick", nick);
        data.put("avatar", avatar);
        data.put("content", content);
        data.put("expLevel", expLevel);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Every read uses a defaulting getter, so a missing uid or expLevel becomes 0 and a
        // missing string becomes null, and no key is required.
        uid = data.getLongValue("uid");
        nick = data.getString("nick");
        avatar = data.getString("avatar");
        content = data.getString("content");
        expLevel = data.getIntValue("expLevel");
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExpLevel(int expLevel) {
        this.expLevel = expLevel;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Lists all five packed fields for logging; packData and parseData do not use it.
        return "RoomWholeNotifyMsgAttachment{" +
                "uid=" + uid +
                ", nick='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", content='" + content +
                ", expLevel='" + expLevel +
                '}';
    }
}
