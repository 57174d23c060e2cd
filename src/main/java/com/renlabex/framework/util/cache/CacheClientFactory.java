package com.renlabex.framework.util.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.config.BasicConfig;
import com.renlabex.framework.util.util.ThreadHelper;

/**
 * A small persistent cache of values under string keys. Values are kept as JSON, so a map comes
 * back as Gson's LinkedTreeMap and a number as a Double.
 */
public class CacheClientFactory {

    private static final String TAG = "CacheClient";
    private static final String FILE_NAME = "cache_client";
    private static final CacheClientFactory INSTANCE = new CacheClientFactory();

    private final Gson gson = new Gson();

    public static CacheClientFactory getInstance() {
        return INSTANCE;
    }

    public void put(String key, Object value) {
        prefs().edit().putString(key, gson.toJson(value)).apply();
    }

    /** Reads the value of key off the main thread and hands it to callback there. */
    public void getAsync(String key, CacheCallback callback) {
        ThreadHelper.runOnBackground(() -> {
            String json = prefs().getString(key, null);
            try {
                callback.onResult(json == null ? null : gson.fromJson(json, Object.class));
            } catch (Exception e) {
                LogUtil.error(TAG, "getAsync " + key, e);
            }
        });
    }

    private SharedPreferences prefs() {
        return BasicConfig.INSTANCE.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
