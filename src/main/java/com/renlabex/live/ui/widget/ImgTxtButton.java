/*
 * A vertical icon-over-text button with two appearances, selected and normal, chosen by its enable
 * flag. The constructor inflates the child views, reads every styled attribute once and then
 * applies the matching appearance. setEnable changes the flag and repaints the views. Text, color,
 * icon and (optionally) background all switch together.
 */
package com.renlabex.live.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.linkedaudio.channel.R;


public class ImgTxtButton extends LinearLayout {

    ImageView iconView;
    TextView textView;

    private Context context;
    private int selectedIconRes, normalIconRes;
    private String selectedText, normalText;
    private int selectedTextColor, normalTextColor;
    private float textSize;
    private boolean showBackground;

    /**
     * Chooses between the selected look (true) and the normal look (false); it only changes
     * appearance and never calls View's own setEnabled.
     */
    private boolean enable;

    public ImgTxtButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(context, R.layout.img_txt_button_view, this);
        iconView = findViewById(R.id.iv);
        textView = findViewById(R.id.tv);
        // Each index below must match its position in the R.styleable.ImgTxtButton array.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImgTxtButton);
        selectedIconRes = typedArray.getResourceId(8, 0);
        normalIconRes = typedArray.getResourceId(7, 0);
        selectedText = typedArray.getString(4);
        normalText = typedArray.getString(3);
        enable = typedArray.getBoolean(6, true);
        // getDimension returns pixels, and the 14f default is used as 14 pixels when the attribute
        // is missing.
        textSize = typedArray.getDimension(5, 14f);
        selectedTextColor = typedArray.getColor(2, Color.WHITE);
        normalTextColor = typedArray.getColor(1, Color.GRAY);
        showBackground = typedArray.getBoolean(0, true);
        typedArray.recycle();
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        refreshState();
    }


    /**
     * Reapplies every visual property from the current flag. The text size is given in pixels
     * because textSize already holds a pixel value. When showBackground is false the background is
     * left as it is.
     */
    private void refreshState() {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (enable) {
            textView.setText(selectedText);
            textView.setTextColor(selectedTextColor);
            iconView.setImageResource(selectedIconRes);
            if (showBackground) {
                setBackgroundResource(R.drawable.bg_room_type_list);
            }
        } else {
            textView.setText(normalText);
            textView.setTextColor(normalTextColor);
            iconView.setImageResource(normalIconRes);
            if (showBackground) {
                setBackgroundResource(R.drawable.bg_alpha4_black_corner8);
            }
        }
    }

    /**
     * The stored flag and the shown appearance are changed together here, so they stay in step.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
        refreshState();
    }

    public boolean getEnable() {
        return enable;
    }

}
