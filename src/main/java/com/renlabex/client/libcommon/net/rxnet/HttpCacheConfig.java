package com.renlabex.client.libcommon.net.rxnet;

import android.content.Context;

import java.io.File;

import okhttp3.Cache;

/**
 * The HTTP cache of RxNetClient: a folder of the app's cache directory, set once at start.
 */
public class HttpCacheConfig {

    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    private static final HttpCacheConfig instance = new HttpCacheConfig();

    private Cache cache;

    public static HttpCacheConfig getInstance() {
        return instance;
    }

    public void init(Context context, String dirName) {
        cache = new Cache(new File(context.getCacheDir(), dirName), CACHE_SIZE);
    }

    public Cache getCache() {
        return cache;
    }
}
