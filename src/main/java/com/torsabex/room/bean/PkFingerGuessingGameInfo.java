/*
 * Carries one rock-paper-scissors PK round for display: the record id, both players' nicknames and
 * avatars, and the image and count of the gift at stake. Every field has a plain getter and setter
 * with no checks, so a value never set reads as 0 or null.
 */
package com.torsabex.room.bean;

import java.io.Serializable;

public class PkFingerGuessingGameInfo implements Serializable {

    /**
     * Identifies the round's record; a long, so it stays 0 until set.
     */
    private long recordId;
    private String nick;
    private String avatar;
    private String opponentNick;
    private String opponentAvatar;
    /**
     * Image of the staked gift; giftNum says how many of that gift are at stake.
     */
    private String giftUrl;
    private int giftNum;

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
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

    public String getOpponentAvatar() {
        return opponentAvatar;
    }

    public void setOpponentAvatar(String opponentAvatar) {
        this.opponentAvatar = opponentAvatar;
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
}
