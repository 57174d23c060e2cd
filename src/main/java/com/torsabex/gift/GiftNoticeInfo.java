/*
 * Holds one gift notice as five string fields: a name plus the gift's id, name, count and price,
 * each set and read through plain accessors with no checks.
 */
package com.torsabex.gift;

import java.io.Serializable;

/**
 * Gift notice info
 */
public class GiftNoticeInfo implements Serializable {

    private String name;
    private String giftId;
    private String giftName;
    /**
     * Count and price are kept as text, so any arithmetic needs parsing first; unset fields stay
     * null.
     */
    private String giftNum;
    private String giftPrice;
    public String getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public String getGiftPrice() {
        return giftPrice;
    }

    public String getName() {
        return name;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public void setGiftPrice(String giftPrice) {
        this.giftPrice = giftPrice;
    }

    public void setName(String name) {
        this.name = name;
    }
}
