package com.renlabex.framework.util.cache;

/**
 * Receives a value read from the cache: null when the key holds none.
 */
public interface CacheCallback {
    void onResult(Object value) throws Exception;
}
