package com.torsabex.manager;

/**
 * Answer of a room-socket request that carries plain data: the data on success, else the code
 * and message of the failure.
 */
public abstract class IMSendCallBack {

    public abstract void onSuccess(String data);

    public abstract void onError(int code, String errorMsg);
}
