package com.torsabex.im.login;

import com.renlabex.framework.service.ServiceClient;

/**
 * Listener of the IM's log-in status.
 */
public interface IIMLoginClient extends ServiceClient {

    String METHOD_ON_KICKED_OUT = "onKickedOut";
}
