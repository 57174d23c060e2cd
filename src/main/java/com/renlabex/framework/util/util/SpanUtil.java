package com.renlabex.framework.util.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.HashMap;
import java.util.List;

/**
 * Builds a text of coloured parts: each part is made with {@link #create(String, int)} and the
 * list of parts is joined in order.
 */
public class SpanUtil {

    private static final String KEY_TEXT = "text";
    private static final String KEY_COLOR = "color";

    /** One part: its text and its ARGB colour. */
    public static HashMap<String, Object> create(String text, int color) {
        HashMap<String, Object> part = new HashMap<>();
        part.put(KEY_TEXT, text == null ? "" : text);
        part.put(KEY_COLOR, color);
        return part;
    }

    public static SpannableStringBuilder join(List<HashMap<String, Object>> parts) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (HashMap<String, Object> part : parts) {
            String text = (String) part.get(KEY_TEXT);
            int start = builder.length();
            builder.append(text);
            builder.setSpan(new ForegroundColorSpan((Integer) part.get(KEY_COLOR)), start, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
