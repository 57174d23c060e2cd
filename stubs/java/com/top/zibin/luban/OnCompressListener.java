/* Stand-in for Luban (carried by the app as com.top.zibin.luban; not served): only the members the app calls. */
package com.top.zibin.luban;

import java.io.File;

/** Told on the main thread when compression starts, and once per picture with its result; source names the input. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(String source, File file);

    void onError(String source, Throwable e);
}
