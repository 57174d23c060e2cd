/*
 * Wraps a MainTab together with a count badge, reading the same MainTab attributes as MainTab
 * itself. applySelected lets the inner tab apply its own selection first. It then overrides the
 * icon and text colour with this view's values and uses bold text for the selected state.
 * setNumber touches only the badge.
 */
package com.galderia.su.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.linkedaudio.channel.R;


public class MainRedPointTab extends RelativeLayout {
    private MainTab mainTab;
    private TextView numberView;

    private int selectedIconRes;
    private int unselectedIconRes;
    private int selectedTextColor;
    private int unselectedTextColor;
    private String tabText;

    public MainRedPointTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainRedPointTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.maint_tab_red_poin_layout, this);
        TypedArray typedArray;
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainTab);
        unselectedIconRes = typedArray.getResourceId(0, R.mipmap.tab_ic_home_unselected);
        selectedIconRes = typedArray.getResourceId(1, R.mipmap.tab_ic_home_selected);
        // A missing colour here becomes 0, which is fully transparent, whereas MainTab falls back
        // to dark grey.
        unselectedTextColor = typedArray.getColor(3, 0);
        selectedTextColor = typedArray.getColor(4, 0);
        tabText = typedArray.getString(2);
        typedArray.recycle();

        mainTab = findViewById(R.id.main_tab_msg);

        numberView = findViewById(R.id.msg_number);
        // The inner tab's own text is replaced by this view's text attribute, which is null when
        // that attribute is absent.
        mainTab.setTabText(tabText);
    }

    public void applySelected(boolean selected) {
        mainTab.applySelected(selected);
        mainTab.setIcon(selected ? selectedIconRes : unselectedIconRes, selected);
        mainTab.setTextColor(selected ? selectedTextColor : unselectedTextColor);
        if (selected) {
            mainTab.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            mainTab.setTypeface(Typeface.DEFAULT);
        }
    }

    @SuppressLint("SetTextI18n")
    public void setNumber(int number) {
        // Counts of 0 or below hide the badge, but its text is still set. Above 99 the text is
        // capped, so 100 shows "99+" and 42 shows "42".
        numberView.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
        if (number > 99) {
            numberView.setText("99+");
        } else {
            numberView.setText(String.valueOf(number));
        }
    }
}
