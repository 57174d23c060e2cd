/*
 * Serializable holder for one received reward; GetTreasureRewardAdapter reads its type to pick the
 * icon and the count label.
 */
package com.galderia.su.room.jewelbox.model;

import java.io.Serializable;

public class ReceiveTreasureRewardModel implements Serializable {
    /**
     * hawaGold and hawaNum are Integer, so they can be null; a type 4 reward whose hawaGold is
     * null is shown as "X1".
     */
    private Integer hawaGold;
    private Integer hawaNum;
    private int memberLevel;
    private String picUrl;
    /**
     * In GetTreasureRewardAdapter, 3 selects the ic_vip_ icon from memberLevel, 4 the coin icon
     * and amount, and anything else the picUrl image.
     */
    private int type;
    private int validDay;

    public Integer getHawaGold() {
        return hawaGold;
    }

    public Integer getHawaNum() {
        return hawaNum;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getType() {
        return type;
    }

    public int getValidDay() {
        return validDay;
    }

    public void setHawaGold(Integer hawaGold) {
        this.hawaGold = hawaGold;
    }

    public void setHawaNum(Integer hawaNum) {
        this.hawaNum = hawaNum;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValidDay(int validDay) {
        this.validDay = validDay;
    }
}
