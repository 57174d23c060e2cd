/*
 * Holds one gift announcement as read from JSON by Gson: who sent which gift, how many, to whom,
 * in which room and when. Three fields accept either of two JSON keys, and the rest map by field
 * name. Every accessor only reads or assigns its field.
 */
package com.galderia.su.model.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GiftAnnouncementBean implements Serializable {

    /**
     * Gson fills this from "accentUimage" or from "acceptHeadImg". If both keys appear in one
     * object, the one read last wins; the same holds for the other two annotated fields.
     */
    @SerializedName(value = "accentUimage", alternate = {"acceptHeadImg"})
    private String accentUimage;
    @SerializedName(value = "acceptName", alternate = {"acceptUname"})
    private String acceptName;
    private String acceptUid;
    private String giftId;
    private String giftName;
    /**
     * The gift count is kept as a String, so callers must parse it before doing arithmetic.
     */
    private String giftNum;
    private String messageId;
    /**
     * roomUid and time are primitive longs, so a missing key leaves them 0 rather than null.
     */
    private long roomUid;
    @SerializedName(value = "sendUimg", alternate = {"sendHeadImg"})
    private String sendUimg;
    private String sendUname;
    private long time;

    public String getAccentUimage() {
        return accentUimage;
    }

    public String getAcceptName() {
        return acceptName;
    }

    public String getAcceptUid() {
        return acceptUid;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public String getMessageId() {
        return messageId;
    }

    public long getRoomUid() {
        return roomUid;
    }

    public String getSendUimg() {
        return sendUimg;
    }

    public String getSendUname() {
        return sendUname;
    }

    public long getTime() {
        return time;
    }

    public void setAccentUimage(String accentUimage) {
        this.accentUimage = accentUimage;
    }

    public void setAcceptName(String acceptName) {
        this.acceptName = acceptName;
    }

    public void setAcceptUid(String acceptUid) {
        this.acceptUid = acceptUid;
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

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setRoomUid(long roomUid) {
        this.roomUid = roomUid;
    }

    public void setSendUimg(String sendUimg) {
        this.sendUimg = sendUimg;
    }

    public void setSendUname(String sendUname) {
        this.sendUname = sendUname;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
