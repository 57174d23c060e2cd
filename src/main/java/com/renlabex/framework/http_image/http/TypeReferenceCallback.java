package com.renlabex.framework.http_image.http;

/**
 * The response listener of a download: gets the answer once it is complete.
 */
public interface TypeReferenceCallback<T> {
    void onResponse(T response);
}
