/* Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): only the members the app calls. */
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Columns for year, month, day, hour, minute and second (those that the type array turns on), kept inside the range
 * date; submit reports the chosen time.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final Calendar current = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        if (options.date != null) {
            current.setTimeInMillis(options.date.getTimeInMillis());
        }
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker picker = new NumberPicker(options.context);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            final int field = FIELDS[i];
            picker.setOnValueChangedListener((p, oldVal, newVal) -> {
                // Sets the field on a lenient Calendar, so picking February while on 31 January
                // rolls into early March, where the library caps the day at the month's end.
                current.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                clamp();
                refresh();
            });
            pickers[i] = picker;
            if (options.type.length > i && options.type[i]) {
                columns.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        clamp();
        refresh();
    }

    private void clamp() {
        if (options.startDate != null && current.before(options.startDate)) {
            current.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && current.after(options.endDate)) {
            current.setTimeInMillis(options.endDate.getTimeInMillis());
        }
    }

    private void refresh() {
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = current.getActualMinimum(field);
            int max = current.getActualMaximum(field);
            if (field == Calendar.YEAR) {
                // Without a range date, years span 100 either side of the current year, not the
                // library's default of 1900 to 2100.
                min = options.startDate != null ? options.startDate.get(Calendar.YEAR) : current.get(Calendar.YEAR) - 100;
                max = options.endDate != null ? options.endDate.get(Calendar.YEAR) : current.get(Calendar.YEAR) + 100;
            }
            int offset = field == Calendar.MONTH ? 1 : 0;
            pickers[i].setMinValue(min + offset);
            pickers[i].setMaxValue(max + offset);
            pickers[i].setValue(current.get(field) + offset);
            pickers[i].setWrapSelectorWheel(options.cyclic);
        }
    }

    public void setDate(Calendar date) {
        current.setTimeInMillis(date.getTimeInMillis());
        clamp();
        refresh();
    }

    @Override
    protected void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(current.getTime(), clickView);
        }
    }
}
