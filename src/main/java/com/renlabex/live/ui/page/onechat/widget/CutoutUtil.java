/*
 * Writes the given cutout mode constant into a window's layout params, unchanged.
 */
package com.renlabex.live.ui.page.onechat.widget;

import android.view.WindowManager;

public final class CutoutUtil {

    public static void setCutoutMode(WindowManager.LayoutParams params,
                                     int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }

}
