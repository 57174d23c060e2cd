/*
 * Hands the content of each IM custom notification to SocketNetEaseManager.dispatchCustom, while
 * the caller has this registered with observeCustomNotification(true).
 */
package com.torsabex.im.notification;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.renlabex.framework.service.BaseService;
import com.renlabex.framework.util.LogUtil;
import com.torsabex.manager.SocketNetEaseManager;

/**
 * The IM's custom notifications: custom messages outside any room (world notices), handed to the
 * same listeners as the room's custom messages.
 */
public class NotificationServiceImpl extends BaseService implements INotificationService {

    private static final String TAG = "NotificationServiceImpl";

    private final Observer<CustomNotification> notificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification notification) {
            // Any exception thrown while dispatching is caught here and only its message is
            // logged, so it does not propagate into the SDK's callback.
            try {
                SocketNetEaseManager.get().dispatchCustom(notification.getContent());
            } catch (Exception e) {
                LogUtil.warn(TAG, "notification: " + e.getMessage());
            }
        }
    };

    /**
     * true registers and false unregisters the same observer instance kept in the field above.
     */
    @Override
    public void observeCustomNotification(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(notificationObserver, register);
    }
}
