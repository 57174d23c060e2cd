/*
 * Carries a lucky-gift result: a draw count and the list of gifts received, each a
 * GiftReceiveInfo.
 */
package com.torsabex.gift;

import java.io.Serializable;
import java.util.List;

public class LuckyGiftInfo implements Serializable {

    private int drawNum;
    private List<GiftReceiveInfo> gift;

    public int getDrawNum() {
        return drawNum;
    }

    public List<GiftReceiveInfo> getGift() {
        return gift;
    }

    public void setDrawNum(int drawNum) {
        this.drawNum = drawNum;
    }

    /**
     * Keeps the caller's list itself, so later edits to it show here.
     */
    public void setGift(List<GiftReceiveInfo> gift) {
        this.gift = gift;
    }
}
