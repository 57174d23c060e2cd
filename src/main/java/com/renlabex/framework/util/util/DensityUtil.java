/*
 * Converts dp values to pixels and reads screen measures from the context's display metrics, the
 * window manager's default display and the system's framework resources. Every method is static
 * and keeps no state between calls.
 */
package com.renlabex.framework.util.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

/**
 * dp to pixel conversion and screen measures.
 */
public class DensityUtil {

    public static int dp2px(Context context, double dp) {
        // Adding 0.5 before the int cast rounds a positive result to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** {width, height} of the screen; real counts the system bars in. */
    public static int[] getScreenSize(Context context, boolean real) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Without a window manager the display metrics are used, and the real flag has no effect.
        if (manager == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return new int[]{metrics.widthPixels, metrics.heightPixels};
        }
        Display display = manager.getDefaultDisplay();
        Point size = new Point();
        // The real size counts the area of the system bars; the plain size leaves it out.
        if (real) {
            display.getRealSize(size);
        } else {
            display.getSize(size);
        }
        return new int[]{size.x, size.y};
    }

    public static boolean hasNavigationBar(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        // getIdentifier returns 0 when the framework has no such resource, so only a positive id
        // is read.
        if (id > 0) {
            return resources.getBoolean(id);
        }
        // With no framework flag, a device without a hardware menu key is taken to have an
        // on-screen bar.
        return !ViewConfiguration.get(context).hasPermanentMenuKey();
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // Gives 0 when the resource is missing, even if a bar is shown.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** What the activity's window shows now, or null without a laid-out window. */
    public static Bitmap captureScreen(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        View view = activity.getWindow().getDecorView();
        // A window not yet laid out measures zero, and createBitmap rejects a zero width or
        // height.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
