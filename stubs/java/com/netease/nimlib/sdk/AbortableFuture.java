/*
 * Stand-in for the NetEase NIM IM SDK (not served; native code and NIM servers): a small in-process
 * replacement written from the app's calls. State lives in this process only.
 */
package com.netease.nimlib.sdk;

public class AbortableFuture<T> extends InvocationFuture<T> {
    public AbortableFuture(int code, T result) {
        super(code, result);
    }

    /** The work is already done when the future is returned: nothing is left to abort. */
    public boolean abort() {
        return false;
    }
}
