/*
 * Reads screen facts through the application context held by Utils, so no Activity or Context
 * needs to be passed in.
 */
package com.renlabex.live.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.WindowManager;

import com.blankj.utilcode.util.Utils;

public final class ScreenUtils {
    /**
     * getRealSize gives the full display size, including areas such as the navigation bar, for the
     * current rotation; its x value is the width in pixels.
     */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    /**
     * True only for ORIENTATION_PORTRAIT in the app's current configuration.
     */
    public static boolean isPortrait() {
        return Utils.getApp().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
