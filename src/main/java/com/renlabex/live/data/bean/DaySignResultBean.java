/*
 * Holds the result of a sign-in as plain serializable fields: award name, picture and coin amount,
 * sign day and medal URL, member and vipAward data, and the VIP price and status codes. Each field
 * has a getter and setter that store and return the value unchanged.
 */
package com.renlabex.live.data.bean;

import java.io.Serializable;

public class DaySignResultBean implements Serializable {

    private String awardName;
    /**
     * 金币数量
     */
    private int mcoinAmount;
    private int memberLevel;
    private String pic;
    private int signDay;
    private String signMedalUrl;
    private int vipAwardDay;
    private int vipAwardLevel;
    /**
     * Member等级 获得奖励的动画
     */
    private String vipAwardUrl;
    /**
     * 弹框的价格
     */
    private int vipBuyGold;
    /**
     * 原价
     */
    private int vipGold;
    /**
     * 状态 0 默认 1 开通 2 没开通
     */
    private int vipStatus;

    public String getAwardName() {
        return awardName;
    }

    public int getMcoinAmount() {
        return mcoinAmount;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public String getPic() {
        return pic;
    }

    public int getSignDay() {
        return signDay;
    }

    public String getSignMedalUrl() {
        return signMedalUrl;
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

    /**
     * vipBuyGold and vipGold are separate ints, and nothing here relates them; a caller showing a
     * saving subtracts them itself, so vipGold 300 and vipBuyGold 200 give 100.
     */
    public int getVipBuyGold() {
        return vipBuyGold;
    }

    public int getVipGold() {
        return vipGold;
    }

    /**
     * Returns the raw code; 0 is both the documented default and the value of an object whose
     * status was never set, so reading 0 alone does not show whether it was set.
     */
    public int getVipStatus() {
        return vipStatus;
    }

    public void setAwardName(String awardName) {
        this.awardName = awardName;
    }

    public void setMcoinAmount(int mcoinAmount) {
        this.mcoinAmount = mcoinAmount;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }

    public void setSignMedalUrl(String signMedalUrl) {
        this.signMedalUrl = signMedalUrl;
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

    public void setVipBuyGold(int vipBuyGold) {
        this.vipBuyGold = vipBuyGold;
    }

    public void setVipGold(int vipGold) {
        this.vipGold = vipGold;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

}
