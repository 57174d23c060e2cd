/*
 * Stand-in for the NetEase NIM IM SDK (not served; native code and NIM servers): a small in-process
 * replacement written from the app's calls. State lives in this process only.
 */
package com.netease.nimlib.sdk.avsignalling;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ObserverList;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;

public class SignallingServiceObserver {
    final ObserverList<ChannelCommonEvent> onlineNotification = new ObserverList<>();

    public void observeOnlineNotification(Observer<ChannelCommonEvent> observer, boolean register) {
        onlineNotification.register(observer, register);
    }
}
