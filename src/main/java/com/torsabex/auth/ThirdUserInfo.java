/*
 * Serializable holder for a user's icon, name, gender and birth value from an outside account,
 * with plain getters and setters and no validation.
 */
package com.torsabex.auth;

import java.io.Serializable;

public class ThirdUserInfo implements Serializable {
    private String userIcon;
    private String userName;
    /**
     * Birth is a long whose unit is set by whoever calls setBirth; it stays 0 until set.
     */
    private long birth;
    private String userGender;

    public long getBirth() {
        return birth;
    }

    public String getUserGender() {
        return userGender;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
