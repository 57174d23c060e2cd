package com.renlabex.framework.http_image.http;

/**
 * The error listener of a download.
 */
public interface CacheEntry {
    void onErrorResponse(RequestError error);
}
