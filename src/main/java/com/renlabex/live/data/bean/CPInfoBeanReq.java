/*
 * Holds the figures for two paired users as serializable private fields, each with a plain getter
 * and setter. Each side, left and right, has an avatar, name, uid and ErbanNo, and the pair shares
 * experience, level, day count, countdown text and remark. No method computes or checks anything:
 * each setter stores its argument unchanged and each getter returns the stored value. Fields never
 * set read back as null for Strings and 0 for numbers.
 */
package com.renlabex.live.data.bean;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so default Java serialization can write the whole object
 * without needing any other type to be serializable.
 */
public class CPInfoBeanReq implements Serializable {

    private String countDownDesc;

    private String coupleLiftTime;

    /**
     * cpExperience and diffExperience are long, while level and dateDiff are int. The class keeps
     * each as given and never derives one from another, so diffExperience stays the same when
     * cpExperience is changed.
     */
    private long cpExperience;

    private int dateDiff;
    private long diffExperience;
    /**
     * id
     */
    private int id;
    private String leftAvatar;
    /**
     * Each side carries two separate int numbers, uid and ErbanNo, and nothing here ties them
     * together; setting one of them leaves the other at 0 until it is set too.
     */
    private int leftErbanNo;
    private String leftName;
    private int leftUid;

    private int level;

    private String remark;
    private String rightAvatar;
    private int rightErbanNo;
    private String rightName;
    private int rightUid;

    public String getCountDownDesc() {
        return countDownDesc;
    }

    public String getCoupleLiftTime() {
        return coupleLiftTime;
    }

    public long getCpExperience() {
        return cpExperience;
    }

    public int getDateDiff() {
        return dateDiff;
    }

    public long getDiffExperience() {
        return diffExperience;
    }

    public int getId() {
        return id;
    }

    public String getLeftAvatar() {
        return leftAvatar;
    }

    public int getLeftErbanNo() {
        return leftErbanNo;
    }

    public String getLeftName() {
        return leftName;
    }

    public int getLeftUid() {
        return leftUid;
    }

    public int getLevel() {
        return level;
    }


    public String getRemark() {
        return remark;
    }

    public String getRightAvatar() {
        return rightAvatar;
    }

    public int getRightErbanNo() {
        return rightErbanNo;
    }

    public String getRightName() {
        return rightName;
    }

    public int getRightUid() {
        return rightUid;
    }


    public void setCountDownDesc(String countDownDesc) {
        this.countDownDesc = countDownDesc;
    }

    public void setCoupleLiftTime(String coupleLiftTime) {
        this.coupleLiftTime = coupleLiftTime;
    }

    public void setCpExperience(long cpExperience) {
        this.cpExperience = cpExperience;
    }

    public void setDateDiff(int dateDiff) {
        this.dateDiff = dateDiff;
    }

    public void setDiffExperience(long diffExperience) {
        this.diffExperience = diffExperience;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeftAvatar(String leftAvatar) {
        this.leftAvatar = leftAvatar;
    }

    public void setLeftErbanNo(int leftErbanNo) {
        this.leftErbanNo = leftErbanNo;
    }

    public void setLeftName(String leftName) {
        this.leftName = leftName;
    }

    public void setLeftUid(int leftUid) {
        this.leftUid = leftUid;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRightAvatar(String rightAvatar) {
        this.rightAvatar = rightAvatar;
    }

    public void setRightErbanNo(int rightErbanNo) {
        this.rightErbanNo = rightErbanNo;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
    }

    public void setRightUid(int rightUid) {
        this.rightUid = rightUid;
    }
}
