/* Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): only the members the app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The chosen index in each column; v is the view that show(View) was given. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
