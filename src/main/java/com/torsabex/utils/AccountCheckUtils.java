/*
 * Loose email format check requiring both "@" and "." characters.
 */
package com.torsabex.utils;

import android.text.TextUtils;

public class AccountCheckUtils {

    public static boolean checkEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }

        boolean isSatifyCondition = false;

        // 必须同时包含 @ 和 .
        if (email.contains("@") && email.contains(".")) {
            isSatifyCondition = true;
        }
        return isSatifyCondition;
    }
}
