/*
 * Carries a membership validity record: a long valid time, a member level and three attached
 * items, two typed as BuyCarSuccessBean and one as BuyApproachBean.
 */
package com.renlabex.live.data.bean.member;

import com.renlabex.live.data.bean.BuyApproachBean;

import java.io.Serializable;

public class ValidityInfoBen implements Serializable {

    private long validTime;
    private int memberLevel;
    /**
     * hearwear, giftcar and approach are public and start as null, since nothing here initialises
     * them, so readers should check them before use.
     */
    public BuyCarSuccessBean hearwear;
    public BuyCarSuccessBean giftcar;
    public BuyApproachBean approach;

    public BuyApproachBean getApproach() {
        return approach;
    }

    public BuyCarSuccessBean getGiftcar() {
        return giftcar;
    }

    public BuyCarSuccessBean getHearwear() {
        return hearwear;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public long getValidTime() {
        return validTime;
    }

    public void setApproach(BuyApproachBean approach) {
        this.approach = approach;
    }

    public void setGiftcar(BuyCarSuccessBean giftcar) {
        this.giftcar = giftcar;
    }

    public void setHearwear(BuyCarSuccessBean hearwear) {
        this.hearwear = hearwear;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setValidTime(long validTime) {
        this.validTime = validTime;
    }
}
