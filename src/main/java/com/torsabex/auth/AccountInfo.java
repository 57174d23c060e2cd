/*
 * Serializable holder of what the token endpoint returns at log-in: uid, access and refresh
 * tokens, token type, expires_in, the IM token and the setPwd flag. AuthServiceImpl turns it into
 * fastjson text for the preferences file and parses it back at start-up. The getter and setter
 * pairs decide the JSON keys, so renaming an accessor changes its key. Text saved under the old
 * key would then no longer fill that field.
 */
package com.torsabex.auth;

import java.io.Serializable;

public class AccountInfo implements Serializable {

    private long uid;
    private String access_token;
    private String refresh_token;
    private String token_type;
    /**
     * Stored as received; the auth service never reads it.
     */
    private long expires_in;
    /**
     * Handed to the IM log-in as its token, paired with the uid as decimal text.
     */
    private String netEaseToken;
    /**
     * notifyAfterSetPwd in AuthServiceImpl sets this to 1 and saves the account again.
     */
    private int setPwd;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }

    public String getNetEaseToken() {
        return netEaseToken;
    }

    public void setNetEaseToken(String netEaseToken) {
        this.netEaseToken = netEaseToken;
    }

    public int getSetPwd() {
        return setPwd;
    }

    public void setSetPwd(int setPwd) {
        this.setPwd = setPwd;
    }
}
