/*
 * Reports whether the app may draw windows over other apps, using Settings.canDrawOverlays.
 */
package com.renlabex.live.utils;

import android.content.Context;
import android.provider.Settings;

public class OverlayPermissionUtil {

    public static boolean hasOverlayPermission(Context context){
        return Settings.canDrawOverlays(context);
    }
}
