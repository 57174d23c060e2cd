/*
 * Extends ServiceClient and only adds a constant naming the onAutoJump method.
 */
package com.torsabex.home;

import com.renlabex.framework.service.ServiceClient;

public interface IHomeServiceClient extends ServiceClient {

    String METHOD_ON_AUTO_JUMP = "onAutoJump";
}
