package com.torsabex.redpacket.bean;

import java.io.Serializable;

/**
 * A red-packet cash-out amount; isSelected marks the one chosen in the list.
 */
public class WithdrawRedListInfo implements Serializable {

    public boolean isSelected;
    private double packetNum;

    public double getPacketNum() {
        return packetNum;
    }

    public void setPacketNum(double packetNum) {
        this.packetNum = packetNum;
    }
}
