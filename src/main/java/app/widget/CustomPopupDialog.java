/*
 * Shows a bottom-anchored popup menu as soon as it is constructed. The constructor shows the
 * dialog, puts its layout into the window at 95% of screen width and fills the list. Each row's
 * background level marks its place in the list, so the row drawable can vary by position. Rows
 * with a listener run it and then dismiss.
 */
package app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.linkedaudio.channel.R;
import com.renlabex.framework.util.util.DensityUtil;

import menu.ChatMenuItem;

import java.util.List;

/**
 * 可定制化内容的弹出的更多窗口
 */
public class CustomPopupDialog extends BottomSheetDialog implements View.OnClickListener {

    private ViewGroup rootView;
    private ViewGroup listContainer;
    private TextView messageView;

    public CustomPopupDialog(Context context, String message, List<ChatMenuItem> items) {
        super(context);
        // Creating an instance displays it, so callers don't call show() themselves.
        show();
        rootView = (ViewGroup) View.inflate(getContext(), R.layout.layout_custom_popup_dialog, null);
        listContainer = (ViewGroup) rootView.findViewById(R.id.ll_more);
        messageView = (TextView) rootView.findViewById(R.id.tv_message);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();//获取对话框当前的参数值
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is 95% of the screen width that DensityUtil reports; height wraps the content.
        lp.width = (int) (DensityUtil.getScreenWidth(context) * 0.95);
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);//可以自定义显示的位置
        window.setContentView(rootView);

        int size = items == null ? 0 : items.size();
        if (size > 0) {
            if (!TextUtils.isEmpty(message)) {
                setMessage(message);
            }
            listContainer.setVisibility(View.VISIBLE);
            // Position types are 0 for a first row with no message above it, 2 for the last row
            // and 1 otherwise. With no message and three items this gives 0, divider, 1, divider,
            // 2. With a message and one item, that item gets a divider and 2.
            for (int i = 0; i < size; i++) {
                if (i == 0 && TextUtils.isEmpty(message)) {
                    addItem(items.get(0), 0);
                } else {
                    addDivider();
                    addItem(items.get(i), i == size - 1 ? 2 : 1);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    public void addDivider() {
        View divider = LayoutInflater.from(getContext()).inflate(R.layout.layout_common_popup_dialog_divider, listContainer, false);
        divider.setVisibility(View.VISIBLE);
        listContainer.addView(divider, listContainer.getChildCount());
    }

    public void addItem(final ChatMenuItem item, int positionType) {
        final TextView view = (TextView) LayoutInflater.from(getContext()).inflate(item.layoutRes, listContainer, false);
        view.setText(item.text);
        // The row layout must have a background drawable; positionType becomes its level.
        view.getBackground().setLevel(positionType);
        // Type 1 rows take the system text color and ignore textColor and gravity.
        if (item.type == 1) {
            view.setTextColor(getContext().getResources().getColor(R.color.text_color_system));
        } else {
            view.setTextColor(item.textColor);

            if (item.gravity != Gravity.CENTER) {
                // Rows that aren't centered get 60 pixels of start padding, in raw pixels rather
                // than dp.
                view.setPaddingRelative(60, 0, 0, 0);
                view.setGravity(item.gravity);
            }
        }

        // Rows without a listener get no click handler, so tapping them neither runs anything nor
        // dismisses.
        if (item.clickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.clickListener.onClick();
                    dismiss();
                }
            });
        }
        listContainer.addView(view, listContainer.getChildCount());
    }

    public CustomPopupDialog setMessage(String message) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
        return this;
    }
}
