/*
 * Serializable holder of a single avatar String.
 */
package com.torsabex.bean;

import java.io.Serializable;

public class UserLevelInfo implements Serializable {

    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
