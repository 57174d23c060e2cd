/*
 * Plain mutable holder for one recommended room entry, with a room id, title, uid and avatar set
 * and read only through its accessors; it is not Serializable and compares by identity because
 * equals is not overridden.
 */
package com.torsabex.user.bean;

public class NewRecommendBean {

    private String avatar;
    private long roomId;
    private String title;
    private long uid;

    public String getAvatar() {
        return avatar;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getTitle() {
        return title;
    }

    public long getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
