package com.renlabex.framework.http_image.http;

/**
 * The progress listener of a download, told as each part of the file is written.
 */
public interface NetworkRequest {
    void onProgress(RequestQueue progress);
}
