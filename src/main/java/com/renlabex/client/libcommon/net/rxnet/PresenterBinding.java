/*
 * Streams a URL's response body into a file at a given path and reports the outcome through
 * listeners. The public download builds the URL with the parameters as query values, can ask for
 * an uncached answer, and can narrow the read timeout for this call only, then enqueues the call
 * on OkHttp. The body is copied to the file on OkHttp's worker thread in 8 KB chunks. Success and
 * every failure both go through mainHandler, so listeners run on the main thread.
 */
package com.renlabex.client.libcommon.net.rxnet;

import android.os.Handler;
import android.os.Looper;

import com.renlabex.framework.http_image.http.CacheEntry;
import com.renlabex.framework.http_image.http.NetworkRequest;
import com.renlabex.framework.http_image.http.RequestError;
import com.renlabex.framework.http_image.http.RequestQueue;
import com.renlabex.framework.http_image.http.TypeReferenceCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file to a path: the response listener gets the path when the file is written, the
 * error listener any failure, both on the main thread.
 */
public class PresenterBinding {

    /**
     * One shared downloader; its client and handler serve every call.
     */
    private static final PresenterBinding instance = new PresenterBinding();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static PresenterBinding getInstance() {
        return instance;
    }

    public void download(String url, Map<String, String> params, String path, TypeReferenceCallback<String> responseListener,
                         CacheEntry errorListener, NetworkRequest progressListener, boolean shouldCache) {
        // A read timeout of 0 keeps the shared client's default.
        download(url, params, path, responseListener, errorListener, progressListener, shouldCache, 0);
    }

    public void download(String url, Map<String, String> params, final String path, final TypeReferenceCallback<String> responseListener,
                         final CacheEntry errorListener, final NetworkRequest progressListener, boolean shouldCache, int readTimeoutMs) {
        HttpUrl httpUrl = url != null ? HttpUrl.parse(url) : null;
        // A null or unparseable URL fails through the error listener, and no request is made.
        if (httpUrl == null) {
            fail(errorListener, new IOException("bad url: " + url));
            return;
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Parameters are appended after any query already in the URL, and OkHttp
                // percent-encodes them.
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Request.Builder request = new Request.Builder().url(urlBuilder.build());
        if (!shouldCache) {
            // Sent only as a request header; without it, the request goes out with OkHttp's
            // defaults.
            request.header("Cache-Control", "no-cache");
        }
        // newBuilder shares the connection pool with the base client; for example, 30000 gives
        // this call alone a 30-second read timeout.
        OkHttpClient callClient = readTimeoutMs > 0
                ? client.newBuilder().readTimeout(readTimeoutMs, TimeUnit.MILLISECONDS).build() : client;
        callClient.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(errorListener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status or an empty body becomes an IOException, for example "HTTP
                    // 404", so it reaches the same error path as transport failures.
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File file = new File(path);
                    // Files.newOutputStream creates the file or truncates an existing one, and
                    // both streams close before any listener is told.
                    try (InputStream in = response.body().byteStream(); OutputStream out = Files.newOutputStream(file.toPath())) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            if (progressListener != null) {
                                // Called after each chunk is written, so the number of calls
                                // follows the number of reads.
                                progressListener.onProgress(new RequestQueue());
                            }
                        }
                    }
                    // Posted only after the try-with-resources block has closed the file, so the
                    // response listener sees the whole file at path.
                    mainHandler.post(() -> {
                        if (responseListener != null) {
                            responseListener.onResponse(path);
                        }
                    });
                } catch (IOException e) {
                    fail(errorListener, e);
                } finally {
                    // Closes the response on success and on failure alike.
                    response.close();
                }
            }
        });
    }

    private void fail(final CacheEntry errorListener, final Exception e) {
        // Errors raised on any thread reach the listener on the main thread; with a null listener
        // they are dropped.
        mainHandler.post(() -> {
            if (errorListener != null) {
                errorListener.onErrorResponse(new RequestError(e));
            }
        });
    }
}
