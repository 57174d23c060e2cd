/* Stand-in for the TakePhoto library that the app carries under com.wsph.takephoto (not served): only the members the app calls. */
package com.wsph.takephoto.uitl;

/** The lowest user level allowed to send; nothing in the app sets one, so it stays 0 (everyone may send). */
public class UserBehaviorLimitUtils {
    private static int limitSendLevel;

    public static int getLimitSendLevel() {
        return limitSendLevel;
    }
}
