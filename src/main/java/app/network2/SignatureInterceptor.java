/*
 * Rewrites every outgoing OkHttp request. The query parameters, form fields and default common
 * parameters are gathered into one key-sorted map, and a millisecond timestamp "t" is added. A
 * short hash "sn" is derived from the map plus a configured suffix, and both t and sn are sent as
 * headers. The gathered parameter names are then stripped from the URL and replaced by a single
 * "ed" query parameter taken from the map after ParamSigner has processed it.
 */
package app.network2;

import java.io.IOException;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.crypto.HashUtils;
import app.device.CommonParams;
import app.resourceids.AppConfig;
import com.renlabex.framework.util.ParamSigner;
import com.renlabex.framework.util.util.LogUtil;

public class SignatureInterceptor implements Interceptor {

    /**
     * Concatenates key=value for each entry in the map's iteration order, with no separator, then
     * appends the sign suffix, hashes the text and keeps at most the first 7 characters. For
     * example, {a=1, t=5} hashes "a=1t=5" followed by the suffix. A null or empty map hashes the
     * suffix alone, and if hashing throws, the result is the empty string.
     */
    public static String computeSn(Map<String, String> map) {
        StringBuffer val = new StringBuffer();
        if (map != null && !map.isEmpty())
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String value = entry.getValue();
                val.append(entry.getKey() + "=" + value);
            }
        // the sign suffix is kept out of the log below
        String signedParams = val.toString();
        val.append(AppConfig.instance.getSignSuffix());
        String hash = "";
        try {
            hash = HashUtils.hash(val.toString());
            LogUtil.printChunked("http_data", "用来生成sn的数据:" + signedParams);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return (hash.length() > 7) ? hash.substring(0, 7) : hash;
    }

    /**
     * Query pairs are split on & and =. A pair with no = or with several = keeps only its name
     * with an empty value, so "a=b=c" becomes a="". Form fields overwrite same-named query entries
     * and are also copied into the URL. Default parameters are added only when their key is still
     * absent.
     */
    private Map<String, String> buildParams(Request request, HttpUrl.Builder urlBuilder) {
        // Plain natural String order, so keys sort by UTF-16 code unit and uppercase letters come
        // before lowercase.
        TreeMap<String, String> treeMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String first, String second) {
                return first.compareTo(second);
            }
        });
        String query = request.url().query();
        if (query != null && !query.isEmpty()) {
            String[] split = query.split("&");
            int pairCount;
            int index;
            for (pairCount = split.length, index = 0; index < pairCount; index++) {
                String[] pair = split[index].split("=");
                if (pair.length == 2) {
                    treeMap.put(pair[0], pair[1]);
                } else {
                    treeMap.put(pair[0], "");
                }
            }
        }
        if (request.body() != null && request.body() instanceof FormBody) {
            FormBody formBody = (FormBody)request.body();
            int n = formBody.size();
            for (int index = 0; index < n; index++) {
                try {
                    String name = formBody.name(index);
                    String value = formBody.value(index);
                    String nonNullValue = value;
                    if (value == null)
                        nonNullValue = "";
                    treeMap.put(name, nonNullValue);
                    urlBuilder.addQueryParameter(name, nonNullValue);
                } catch (Exception e) {}
            }
        }
        for (Map.Entry<String, String> entry : CommonParams.getDefaultParams().entrySet()) {
            if (!treeMap.containsKey(entry.getKey())) {
                treeMap.put(entry.getKey(), entry.getValue());
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        LogUtil.printChunked("http_data", "原始数据：" + treeMap);
        return treeMap;
    }

    /**
     * Each key in params is removed from the URL in both decoded and encoded form. A sorted copy
     * of params goes to ParamSigner.sign, and afterwards only that map's "ed" entry is added back
     * to the URL.
     */
    private void encryptParams(HttpUrl.Builder urlBuilder, Map<String, String> params) {
        TreeMap<String, String> treeMap = new TreeMap<String, String>(new Comparator<String>() {
            @Override
            public int compare(String first, String second) {
                return first.compareTo(second);
            }
        });
        for (Map.Entry<String, String> entry : params.entrySet()) {
            try {
                String key = entry.getKey();
                String value = entry.getValue();
                urlBuilder.removeAllQueryParameters(key);
                urlBuilder.removeAllEncodedQueryParameters(key);
                treeMap.put(key, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            ParamSigner.sign(treeMap);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        urlBuilder.addQueryParameter("ed", treeMap.get("ed"));
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        Request.Builder requestBuilder = request.newBuilder();
        Map<String, String> map = buildParams(request, urlBuilder);
        // t is put into the map before computeSn runs, so sn covers it. sn is added afterwards, so
        // it reaches the signed map but not its own hash.
        String timestamp = "" + System.currentTimeMillis();
        requestBuilder.addHeader("t", timestamp);
        map.put("t", timestamp);
        String sn = computeSn(map);
        requestBuilder.addHeader("sn", sn);
        map.put("sn", sn);
        encryptParams(urlBuilder, map);
        return chain.proceed(requestBuilder.url(urlBuilder.build()).build());
    }
}
