/*
 * Sends parameter maps to HTTP endpoints and returns parsed results on the main thread. get and
 * post build the OkHttp request, and enqueue runs it on OkHttp's threads. parse chooses how to
 * read the body from the type that the callback's subclass binds, and deliverError routes every
 * failure through the same main-thread handler. The OkHttpClient is built once, on first use,
 * taking the HttpCacheConfig cache and the debug flag as they are at that moment, so
 * HttpCacheConfig.init and init must run before the first request. buildHeaders stands apart and
 * only computes signing headers.
 */
package com.renlabex.client.libcommon.net.rxnet;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import app.network2.SignatureInterceptor;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The app's plain HTTP client for the UriProvider URLs: sends a parameter map as a GET query or a
 * POST form, parses the JSON answer into the callback's type argument (a ServiceResult bean, a
 * JSONObject such as SafeJson, or a String) and hands it to the callback on the main thread.
 */
public class RxNetClient {

    /**
     * Shared by all callers, so the lazily built client is built once for the whole app.
     */
    private static final RxNetClient instance = new RxNetClient();

    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until the first request; client() builds it and never rebuilds it.
     */
    private OkHttpClient client;
    private boolean debug;

    public static RxNetClient getInstance() {
        return instance;
    }

    public void init(Context context, boolean debug) {
        // Only takes effect if called before the first request, since the client reads the flag
        // once.
        this.debug = debug;
    }

    /**
     * Synchronized, so two racing first requests still build only one client.
     */
    private synchronized OkHttpClient client() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS);
            if (HttpCacheConfig.getInstance().getCache() != null) {
                builder.cache(HttpCacheConfig.getInstance().getCache());
            }
            if (debug) {
                builder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC));
            }
            client = builder.build();
        }
        return client;
    }

    /**
     * Same as {@link #get}: the parameters travel in the query string.
     */
    public <T> void request(String url, Map<String, String> params, ResponseCallback<T> callback) {
        get(url, params, callback);
    }

    public <T> void get(String url, Map<String, String> params, ResponseCallback<T> callback) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // A malformed URL fails through the callback's onError, still on the main thread, and no
        // request is made.
        if (httpUrl == null) {
            deliverError(callback, new IOException("bad url: " + url));
            return;
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        enqueue(new Request.Builder().url(urlBuilder.build()).get().build(), callback);
    }

    public <T> void post(String url, Map<String, String> params, ResponseCallback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is sent as an empty field rather than skipped.
                form.add(entry.getKey(), entry.getValue() != null ? entry.getValue() : "");
            }
        }
        Request request;
        try {
            request = new Request.Builder().url(url).post(form.build()).build();
        } catch (IllegalArgumentException e) {
            deliverError(callback, e);
            return;
        }
        enqueue(request, callback);
    }

    /**
     * The signature headers of a call made through an ApiService: the timestamp "t" and "sn", the
     * hash of the sorted parameters with "t" among them, added to the given headers (or a new map).
     */
    public Map<String, String> buildHeaders(String url, Map<String, String> headers, Map<String, String> params) {
        // Copies the given headers, so the caller's map is never changed.
        Map<String, String> result = headers != null ? new HashMap<>(headers) : new HashMap<>();
        // TreeMap sorts by key, so the signed input has one order whatever map the caller passed;
        // for params b=2 and a=1 it becomes a=1, b=2, t=....
        TreeMap<String, String> signed = new TreeMap<>();
        if (params != null) {
            signed.putAll(params);
        }
        String t = String.valueOf(System.currentTimeMillis());
        // The same timestamp goes into the signed map and the header; a caller parameter named t
        // is replaced by it.
        signed.put("t", t);
        result.put("t", t);
        result.put("sn", SignatureInterceptor.computeSn(signed));
        return result;
    }

    private <T> void enqueue(Request request, final ResponseCallback<T> callback) {
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read in full before the status check, and on failure it is
                    // dropped.
                    String body = response.body() != null ? response.body().string() : "";
                    if (!response.isSuccessful()) {
                        // Non-2xx answers become an IOException carrying the code and reason, for
                        // example "HTTP 500 Internal Server Error".
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    // Parsing runs on OkHttp's worker thread; only delivery moves to the main
                    // thread.
                    final T result = parse(body, callback);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onResponse(result);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Catches I/O, HTTP, Gson and reflection failures alike, so each one ends in
                    // onError.
                    deliverError(callback, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> T parse(String body, ResponseCallback<T> callback) throws Exception {
        // With no callback, the body is still parsed as Object and the result is dropped.
        Type type = callback != null ? callback.getResponseType() : Object.class;
        // Reduces the bound type to its class: ServiceResult<X> gives ServiceResult, and a type
        // variable or wildcard gives Object.
        Class<?> raw = type instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) type).getRawType()
                : type instanceof Class ? (Class<?>) type : Object.class;
        if (raw == String.class) {
            // A String callback gets the raw body, unparsed.
            return (T) body;
        }
        if (JSONObject.class.isAssignableFrom(raw)) {
            // JSONObject and its subclasses are built through their public String constructor;
            // invalid JSON throws JSONException, which the catch in enqueue delivers to onError.
            return (T) raw.getConstructor(String.class).newInstance(body);
        }
        // Everything else goes to Gson with the full generic type, so element types inside
        // ServiceResult are kept.
        return gson.fromJson(body, type);
    }

    private <T> void deliverError(final ResponseCallback<T> callback, final Exception e) {
        // Every failure reaches the callback on the main thread; with a null callback it is
        // dropped.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    /**
     * The answer of one request, parsed into T; onError gets transport, HTTP and parse failures.
     */
    public abstract static class ResponseCallback<T> {

        public abstract void onResponse(T response);

        public abstract void onError(Exception e);

        /** T as the subclass binds it; Object when the callback is used raw. */
        Type getResponseType() {
            // Climbs from the concrete class upward; for new ResponseCallback<SafeJson>() {...},
            // the first generic superclass is ResponseCallback<SafeJson>, which gives SafeJson.
            Class<?> cls = getClass();
            while (cls != null && cls != ResponseCallback.class) {
                Type superType = cls.getGenericSuperclass();
                if (superType instanceof ParameterizedType
                        && ((ParameterizedType) superType).getRawType() == ResponseCallback.class) {
                    // If an intermediate class is itself generic, this is its type variable, which
                    // parse reads as Object.
                    return ((ParameterizedType) superType).getActualTypeArguments()[0];
                }
                cls = cls.getSuperclass();
            }
            // Reached only when no class in the chain binds T, as with a raw subclass.
            return Object.class;
        }
    }
}
