/*
 * Holds one membership level record: an id, creation and update times with operator ids, a member
 * level, a valid time, a renew rate and a gold amount. It carries no logic. Each getter and setter
 * reads or writes one field with no range check, so zero or negative values pass through as given.
 */
package com.renlabex.live.data.bean.member;

import java.io.Serializable;

public class UserMemberBean implements Serializable {
    private int id;
    /**
     * createTime and updateTime are long, while validTime below is an int.
     */
    private long createTime;
    private int createOperator;
    private long updateTime;
    private int updateOperator;
    private int memberLevel;
    /**
     * An int here, while ValidityInfoBen keeps validTime as a long, so copying from this class to
     * that one widens implicitly but copying the other way needs an explicit cast.
     */
    private int validTime;
    private int renewRate;
    private int gold;
    public int getCreateOperator() {
        return createOperator;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getGold() {
        return gold;
    }

    public int getId() {
        return id;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public int getRenewRate() {
        return renewRate;
    }

    public int getUpdateOperator() {
        return updateOperator;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getValidTime() {
        return validTime;
    }

    public void setCreateOperator(int createOperator) {
        this.createOperator = createOperator;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setRenewRate(int renewRate) {
        this.renewRate = renewRate;
    }

    public void setUpdateOperator(int updateOperator) {
        this.updateOperator = updateOperator;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setValidTime(int validTime) {
        this.validTime = validTime;
    }
}
