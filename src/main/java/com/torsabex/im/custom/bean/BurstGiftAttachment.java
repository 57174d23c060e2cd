/*
 * Carries one burst-gift event as a room socket message: twelve flat fields for the receiving
 * user, the sender and opponent nicknames, the gift name and two images, a count, a level, a
 * boolean flag and a start time. The inherited toJson(boolean) calls packData and hands its
 * object, with the first and second codes, to SocketAttachParser. The inherited fromJson calls
 * parseData only for a non-null object, so both methods here can assume a real JSONObject. Each
 * key equals its field name, so a packed object parses back to equal values.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class BurstGiftAttachment extends IMCustomAttachment {

    private long uid;
    private String nick;
    private String avatar;
    private String sendNick;
    private String opponentNick;
    private String giftName;
    private String giftUrl;
    private String imgUrl;
    private int giftNum;
    private int experienceLevel;
    private boolean attention;
    private long startTime;

    public BurstGiftAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        // A fresh object is built on each call and only holds primitives and Strings, so later
        // setter calls don't change an object that was already packed.
        JSONObject data = new JSONObject();
        data.put("uid", uid);
        data.put("nick", nick);
        data.put("avatar", avatar);
        data.put("sendNick", sendNick);
        data.put("opponentNick", opponentNick);
        data.put("giftName", giftName);
        data.put("giftUrl", giftUrl);
        data.put("imgUrl", imgUrl);
        data.put("giftNum", giftNum);
        data.put("experienceLevel", experienceLevel);
        data.put("attention", attention);
        data.put("startTime", startTime);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // fastjson's getLongValue, getIntValue and getBooleanValue give 0 or false for a missing
        // or null key, while getString gives null. A message lacking, say, giftNum and giftName
        // therefore parses to giftNum 0 and giftName null rather than failing.
        uid = data.getLongValue("uid");
        nick = data.getString("nick");
        avatar = data.getString("avatar");
        sendNick = data.getString("sendNick");
        opponentNick = data.getString("opponentNick");
        giftName = data.getString("giftName");
        giftUrl = data.getString("giftUrl");
        imgUrl = data.getString("imgUrl");
        giftNum = data.getIntValue("giftNum");
        experienceLevel = data.getIntValue("experienceLevel");
        attention = data.getBooleanValue("attention");
        startTime = data.getLongValue("startTime");
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSendNick() {
        return sendNick;
    }

    public void setSendNick(String sendNick) {
        this.sendNick = sendNick;
    }

    public String getOpponentNick() {
        return opponentNick;
    }

    public void setOpponentNick(String opponentNick) {
        this.opponentNick = opponentNick;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public int getExperienceLevel() {
        return experienceLevel;
    }

    public void setExperienceLevel(int experienceLevel) {
        this.experienceLevel = experienceLevel;
    }

    /**
     * Read and written as a plain boolean under the key attention; a missing key parses to false.
     */
    public boolean getAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
