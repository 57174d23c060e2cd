/*
 * Serializable red-packet record holding an amount and a creation time.
 */
package com.torsabex.bills.bean;

import java.io.Serializable;

public class RedBagInfo implements Serializable {

    /**
     * A double, so fractional amounts are kept.
     */
    private double packetNum;
    private long createTime;

    public double getPacketNum() {
        return packetNum;
    }

    public void setPacketNum(double packetNum) {
        this.packetNum = packetNum;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
