/*
 * Holds the uid, nickname and avatar address of a user shown on a startup picture; it implements
 * Serializable but not Parcelable, and the Parcel methods of SplashItemBean leave its array of
 * these out.
 */
package com.torsabex.initial;

import java.io.Serializable;

/**
 * 显示在图片上显示的用户头像信息
 *
 */
public class SplashUserInfo implements Serializable {
    private int uid;
    private String nick;
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public String getNick() {
        return nick;
    }

    public int getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Quotes nick and avatar but prints the numeric uid bare.
     */
    @Override
    public String toString() {
        return "SplashUserInfo{" +
                "uid=" + uid +
                ", nick='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                '}';
    }
}
