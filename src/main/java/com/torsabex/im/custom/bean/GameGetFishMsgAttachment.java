/*
 * Carries the outcome of a fish game round as a message attachment: a user's uid, nick and avatar,
 * an inRoomUid, the gold won, an int named big, the fish name and image, and the round number.
 * Setters fill the fields before sending. packData writes all nine into a fastjson JSONObject
 * under keys equal to the field names. parseData reads the same keys back into the fields, and
 * getters then expose them, so the two methods must stay in step.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class GameGetFishMsgAttachment extends IMCustomAttachment {

    private String avatar;
    private long uid;
    private String nick;
    private long inRoomUid;
    private long winGold;
    private int big;
    private String fishName;
    private String fishImg;
    private int round;

    /**
     * Both ints are handed to the superclass constructor unchanged; this class keeps no copy of
     * them.
     */
    public GameGetFishMsgAttachment(int first, int second) {
        super(first, second);
    }


    public String getAvatar() {
        return avatar;
    }

    public int getBig() {
        return big;
    }

    public String getFishImg() {
        return fishImg;
    }

    public String getFishName() {
        return fishName;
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
        // Each key written here is read back under the same name in parseData, so renaming a key
        // means changing both methods.
        JSONObject json = new JSONObject();
        json.put("nick", nick);
        json.put("avatar", avatar);
        json.put("fishName", fishName);
        json.put("fishImg", fishImg);
        json.put("uid", uid);
        json.put("winGold", winGold);
        json.put("inRoomUid", inRoomUid);
        json.put("big", big);
        json.put("round", round);
        return json;
    }

    @Override
    protected void parseData(JSONObject data) {
        // A missing string key leaves its field null. The numeric keys below are unboxed from Long
        // or Integer into primitive fields, so uid, winGold, inRoomUid, big and round must all be
        // present, or the unboxing throws a NullPointerException.
        nick = data.getString("nick");
        avatar = data.getString("avatar");
        fishName = data.getString("fishName");
        fishImg = data.getString("fishImg");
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

    public void setFishImg(String fishImg) {
        this.fishImg = fishImg;
    }

    public void setFishName(String fishName) {
        this.fishName = fishName;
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
        // Text form for logging; only avatar, fishName and fishImg are wrapped in single quotes.
        return "GameGetFishMsgAttachment{" +
                "avatar='" + avatar + '\'' +
                ", uid=" + uid +
                ", nick=" + nick +
                ", inRoomUid=" + inRoomUid +
                ", winGold=" + winGold +
                ", big=" + big +
                ", fishName='" + fishName + '\'' +
                ", fishImg='" + fishImg + '\'' +
                '}';
    }
}
