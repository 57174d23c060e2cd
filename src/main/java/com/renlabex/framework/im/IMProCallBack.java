package com.renlabex.framework.im;

/**
 * Answer of one request on the room socket: the server's report, or a local failure.
 */
public abstract class IMProCallBack {

    public abstract void onSuccessPro(IMReportBean reportBean);

    public abstract void onError(int errorCode, String errorMsg);
}
