package span;

import android.text.TextPaint;

import androidx.annotation.ColorInt;
import androidx.annotation.RequiresApi;

/**
 * Writes TextPaint.underlineColor, a field that exists only from API 29, so callers must check the
 * SDK level first.
 */
public final class PaintUtil {
    @RequiresApi(29)
    public static void setUnderlineColor(TextPaint paint, @ColorInt int underlineColor) {
        paint.underlineColor = underlineColor;
    }
}
