/*
 * Serializable value for a user seen in a room, holding room number, title, avatar and uid; equals
 * and hashCode both cover all four fields.
 */
package com.torsabex.user.bean;

import java.io.Serializable;
import java.util.Objects;

public class UserInRoom implements Serializable {
    private long roomNo;
    private String title;
    private String avatar;
    private long uid;

    public UserInRoom() {
    }

    @Override
    public boolean equals(Object o) {
        boolean flag = false;
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserInRoom that = (UserInRoom) o;
        // Objects.equals boxes the long uids to Long, still comparing values.
        if(this.roomNo == that.roomNo &&
                Objects.equals(this.title, that.title) &&
                Objects.equals(this.avatar, that.avatar) &&
                Objects.equals(this.uid,that.uid))
            flag = true;
            return flag;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getRoomNo() {
        return roomNo;
    }

    public String getTitle() {
        return title;
    }

    public long getUid() {
        return uid;
    }

    /**
     * Matches the fields equals compares; a setter call on an instance inside a HashSet or used as
     * a HashMap key breaks later lookups.
     */
    @Override
    public int hashCode() {
        return Objects.hash(roomNo, title, avatar,uid);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setRoomNo(long roomNo) {
        this.roomNo = roomNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Takes uid second, ahead of title and avatar, unlike the field order.
     */
    public UserInRoom(long roomNo, long uid,String title, String avatar) {
        this.roomNo = roomNo;
        this.title = title;
        this.avatar = avatar;
        this.uid = uid;
    }
}
