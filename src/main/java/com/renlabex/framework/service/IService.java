package com.renlabex.framework.service;

/**
 * Marker of a core service interface: ServiceManager.register binds such an interface to the class
 * that implements it, and ServiceManager.getService hands out the one instance.
 */
public interface IService {
}
