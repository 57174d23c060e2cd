/*
 * Draws outlined text. When stroke is enabled, each draw pass renders the text twice through the
 * inherited TextView drawing. The first pass uses the stroke colour with a 5-pixel FILL_AND_STROKE
 * paint. The second pass uses the fill colour with zero stroke width and is drawn on top. Both
 * passes use the same paint object, so each colour swap changes that shared paint.
 */
package com.galderia.su.room.gift.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.linkedaudio.channel.R;

import java.lang.reflect.Field;

public class StrokeTextView extends AppCompatTextView {

    TextPaint textPaint;
    int fillColor;
    int strokeColor;
    private boolean strokeEnabled = true;

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        textPaint = this.getPaint();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        // Colours are read by position in the styleable array. When an attribute is absent they
        // default to 16777215, which is 0x00FFFFFF: white with zero alpha, so fully transparent.
        fillColor = typedArray.getColor(0, 16777215);
        strokeColor = typedArray.getColor(1, 16777215);
        typedArray.recycle();
    }

    /**
     * Writes TextView's private current-colour field directly so the inherited onDraw paints with
     * the chosen colour. Any reflection failure is only printed, and the paint colour is set
     * either way.
     */
    private void setTextColorUseReflection(int color) {
        Field textColorField;
        try {
            textColorField = TextView.class.getDeclaredField("mCurTextColor");
            textColorField.setAccessible(true);
            textColorField.set(this, color);
            textColorField.setAccessible(false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        textPaint.setColor(color);

        }

    @Override
    protected void onDraw(Canvas canvas) {
        // Outline pass first. The fill pass is the unconditional super.onDraw below, so it lands
        // over the outline. When stroke is disabled, the text draws once with whatever paint state
        // is current.
        if(strokeEnabled) {
            setTextColorUseReflection(strokeColor);
            // 設置筆刷寬度
            textPaint.setStrokeWidth(5);
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            super.onDraw(canvas);

            // Resets colour and stroke width before the final draw. Without this, the fill would
            // reuse the 5-pixel stroke colour paint.
            setTextColorUseReflection(fillColor);
            textPaint.setStrokeWidth(0);
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        }
        super.onDraw(canvas);
    }
}
