/*
 * Holds one startup-page advert: picture address, jump content and an integer jump type, and can
 * be passed through a Parcel or serialized.
 */
package com.torsabex.initial;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 启动页广告
 *
 */
public class SplashComponent implements Serializable, Parcelable {
    /**
     * 图片地址
     */
    private String pict;
    /**
     * 跳转内容
     */
    private String link;
    /**
     * 跳转类型
     */
    private int type;

    /**
     * Reads pict, link, then type; this order must match writeToParcel, since Parcel data carries
     * no field names.
     */
    protected SplashComponent(Parcel in) {
        pict = in.readString();
        link = in.readString();
        type = in.readInt();
    }

    public String getLink() {
        return link;
    }

    public String getPict() {
        return pict;
    }

    public int getType() {
        return type;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPict(String pict) {
        this.pict = pict;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "SplashComponent{" +
                "pict='" + pict + '\'' +
                ", link='" + link + '\'' +
                ", type=" + type +
                '}';
    }

    /**
     * CREATOR rebuilds instances from a Parcel through the protected constructor; newArray only
     * allocates an empty array of the given size.
     */
    public static final Creator<SplashComponent> CREATOR = new Creator<SplashComponent>() {
        @Override
        public SplashComponent createFromParcel(Parcel in) {
            return new SplashComponent(in);
        }

        @Override
        public SplashComponent[] newArray(int size) {
            return new SplashComponent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the same order the Parcel constructor reads; a string written as null reads back
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pict);
        dest.writeString(link);
        dest.writeInt(type);
    }
}
