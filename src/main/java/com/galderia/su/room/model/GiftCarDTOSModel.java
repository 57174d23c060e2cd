/*
 * Serializable holder for one gift car entry: a user's nick, uid, avatar and avatar flag, an int
 * gold amount and two car URLs.
 */
package com.galderia.su.room.model;

import java.io.Serializable;

/**
 * There is no equals override, so two entries with the same fields are still different objects in
 * lists and sets.
 */
public class GiftCarDTOSModel implements Serializable {

    private String nick;
    private int uid;
    private int goldNum;
    private String avatar;
    /**
     * The boolean getter uses the is prefix, so a bean or JSON mapper sees this property as
     * avatarStatus.
     */
    private boolean avatarStatus;
    private String carUrl;
    private String carImgUrl;

    public boolean isAvatarStatus() {
        return avatarStatus;
    }

    public void setAvatarStatus(boolean avatarStatus) {
        this.avatarStatus = avatarStatus;
    }

    public String getNick() {
        return nick;
    }

    /**
     * Both uid and goldNum are int and default to 0 when unset, so 0 cannot be told apart from a
     * missing value.
     */
    public int getUid() {
        return uid;
    }

    public int getGoldNum() {
        return goldNum;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCarUrl() {
        return carUrl;
    }

    public String getCarImgUrl() {
        return carImgUrl;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setGoldNum(int goldNum) {
        this.goldNum = goldNum;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCarUrl(String carUrl) {
        this.carUrl = carUrl;
    }

    public void setCarImgUrl(String carImgUrl) {
        this.carImgUrl = carImgUrl;
    }
}
