/*
 * Serializable record of one red packet: owner uid, numeric type, name, amount and whether to
 * alert. It has no constructor, so fields start at 0, null and false until set.
 */
package com.torsabex.redpacket.bean;

import java.io.Serializable;

public class RedPacketInfoV2 implements Serializable {
    private long uid;
    private int type;
    private String packetName;
    /**
     * Held as a double, so fractional amounts fit, but sums and equality checks can show binary
     * rounding, for example 0.1 + 0.2 giving 0.30000000000000004.
     */
    private double packetNum;
    private boolean needAlert;

    public String getPacketName() {
        return packetName;
    }

    public double getPacketNum() {
        return packetNum;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public boolean isNeedAlert() {
        return needAlert;
    }

    public void setNeedAlert(boolean needAlert) {
        this.needAlert = needAlert;
    }

    public void setPacketName(String packetName) {
        this.packetName = packetName;
    }

    public void setPacketNum(double packetNum) {
        this.packetNum = packetNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
