package span;

import android.graphics.Color;
import android.os.Build;
import android.text.TextPaint;
import android.text.style.StrikethroughSpan;

/**
 * Strikethrough span that sets the text colour, link colour and, on API 29 and later, the paint's
 * underline colour to one fixed colour.
 */
public class RedStrikethroughSpan extends StrikethroughSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.linkColor =  Color.parseColor("#FF4D4D");
        ds.setColor(Color.parseColor("#FF4D4D"));
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.Q){
            PaintUtil.setUnderlineColor(ds,Color.parseColor("#FF4D4D"));
        }
        // The super call runs last and adds the strikethrough flag to the paint already coloured
        // above.
        super.updateDrawState(ds);
    }
}
