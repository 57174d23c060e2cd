/*
 * Stand-in for the NetEase NIM IM SDK (not served; native code and NIM servers): a small in-process
 * replacement written from the app's calls. State lives in this process only.
 */
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;

/**
 * Logs an account in with the token that the app's server handed out. No NIM server checks it
 * here: an account with a token is accepted, one without is refused (code 302, PWD_ERROR).
 */
public class AuthService {
    private volatile String account;

    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        AuthServiceObserver observer = NIMClient.getService(AuthServiceObserver.class);
        observer.setStatus(StatusCode.LOGINING);
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            account = null;
            observer.setStatus(StatusCode.PWD_ERROR);
            return new AbortableFuture<>(ResponseCode.RES_EUNAUTHORIZED, null);
        }
        account = info.getAccount();
        observer.setStatus(StatusCode.LOGINED);
        return new AbortableFuture<>(ResponseCode.RES_SUCCESS, info);
    }

    public void logout() {
        account = null;
        NIMClient.getService(AuthServiceObserver.class).setStatus(StatusCode.UNLOGIN);
    }

    /** The logged-in account, or null. */
    public String getAccount() {
        return account;
    }
}
