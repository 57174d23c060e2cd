package com.renlabex.framework.service;

/**
 * Marker of a client interface. A client class names it in {@link CoreEvent#coreClientClass()} on
 * the methods that ServiceManager.notifyClients calls; the interface holds the method names.
 */
public interface ServiceClient {
}
