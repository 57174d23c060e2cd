/*
 * Supplies Retrofit with Gson-backed converters. For each request or response type Retrofit asks
 * about, it looks up a TypeAdapter from one shared Gson instance and wraps it in a converter that
 * either writes a JSON request body or reads a JSON response body. Instances come only from the
 * static factory methods.
 */
package app.network2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonConverterFactory createDefault() {
        return create(new Gson());
    }

    public static GsonConverterFactory create(Gson gson) {
        // The null check is up front so that a missing Gson fails here, not later when a converter
        // is first requested.
        if (gson != null)
            return new GsonConverterFactory(gson);
        throw new NullPointerException("gson == null");
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new GsonRequestBodyConverter(gson, gson.getAdapter(TypeToken.get(type)));
    }

    @Override // retrofit2.Converter.Factory
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new GsonResponseBodyConverter(gson, this.gson.getAdapter(TypeToken.get(type)));
    }
}
