package com.renlabex.framework.util.util;

/**
 * The product flavor of this build, in two parts: the channel flavor and its suffix. The Maven
 * build makes one plain variant, so both parts are empty.
 */
public class BuildInfo {

    public static final String FLAVOR_PRIMARY = "primary";
    public static final String FLAVOR_SECONDARY = "secondary";
    public static final String FLAVOR_TERTIARY = "tertiary";

    private static final String CHANNEL_FLAVOR = "";
    private static final String FLAVOR_SUFFIX = "";

    public static String getChannelFlavor() {
        return CHANNEL_FLAVOR;
    }

    public static String getFlavorSuffix() {
        return FLAVOR_SUFFIX;
    }
}
