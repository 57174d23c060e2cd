/*
 * Carries a user's rank in a room as nick, uid and rank, packed into and parsed from one flat JSON
 * object under those keys.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class RoomRankAttachment extends IMCustomAttachment{

    private long uid;
    private String nick;

    private int rank;

    public RoomRankAttachment(int first, int second) {
        super(first, second);
    }

    public String getNick() {
        return nick;
    }

    public int getRank() {
        return rank;
    }

    public long getUid() {
        return uid;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("nick", nick);
        data.put("uid", uid);
        data.put("rank", rank);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // getLong and getInteger return boxed values, so uid and rank must be present; a missing
        // key unboxes null and throws a NullPointerException. A missing nick just leaves the field
        // null.
        this.nick = data.getString("nick");
        this.uid = data.getLong("uid");
        this.rank = data.getInteger("rank");
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "RoomRankAttachment{" +
                ", uid='" + uid +
                ", nick=" + nick +
                ", rank=" + rank +
                '}';
    }
}
