/*
 * Holds one PK state snapshot for two sides, a creator and a receiver. Each side has a uid, a room
 * uid, a nick, an avatar, a score, an ErBanNo and headwear, pag and vgg URLs. Shared values are a
 * record id, a status, a gift id, a gif URL, a notice flag and create, end and update times.
 * Fields mirror each other by prefix, so comparing the two sides means reading each creator field
 * against its receiver counterpart. Every accessor reads or writes one field with no checks and no
 * derived values.
 */
package com.renlabex.live.data.bean.room;

import java.io.Serializable;

public class PkInfoChangeBean implements Serializable {
    private String creatorAvatar;
    /**
     * Scores are plain ints, so comparing them needs no parsing; for example, creatorScore 1200
     * and receiverScore 900 give the creator side a lead of 300.
     */
    private int creatorScore;
    /**
     * creatorUid and creatorRoomUid are kept as separate values, and neither is derived from the
     * other here.
     */
    private int creatorUid;
    private String creatorNick;
    /**
     * createTime, endTime and updateTime are longs, while every id and score is an int.
     */
    private long createTime;
    private String gifUrl;
    /**
     * The only boolean field; its getter takes the is-prefix form isHasNotice, which bean-mapping
     * tools pair with setHasNotice.
     */
    private boolean hasNotice;
    /**
     * Each receiver field has a creator counterpart of the same type, starting with this one
     * against creatorUid.
     */
    private int receiverUid;
    /**
     * A raw int with no constants defined here, so callers interpret its values themselves.
     */
    private int pkStatus;
    private int pkRecordId;
    private long endTime;
    /**
     * ErBanNo values are Strings, unlike the int uid fields, so they are compared with equals
     * rather than ==.
     */
    private String creatorErBanNo;
    private int receiverScore;
    private String creatorPagUrl;
    private String creatorHeadwearUrl;
    private int receiverRoomUid;
    private String receiverHeadwearUrl;
    private int giftId;
    private String receiverNick;
    private int creatorRoomUid;
    /**
     * creatorVggUrl, creatorPagUrl and creatorHeadwearUrl hold separate addresses for one side.
     * Each may be null, since nothing here gives them defaults.
     */
    private String creatorVggUrl;
    private String receiverPagUrl;
    private String receiverErBanNo;
    private String receiverVggUrl;
    private String receiverAvatar;
    private long updateTime;

    public long getCreateTime() {
        return createTime;
    }

    public String getCreatorAvatar() {
        return creatorAvatar;
    }

    public String getCreatorErBanNo() {
        return creatorErBanNo;
    }

    public String getCreatorHeadwearUrl() {
        return creatorHeadwearUrl;
    }

    public String getCreatorNick() {
        return creatorNick;
    }

    public String getCreatorPagUrl() {
        return creatorPagUrl;
    }

    public int getCreatorRoomUid() {
        return creatorRoomUid;
    }

    public int getCreatorScore() {
        return creatorScore;
    }

    public int getCreatorUid() {
        return creatorUid;
    }

    public String getCreatorVggUrl() {
        return creatorVggUrl;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public int getGiftId() {
        return giftId;
    }

    public int getPkRecordId() {
        return pkRecordId;
    }

    public int getPkStatus() {
        return pkStatus;
    }

    public String getReceiverAvatar() {
        return receiverAvatar;
    }

    public String getReceiverErBanNo() {
        return receiverErBanNo;
    }

    public String getReceiverHeadwearUrl() {
        return receiverHeadwearUrl;
    }

    public String getReceiverNick() {
        return receiverNick;
    }

    public String getReceiverPagUrl() {
        return receiverPagUrl;
    }

    public int getReceiverRoomUid() {
        return receiverRoomUid;
    }

    public int getReceiverScore() {
        return receiverScore;
    }

    public int getReceiverUid() {
        return receiverUid;
    }

    public String getReceiverVggUrl() {
        return receiverVggUrl;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public boolean isHasNotice() {
        return hasNotice;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreatorAvatar(String creatorAvatar) {
        this.creatorAvatar = creatorAvatar;
    }

    public void setCreatorErBanNo(String creatorErBanNo) {
        this.creatorErBanNo = creatorErBanNo;
    }

    public void setCreatorHeadwearUrl(String creatorHeadwearUrl) {
        this.creatorHeadwearUrl = creatorHeadwearUrl;
    }

    public void setCreatorNick(String creatorNick) {
        this.creatorNick = creatorNick;
    }

    public void setCreatorPagUrl(String creatorPagUrl) {
        this.creatorPagUrl = creatorPagUrl;
    }

    public void setCreatorRoomUid(int creatorRoomUid) {
        this.creatorRoomUid = creatorRoomUid;
    }

    public void setCreatorScore(int creatorScore) {
        this.creatorScore = creatorScore;
    }

    public void setCreatorUid(int creatorUid) {
        this.creatorUid = creatorUid;
    }

    public void setCreatorVggUrl(String creatorVggUrl) {
        this.creatorVggUrl = creatorVggUrl;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setHasNotice(boolean hasNotice) {
        this.hasNotice = hasNotice;
    }

    public void setPkRecordId(int pkRecordId) {
        this.pkRecordId = pkRecordId;
    }

    public void setPkStatus(int pkStatus) {
        this.pkStatus = pkStatus;
    }

    public void setReceiverAvatar(String receiverAvatar) {
        this.receiverAvatar = receiverAvatar;
    }

    public void setReceiverErBanNo(String receiverErBanNo) {
        this.receiverErBanNo = receiverErBanNo;
    }

    public void setReceiverHeadwearUrl(String receiverHeadwearUrl) {
        this.receiverHeadwearUrl = receiverHeadwearUrl;
    }

    public void setReceiverNick(String receiverNick) {
        this.receiverNick = receiverNick;
    }

    public void setReceiverPagUrl(String receiverPagUrl) {
        this.receiverPagUrl = receiverPagUrl;
    }

    public void setReceiverRoomUid(int receiverRoomUid) {
        this.receiverRoomUid = receiverRoomUid;
    }

    public void setReceiverScore(int receiverScore) {
        this.receiverScore = receiverScore;
    }

    public void setReceiverUid(int receiverUid) {
        this.receiverUid = receiverUid;
    }

    public void setReceiverVggUrl(String receiverVggUrl) {
        this.receiverVggUrl = receiverVggUrl;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
