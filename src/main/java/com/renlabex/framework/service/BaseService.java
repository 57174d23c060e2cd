package com.renlabex.framework.service;

import android.content.Context;

import com.renlabex.framework.util.config.BasicConfig;

/**
 * Base of the core service implementations that ServiceManager creates.
 */
public class BaseService implements IService {

    public Context getContext() {
        return BasicConfig.INSTANCE.getAppContext();
    }

    /** Calls, on every registered client, the @CoreEvent method of clientClass named methodName. */
    public void notifyClients(Class<?> clientClass, String methodName, Object... args) {
        ServiceManager.notifyClients(clientClass, methodName, args);
    }
}
