package com.renlabex.framework.util.util;

import android.content.Context;

/**
 * The switch for the messages about followed users that the IM socket brings; on unless it was
 * turned off.
 */
public class FollowMessageHelper {

    public static final String KEY_ENABLED = "follow_message_enabled";

    public static boolean isEnabled(Context context) {
        return (Boolean) SpUtils.get(context, KEY_ENABLED, true);
    }
}
