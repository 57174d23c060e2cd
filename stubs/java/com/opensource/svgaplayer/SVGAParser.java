/*
 * Stand-in for the SVGAPlayer library (not served): the classes and members that the app calls,
 * written from those calls. Nothing is decoded or rendered: a view shows a plain placeholder.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads animation files from the app's assets or from a URL (downloaded files are kept by
 * SVGACache) on a background thread, and calls back on the main thread: with an entity when the
 * file could be read, else with an error. The file's content is not decoded.
 */
public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Told of a file's sounds; the stand-in plays none. */
    public interface PlayCallback {
        void onPlay(List<File> file);
    }

    /** Kotlin's companion object of the library's class, as Java code reaches it. */
    public static final class Companion {
        private Companion() {
        }

        public SVGAParser shareParser() {
            return SHARED;
        }
    }

    public static final Companion Companion = new Companion();
    private static final SVGAParser SHARED = new SVGAParser(null);
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Context context;

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static SVGAParser shareParser() {
        return SHARED;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        decodeFromAssets(name, callback);
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        final Context context = this.context;
        EXECUTOR.execute(() -> {
            if (context == null || name == null) {
                finish(callback, null);
                return;
            }
            try (InputStream in = context.getAssets().open(name)) {
                finish(callback, new SVGAVideoEntity(name, read(in).length));
            } catch (IOException e) {
                finish(callback, null);
            }
        });
    }

    public void decodeFromURL(URL url, ParseCompletion callback, PlayCallback playCallback) {
        decodeFromURL(url, callback);
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        EXECUTOR.execute(() -> {
            if (url == null) {
                finish(callback, null);
                return;
            }
            File cached = SVGACache.INSTANCE.file(SVGACache.INSTANCE.buildCacheKey(url.toString()));
            try {
                byte[] bytes;
                if (cached != null && cached.exists()) {
                    try (InputStream in = new FileInputStream(cached)) {
                        bytes = read(in);
                    }
                } else {
                    URLConnection connection = url.openConnection();
                    connection.setConnectTimeout(20_000);
                    connection.setReadTimeout(20_000);
                    try (InputStream in = connection.getInputStream()) {
                        bytes = read(in);
                    }
                    if (cached != null) {
                        try (OutputStream out = new FileOutputStream(cached)) {
                            out.write(bytes);
                        }
                    }
                }
                finish(callback, bytes.length == 0 ? null : new SVGAVideoEntity(url.toString(), bytes.length));
            } catch (IOException e) {
                finish(callback, null);
            }
        });
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void finish(ParseCompletion callback, SVGAVideoEntity entity) {
        if (callback == null) {
            return;
        }
        MAIN.post(() -> {
            if (entity == null) {
                callback.onError();
            } else {
                callback.onComplete(entity);
            }
        });
    }
}
