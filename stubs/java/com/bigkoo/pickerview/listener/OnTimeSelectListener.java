/* Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): only the members the app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** v is the view that show(View) was given. */
    void onTimeSelect(Date date, View v);
}
