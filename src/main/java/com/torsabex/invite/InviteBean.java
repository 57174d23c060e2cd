/*
 * Serializable holder for the invite page. It carries the user's uid and inviteCode, a group of
 * fields ending in 2 (uid2 through inviteCode2), createTime, and the counts gold, invitedNum and
 * invitedGold, each behind a plain getter and setter.
 */
package com.torsabex.invite;

import java.io.Serializable;

/**
 * Setters store whatever they are given, with no checks. Until set, numbers are 0 and strings are
 * null.
 */
public class InviteBean implements Serializable {

    // The user's own uid and invite code, which the invite page shares.
    private long uid;
    private String inviteCode;
    /**
     * uid2 through inviteCode2 form one group, kept apart from the uid and inviteCode above.
     */
    private long uid2;
    private long erbanNo2;
    private String nick2;
    private String avatar2;
    private int gender2;
    private String countryCode2;
    private String inviteCode2;
    /**
     * createTime is a plain long; no unit is fixed in this class.
     */
    private long createTime;
    /**
     * gold is a long but invitedGold is an int, so invitedGold holds at most Integer.MAX_VALUE.
     */
    private long gold;
    private int invitedNum;
    private int invitedGold;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public long getUid2() {
        return uid2;
    }

    public void setUid2(long uid2) {
        this.uid2 = uid2;
    }

    public long getErbanNo2() {
        return erbanNo2;
    }

    public void setErbanNo2(long erbanNo2) {
        this.erbanNo2 = erbanNo2;
    }

    public String getNick2() {
        return nick2;
    }

    public void setNick2(String nick2) {
        this.nick2 = nick2;
    }

    public String getAvatar2() {
        return avatar2;
    }

    public void setAvatar2(String avatar2) {
        this.avatar2 = avatar2;
    }

    public int getGender2() {
        return gender2;
    }

    public void setGender2(int gender2) {
        this.gender2 = gender2;
    }

    public String getCountryCode2() {
        return countryCode2;
    }

    public void setCountryCode2(String countryCode2) {
        this.countryCode2 = countryCode2;
    }

    public String getInviteCode2() {
        return inviteCode2;
    }

    public void setInviteCode2(String inviteCode2) {
        this.inviteCode2 = inviteCode2;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getGold() {
        return gold;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    public int getInvitedNum() {
        return invitedNum;
    }

    public void setInvitedNum(int invitedNum) {
        this.invitedNum = invitedNum;
    }

    public int getInvitedGold() {
        return invitedGold;
    }

    public void setInvitedGold(int invitedGold) {
        this.invitedGold = invitedGold;
    }
}
