/*
 * Watches its own text and calls the listener each time the length becomes exactly CODE_LENGTH.
 */
package com.galderia.su.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.titleview.SimpleTextWatcher;

/**
 * Input of a verification code: once the code's length is typed, the OnFinishListener gets it.
 */
public class EditView extends AppCompatEditText {

    public interface OnFinishListener {
        void onFinish(String content);
    }

    private static final int CODE_LENGTH = 6;

    private OnFinishListener onFinishListener;

    public EditView(Context context) {
        this(context, null);
    }

    public EditView(Context context, AttributeSet attrs) {
        // Falls back to the platform edit-text style, so it looks like a normal EditText when no
        // style is given.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so the listener fires each time the length lands on 6.
                // Typing the sixth digit fires it, a seventh does not, and deleting one then
                // typing again fires it again. With no listener, nothing happens.
                if (onFinishListener != null && s.length() == CODE_LENGTH) {
                    onFinishListener.onFinish(s.toString());
                }
            }
        });
    }

    public void setOnFinishListener(OnFinishListener listener) {
        onFinishListener = listener;
    }
}
