/*
 * Logs each IM data-sync status after log-in through one shared instance, whose single observer is
 * added or removed with the NIM SDK.
 */
package com.torsabex;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.renlabex.framework.util.LogUtil;

/**
 * Follows the IM's data sync after a log-in and logs how it goes.
 */
public class LoginSyncDataStatusObserver {

    private static final LoginSyncDataStatusObserver INSTANCE = new LoginSyncDataStatusObserver();

    /**
     * One observer object lives as long as the instance, so the same reference is passed both when
     * registering and when unregistering.
     */
    private final Observer<LoginSyncStatus> loginSyncStatusObserver = new Observer<LoginSyncStatus>() {
        @Override
        public void onEvent(LoginSyncStatus status) {
            LogUtil.info("LoginSyncDataStatusObserver", "IM data sync: " + status);
        }
    };

    public static LoginSyncDataStatusObserver getInstance() {
        return INSTANCE;
    }

    /**
     * true adds the observer and false removes it.
     */
    public void registerLoginSyncDataStatus(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeLoginSyncDataStatus(loginSyncStatusObserver, register);
    }
}
