/*
 * Carries a notification from one user, identified by uid, nick and avatar, with text in the three
 * variants contentEn, contentAr and contentTr. packData and parseData map each field to a flat
 * JSON key of the same name. toString renders a short debug line.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class CommonNotifyMsgAttachment extends IMCustomAttachment {
    private long uid;
    private String nick;
    private String avatar;
    private String contentAr;
    private String contentTr;
    private String contentEn;

    public CommonNotifyMsgAttachment(int main, int sub) {
        super(main, sub);
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContentAr() {
        return contentAr;
    }

    public String getContentEn() {
        return contentEn;
    }

    public String getContentTr() {
        return contentTr;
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
        data.put("avatar",avatar);
        data.put("contentEn",contentEn);
        data.put("contentAr",contentAr);
        data.put("contentTr",contentTr);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // getLongValue returns 0 for a missing uid instead of throwing, and the string getters
        // return null for missing keys. Parsing therefore tolerates partial payloads.
        uid = data.getLongValue("uid");
        nick = data.getString("nick");
        avatar = data.getString("avatar");
        contentEn = data.getString("contentEn");
        contentAr = data.getString("contentAr");
        contentTr = data.getString("contentTr");
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContentAr(String contentAr) {
        this.contentAr = contentAr;
    }

    public void setContentEn(String contentEn) {
        this.contentEn = contentEn;
    }

    public void setContentTr(String contentTr) {
        this.contentTr = contentTr;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Uses a fixed label that differs from this class name, and prints only contentEn of the
        // three content fields.
        return "RoomWholeNotifyMsgAttachment{" +
                "uid=" + uid +
                ", nick='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", content='" + contentEn +
                '}';
    }
}
