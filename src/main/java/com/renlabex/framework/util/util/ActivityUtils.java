package com.renlabex.framework.util.util;

import android.app.Activity;

/**
 * Checks of an activity's state.
 */
public class ActivityUtils {

    /** Not null, not finishing and not destroyed. */
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** The activity that is in front now. */
    public static boolean isTopActivity(Activity activity) {
        return activity != null && activity == com.blankj.utilcode.util.ActivityUtils.getTopActivity();
    }
}
