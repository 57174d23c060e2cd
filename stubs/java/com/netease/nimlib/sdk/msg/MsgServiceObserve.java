/*
 * Stand-in for the NetEase NIM IM SDK (not served; native code and NIM servers): a small in-process
 * replacement written from the app's calls. State lives in this process only.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ObserverList;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MsgServiceObserve {
    final ObserverList<List<IMMessage>> receiveMessage = new ObserverList<>();
    final ObserverList<List<RecentContact>> recentContact = new ObserverList<>();
    final ObserverList<CustomNotification> customNotification = new ObserverList<>();

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        receiveMessage.register(observer, register);
    }

    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        recentContact.register(observer, register);
    }

    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        customNotification.register(observer, register);
    }
}
