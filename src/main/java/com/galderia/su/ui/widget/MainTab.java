/*
 * A tab made of an icon and a label that switches between a selected look and an unselected look,
 * both read from layout attributes. init inflates the children, caches the attribute values and
 * draws the unselected look. applySelected redraws from those cached values. setIcon,
 * setTextColor, setTabText and setTypeface let an owner such as MainRedPointTab override single
 * parts afterwards.
 */
package com.galderia.su.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.linkedaudio.channel.R;


/**
 * An icon-and-label tab. R.styleable.MainTab index 0 is the unselected icon, 1 the selected icon,
 * 2 the text, and 3 and 4 the unselected and selected colours.
 */
public class MainTab extends LinearLayout {
    /**
     * This is the text colour for either state when the layout gives no colour attribute.
     */
    private static final int defaultColor = Color.parseColor("#333333");
    private int unselectedIconRes;
    private int selectedIconRes;
    private int unselectedTextColor;
    private int selectedTextColor;
    private String tabText;
    private Context context;

    private ImageView icon;
    private TextView label;


    public MainTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        inflate(context, R.layout.maint_tab_iv_tv, this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainTab);
        // A missing icon attribute falls back to the home tab icons, so an unconfigured tab shows
        // the home picture.
        unselectedIconRes = typedArray.getResourceId(0, R.mipmap.tab_ic_home_unselected);
        selectedIconRes = typedArray.getResourceId(1, R.mipmap.tab_ic_home_selected);
        unselectedTextColor = typedArray.getColor(3, defaultColor);
        selectedTextColor = typedArray.getColor(4, defaultColor);
        tabText = typedArray.getString(2);
        typedArray.recycle();

        icon = findViewById(R.id.iv);
        label = findViewById(R.id.tv);

        // This call must come after the findViewById calls, because applySelected writes to label
        // and icon. Every new tab starts unselected.
        applySelected(false);
        label.setText(tabText);
    }

    public void applySelected(boolean selected) {
        label.setTextColor(selected ? selectedTextColor : unselectedTextColor);
        setIcon(selected ? selectedIconRes : unselectedIconRes, selected);
    }

    /**
     * Only iconId decides the picture; the selected argument does not change what is shown. The
     * drawable is loaded through the Context stored in init.
     */
    public void setIcon(int iconId, boolean selected) {
        Drawable drawable = ContextCompat.getDrawable(context, iconId);
        icon.setImageDrawable(drawable);
    }

    public void setTabText(String text) {
        label.setText(text);
    }

    public void setTextColor(int color) {
        label.setTextColor(color);
    }

    public void setTypeface(Typeface typeface) {
        label.setTypeface(typeface);
    }
}
