/*
 * Describes one startup-page picture: id, picture address, jump type and address, start and end
 * times, display type, name, a local file path and a list of users shown on it. It travels through
 * a Parcel or Java serialization, with the Parcel constructor and writeToParcel agreeing on the
 * field order.
 */
package com.torsabex.initial;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 启动页图片
 *
 */
public class SplashItemBean implements Serializable, Parcelable {
    private int id;
    private String pic;
    private int skipType;//跳转类型
    private String skipUri;//跳转地址
    private long startTime;//开始时间
    private long endTime;//结束时间
    private int viewType;//显示类型
    private String name;//图片名称
    /**
     * Neither written to nor read from the Parcel, so an instance rebuilt from a Parcel has
     * userList null; it is kept only through Java serialization.
     */
    private SplashUserInfo[] userList;

    private String localFile;

    /**
     * Reads in the order id, name, pic, skipType, skipUri, startTime, endTime, localFile,
     * viewType, which differs from the declaration order; the write side must follow the same
     * sequence, since for example swapping the two longs would swap start and end times.
     */
    protected SplashItemBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        pic = in.readString();
        skipType = in.readInt();
        skipUri = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
        localFile = in.readString();
        viewType = in.readInt();
    }

    public long getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getLocalFile() {
        return localFile;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public int getSkipType() {
        return skipType;
    }

    public String getSkipUri() {
        return skipUri;
    }

    public long getStartTime() {
        return startTime;
    }

    public SplashUserInfo[] getUserList() {
        return userList;
    }

    public int getViewType() {
        return viewType;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocalFile(String localFile) {
        this.localFile = localFile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public void setSkipUri(String skipUri) {
        this.skipUri = skipUri;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setUserList(SplashUserInfo[] userList) {
        this.userList = userList;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public static final Creator<SplashItemBean> CREATOR = new Creator<SplashItemBean>() {
        @Override
        public SplashItemBean createFromParcel(Parcel in) {
            return new SplashItemBean(in);
        }

        @Override
        public SplashItemBean[] newArray(int size) {
            return new SplashItemBean[size];
        }
    };

    /**
     * Returns zero because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any new Parcel field must be added at the matching position in the Parcel constructor as
     * well.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(pic);
        dest.writeInt(skipType);
        dest.writeString(skipUri);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(localFile);
        dest.writeInt(viewType);
    }
}
