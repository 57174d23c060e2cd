/* Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): only the members the app calls. */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * A bottom panel with a title bar (cancel, title, submit) over the picker columns, shown in a Dialog when the builder
 * asked for one, else laid over the activity's content.
 */
public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final LinearLayout contentContainer;
    protected final LinearLayout columns;
    private final FrameLayout overlay;
    private Dialog dialog;
    protected View clickView;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        contentContainer = new LinearLayout(options.context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(options.bgColor);
        contentContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(options.context);
        bar.setBackgroundColor(options.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        TextView cancel = barText(options.cancelText, options.cancelColor, options.subCalSize, pad);
        TextView title = barText(options.titleText, Color.BLACK, options.titleSize, pad);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(options.submitText, options.submitColor, options.subCalSize, pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        contentContainer.addView(bar);
        cancel.setOnClickListener(v -> {
            if (options.cancelListener != null) {
                options.cancelListener.onClick(v);
            }
            dismiss();
        });
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });

        columns = new LinearLayout(options.context);
        columns.setGravity(Gravity.CENTER);
        contentContainer.addView(columns);

        if (options.isDialog) {
            overlay = null;
            dialog = new Dialog(options.context);
            FrameLayout root = new FrameLayout(options.context);
            root.addView(contentContainer);
            dialog.setContentView(root);
            dialog.setCancelable(true);
        } else {
            overlay = new FrameLayout(options.context);
            overlay.setBackgroundColor(0x60000000);
            overlay.setOnClickListener(v -> dismiss());
            overlay.addView(contentContainer);
        }
    }

    private TextView barText(String text, int color, int sizeSp, int pad) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(sizeSp);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** Reports the chosen values to the listener. */
    protected abstract void returnData();

    public void show(View v) {
        clickView = v;
        show();
    }

    /**
     * Shows the panel at once, without the slide-in animation the library plays; in overlay mode
     * it adds nothing unless the context is an Activity.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (overlay.getParent() == null && options.context instanceof Activity) {
            ViewGroup decor = ((Activity) options.context).findViewById(android.R.id.content);
            decor.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : overlay.getParent() != null;
    }

    /**
     * Removes the panel at once, without the library's slide-out animation.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
