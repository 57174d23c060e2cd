/*
 * Serializable holder for one invite-reward entry: createTime, avatar, erbanNo, a type string and
 * a gold amount, each behind a plain getter and setter.
 */
package com.torsabex.invite;

import java.io.Serializable;

public class InviteReward implements Serializable {

    private long createTime;
    private String avatar;
    /**
     * type is a free string; no set of allowed values is checked here.
     */
    private String type;
    private long erbanNo;
    /**
     * gold is a double here, unlike InviteBean's long gold, so fractional amounts are kept.
     */
    private double gold;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getErbanNo() {
        return erbanNo;
    }

    public void setErbanNo(long erbanNo) {
        this.erbanNo = erbanNo;
    }

    public double getGold() {
        return gold;
    }

    public void setGold(double gold) {
        this.gold = gold;
    }
}
