/*
 * Describes one charge record: its ids, payment channel, business type and status codes, amount,
 * client address, texts and creation time, held in plain fields behind getters and setters. It is
 * Serializable only, not Parcelable, and toString renders all thirteen fields on one line.
 */
package com.galderia.su.bean.response;

import java.io.Serializable;

/**
 * No constructor is declared, so the default one leaves the String fields null, the int fields and
 * createTime 0, and amount2 0.0 until the setters run.
 */
public class OrderBean implements Serializable {
    private String chargeRecordId;
    private int uid;
    private String pingxxChargeId;
    private String chargeProdId;
    private String channel;
    private int bussType;
    private int chargeStatus;
    /**
     * amount2 is a binary double, so 0.1 plus 0.2 yields 0.30000000000000004, and sums built from
     * it may need rounding before display.
     */
    private double amount2;
    private String clientIp;
    private String subject;
    private String body;
    private String chargeDesc;
    /**
     * createTime is a primitive long, so an unset value reads as 0 rather than null.
     */
    private long createTime;

    public double getAmount2() {
        return this.amount2;
    }

    public String getBody() {
        return this.body;
    }

    public int getBussType() {
        return this.bussType;
    }

    public String getChannel() {
        return this.channel;
    }

    public String getChargeDesc() {
        return this.chargeDesc;
    }

    public String getChargeProdId() {
        return this.chargeProdId;
    }

    public String getChargeRecordId() {
        return this.chargeRecordId;
    }

    public int getChargeStatus() {
        return this.chargeStatus;
    }

    public String getClientIp() {
        return this.clientIp;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public String getPingxxChargeId() {
        return this.pingxxChargeId;
    }

    public String getSubject() {
        return this.subject;
    }

    public int getUid() {
        return this.uid;
    }

    public void setAmount2(double amount2) {
        this.amount2 = amount2;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setBussType(int bussType) {
        this.bussType = bussType;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChargeDesc(String chargeDesc) {
        this.chargeDesc = chargeDesc;
    }

    public void setChargeProdId(String chargeProdId) {
        this.chargeProdId = chargeProdId;
    }

    public void setChargeRecordId(String chargeRecordId) {
        this.chargeRecordId = chargeRecordId;
    }

    public void setChargeStatus(int chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setPingxxChargeId(String pingxxChargeId) {
        this.pingxxChargeId = pingxxChargeId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * String fields are wrapped in single quotes and numeric ones are not. A null String prints as
     * channel='null', which looks the same as the literal text null.
     */
    @Override
    public String toString() {
        return "OrderBean{chargeRecordId='" + this.chargeRecordId + '\'' + ", uid=" + this.uid + ", pingxxChargeId='" + this.pingxxChargeId + '\'' + ", chargeProdId='" + this.chargeProdId + '\'' + ", channel='" + this.channel + '\'' + ", bussType=" + this.bussType + ", chargeStatus=" + this.chargeStatus + ", amount2=" + this.amount2 + ", clientIp='" + this.clientIp + '\'' + ", subject='" + this.subject + '\'' + ", body='" + this.body + '\'' + ", chargeDesc='" + this.chargeDesc + '\'' + ", createTime=" + this.createTime + '}';
    }
}
