/*
 * Bundles one lucky-gift send request: which gift, how many, and the receiving user's id.
 */
package com.torsabex.gift;

import java.io.Serializable;

public class LuckyGiftRequestInfo implements Serializable {
    private GiftInfo giftInfo;
    /**
     * These primitive fields default to 0 when never set, so an unset count or target reads as 0
     * rather than as missing.
     */
    private int giftNum;
    private long targetUid;

    public GiftInfo getGiftInfo() {
        return giftInfo;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public long getTargetUid() {
        return targetUid;
    }

    public void setGiftInfo(GiftInfo giftInfo) {
        this.giftInfo = giftInfo;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setTargetUid(long targetUid) {
        this.targetUid = targetUid;
    }
}
