/*
 * Carries one finger-guessing game record as a room socket message: the user's uid, nickname and
 * avatar, the opponent's nickname, a gift image and count, a record id and a level. packData
 * writes the eight fields under keys equal to their names, and parseData reads the same keys.
 * Packing and then parsing therefore gives back equal values. The inherited fromJson runs
 * parseData only for a non-null object.
 */
package com.torsabex.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class FingerGuessingGameAttachment extends IMCustomAttachment {

    private long uid;
    private String nick;
    private String avatar;
    private String opponentNick;
    private String giftUrl;
    private int giftNum;
    /**
     * Kept as a long in both directions, so ids beyond the int range survive a round trip.
     */
    private long recordId;
    private int experienceLevel;

    public FingerGuessingGameAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("uid", uid);
        data.put("nick", nick);
        data.put("avatar", avatar);
        data.put("opponentNick", opponentNick);
        data.put("giftUrl", giftUrl);
        data.put("giftNum", giftNum);
        data.put("recordId", recordId);
        data.put("experienceLevel", experienceLevel);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // fastjson's value getters give 0 for a missing key and getString gives null, so a message
        // without recordId parses to recordId 0 instead of throwing.
        uid = data.getLongValue("uid");
        nick = data.getString("nick");
        avatar = data.getString("avatar");
        opponentNick = data.getString("opponentNick");
        giftUrl = data.getString("giftUrl");
        giftNum = data.getIntValue("giftNum");
        recordId = data.getLongValue("recordId");
        experienceLevel = data.getIntValue("experienceLevel");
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

    public String getOpponentNick() {
        return opponentNick;
    }

    public void setOpponentNick(String opponentNick) {
        this.opponentNick = opponentNick;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public int getExperienceLevel() {
        return experienceLevel;
    }

    public void setExperienceLevel(int experienceLevel) {
        this.experienceLevel = experienceLevel;
    }
}
