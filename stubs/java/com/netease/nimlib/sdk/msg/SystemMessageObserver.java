/*
 * Stand-in for the NetEase NIM IM SDK (not served; native code and NIM servers): a small in-process
 * replacement written from the app's calls. State lives in this process only.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ObserverList;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

public class SystemMessageObserver {
    final ObserverList<SystemMessage> receiveSystemMsg = new ObserverList<>();

    public void observeReceiveSystemMsg(Observer<SystemMessage> observer, boolean register) {
        receiveSystemMsg.register(observer, register);
    }
}
