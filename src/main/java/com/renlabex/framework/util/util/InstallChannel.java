/*
 * Resolves the install channel name, caching it in a static field and reading it from the default
 * shared preferences under "xxmchannel". A saved channel counts only when the version code saved
 * with it equals the running app's version code, so after an app update it is ignored until
 * saveChannel stores it again. When nothing valid is found, the caller's default is returned
 * without being cached or stored.
 */
package com.renlabex.framework.util.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public class InstallChannel {
    /**
     * Empty or null means not yet known, so each call re-reads preferences until a channel is
     * found.
     */
    private static String cachedChannel = null;

    public static String getChannel(Context ctx) {
        return getChannelOrDefault(ctx, "GooglePlay");
    }

    public static String getChannelOrDefault(Context ctx, String defaultVal) {
        if (!TextUtils.isEmpty(cachedChannel)) {
            return cachedChannel;
        }
        // 从SP中读
        cachedChannel = readSavedChannel(ctx);
        if (!TextUtils.isEmpty(cachedChannel)) {
            return cachedChannel;
        }
        if (!TextUtils.isEmpty(cachedChannel)) {
            saveChannel(ctx, cachedChannel);
            return cachedChannel;
        }

        return defaultVal;
    }

    /**
     * Example: a channel saved at version code 12 is ignored once the app reports 13, and the
     * method returns "".
     */
    private static String readSavedChannel(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        int curVersionCode = getVersionCode(context);
        // If the package info cannot be read, no saved value is used.
        if (curVersionCode == -1) return "";

        String key = "xxmchannel_version";
        int orgVersionCode = preferences.getInt(key, -1);
        // -1 marks that no version was ever saved.
        if (orgVersionCode == -1) return "";
        if (curVersionCode != orgVersionCode) return "";

        return preferences.getString("xxmchannel", "");
    }

    private static int getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Saves the channel together with the current version code, and commit writes synchronously.
     * If the version code cannot be read, -1 is stored and readSavedChannel later ignores the
     * entry.
     */
    public static void saveChannel(Context context, String str) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("xxmchannel", str);
        edit.putInt("xxmchannel_version", getVersionCode(context));
        edit.commit();

    }
}
