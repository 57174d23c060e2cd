/* Stand-in for the TakePhoto library that the app carries under com.wsph.takephoto (not served): only the members the app calls. */
package com.wsph.takephoto.uitl;

/** Tells a second tap within half a second of the last accepted one. */
public class FastDoubleClickUtil {
    private static final long MIN_INTERVAL_MS = 500;

    private long lastClickTime;

    public boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
