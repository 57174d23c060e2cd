/*
 * Stand-in for the NetEase NIM IM SDK (not served; native code and NIM servers): a small in-process
 * replacement written from the app's calls. State lives in this process only.
 */
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Profiles of IM accounts. Every account has one on the IM server; here an account's profile holds
 * just its account, which is also its name.
 */
public class UserService {
    private final Map<String, NimUserInfo> users = new ConcurrentHashMap<>();

    public NimUserInfo getUserInfo(String account) {
        return account == null ? null
                : users.computeIfAbsent(account, key -> new NimUserInfo(key, key, null, GenderEnum.UNKNOWN));
    }

    public List<NimUserInfo> getUserInfoList(List<String> accounts) {
        List<NimUserInfo> list = new ArrayList<>();
        for (String account : accounts) {
            NimUserInfo user = getUserInfo(account);
            if (user != null) {
                list.add(user);
            }
        }
        return list;
    }

    /** Asks for the profiles of the accounts; here the known ones are all there is. */
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        return InvocationFuture.success(getUserInfoList(accounts));
    }
}
