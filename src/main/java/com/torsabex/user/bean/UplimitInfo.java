/*
 * Serializable holder for a member's level, status text, upperLimit and upMemberLevel values,
 * filled by setters and read by getters with no checks on any of them.
 */
package com.torsabex.user.bean;

import java.io.Serializable;

public class UplimitInfo implements Serializable {
    private int memberLevel;
    private String memberStatus;
    private int upperLimit;
    private int upMemberLevel;

    public int getMemberLevel() {
        return memberLevel;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public int getUpMemberLevel() {
        return upMemberLevel;
    }

    public int getUpperLimit() {
        return upperLimit;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    public void setUpMemberLevel(int upMemberLevel) {
        this.upMemberLevel = upMemberLevel;
    }

    public void setUpperLimit(int upperLimit) {
        this.upperLimit = upperLimit;
    }

    /**
     * Includes all four fields, so the logged text mirrors the whole object; an unset memberStatus
     * prints as null, since string concatenation renders a null reference that way.
     */
    @Override
    public String toString() {
        return "UplimitInfo{" +
                "memberLevel=" + memberLevel +
                ", memberStatus='" + memberStatus + '\'' +
                ", upperLimit=" + upperLimit +
                ", upMemberLevel=" + upMemberLevel +
                '}';
    }
}
