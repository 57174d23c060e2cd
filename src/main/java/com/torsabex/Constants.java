package com.torsabex;

/**
 * Names of the app's folders, under the root folder that BasicConfig keeps.
 */
public final class Constants {

    public static final String LOG_DIR = "logs";
    public static final String CONFIG_DIR = "config";
    public static final String VOICE_DIR = "voice";
    public static final String CACHE_DIR = "cache";
    public static final String HTTP_CACHE_DIR = "http";

    private Constants() {
    }
}
