package interceptor;

import java.io.IOException;
import java.util.Map;

import app.device.CommonParams;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the common parameters to every request of RetrofitFactory's client, in the query string,
 * where the call has not set a parameter of the same name.
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        HttpUrl.Builder urlBuilder = url.newBuilder();
        for (Map.Entry<String, String> entry : CommonParams.getDefaultParams().entrySet()) {
            if (url.queryParameter(entry.getKey()) == null) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return chain.proceed(request.newBuilder().url(urlBuilder.build()).build());
    }
}
