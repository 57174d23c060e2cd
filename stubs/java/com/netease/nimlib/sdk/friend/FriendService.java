/*
 * Stand-in for the NetEase NIM IM SDK (not served; native code and NIM servers): a small in-process
 * replacement written from the app's calls. State lives in this process only.
 */
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The account's friends and blacklist, kept in this process. Friendships are made on the IM server,
 * which this stand-in has not: they are the accounts that the system property "nim.friends" lists,
 * comma-separated (e.g. "100002,100003").
 */
public class FriendService {
    private final List<String> blackList = new CopyOnWriteArrayList<>();

    /** The accounts that "nim.friends" lists, read on each call. */
    private static List<String> friends() {
        List<String> friends = new ArrayList<>();
        for (String account : System.getProperty("nim.friends", "").split(",")) {
            if (!account.trim().isEmpty()) {
                friends.add(account.trim());
            }
        }
        return friends;
    }

    public List<String> getFriendAccounts() {
        return friends();
    }

    public List<String> getBlackList() {
        return new ArrayList<>(blackList);
    }

    public boolean isMyFriend(String account) {
        return friends().contains(account);
    }

    public boolean isInBlackList(String account) {
        return blackList.contains(account);
    }

    public InvocationFuture<Void> addToBlackList(String account) {
        if (!blackList.contains(account)) {
            blackList.add(account);
        }
        return InvocationFuture.success(null);
    }

    public InvocationFuture<Void> removeFromBlackList(String account) {
        blackList.remove(account);
        return InvocationFuture.success(null);
    }
}
