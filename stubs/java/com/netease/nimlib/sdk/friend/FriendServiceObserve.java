/*
 * Stand-in for the NetEase NIM IM SDK (not served; native code and NIM servers): a small in-process
 * replacement written from the app's calls. State lives in this process only.
 */
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ObserverList;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;

public class FriendServiceObserve {
    final ObserverList<FriendChangedNotify> friendChangedNotify = new ObserverList<>();

    public void observeFriendChangedNotify(Observer<FriendChangedNotify> observer, boolean register) {
        friendChangedNotify.register(observer, register);
    }
}
