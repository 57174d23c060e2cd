/*
 * Every overload funnels into showToast(Context, CharSequence, int). That method drops a null
 * context or empty text, prefers the application context, and shows the toast directly on the main
 * thread or posts it there from any other thread. The one-argument forms use the app context from
 * BasicConfig and the short duration, as do the named aliases showMessage, showTip, showWarning,
 * showError and showErrorToast. showLong uses the long duration instead.
 */
package com.renlabex.framework.util.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.renlabex.framework.util.config.BasicConfig;

/**
 * Shows toasts from any thread through the application context. An empty text shows nothing.
 */
public class ToastUtil {

    /**
     * Bound to the main looper, so posting from a background thread runs the toast on the UI
     * thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void show(CharSequence text) {
        showToast(BasicConfig.INSTANCE.getAppContext(), text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, CharSequence text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showToast(Context context, CharSequence text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * The resource is resolved only when a context exists, then goes through the same empty-text
     * check.
     */
    public static void showToast(Context context, int textId, int length) {
        if (context != null) {
            showToast(context, context.getString(textId), length);
        }
    }

    public static void showToast(Context context, CharSequence text, int length) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // The application context outlives any activity, so a posted toast does not keep a
        // finished screen alive.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, length).show();
        } else {
            handler.post(() -> Toast.makeText(appContext, text, length).show());
        }
    }

    public static void showMessage(CharSequence text) {
        show(text);
    }

    public static void showTip(CharSequence text) {
        show(text);
    }

    public static void showWarning(CharSequence text) {
        show(text);
    }

    public static void showError(CharSequence text) {
        show(text);
    }

    public static void showErrorToast(CharSequence text) {
        show(text);
    }

    public static void showLong(CharSequence text) {
        showToast(BasicConfig.INSTANCE.getAppContext(), text, Toast.LENGTH_LONG);
    }

    /** Shown only in a debuggable build. */
    public static void debug(CharSequence text) {
        if (BasicConfig.INSTANCE.isDebuggable()) {
            show(text);
        }
    }
}
