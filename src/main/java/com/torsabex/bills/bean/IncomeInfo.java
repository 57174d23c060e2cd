/*
 * Serializable record of one income entry: gold and diamond amounts, and a nick and avatar for the
 * user and for the target. It also holds a record time. Only plain getters and setters exist;
 * nothing is checked or computed.
 */
package com.torsabex.bills.bean;

import java.io.Serializable;

public class IncomeInfo implements Serializable {

    /**
     * Doubles, so fractional amounts survive; an unset amount reads 0.0.
     */
    private double goldNum;
    private double diamondNum;
    /**
     * userNick and userAvatar form one pair and targetNick and targetAvatar another; nothing
     * checks that a pair is complete.
     */
    private String userNick;
    private String userAvatar;
    private String targetNick;
    private String targetAvatar;
    /**
     * Stored as given; this class neither converts nor formats it.
     */
    private long recordTime;

    public double getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(double goldNum) {
        this.goldNum = goldNum;
    }

    public double getDiamondNum() {
        return diamondNum;
    }

    public void setDiamondNum(double diamondNum) {
        this.diamondNum = diamondNum;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getTargetNick() {
        return targetNick;
    }

    public void setTargetNick(String targetNick) {
        this.targetNick = targetNick;
    }

    public String getTargetAvatar() {
        return targetAvatar;
    }

    public void setTargetAvatar(String targetAvatar) {
        this.targetAvatar = targetAvatar;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }
}
