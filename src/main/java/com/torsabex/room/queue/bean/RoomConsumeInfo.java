/*
 * Serializable record of one user entry: uid and ctrbUid, nick, avatar, gender, two levels and
 * sumGold. All are read and set through plain getters and setters, with no checks or derived
 * values.
 */
package com.torsabex.room.queue.bean;

import java.io.Serializable;

public class RoomConsumeInfo implements Serializable {

    private long uid;
    /**
     * A second uid kept beside uid; the two are set independently and nothing here ties them
     * together.
     */
    private long ctrbUid;
    private String nick;
    private String avatar;
    /**
     * gender and both levels are plain ints with no range checks here, and their coding comes from
     * whoever fills them.
     */
    private int gender;
    private int experLevel;
    private int charmLevel;
    /**
     * A double, so totals built by adding many amounts can carry binary rounding in their last
     * digits.
     */
    private double sumGold;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getCtrbUid() {
        return ctrbUid;
    }

    public void setCtrbUid(long ctrbUid) {
        this.ctrbUid = ctrbUid;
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

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getExperLevel() {
        return experLevel;
    }

    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public double getSumGold() {
        return sumGold;
    }

    public void setSumGold(double sumGold) {
        this.sumGold = sumGold;
    }
}
