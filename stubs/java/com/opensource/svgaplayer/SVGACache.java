/*
 * Stand-in for the SVGAPlayer library (not served): the classes and members that the app calls,
 * written from those calls. Nothing is decoded or rendered: a view shows a plain placeholder.
 */
package com.opensource.svgaplayer;

import android.content.Context;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Downloaded animation files, kept under the cache dir (svga/) by the MD5 of their URL. */
public final class SVGACache {
    public enum Type {
        DEFAULT, FILE
    }

    public static final SVGACache INSTANCE = new SVGACache();

    private File dir;
    private Type type = Type.DEFAULT;

    private SVGACache() {
    }

    public void onCreate(Context context, Type type) {
        this.type = type;
        dir = new File(context.getCacheDir(), "svga");
        dir.mkdirs();
    }

    public String buildCacheKey(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean isCached(String cacheKey) {
        File file = file(cacheKey);
        return file != null && file.exists();
    }

    /** Where a file is kept; null before onCreate or when files are not to be kept. */
    File file(String cacheKey) {
        return dir == null || type != Type.FILE ? null : new File(dir, cacheKey + ".svga");
    }
}
