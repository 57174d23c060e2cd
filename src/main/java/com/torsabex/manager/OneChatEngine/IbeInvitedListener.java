package com.torsabex.manager.OneChatEngine;

/**
 * Listener of a call the user is invited to (SignallingManager.addInvitedListener), by the
 * invitation's request id.
 */
public interface IbeInvitedListener {

    void chatAccept(String requestId);

    void chatReject(String requestId);

    void chatCancel(String requestId);

    void operationFailCode(String requestId, int code);
}
