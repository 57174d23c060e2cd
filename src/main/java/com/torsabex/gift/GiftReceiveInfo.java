/*
 * The record of one sent gift: who sent it, to whom, in which room, which gift, how many and at
 * what gold price. The send flows in GiftServiceImpl take it from the server's answer, or create
 * an empty one when the answer has no data, and fill in the ids, count and sender. The room flow
 * also adds the total price when it is missing, the target's nick and avatar, and giftPic. The
 * record is then passed to clients and attached to room or one-to-one IM messages.
 */
package com.torsabex.gift;

import java.io.Serializable;

public class GiftReceiveInfo implements Serializable {

    /**
     * A boxed Long that stays null until the server or GiftServiceImpl sets it. Each send flow
     * sets it to the current login uid.
     */
    private Long uid;
    private String nick;
    private String avatar;
    private String userNo;
    /**
     * GiftServiceImpl never sets this field, so it holds only what the server returned.
     */
    private Integer experLevel;
    private Long targetUid;
    private String targetNick;
    private String targetAvatar;
    private Integer giftId;
    private int giftNum;
    private int gifttype;
    /**
     * After fillRoomGift or the moment flow, a 0 here is replaced with unit price times count. For
     * example, with a unit price of 10 and 3 gifts the field becomes 30, so in that case it is a
     * total, not a unit price.
     */
    private int goldPrice;
    /**
     * Not filled by GiftServiceImpl; the catalogue picture goes into giftPic instead.
     */
    private String picUrl;
    /**
     * A primitive long that stays 0 unless set. Only the room flow sets it; the video-chat and
     * moment flows leave it at 0.
     */
    private long roomUid;
    private String roomId;
    private int personCount;
    private int signNum;
    /**
     * Never set by GiftServiceImpl, so it stays null unless the server's answer includes it.
     */
    private Long giftSendTime;
    /**
     * fillRoomGift fills this from the catalogue entry's giftUrl. When the gift is not in the
     * loaded catalogue, it keeps whatever the server sent.
     */
    private String giftPic;

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public Integer getExperLevel() {
        return experLevel;
    }

    public void setExperLevel(Integer experLevel) {
        this.experLevel = experLevel;
    }

    public Long getTargetUid() {
        return targetUid;
    }

    public void setTargetUid(Long targetUid) {
        this.targetUid = targetUid;
    }

    public String getTargetNick() {
        return targetNick;
    }

    public void setTargetNick(String targetNick) {
        this.targetNick = targetNick;
    }

    public String getTargetAvatar() {
        return targetAvatar;
    }

    public void setTargetAvatar(String targetAvatar) {
        this.targetAvatar = targetAvatar;
    }

    public Integer getGiftId() {
        return giftId;
    }

    public void setGiftId(Integer giftId) {
        this.giftId = giftId;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public int getGifttype() {
        return gifttype;
    }

    public void setGifttype(int gifttype) {
        this.gifttype = gifttype;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    public void setGoldPrice(int goldPrice) {
        this.goldPrice = goldPrice;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public long getRoomUid() {
        return roomUid;
    }

    public void setRoomUid(long roomUid) {
        this.roomUid = roomUid;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getPersonCount() {
        return personCount;
    }

    public void setPersonCount(int personCount) {
        this.personCount = personCount;
    }

    public int getSignNum() {
        return signNum;
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
    }

    public Long getGiftSendTime() {
        return giftSendTime;
    }

    public void setGiftSendTime(Long giftSendTime) {
        this.giftSendTime = giftSendTime;
    }

    public String getGiftPic() {
        return giftPic;
    }

    public void setGiftPic(String giftPic) {
        this.giftPic = giftPic;
    }
}
