/*
 * One gift in the catalogue that GiftServiceImpl keeps in a shared list. findGiftInfoById looks
 * entries up by giftId, getGiftInfosByType2And3 keeps those whose giftType is 2 or 3, and
 * fillRoomGift copies giftUrl into a GiftReceiveInfo as giftPic. Apart from the selected flag, the
 * fields are plain data with getters and setters: four animation URLs, each paired with a has
 * flag, and price, type and display flags.
 */
package com.torsabex.gift;

import java.io.Serializable;

/**
 * Catalogue copies handed out by getGiftListInfo are new lists over the same GiftInfo objects, so
 * a setter called on one of them changes the entry seen by every other holder and by later
 * lookups.
 */
public class GiftInfo implements Serializable {

    /**
     * A boxed Integer, so it can be null; findGiftInfoById skips entries whose id is null.
     */
    private Integer giftId;
    private String giftName;
    /**
     * fillRoomGift copies this URL into GiftReceiveInfo.giftPic; picUrl is not the field that gets
     * copied.
     */
    private String giftUrl;
    private String picUrl;
    /**
     * The unit price; the send flows multiply it by the count only when the server's answer leaves
     * the total at 0.
     */
    private int goldPrice;
    /**
     * getGiftInfosByType2And3 selects on this field, keeping exactly the entries whose value is 2
     * or 3.
     */
    private int giftType;
    private int fullScreen;
    private int userGiftPurseNum;
    /**
     * Each of the four URL fields has its own boolean hasXxxPic flag. No code here keeps a flag in
     * step with its URL, so a flag can be true while the URL is null.
     */
    private String vggUrl;
    private String webpUrl;
    private String pagUrl;
    private String vapUrl;
    private boolean hasVggPic;
    private boolean hasWebpPic;
    private boolean hasPagPic;
    private boolean hasVapPic;
    private boolean hasEffect;
    private boolean hasTimeLimit;
    private boolean hasLatest;
    /**
     * Held on the shared catalogue object, so setting it for one screen also marks the same gift
     * wherever else that object is held.
     */
    private boolean selected;

    /**
     * Returns null when no id was set, so assigning the result straight to an int throws
     * NullPointerException.
     */
    public Integer getGiftId() {
        return giftId;
    }

    public void setGiftId(Integer giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    public void setGoldPrice(int goldPrice) {
        this.goldPrice = goldPrice;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public int getFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(int fullScreen) {
        this.fullScreen = fullScreen;
    }

    public int getUserGiftPurseNum() {
        return userGiftPurseNum;
    }

    public void setUserGiftPurseNum(int userGiftPurseNum) {
        this.userGiftPurseNum = userGiftPurseNum;
    }

    public String getVggUrl() {
        return vggUrl;
    }

    public void setVggUrl(String vggUrl) {
        this.vggUrl = vggUrl;
    }

    public String getWebpUrl() {
        return webpUrl;
    }

    public void setWebpUrl(String webpUrl) {
        this.webpUrl = webpUrl;
    }

    public String getPagUrl() {
        return pagUrl;
    }

    public void setPagUrl(String pagUrl) {
        this.pagUrl = pagUrl;
    }

    public String getVapUrl() {
        return vapUrl;
    }

    public void setVapUrl(String vapUrl) {
        this.vapUrl = vapUrl;
    }

    public boolean isHasVggPic() {
        return hasVggPic;
    }

    public void setHasVggPic(boolean hasVggPic) {
        this.hasVggPic = hasVggPic;
    }

    public boolean isHasWebpPic() {
        return hasWebpPic;
    }

    public void setHasWebpPic(boolean hasWebpPic) {
        this.hasWebpPic = hasWebpPic;
    }

    public boolean isHasPagPic() {
        return hasPagPic;
    }

    public void setHasPagPic(boolean hasPagPic) {
        this.hasPagPic = hasPagPic;
    }

    public boolean isHasVapPic() {
        return hasVapPic;
    }

    public void setHasVapPic(boolean hasVapPic) {
        this.hasVapPic = hasVapPic;
    }

    public boolean isHasEffect() {
        return hasEffect;
    }

    public void setHasEffect(boolean hasEffect) {
        this.hasEffect = hasEffect;
    }

    public boolean isHasTimeLimit() {
        return hasTimeLimit;
    }

    public void setHasTimeLimit(boolean hasTimeLimit) {
        this.hasTimeLimit = hasTimeLimit;
    }

    public boolean isHasLatest() {
        return hasLatest;
    }

    public void setHasLatest(boolean hasLatest) {
        this.hasLatest = hasLatest;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
