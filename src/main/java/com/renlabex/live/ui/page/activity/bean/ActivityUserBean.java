/*
 * Carries one user's record as plain fields with getters and setters, and lets Android pass it
 * between components as a Parcelable. Three of the numeric fields are nullable Long wrappers and
 * are written with writeValue, which tags the type so that null survives the trip; all other
 * fields use writeInt or writeString. The Parcel constructor reads the fields back in exactly the
 * order writeToParcel wrote them.
 */
package com.renlabex.live.ui.page.activity.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityUserBean implements Parcelable {

    private int id;
    private int aid;
    private int uid;
    private String avatar;
    private int status;

    /**
     * Nullable wrapper, unlike the int fields; getCreateTime returns null when no value was set,
     * so unboxing the result into a long would throw NullPointerException.
     */
    private Long createTime;

    private Long updateTime;

    private int gender;

    private Long birth;

    private String nick;

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAid() {
        return this.aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public int getUid() {
        return this.uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }


    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public int getGender() {
        return this.gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public Long getBirth() {
        return this.birth;
    }

    public void setBirth(Long birth) {
        this.birth = birth;
    }

    public String getNick() {
        return this.nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    /**
     * Lets callers build an instance field by field, since the Parcel constructor is protected and
     * reachable only through CREATOR.
     */
    public ActivityUserBean(){

    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format: id, aid, uid, avatar, status, createTime, updateTime,
     * gender, birth, nick. Reordering or inserting a field here without the same change in the
     * Parcel constructor shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.aid);
        dest.writeInt(this.uid);
        dest.writeString(this.avatar);
        dest.writeInt(this.status);
        // writeValue records a type tag ahead of the value, so a null Long reads back as null
        // rather than being forced to a number.
        dest.writeValue(this.createTime);
        dest.writeValue(this.updateTime);
        dest.writeInt(this.gender);
        dest.writeValue(this.birth);
        dest.writeString(this.nick);
    }

    /**
     * Each readValue returns Object, and the cast to Long holds because the matching slot was
     * written from a Long or a null.
     */
    protected ActivityUserBean(Parcel in) {
        this.id = in.readInt();
        this.aid = in.readInt();
        this.uid = in.readInt();
        this.avatar = in.readString();
        this.status = in.readInt();
        // Passing Long's class loader is enough here, because a boxed Long needs no custom class
        // to rebuild.
        this.createTime = (Long) in.readValue(Long.class.getClassLoader());
        this.updateTime = (Long) in.readValue(Long.class.getClassLoader());
        this.gender = in.readInt();
        this.birth = (Long) in.readValue(Long.class.getClassLoader());
        this.nick = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<ActivityUserBean> CREATOR = new Creator<ActivityUserBean>() {
        @Override
        public ActivityUserBean createFromParcel(Parcel source) {
            return new ActivityUserBean(source);
        }

        @Override
        public ActivityUserBean[] newArray(int size) {
            return new ActivityUserBean[size];
        }
    };
}
