/*
 * Carries the announcement of a big win from a lucky gift given free, in the same flat JSON layout
 * as the lucky-gift win message plus giftNum and giftId. packData writes the winner's identity,
 * gift details, goldPrice, luckyRate and winGold, taking roomUid from the parent class through
 * getRoomUid. parseData restores each key and hands roomUid back through setRoomUid.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * <p> 房间幸运礼物免费赠送中大奖消息 </p>
 */

public class RoomLuckyRateFreeAttachment extends IMCustomAttachment {
    private String avatar;
    private String giftName;
    /**
     * giftId is packed last and parsed last. It is an int, so parseData's getIntValue yields 0
     * when the key is absent.
     */
    private int giftId;
    private String picUrl;
    private String nick;
    private int giftNum;
    private int goldPrice;
    private int luckyRate;

    /**
     * uid and winGold are long, matching getLongValue in parseData; the int fields are read with
     * getIntValue.
     */
    private long uid;
    private long winGold;

    public RoomLuckyRateFreeAttachment(int first, int second) {
        super(first, second);
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftNum() {
        return giftNum;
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
        data.put("giftNum", giftNum);
        data.put("picUrl", picUrl);
        data.put("goldPrice", goldPrice);
        data.put("luckyRate", luckyRate);
        data.put("winGold", winGold);
        data.put("giftId", giftId);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Like the other numeric reads, getLongValue and getIntValue default missing keys to 0, so
        // a message without giftNum or giftId still parses and leaves those fields at 0. Missing
        // strings stay null.
        uid = data.getLongValue("uid");
        nick = data.getString("nick");
        avatar = data.getString("avatar");
        setRoomUid(data.getLongValue("roomUid"));
        giftName = data.getString("giftName");
        giftNum = data.getIntValue("giftNum");
        picUrl = data.getString("picUrl");
        goldPrice = data.getIntValue("goldPrice");
        luckyRate = data.getIntValue("luckyRate");
        winGold = data.getLongValue("winGold");
        giftId = data.getIntValue("giftId");
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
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
        // Builds a log string of the fields and the inherited roomUid. giftId is not included, so
        // two messages that differ only in giftId print the same.
        return "RoomLuckyRateFreeAttachment{" +
                "uid=" + uid +
                ", nick='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", roomUid=" + getRoomUid() +
                ", giftName='" + giftName + '\'' +
                ", giftNum='" + giftNum + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", goldPrice=" + goldPrice +
                ", luckyRate=" + luckyRate +
                ", winGold=" + winGold +
                '}';
    }
}
