/*
 * Sends the output of OkHttp's logging interceptor to a java.util.logging Logger named by the tag;
 * intercept hands each chain to the wrapped instance.
 */
package com.renlabex.live.http;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Logs each call of a client under a tag, at a java.util.logging level, through OkHttp's logging
 * interceptor.
 */
public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private final Logger logger;
    private java.util.logging.Level logLevel = java.util.logging.Level.INFO;
    private final okhttp3.logging.HttpLoggingInterceptor delegate;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
        // The lambda reads logLevel at each message, so setLogLevel takes effect on later lines
        // without rebuilding the delegate.
        delegate = new okhttp3.logging.HttpLoggingInterceptor(message -> logger.log(logLevel, message));
    }

    public void setPrintLevel(Level level) {
        // Maps by constant name, which works because this enum's names match OkHttp's own levels
        // one to one.
        delegate.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.valueOf(level.name()));
    }

    public void setLogLevel(java.util.logging.Level level) {
        logLevel = level;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return delegate.intercept(chain);
    }
}
