package com.torsabex.im.message;

import com.renlabex.framework.service.ServiceClient;

/**
 * Listener of the IM's one-to-one messages.
 */
public interface IIMMessageServiceClient extends ServiceClient {

    String METHOD_ON_RECEIVE_PERSONAL_MESSAGES = "onReceivePersonalMessages";
}
