package com.torsabex.im.notification;

import com.renlabex.framework.service.IService;

/**
 * Watches the IM's custom notifications for the app.
 */
public interface INotificationService extends IService {

    void observeCustomNotification(boolean register);
}
