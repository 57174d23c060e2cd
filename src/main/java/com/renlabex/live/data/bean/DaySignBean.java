/*
 * Carries a day sign-in state: the sign status flag, sign count, member level, three vipAward
 * fields and a list of GalvoVanBean entries. Plain getters and setters store and return each value
 * as given.
 */
package com.renlabex.live.data.bean;

import com.torsabex.galvovan.GalvoVanBean;

import java.io.Serializable;
import java.util.List;

public class DaySignBean implements Serializable {

    /**
     * The setter keeps the caller's list reference without copying it, so later changes to that
     * list show through getListMissions. Java serialization of this object succeeds only if the
     * list and its elements are serializable.
     */
    private List<GalvoVanBean> listMissions;
    private int memberLevel;
    private int signNum;
    /**
     * 签到状态（1：签到过了）
     */
    private int signStatus;
    private int vipAwardDay;
    private int vipAwardLevel;
    private String vipAwardUrl;

    public List<GalvoVanBean> getListMissions() {
        return listMissions;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public int getSignNum() {
        return signNum;
    }

    /**
     * Returns the raw code; only 1 is documented, and an object whose status was never set reads
     * 0.
     */
    public int getSignStatus() {
        return signStatus;
    }

    public int getVipAwardDay() {
        return vipAwardDay;
    }

    public int getVipAwardLevel() {
        return vipAwardLevel;
    }

    public String getVipAwardUrl() {
        return vipAwardUrl;
    }


    public void setListMissions(List<GalvoVanBean> listMissions) {
        this.listMissions = listMissions;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public void setVipAwardDay(int vipAwardDay) {
        this.vipAwardDay = vipAwardDay;
    }

    public void setVipAwardLevel(int vipAwardLevel) {
        this.vipAwardLevel = vipAwardLevel;
    }

    public void setVipAwardUrl(String vipAwardUrl) {
        this.vipAwardUrl = vipAwardUrl;
    }

}
