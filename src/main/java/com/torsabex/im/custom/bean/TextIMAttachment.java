/*
 * Uses the same fields, keys and mapping as TextAttachment but extends IMCustomAttachment;
 * SocketAttachParser.parse creates it for envelopes whose first is 57 and fills it through
 * fromJson. The count lives in num yet is written and read under the key winnerGoldNum.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * 欢迎语
 */
public class TextIMAttachment extends IMCustomAttachment {
    /**
     * 欢迎文字封装
     */
    private String nick;
    private String roomName;
    private String avatar;
    private int num;
    private long uid;

    public TextIMAttachment(int first, int second) {
        super(first, second);
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNick() {
        return nick;
    }

    public int getNum() {
        return num;
    }

    public String getRoomName() {
        return roomName;
    }

    public long getUid() {
        return uid;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        /**
         * nick 昵称
         * roomName 房间名字
         * avatar 头像
         * winnerGoldNum 数量
         * uid 用户ID
         */
        data.put("nick", nick);
        data.put("roomName", roomName);
        data.put("avatar", avatar);
        data.put("winnerGoldNum", num);
        data.put("uid", uid);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Reads only these five keys and does not call super.parseData.
        nick = data.getString("nick");
        roomName = data.getString("roomName");
        avatar = data.getString("avatar");
        // Both winnerGoldNum and uid come from getInteger and are unboxed, so a missing key throws
        // NullPointerException; uid is read as an int and then widened to the long field.
        num = data.getInteger("winnerGoldNum");
        uid = data.getInteger("uid");
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
