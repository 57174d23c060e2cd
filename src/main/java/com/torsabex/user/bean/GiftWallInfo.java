/*
 * Mutable serializable holder for one gift entry on a user's medal wall: the owner uid, the gift's
 * id, name, images and received count, plus medal fields. It carries no logic; callers fill it
 * through setters and read it through getters. Equality stays default object identity because
 * equals is not overridden.
 */
package com.torsabex.user.bean;

import java.io.Serializable;

/**
 * 礼物勋章墙实体类
 */
public class GiftWallInfo implements Serializable {

    private long uid;
    private int giftId;
    private int reciveCount;
    private int medalDate;
    private String giftName;
    private String picUrl;
    private String svgaUrl;
    private String validDay;
    private String medalDesc;
    private int iconId;
    private int dataType;
    /**
     * Boxed, unlike the other numeric fields, so it stays null until set and getType can return
     * null; unboxing that into a byte would throw NullPointerException.
     */
    private Byte type;

    public int getDataType() {
        return dataType;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getIconId() {
        return iconId;
    }

    public int getMedalDate() {
        return medalDate;
    }

    public String getMedalDesc() {
        return medalDesc;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getReciveCount() {
        return reciveCount;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public Byte getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public String getValidDay() {
        return validDay;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setMedalDate(int medalDate) {
        this.medalDate = medalDate;
    }

    public void setMedalDesc(String medalDesc) {
        this.medalDesc = medalDesc;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setReciveCount(int reciveCount) {
        this.reciveCount = reciveCount;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setValidDay(String validDay) {
        this.validDay = validDay;
    }

    /**
     * Prints only uid, giftId, reciveCount, giftName, picUrl and type; medalDate, medalDesc,
     * svgaUrl, validDay, iconId and dataType are left out, so logged instances will not show them.
     */
    @Override
    public String toString() {
        return "GiftWallInfo{" +
                "uid=" + uid +
                ", giftId=" + giftId +
                ", reciveCount=" + reciveCount +
                ", giftName='" + giftName + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", type=" + type +
                '}';
    }
}
