/*
 * Carries a lucky-gift big-win announcement for a room and is marked deprecated. The winner's uid,
 * nick and avatar travel in one flat JSON object with the gift name, picture, gold price,
 * luckyRate and winGold. roomUid also travels in it, but it is held by the parent class and
 * reached through getRoomUid and setRoomUid rather than a field here. packData and parseData use
 * identical keys, so a message packed by one instance parses back to the same values.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * <p> 房间幸运礼物中大奖消息 </p>
 */
@Deprecated
public class RoomLuckyAttachment extends IMCustomAttachment {

    private String avatar;
    private String giftName;
    private String picUrl;
    private String nick;

    private int goldPrice;
    private int luckyRate;

    /**
     * uid and winGold are long, matching the getLongValue reads in parseData, while goldPrice and
     * luckyRate use getIntValue.
     */
    private long uid;
    private long winGold;

    public RoomLuckyAttachment(int first, int second) {
        super(first, second);
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    public int getLuckyRate() {
        return luckyRate;
    }

    public String getNick() {
        return nick;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public long getUid() {
        return uid;
    }

    public long getWinGold() {
        return winGold;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("uid", uid);
        data.put("nick", nick);
        data.put("avatar", avatar);
        data.put("roomUid", getRoomUid());
        data.put("giftName", giftName);
        data.put("picUrl", picUrl);
        data.put("goldPrice", goldPrice);
        data.put("luckyRate", luckyRate);
        data.put("winGold", winGold);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Every read uses getLongValue, getIntValue or getString, so an absent numeric key becomes
        // 0 instead of throwing, and an absent string becomes null. A message missing roomUid
        // therefore sets the inherited room uid to 0.
        uid = data.getLongValue("uid");
        nick = data.getString("nick");
        avatar = data.getString("avatar");
        setRoomUid(data.getLongValue("roomUid"));
        giftName = data.getString("giftName");
        picUrl = data.getString("picUrl");
        goldPrice = data.getIntValue("goldPrice");
        luckyRate = data.getIntValue("luckyRate");
        winGold = data.getLongValue("winGold");
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGoldPrice(int goldPrice) {
        this.goldPrice = goldPrice;
    }

    public void setLuckyRate(int luckyRate) {
        this.luckyRate = luckyRate;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setWinGold(long winGold) {
        this.winGold = winGold;
    }

    @Override
    public String toString() {
        // Lists all nine packed values for logging, including the inherited roomUid fetched
        // through getRoomUid.
        return "RoomLuckyAttachment{" +
                "uid=" + uid +
                ", nick='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", roomUid=" + getRoomUid() +
                ", giftName='" + giftName + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", goldPrice=" + goldPrice +
                ", luckyRate=" + luckyRate +
                ", winGold=" + winGold +
                '}';
    }
}
