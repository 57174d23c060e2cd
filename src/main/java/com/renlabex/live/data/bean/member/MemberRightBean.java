/*
 * Describes one membership right with audit fields, images and descriptive texts kept as a base
 * form plus En and Ar variants. Three getters, getRightDesc, getRemark and getDetailDesc, do not
 * return a field directly but pass the base, En and Ar strings to ViewHelper.pickLocalizedText and
 * return what it picks. As a result the raw base strings are reachable only through that helper.
 * Every other accessor reads or writes one field directly.
 */
package com.renlabex.live.data.bean.member;

import com.renlabex.live.utils.ViewHelper;

import java.io.Serializable;

public class MemberRightBean implements Serializable {

    private int id;
    private long createTime;
    private int createOperator;
    private long updateTime;
    private int updateOperator;
    private int memberLevel;
    private int mid;
    private String configName;
    private String rightDesc;
    private String rightImage;
    private String remark;
    private String iconGrayImage;
    private String iconImage;
    private String headwearSvgg;
    /**
     * Stored as an int rather than a boolean, so getHasRight exposes the raw number and callers
     * compare it themselves.
     */
    private int hasRight;
    private String detailDesc;
    /**
     * detailDescEn and detailDescAr have no getters or setters; getDetailDesc is the only code
     * here that reads them, and nothing here writes them.
     */
    private String detailDescEn;
    private String detailDescAr;
    private String rightDescEn;
    private String rightDescAr;
    private String remarkEn;
    private String remarkAr;

    public String getConfigName() {
        return configName;
    }

    public int getCreateOperator() {
        return createOperator;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Argument order is base, En, Ar, the same order getRemark and getRightDesc use; swapping them
     * would hand the helper the wrong text in each slot.
     */
    public String getDetailDesc() {
        return ViewHelper.pickLocalizedText(detailDesc, detailDescEn, detailDescAr);
    }

    public int getHasRight() {
        return hasRight;
    }

    public String getHeadwearSvgg() {
        return headwearSvgg;
    }

    public String getIconGrayImage() {
        return iconGrayImage;
    }

    public String getIconImage() {
        return iconImage;
    }

    public int getId() {
        return id;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public int getMid() {
        return mid;
    }

    public String getRemark() {
        return ViewHelper.pickLocalizedText(remark, remarkEn, remarkAr);
    }

    /**
     * Unlike getRemark, returns the stored Ar variant as is, without going through the helper.
     */
    public String getRemarkAr() {
        return remarkAr;
    }

    public String getRemarkEn() {
        return remarkEn;
    }

    /**
     * setRightDesc stores the base text, but this getter may return an En or Ar variant instead,
     * so a set followed by a get need not give back the same string.
     */
    public String getRightDesc() {
        return ViewHelper.pickLocalizedText(rightDesc, rightDescEn, rightDescAr);
    }

    public String getRightDescAr() {
        return rightDescAr;
    }

    public String getRightDescEn() {
        return rightDescEn;
    }

    public String getRightImage() {
        return rightImage;
    }

    public int getUpdateOperator() {
        return updateOperator;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public void setCreateOperator(int createOperator) {
        this.createOperator = createOperator;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
    }

    public void setHasRight(int hasRight) {
        this.hasRight = hasRight;
    }

    public void setHeadwearSvgg(String headwearSvgg) {
        this.headwearSvgg = headwearSvgg;
    }

    public void setIconGrayImage(String iconGrayImage) {
        this.iconGrayImage = iconGrayImage;
    }

    public void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemarkAr(String remarkAr) {
        this.remarkAr = remarkAr;
    }

    public void setRemarkEn(String remarkEn) {
        this.remarkEn = remarkEn;
    }

    public void setRightDesc(String rightDesc) {
        this.rightDesc = rightDesc;
    }

    public void setRightDescAr(String rightDescAr) {
        this.rightDescAr = rightDescAr;
    }

    public void setRightDescEn(String rightDescEn) {
        this.rightDescEn = rightDescEn;
    }

    public void setRightImage(String rightImage) {
        this.rightImage = rightImage;
    }

    public void setUpdateOperator(int updateOperator) {
        this.updateOperator = updateOperator;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
