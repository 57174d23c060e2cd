/*
 * Carries the outcome of a fruit game round as a message attachment: a user's uid, nick and
 * avatar, an inRoomUid, the gold won, an int named big, the fruit name and image, and the round
 * number. It mirrors the fish attachment except that fruitName and fruitImg replace the fish keys.
 * packData writes the nine fields into a fastjson JSONObject, and parseData reads the same keys
 * back. Both sides of a message must use these exact key names.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class GameVegetablesMsgAttachment extends IMCustomAttachment {

    private String avatar;
    private long uid;
    private String nick;
    private long inRoomUid;
    private long winGold;
    private int big;
    private String fruitName;
    private String fruitImg;
    private int round;

    /**
     * The two ints are passed straight to the superclass constructor; nothing else is set here, so
     * every field starts at null or zero until a setter or parseData runs.
     */
    public GameVegetablesMsgAttachment(int first, int second) {
        super(first, second);
    }

    public String getAvatar() {
        return avatar;
    }

    public int getBig() {
        return big;
    }

    public String getFruitImg() {
        return fruitImg;
    }

    public String getFruitName() {
        return fruitName;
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

    public long getUid() {
        return uid;
    }

    public long getWinGold() {
        return winGold;
    }


    @Override
    protected JSONObject packData() {
        // Each put uses the key that parseData reads, for example winGold 500 is written as
        // "winGold":500 and read back as 500.
        JSONObject json = new JSONObject();
        json.put("nick", nick);
        json.put("avatar", avatar);
        json.put("fruitName", fruitName);
        json.put("fruitImg", fruitImg);
        json.put("uid", uid);
        json.put("winGold", winGold);
        json.put("inRoomUid", inRoomUid);
        json.put("big", big);
        json.put("round", round);
        return json;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Strings may come back null when absent. The numeric reads unbox into primitive fields,
        // so each of uid, winGold, inRoomUid, big and round must exist in the data, or a
        // NullPointerException is thrown.
        nick = data.getString("nick");
        avatar = data.getString("avatar");
        fruitName = data.getString("fruitName");
        fruitImg = data.getString("fruitImg");
        uid = data.getLong("uid");
        winGold = data.getLong("winGold");
        inRoomUid = data.getLong("inRoomUid");
        big = data.getInteger("big");
        round = data.getInteger("round");
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBig(int big) {
        this.big = big;
    }

    public void setFruitImg(String fruitImg) {
        this.fruitImg = fruitImg;
    }

    public void setFruitName(String fruitName) {
        this.fruitName = fruitName;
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

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setWinGold(long winGold) {
        this.winGold = winGold;
    }

    @Override
    public String toString() {
        // Text form for logging; only avatar, fruitName and fruitImg are quoted.
        return "GameVegetablesMsgAttachment{" +
                "avatar='" + avatar + '\'' +
                ", uid=" + uid +
                ", nick=" + nick +
                ", inRoomUid=" + inRoomUid +
                ", winGold=" + winGold +
                ", big=" + big +
                ", fruitName='" + fruitName + '\'' +
                ", fruitImg='" + fruitImg + '\'' +
                '}';
    }
}
