package com.torsabex.manager.OneChatEngine;

/**
 * Listener of a call the user places (SignallingManager.addSignallingListener).
 */
public interface ISignallingListener {

    /** The invitation went out. */
    void callSuccess();

    /** The call could not be placed; failed tells a real failure from a busy or offline callee. */
    void callFail(boolean failed);

    /** The callee accepted. */
    void chatSuccess();

    /** The callee refused. */
    void callReject();

    /** The caller's own invitation was withdrawn. */
    void chatHasCancel();

    /** The call's channel was closed. */
    void closeSuc();

    /** A signalling request failed with this code. */
    void operationFailCode(int code);

    /** The other side sent the call's new end time. */
    void reciveCusInfo(String info);
}
