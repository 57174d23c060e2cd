/*
 * Parses a decimal string into a long, giving 0 for null, empty or unparsable input.
 */
package com.renlabex.framework.util.util;

import android.text.TextUtils;
import android.util.Log;

public class NumberUtils {

    public static long parseLong(String idStr) {
        long id = 0;
        if (!TextUtils.isEmpty(idStr)) {
            try {
                id = Long.parseLong(idStr);
            } catch (Exception e) {
                Log.e("JavaUtil", "parseLong错误");
            }
        }

        return id;
    }
}
