/*
 * A serializable record of one gift: its id, name, type, count, picture URL, gold cost, creation
 * time, medal and medal days. It holds only plain getters and setters, with no checks or derived
 * values, so any value the caller or the deserializer supplies is stored unchanged.
 */
package com.torsabex.gift;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing a
 * field makes instances serialized before the change fail to read back.
 */
public class EggGiftInfo implements Serializable {

    private int giftId;
    private String giftName;
    private int giftType;
    private int giftNum;
    private String picUrl;
    private int goldCost;
    /**
     * A primitive long, so it reads 0 when the source gave no value, and 0 cannot be told apart
     * from a real value of 0.
     */
    private long createTime;
    private String medal;
    /**
     * Primitive int, so it defaults to 0 when unset.
     */
    private int medalDay;

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getGoldCost() {
        return goldCost;
    }

    public void setGoldCost(int goldCost) {
        this.goldCost = goldCost;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getMedal() {
        return medal;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }

    public int getMedalDay() {
        return medalDay;
    }

    public void setMedalDay(int medalDay) {
        this.medalDay = medalDay;
    }
}
