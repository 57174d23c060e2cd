/*
 * A serializable record of one item: headwear, car and gift identifiers and names, a gold price
 * and discount, media URLs with flags for which animation files exist, purchase and selection
 * state, and time left. It is pure data, with private fields, getters and setters and no checks or
 * derived values. Every field reads back what was set, and is 0, false or null by default. The
 * boolean fields use is-style getters, while the int fields isPurse and isSelect use getIsPurse
 * and getIsSelect.
 */
package com.torsabex.user.bean;

import java.io.Serializable;

public class SyviNexBean implements Serializable {

    private int headwearId;
    private String headwearName;
    private int carId;
    private String carName;
    private String syviNexName;
    private String giftName;
    /**
     * goldPrice and discountGold are separate ints; no final price is computed from them here.
     */
    private int goldPrice;
    private int discountGold;
    private String picUrl;
    private String vggUrl;
    private String vapUrl;
    private String pagUrl;
    /**
     * The flags are independent of vapUrl and pagUrl. Nothing sets a flag from its URL, so a flag
     * can be false while its URL is set.
     */
    private boolean hasVapPic;
    private boolean hasPagPic;
    private boolean allowPurse;
    /**
     * isPurse and isSelect are ints, unlike the boolean allowPurse, so any int value is kept as
     * given.
     */
    private int isPurse;
    private int isSelect;
    /**
     * effectiveTime, daysRemaining and remainDate are stored separately. None is computed from
     * another, so they agree only as far as the source sets them.
     */
    private int effectiveTime;
    private int daysRemaining;
    private String remainDate;

    public int getHeadwearId() {
        return headwearId;
    }

    public void setHeadwearId(int headwearId) {
        this.headwearId = headwearId;
    }

    public String getHeadwearName() {
        return headwearName;
    }

    public void setHeadwearName(String headwearName) {
        this.headwearName = headwearName;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getSyviNexName() {
        return syviNexName;
    }

    public void setSyviNexName(String syviNexName) {
        this.syviNexName = syviNexName;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    public void setGoldPrice(int goldPrice) {
        this.goldPrice = goldPrice;
    }

    public int getDiscountGold() {
        return discountGold;
    }

    public void setDiscountGold(int discountGold) {
        this.discountGold = discountGold;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getVggUrl() {
        return vggUrl;
    }

    public void setVggUrl(String vggUrl) {
        this.vggUrl = vggUrl;
    }

    public String getVapUrl() {
        return vapUrl;
    }

    public void setVapUrl(String vapUrl) {
        this.vapUrl = vapUrl;
    }

    public String getPagUrl() {
        return pagUrl;
    }

    public void setPagUrl(String pagUrl) {
        this.pagUrl = pagUrl;
    }

    public boolean isHasVapPic() {
        return hasVapPic;
    }

    public void setHasVapPic(boolean hasVapPic) {
        this.hasVapPic = hasVapPic;
    }

    public boolean isHasPagPic() {
        return hasPagPic;
    }

    public void setHasPagPic(boolean hasPagPic) {
        this.hasPagPic = hasPagPic;
    }

    public boolean isAllowPurse() {
        return allowPurse;
    }

    public void setAllowPurse(boolean allowPurse) {
        this.allowPurse = allowPurse;
    }

    public int getIsPurse() {
        return isPurse;
    }

    public void setIsPurse(int isPurse) {
        this.isPurse = isPurse;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public int getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(int effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public int getDaysRemaining() {
        return daysRemaining;
    }

    public void setDaysRemaining(int daysRemaining) {
        this.daysRemaining = daysRemaining;
    }

    public String getRemainDate() {
        return remainDate;
    }

    public void setRemainDate(String remainDate) {
        this.remainDate = remainDate;
    }
}
