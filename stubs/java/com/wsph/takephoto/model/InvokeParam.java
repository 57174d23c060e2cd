/* Stand-in for the TakePhoto library that the app carries under com.wsph.takephoto (not served): only the members the app calls. */
package com.wsph.takephoto.model;

import java.lang.reflect.Method;

/** A TakePhoto call held back until its permissions are granted. */
public class InvokeParam {
    private final Object proxy;
    private final Method method;
    private final Object[] args;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    public Object getProxy() {
        return proxy;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }
}
