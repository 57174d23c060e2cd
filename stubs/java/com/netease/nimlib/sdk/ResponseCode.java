/*
 * Stand-in for the NetEase NIM IM SDK (not served; native code and NIM servers): a small in-process
 * replacement written from the app's calls. State lives in this process only.
 */
package com.netease.nimlib.sdk;

/** The result codes that the stand-in's services give. */
public interface ResponseCode {
    int RES_SUCCESS = 200;
    int RES_EUNAUTHORIZED = 302;
    int RES_ENONEXIST = 404;
    int RES_EPARAM = 414;
    int RES_EXCEPTION = 1000;
    int RES_CHANNEL_NOT_EXISTS = 10404;
}
