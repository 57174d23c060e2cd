/*
 * Stand-in for Tencent's MMKV (served, but its store is native code that can't run here): a
 * key-value store with the members that the app calls, kept in memory and written through to one
 * file per store id under the app's files dir (mmkv/<id>.properties).
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {
    /** Loads MMKV's native library; the stand-in has none to load. */
    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private static final Map<String, MMKV> STORES = new HashMap<>();
    private static File rootDir;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
    }

    public static String initialize(Context context) {
        synchronized (STORES) {
            rootDir = new File(context.getFilesDir(), "mmkv");
            rootDir.mkdirs();
            STORES.clear();
            return rootDir.getPath();
        }
    }

    /**
     * The loader is ignored, unlike MMKV, which loads its native library through it.
     */
    public static String initialize(Context context, LibLoader loader) {
        return initialize(context);
    }

    /** The store the app uses when it names none. */
    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static MMKV mmkvWithID(String mmapID) {
        synchronized (STORES) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV store = STORES.get(mmapID);
            if (store == null) {
                store = new MMKV(new File(rootDir, mmapID + ".properties"));
                STORES.put(mmapID, store);
            }
            return store;
        }
    }

    public boolean encode(String key, int value) {
        return put(key, Integer.toString(value));
    }

    public boolean encode(String key, String value) {
        return value == null ? remove(key) : put(key, value);
    }

    public int decodeInt(String key, int defaultValue) {
        String value = values.getProperty(key);
        try {
            return value == null ? defaultValue : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public String decodeString(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return decodeString(key, defaultValue);
    }

    public MMKV putString(String key, String value) {
        encode(key, value);
        return this;
    }

    private synchronized boolean put(String key, String value) {
        values.setProperty(key, value);
        return save();
    }

    private synchronized boolean remove(String key) {
        values.remove(key);
        return save();
    }

    /**
     * Each write rewrites the whole properties file and gives false if that fails, unlike MMKV,
     * which appends to a memory-mapped file.
     */
    private boolean save() {
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
