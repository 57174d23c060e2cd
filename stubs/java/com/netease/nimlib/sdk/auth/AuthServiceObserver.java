/*
 * Stand-in for the NetEase NIM IM SDK (not served; native code and NIM servers): a small in-process
 * replacement written from the app's calls. State lives in this process only.
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ObserverList;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

public class AuthServiceObserver {
    private final ObserverList<StatusCode> onlineStatus = new ObserverList<>();
    private final ObserverList<LoginSyncStatus> loginSyncDataStatus = new ObserverList<>();
    private volatile StatusCode status = StatusCode.UNLOGIN;

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        onlineStatus.register(observer, register);
    }

    public void observeLoginSyncDataStatus(Observer<LoginSyncStatus> observer, boolean register) {
        loginSyncDataStatus.register(observer, register);
    }

    public StatusCode getStatus() {
        return status;
    }

    void setStatus(StatusCode status) {
        this.status = status;
        onlineStatus.notifyObservers(status);
        if (status == StatusCode.LOGINED) {
            // nothing is kept on a server, so the sync after a login finishes at once
            loginSyncDataStatus.notifyObservers(LoginSyncStatus.BEGIN_SYNC);
            loginSyncDataStatus.notifyObservers(LoginSyncStatus.SYNC_COMPLETED);
        }
    }
}
