/*
 * Stand-in for NetEase NIM's UI kit (a source module, never on a registry): the classes and members
 * that the app calls, written from those calls; the utilities work for real.
 */
package com.netease.nim.uikit.cache;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Collections;
import java.util.List;

/** Profiles of IM accounts, read through the IM SDK's user service. */
public class NimUserInfoCache {
    private static final NimUserInfoCache INSTANCE = new NimUserInfoCache();

    public static NimUserInfoCache getInstance() {
        return INSTANCE;
    }

    public NimUserInfo getUserInfo(String account) {
        return NIMClient.getService(UserService.class).getUserInfo(account);
    }

    /** Asks for the profile; the callback gets it, or code 404 and null when there is none. */
    public void getUserInfoFromRemote(String account, RequestCallbackWrapper<NimUserInfo> callback) {
        NIMClient.getService(UserService.class).fetchUserInfo(Collections.singletonList(account))
                .setCallback(new RequestCallback<List<NimUserInfo>>() {
                    @Override
                    public void onSuccess(List<NimUserInfo> users) {
                        if (users == null || users.isEmpty()) {
                            callback.onFailed(ResponseCode.RES_ENONEXIST);
                        } else {
                            callback.onSuccess(users.get(0));
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        callback.onFailed(code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        callback.onException(exception);
                    }
                });
    }
}
