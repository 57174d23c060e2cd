/*
 * Holds one pairing result in a room: the room and player ids, the partner's id, and the mic
 * positions of both, read and written through plain getters and setters. Because it is
 * Serializable, it can be passed or stored whole. Nothing checks the values, so unset fields stay
 * zero.
 */
package com.torsabex.gift;

import java.io.Serializable;

public class DateResultInfo implements Serializable {
    private long roomUid; //房间uid
    private long uid;//玩家id
    private int loverUid;// 恋人id
    private int micPosition; //玩家麦位
    private int loverMicPosition; //恋人麦位


    public int getLoverMicPosition() {
        return loverMicPosition;
    }

    public int getLoverUid() {
        return loverUid;
    }

    public int getMicPosition() {
        return micPosition;
    }

    public long getRoomUid() {
        return roomUid;
    }

    public long getUid() {
        return uid;
    }

    public void setLoverMicPosition(int loverMicPosition) {
        this.loverMicPosition = loverMicPosition;
    }

    public void setLoverUid(int loverUid) {
        this.loverUid = loverUid;
    }

    public void setMicPosition(int micPosition) {
        this.micPosition = micPosition;
    }

    public void setRoomUid(long roomUid) {
        this.roomUid = roomUid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
