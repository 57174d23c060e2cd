/*
 * Describes one user's entry on a room turntable: sponsor, turntable and user status codes, gold
 * counts, nick, avatar and pool value. equals and hashCode define identity as the pair of roomUid
 * and uid. As a result, hash-based collections treat repeated snapshots of the same user in the
 * same room as one element.
 */
package com.galderia.su.bean.response;

import java.io.Serializable;
import java.util.Objects;

public class TurntableBean implements Serializable {
    /**
     * roomUid is an int, while sponsorUid and uid are boxed Longs that stay null until set. The
     * remaining int fields default to 0.
     */
    private int roomUid;
    // 发起人id
    private Long sponsorUid;
    // Turntable状态
    private int turnplateStatus;
    // 用户id
    private Long uid;
    // 用户状态
    private int userStatus;
    private int goldNum;

    private int winnerGoldNum;
    // 复活需要的金币数
    private int resurgenceGoldNum;

    private String nick;
    private String avatar;

    // 转盘奖池
    private int turntablePond;

    public int getRoomUid() {
        return roomUid;
    }

    public void setRoomUid(int roomUid) {
        this.roomUid = roomUid;
    }

    public Long getSponsorUid() {
        return sponsorUid;
    }

    public void setSponsorUid(Long sponsorUid) {
        this.sponsorUid = sponsorUid;
    }

    public int getTurnplateStatus() {
        return turnplateStatus;
    }

    public void setTurnplateStatus(int turnplateStatus) {
        this.turnplateStatus = turnplateStatus;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public int getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(int goldNum) {
        this.goldNum = goldNum;
    }

    public int getWinnerGoldNum() {
        return winnerGoldNum;
    }

    public void setWinnerGoldNum(int winnerGoldNum) {
        this.winnerGoldNum = winnerGoldNum;
    }

    public int getResurgenceGoldNum() {
        return resurgenceGoldNum;
    }

    public void setResurgenceGoldNum(int resurgenceGoldNum) {
        this.resurgenceGoldNum = resurgenceGoldNum;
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

    public int getTurntablePond() {
        return turntablePond;
    }

    public void setTurntablePond(int turntablePond) {
        this.turntablePond = turntablePond;
    }

    /**
     * Compares only roomUid and uid and ignores the status, gold and profile fields. The
     * receiver's uid must be non-null, because getUid().equals is called on it. A null uid on the
     * other object simply gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TurntableBean)) return false;
        TurntableBean that = (TurntableBean) o;
        return getRoomUid() == that.getRoomUid() &&
                getUid().equals(that.getUid());
    }

    /**
     * Uses Objects.hash over the same two fields that equals compares, so equal beans share a
     * hash. A null uid hashes without error.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getRoomUid(), getUid());
    }

    /**
     * Prints only sponsorUid, turnplateStatus, userStatus and goldNum, leaving out roomUid, uid,
     * nick and the other fields.
     */
    @Override
    public String toString() {
        return "TurntableBean{" +
                ", sponsorUid=" + sponsorUid +
                ", turnplateStatus=" + turnplateStatus +
                ", userStatus=" + userStatus +
                ", goldNum=" + goldNum +
                '}';
    }
}
