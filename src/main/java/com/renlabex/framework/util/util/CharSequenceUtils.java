package com.renlabex.framework.util.util;

public class CharSequenceUtils {

    /**
     * {@code null} 和 length = 0 的CharSequence都返回true
     */
    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

}
