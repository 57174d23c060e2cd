/* Stand-in for Luban (carried by the app as com.top.zibin.luban; not served): only the members the app calls.
 * Compresses pictures on a background thread: each is decoded at a power-of-two sample size that brings its longer side
 * to at most 1280 px and written as JPEG; pictures not larger than ignoreBy KB are handed back as they are. */
package com.top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private static final int MAX_SIDE = 1280;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<Uri> uris = new ArrayList<>();
        private int ignoreByKb = 100;
        private OnRenameListener renameListener;
        private OnCompressListener compressListener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(List<Uri> list) {
            uris.addAll(list);
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            ignoreByKb = sizeKb;
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            renameListener = listener;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            compressListener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final List<Uri> work = new ArrayList<>(uris);
            new Thread(() -> {
                main.post(() -> {
                    if (compressListener != null) {
                        compressListener.onStart();
                    }
                });
                for (Uri uri : work) {
                    final String source = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
                    try {
                        final File file = compress(uri, source);
                        main.post(() -> {
                            if (compressListener != null) {
                                compressListener.onSuccess(source, file);
                            }
                        });
                    } catch (final IOException | RuntimeException e) {
                        main.post(() -> {
                            if (compressListener != null) {
                                compressListener.onError(source, e);
                            }
                        });
                    }
                }
            }, "Luban").start();
        }

        private InputStream open(Uri uri) throws IOException {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("Cannot read " + uri);
            }
            return in;
        }

        private File compress(Uri uri, String source) throws IOException {
            long length;
            if ("file".equals(uri.getScheme())) {
                File original = new File(uri.getPath());
                length = original.length();
                if (length <= ignoreByKb * 1024L) {
                    return original;
                }
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = open(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("Not a picture: " + source);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // The sample size doubles until the longer side divided by it is at most 1280;
            // 4000×3000 tries 1, 2, then 4 (4000 / 4 = 1000). Luban instead picks it from the
            // picture's side ratio and length.
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap;
            try (InputStream in = open(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                throw new IOException("Not a picture: " + source);
            }
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String name = renameListener != null ? renameListener.rename(source) : System.currentTimeMillis() + ".jpg";
            File target = new File(dir, name);
            // No EXIF rotation is applied before writing, unlike Luban, which turns JPEGs upright.
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            }
            return target;
        }
    }
}
