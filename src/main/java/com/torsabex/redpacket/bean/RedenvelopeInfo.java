/*
 * Serializable bean for a red envelope that belongs to a room. It holds ids, sender details, gold
 * amounts, status and timing values. Most amounts, counts, status and timestamps are kept as
 * Strings, so any arithmetic or comparison needs the caller to parse them first. countDownTime,
 * receiveStartTime, roomId, roomUid and gender are the only numeric fields.
 */
package com.torsabex.redpacket.bean;

import java.io.Serializable;

public class RedenvelopeInfo implements Serializable {
    /**
     * This is a separate field from redenvelopeId and the two are set independently.
     */
    private String id;

    /**
     * Red Envelope ID
     */
    private String redenvelopeId;
    /**
     * count down time
     */
    private int countDownTime;
    /**
     * Collection start time
     */
    private long receiveStartTime;
    /**
     * A String here, unlike the int type used in the other beans of this package.
     */
    private String type;

    /**
     * Gold amounts and the send count are Strings, so "10" and "10.0" count as different values
     * unless parsed.
     */
    private String goldNum;
    private String sendGoldNum;
    private String sendNum;
    private String sendUid;

    /**
     * Status is free text; nothing here limits which values it can hold.
     */
    private String status;

    /**
     * Creation and update times are Strings, while receiveStartTime is a long.
     */
    private String createTime;
    private String updateTime;
    private String nick;

    private String avatar;

    private String remark;

    /**
     * Two independent longs that both default to 0 when unset.
     */
    private long roomId;

    private long roomUid;

    /**
     * The fee rate is kept as a String and is never parsed here.
     */
    private String supportFeeRate;
    /**
     * An int with no named constants, defaulting to 0 when unset.
     */
    private int gender;

    public String getAvatar() {
        return avatar;
    }

    public int getCountDownTime() {
        return countDownTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getGender() {
        return gender;
    }

    public String getGoldNum() {
        return goldNum;
    }

    public String getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public long getReceiveStartTime() {
        return receiveStartTime;
    }

    public String getRedenvelopeId() {
        return redenvelopeId;
    }

    public String getRemark() {
        return remark;
    }

    public long getRoomId() {
        return roomId;
    }

    public long getRoomUid() {
        return roomUid;
    }

    public String getSendGoldNum() {
        return sendGoldNum;
    }

    public String getSendNum() {
        return sendNum;
    }

    public String getSendUid() {
        return sendUid;
    }

    public String getStatus() {
        return status;
    }

    public String getSupportFeeRate() {
        return supportFeeRate;
    }

    public String getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGoldNum(String goldNum) {
        this.goldNum = goldNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setReceiveStartTime(long receiveStartTime) {
        this.receiveStartTime = receiveStartTime;
    }

    public void setRedenvelopeId(String redenvelopeId) {
        this.redenvelopeId = redenvelopeId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomUid(long roomUid) {
        this.roomUid = roomUid;
    }

    public void setSendGoldNum(String sendGoldNum) {
        this.sendGoldNum = sendGoldNum;
    }

    public void setSendNum(String sendNum) {
        this.sendNum = sendNum;
    }

    public void setSendUid(String sendUid) {
        this.sendUid = sendUid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSupportFeeRate(String supportFeeRate) {
        this.supportFeeRate = supportFeeRate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Prints 14 of the 19 fields. It leaves out status, createTime, updateTime, supportFeeRate
        // and gender. Numeric fields are wrapped in single quotes like strings, so roomId 5 prints
        // as roomId='5'. The text begins with a comma straight after the opening brace.
        return "RedenvelopeInfo{" +
                ", id='" + id + '\'' +
                ", redenvelopeId='" + redenvelopeId + '\'' +
                ", receiveStartTime='" + receiveStartTime + '\'' +
                ", countDownTime='" + countDownTime + '\'' +
                ", type='" + type + '\'' +
                ", nick='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", remark='" + remark + '\'' +
                ", roomId='" + roomId + '\'' +
                ", roomUid='" + roomUid + '\'' +
                ", goldNum='" + goldNum + '\'' +
                ", sendGoldNum='" + sendGoldNum + '\'' +
                ", sendNum='" + sendNum + '\'' +
                ", sendUid='" + sendUid + '\'' +
                '}';
    }
}
