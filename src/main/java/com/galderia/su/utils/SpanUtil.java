/*
 * Text-styling helpers for TextViews. SpanBuilder is a one-shot fluent builder: each append adds
 * text with a span covering exactly that text, and applyTo writes the result to a TextView and
 * discards the buffer. setImageSpanText turns a semicolon-separated list into a row of image
 * spans.
 */
package com.galderia.su.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.linkedaudio.channel.R;

import span.ImageLoadingSpan;

public class SpanUtil {

    public enum Which {
        FIRST,
        LAST,
        ALL
    }

    public static SpanBuilder newBuilder() {
        return new SpanBuilder();
    }

    public static class SpanBuilder {
        private SpannableStringBuilder builder = new SpannableStringBuilder("");

        public SpanBuilder() {
        }

        /**
         * The span runs from the old length to the new length, so it covers only the text just
         * appended. Example: appending "Hi" after "Hey " sets the span on range 4 to 6.
         */
        public SpanBuilder append(String text, Object what, int flags) {
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            builder.setSpan(what, start, end, flags);
            return this;
        }

        public SpanBuilder appendColor(String text, int colorId) {
            // colorId is passed straight to ForegroundColorSpan, which treats it as an ARGB color
            // value.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorId);
            return append(text, colorSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        /**
         * applyTo must be the last call on a builder, because it clears the buffer and sets it to
         * null.
         */
        public void applyTo(TextView textView) {
            textView.setText(builder);
            builder.clearSpans();
            builder.clear();
            builder = null;
        }
    }

    public static void setImageSpanText(TextView textView,String text){
        // Null or empty text returns early, leaving the view's text and visibility as they were.
        if (TextUtils.isEmpty(text)){
            return;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        String[] medalLevel = text.split(";");
        for (int i = 0; i < medalLevel.length; i++) {
            String level = medalLevel[i];
            if (!TextUtils.isEmpty(level)){
                // Each non-empty entry gets its own placeholder run, and the span covering it
                // draws the image in place of the placeholder characters. For example, "a;;b"
                // yields two images, because the empty middle entry is skipped.
                builder.append("avatar_placeholder");
                int startIndex = builder.toString().length() - "avatar_placeholder".length();
                int endIndex = builder.toString().length();
                ImageLoadingSpan imageLoadingSpan = new ImageLoadingSpan(textView.getContext(),level,textView,true);
                // Width and height both come from the same dimension, so each image is drawn
                // square.
                imageLoadingSpan.setWidth(textView.getContext().getResources().getDimensionPixelOffset(R.dimen.medalType_icon_width));
                imageLoadingSpan.setHeight(textView.getContext().getResources().getDimensionPixelOffset(R.dimen.medalType_icon_width));
                builder.setSpan(imageLoadingSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append("");
            }
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(builder);
    }


}
