/*
 * Forwards only the kick-out status from the IM SDK's online-status stream to IIMLoginClient
 * listeners, and only while the caller has turned watching on with
 * registAuthServiceObserver(true).
 */
package com.torsabex.im.login;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.renlabex.framework.service.BaseService;

/**
 * Tells IIMLoginClient when the IM signs the user out because he logged in elsewhere.
 */
public class IMLoginServiceImpl extends BaseService implements IIMLoginService {

    /**
     * Kept in a field so the same observer object is given to the SDK both to register and to
     * unregister. Status codes other than KICKOUT are dropped.
     */
    private final Observer<StatusCode> onlineStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            if (code == StatusCode.KICKOUT) {
                notifyClients(IIMLoginClient.class, IIMLoginClient.METHOD_ON_KICKED_OUT, code);
            }
        }
    };

    /**
     * true registers the observer and false unregisters it.
     */
    @Override
    public void registAuthServiceObserver(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, register);
    }
}
