/*
 * Holds the values of one purchase record as a mutable serializable bean: car and headwear ids
 * with their date values, a record id, a gold total, a user id, a use indicator and a creation
 * time. Every accessor reads or writes one field directly with no checks, so any int, including
 * zero or a negative, is stored exactly as given.
 */
package com.renlabex.live.data.bean.member;

import java.io.Serializable;

public class BuyCarSuccessBean implements Serializable {

    private int carDate;
    private int carId;
    /**
     * The only long field here; every other value is an int.
     */
    private long createTime;
    private int headwearDate;
    private int headwearId;
    /**
     * Kept as an int, so callers compare its numeric value; its getter is getIsUse because the
     * is-prefix getter convention applies only to booleans.
     */
    private int isUse;
    private int recordId;
    private int totalGoldNum;
    private int uid;

    public int getCarDate() {
        return carDate;
    }

    public int getCarId() {
        return carId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getHeadwearDate() {
        return headwearDate;
    }

    public int getHeadwearId() {
        return headwearId;
    }

    public int getIsUse() {
        return isUse;
    }

    public int getRecordId() {
        return recordId;
    }

    public int getTotalGoldNum() {
        return totalGoldNum;
    }

    public int getUid() {
        return uid;
    }

    public void setCarDate(int carDate) {
        this.carDate = carDate;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHeadwearDate(int headwearDate) {
        this.headwearDate = headwearDate;
    }

    public void setHeadwearId(int headwearId) {
        this.headwearId = headwearId;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setTotalGoldNum(int totalGoldNum) {
        this.totalGoldNum = totalGoldNum;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
