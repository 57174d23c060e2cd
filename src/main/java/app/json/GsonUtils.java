/*
 * Static helpers around one shared default Gson instance for converting between JSON text and
 * objects, string-keyed maps and typed lists.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.renlabex.framework.util.util.log.AppLog;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GsonUtils {
    static private Gson GSON = new GsonBuilder().create();
    static private JsonParser JSON_PARSER = new JsonParser();

    public static <T extends Serializable> T fromJson(String jsonText, Class<T> clzz) {
        return GSON.fromJson(jsonText, clzz);
    }


    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static Map<String, Object> fromJsonToMap(String json) {
        // The anonymous TypeToken subclass keeps the generic type at runtime; with values typed as
        // Object, Gson decodes JSON numbers as Double and nested objects as maps.
        Type type = new TypeToken<HashMap<String, Object>>(){}.getType();
        return GSON.fromJson(json, type);
    }

    /**
     * Parses the text as a JSON array and converts each element to clzz; if parsing fails or the
     * text is not an array, the error is logged and null is returned instead of a partial list.
     */
    public static <T extends Serializable> List<T> fromJsonList(String jsonText, Class<T> clzz) {
        JsonParser parser = new JsonParser();
        try {
            JsonArray arr = parser.parse(jsonText).getAsJsonArray();
            List<T> result = new ArrayList<T>();
            for (JsonElement elem : arr) {
                result.add(GSON.fromJson(elem, clzz));
            }

            return result;
        } catch (Exception e) {
            AppLog.error(GsonUtils.class, e);
        }
        return null;
    }
}
