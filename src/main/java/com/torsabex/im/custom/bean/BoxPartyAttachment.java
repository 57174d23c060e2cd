/*
 * Holds one result record: a user's nick, uid and avatar, a room uid, a round number, a big value
 * and the gold won. packData nests these seven fields in an inner object that it places under one
 * key of the outer body. parseData reads them from the top-level keys of the object it is given.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class BoxPartyAttachment extends IMCustomAttachment {
    private String avatar;
    private int big;
    private long inRoomUid;
    private String nick;
    private int round;
    private int uid;
    private int winGold;

    public BoxPartyAttachment(int first, int second) {
        super(first, second);
    }

    public String getAvatar() {
        return avatar;
    }

    public int getBig() {
        return big;
    }

    public long getInRoomUid() {
        return inRoomUid;
    }

    public String getNick() {
        return nick;
    }

    public int getRound() {
        return round;
    }

    public int getUid() {
        return uid;
    }

    public int getWinGold() {
        return winGold;
    }

    // fields are packed nested under "params"
    @Override
    protected JSONObject packData() {
        JSONObject body = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("nick", nick);
        jsonObject.put("uid", uid);
        jsonObject.put("big", big);
        jsonObject.put("round", round);
        jsonObject.put("inRoomUid", inRoomUid);
        jsonObject.put("avatar", avatar);
        jsonObject.put("winGold", winGold);
        body.put("params", jsonObject);
        return body;
    }

    @Override
    protected void parseData(JSONObject data) {
        // getIntValue and getString do not throw on a missing key: absent numbers parse as 0 and
        // absent strings as null. A partial payload therefore yields a partly filled object rather
        // than an exception.
        nick = data.getString("nick");
        uid = data.getIntValue("uid");
        big = data.getIntValue("big");
        round = data.getIntValue("round");
        // inRoomUid is read as an int and then widened into the long field.
        inRoomUid = data.getIntValue("inRoomUid");
        avatar = data.getString("avatar");
        winGold = data.getIntValue("winGold");
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBig(int big) {
        this.big = big;
    }

    public void setInRoomUid(long inRoomUid) {
        this.inRoomUid = inRoomUid;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setWinGold(int winGold) {
        this.winGold = winGold;
    }
}
