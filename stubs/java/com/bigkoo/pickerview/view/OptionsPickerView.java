/* Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): only the members the app calls. */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/** One column of options; submit reports the chosen index. */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker column;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        column = new NumberPicker(options.context);
        column.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        column.setWrapSelectorWheel(options.cyclic);
        columns.addView(column);
    }

    public void setPicker(List<T> items) {
        String[] names = new String[Math.max(1, items.size())];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            // Labels each row with String.valueOf, unlike the library, which uses
            // getPickerViewText() for items that implement its IPickerViewData.
            names[i] = String.valueOf(items.get(i));
        }
        column.setDisplayedValues(null);
        column.setMinValue(0);
        column.setMaxValue(names.length - 1);
        column.setDisplayedValues(names);
    }

    public void setSelectOptions(int option1) {
        column.setValue(Math.max(column.getMinValue(), Math.min(option1, column.getMaxValue())));
    }

    @Override
    protected void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(column.getValue(), 0, 0, clickView);
        }
    }
}
