/*
 * Keeps two JSON strings in a private SharedPreferences file and the notification config in a
 * static field held only in memory. Reads return null until the matching save has run. Saves use
 * apply, so the value is visible at once while the disk write finishes in the background.
 */
package com.torsabex;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.renlabex.framework.util.config.BasicConfig;

/**
 * Small things kept across starts: the face packages' lists as the server sent them, and the IM's
 * notification settings.
 */
public final class DemoCache {

    private static final String PREFS = "demo_cache";
    private static final String KEY_FACE3_LIST = "face3_list";
    private static final String KEY_VIP_FACE_LIST = "vip_face_list";

    /**
     * Null until setNotificationConfig is called, and lost when the process ends.
     */
    private static StatusBarNotificationConfig notificationConfig;

    private DemoCache() {
    }

    /**
     * Looked up again on every call through BasicConfig's app context, so that context must be set
     * before any read or save.
     */
    private static SharedPreferences prefs() {
        return BasicConfig.INSTANCE.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public static void setNotificationConfig(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }

    public static String read3FaceList() {
        return prefs().getString(KEY_FACE3_LIST, null);
    }

    public static void save3FaceList(String json) {
        prefs().edit().putString(KEY_FACE3_LIST, json).apply();
    }

    public static String readVipFaceList() {
        return prefs().getString(KEY_VIP_FACE_LIST, null);
    }

    public static void saveVipFaceList(String json) {
        prefs().edit().putString(KEY_VIP_FACE_LIST, json).apply();
    }
}
