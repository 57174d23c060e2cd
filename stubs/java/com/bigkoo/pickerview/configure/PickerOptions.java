/* Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): only the members the app calls. */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** The settings a builder collects for its picker. */
public class PickerOptions {
    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public View.OnClickListener cancelListener;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean isDialog;
    public boolean cyclic;
    public boolean centerLabel;
    public int itemsVisibleCount = 7;
    public float lineSpacingMultiplier = 1.6f;
    public int textColorCenter = 0xFF2A2A2A;
    public int submitColor = 0xFF057DFF;
    public int cancelColor = 0xFF057DFF;
    public int titleBgColor = 0xFFF5F5F5;
    public int bgColor = 0xFFFFFFFF;
    public int subCalSize = 17;
    public int titleSize = 18;
    public String titleText = "";
    /**
     * Fixed button texts here. The library leaves them unset, and its picker views then read them
     * from its string resources.
     */
    public String submitText = "OK";
    public String cancelText = "Cancel";

    public PickerOptions(Context context) {
        this.context = context;
    }
}
