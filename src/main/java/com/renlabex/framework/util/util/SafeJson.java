/*
 * Extends org.json's JSONObject with getters that return a default instead of throwing and put
 * methods that swallow errors. Nested objects and arrays are read again as SafeJson by turning
 * them into text and parsing it through fromArgs, which can also build objects from "key:value"
 * strings.
 */
package com.renlabex.framework.util.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提供更多类型的get方法，无需catch处理.
 */
public class SafeJson extends JSONObject {
    public SafeJson(String s) throws Exception {
        super(s);
    }

    public SafeJson() {
    }

    /**
     * 获取jsonarray元素列表，支持非json元素列表。以"{"开头的元素转为SafeJson，解析失败时返回空数组
     */
    public Object[] getJsonArrayItems(String name) {
        // Starts empty, so a missing key or a non-array value, both of which make getJSONArray
        // throw, gives a zero-length array.
        Object[] objects = new Object[0];
        try {
            JSONArray array = getJSONArray(name);
            objects = new Object[array.length()];
            for (int i = 0; i < array.length(); i++) {
                Object item = array.get(i);
                // Elements whose text starts with "{", including plain strings that begin that
                // way, are parsed again into SafeJson; numbers, arrays and other values stay as
                // they are.
                if (item.toString().startsWith("{")) {
                    item = fromArgs(item.toString());
                }
                objects[i] = item;
            }
        } catch (JSONException ignored) {
        }

        return objects;
    }

    /**
     * 从json字符串获取SafeJson，如果不是json字符串，则从多组键值(key:value)拼装
     */
    public static SafeJson fromArgs(String... params) {
        // No arguments give an empty object.
        if (params.length <= 0) {
            return new SafeJson();
        }

        // A single argument starting with "{" is parsed as JSON text, and unparsable text gives an
        // empty object rather than falling through to pair parsing.
        if (params.length == 1 && params[0] != null) {
            if (params[0].startsWith("{")) {
                try {
                    return new SafeJson(params[0]);
                } catch (Exception ignore) {
                    return new SafeJson();
                }
            }
        }

        SafeJson ret = new SafeJson();

        for (int i = 0; i < params.length; i++) {
            if (params[i] == null) continue;

            // Splits at the first colon, so "a:b:c" gives key "a" and value "b:c". Null entries
            // and entries without a colon are skipped, values are always strings, and a repeated
            // key keeps the last value.
            int index = params[i].indexOf(":");
            if (index < 0) continue;

            String key = params[i].substring(0, index);
            String value = params[i].substring(index + 1);
            try {
                ret.put(key, value);
            } catch (Exception ignore) {
            }
        }

        return ret;
    }

    /**
     * 获取safeJson数组, 所有元素均转为SafeJson. 若不支持转为SafeJson，则返回空的SafeJson
     */
    public List<SafeJson> getJsonList(String name) {
        // Each array element that is not a SafeJson, such as a number or a string, becomes an
        // empty SafeJson, so the list length matches the array length; for example [{"a":1}, 5]
        // gives [{"a":1}, {}].
        Object[] array = getJsonArrayItems(name);
        List<SafeJson> jsons = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            try {
                SafeJson safeJson = (SafeJson) array[i];
                jsons.add(safeJson);
            } catch (Exception ignore) {
                jsons.add(new SafeJson());
            }
        }

        return jsons;
    }

    /**
     * 获取SafeJSONObject，解析失败时返回null
     */
    public SafeJson getJsonObjectOrNull(String name) {
        // getString turns a nested object into its JSON text, which fromArgs parses again. Only a
        // missing key returns null; a value that is neither JSON nor "key:value" text gives an
        // empty object.
        try {
            String jsonstr = getString(name);
            return fromArgs(jsonstr);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * 获取SafeJSONObject，解析失败时返回new SafeJson()
     */
    public SafeJson getJsonObjectOrEmpty(String name) {
        try {
            String jsonstr = getString(name);
            return fromArgs(jsonstr);
        } catch (Exception ignored) {
            return new SafeJson();
        }
    }

    /**
     * Walks keys() twice, first to size the array and then to fill it, in the order keys()
     * reports.
     */
    public String[] getKeyNames() {
        Iterator<String> itr = this.keys();
        int size = 0;
        while (itr.hasNext()) {
            itr.next();
            size++;
        }

        String[] ret = new String[size];
        itr = this.keys();
        int index = 0;
        while (itr.hasNext()) {
            ret[index] = itr.next();
            index++;
        }

        return ret;
    }

    public int getIntOrMinusOne(String name) {
        return getIntOrDefault(name, -1);
    }

    /**
     * A missing key or a value that org.json cannot coerce to int gives the default.
     */
    public int getIntOrDefault(String name, int defaultVal) {
        try {
            return getInt(name);
        } catch (Exception ignored) {
            return defaultVal;
        }
    }

    public long getLongOrMinusOne(String name) {
        return getLongOrDefault(name, -1);
    }

    public long getLongOrDefault(String name, long defaultVal) {
        try {
            return getLong(name);
        } catch (Exception ignored) {
            return defaultVal;
        }
    }

    /**
     * @return UNNULL
     */
    public String getStringOrEmpty(String name) {
        return getStringOrDefault(name, "");
    }

    public String getStringOrDefault(String name, String defaultVal) {
        try {
            String ret = getString(name);
            return ret == null ? defaultVal : ret;
        } catch (Exception ignored) {
            return defaultVal;
        }
    }

    /**
     * A missing key, or a value that is neither a boolean nor coercible text, gives false.
     */
    public boolean getBooleanOrFalse(String name) {
        try {
            return getBoolean(name);
        } catch (Exception ignored) {
            return false;
        }
    }

    public Object getValueOrNull(String name) {
        try {
            return get(name);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Failures from put are ignored, leaving the object unchanged.
     */
    public void putString(String name, String value) {
        try {
            put(name, value);
        } catch (Exception ignored) {
        }
    }

    public void putObject(String name, Object value) {
        try {
            put(name, value);
        } catch (Exception ignored) {
        }
    }

    public void putLong(String name, long value) {
        try {
            put(name, value);
        } catch (Exception ignored) {
        }
    }

    public void putInt(String name, int value) {
        try {
            put(name, value);
        } catch (Exception ignored) {
        }
    }

    public void putBoolean(String name, boolean value) {
        try {
            put(name, value);
        } catch (Exception ignored) {
        }
    }
}
