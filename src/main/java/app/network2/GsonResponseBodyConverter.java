/*
 * Decodes a response body into the target type. The whole body is read as a string. If it is a
 * JSON object with a non-empty "ed" field, that field is decrypted with AppConfig.aesKey and the
 * result replaces the body; otherwise the body is parsed as it is. The Gson adapter then reads the
 * JSON, and the document must be fully consumed.
 */
package app.network2;

import com.galbetro.aes.FooTools;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

import app.resourceids.AppConfig;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;

    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String responseString = value.string();
        String decryptedJson = responseString;
        try {
            // A body that is not a JSON object, such as a JSON array or plain text, throws
            // JSONException here and is rethrown as a RuntimeException, so it never reaches the
            // adapter; decryption failures end the same way.
            JSONObject jsonObject = new JSONObject(responseString);
            String edValue = jsonObject.optString("ed");
            if (edValue != null && !edValue.isEmpty()) {
                decryptedJson = FooTools.decryptAes(AppConfig.aesKey, edValue);
                (new StringBuilder()).append("\u89e3\u5bc6\u540e\u7684\u6570\u636e: ").append(decryptedJson);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        JsonReader jsonReader = this.gson.newJsonReader(new StringReader(decryptedJson));
        try {
            T t = this.adapter.read(jsonReader);
            // Trailing content after the first JSON value is rejected rather than silently
            // ignored.
            if (jsonReader.peek() == JsonToken.END_DOCUMENT)
                return t;
            throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            value.close();
        }
    }
}
