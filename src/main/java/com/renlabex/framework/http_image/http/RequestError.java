package com.renlabex.framework.http_image.http;

/**
 * Why a download failed.
 */
public class RequestError extends Exception {
    public RequestError(Throwable cause) {
        super(cause);
    }
}
