/*
 * Serializable holder of one seat's member: uid, avatar, seat position, and owner, manager and
 * selection flags, read and set through plain getters and setters with no checks.
 */
package com.torsabex.room.queue.bean;

import java.io.Serializable;

public class MicMemberInfo implements Serializable {

    private long uid;
    private String avatar;
    /**
     * The seat position is stored as given; nothing here checks its range.
     */
    private int micPosition;
    private boolean roomOwnner;
    /**
     * roomOwnner and managerStaus start false and are set separately, so nothing here stops both
     * being true at once.
     */
    private boolean managerStaus;
    /**
     * select starts false and is independent of the other fields.
     */
    private boolean select;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getMicPosition() {
        return micPosition;
    }

    public void setMicPosition(int micPosition) {
        this.micPosition = micPosition;
    }

    public boolean isRoomOwnner() {
        return roomOwnner;
    }

    public void setRoomOwnner(boolean roomOwnner) {
        this.roomOwnner = roomOwnner;
    }

    public boolean isManagerStaus() {
        return managerStaus;
    }

    public void setManagerStaus(boolean managerStaus) {
        this.managerStaus = managerStaus;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
