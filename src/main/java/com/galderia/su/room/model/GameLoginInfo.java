/*
 * Holds a code together with a long expiry value as a serializable bean, with plain getters and
 * setters and no checks on either field.
 */
package com.galderia.su.room.model;

import java.io.Serializable;

public class GameLoginInfo implements Serializable {

    private String code;

    private long expireDate;

    public String getCode() {
        return code;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }
}
