/*
 * Builds a bottom sheet menu of item rows, each of which runs its listener and then dismisses,
 * with an optional message heading, an optional tips line and a cancel button below. The
 * constructors only store the text, items and cancel entry. onCreate inflates the layout, fills
 * the list through addDivider and addItem, and sets the sheet's peek height from the item count.
 * setMessage, setTips, addItem and addDivider use views found in onCreate, so they work only after
 * it has run.
 */
package app.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.linkedaudio.channel.R;

import menu.ChatMenuItem;

import com.renlabex.framework.util.util.DensityUtil;

import java.util.List;

/**
 * 弹出的更多的通用按钮窗口
 */
public class CommonPopupDialog extends BottomSheetDialog implements View.OnClickListener {
    private ViewGroup rootView;
    protected ViewGroup listContainer;
    private TextView messageView;
    private TextView tipsView;
    private String message;
    private String tips;
    private List<ChatMenuItem> items;
    private ChatMenuItem cancelItem;
    private TextView cancelButton;
    private Context context;
    private int mode;
    private int initialMode;
    private boolean keepOpen = true;

    /**
     * Shortcut constructors use mode 0 and wrap cancelText in a menu item with no listener, so
     * tapping cancel just dismisses.
     */
    public CommonPopupDialog(Context context, String message, List<ChatMenuItem> items, String cancelText) {
        this(0, context, message, items, new ChatMenuItem(cancelText, null));
    }

    public CommonPopupDialog(Context context, String message, String tips, List<ChatMenuItem> items, String cancelText) {
        this(0, context, message, tips, items, new ChatMenuItem(cancelText, null));
    }

    /**
     * Same as the four-argument form, then overrides keepOpen, which otherwise starts true.
     */
    public CommonPopupDialog(Context context, String message, List<ChatMenuItem> items, String cancelText, boolean keepOpen) {
        this(0, context, message, items, new ChatMenuItem(cancelText, null));
        this.keepOpen = keepOpen;
    }

    /**
     * The form without tips leaves tips null, so onCreate hides the tips view and adds no tip
     * height.
     */
    public CommonPopupDialog(int mode, Context context, String message, List<ChatMenuItem> items, ChatMenuItem cancelItem) {
        super(context, R.style.ErbanBottomSheetDialog);
        this.context = context;
        this.mode = mode;
        this.message = message;
        this.items = items;
        this.cancelItem = cancelItem;
    }

    public CommonPopupDialog(int mode, Context context, String message, String tips, List<ChatMenuItem> items, ChatMenuItem cancelItem) {
        super(context, R.style.ErbanBottomSheetDialog);
        this.context = context;
        this.mode = mode;
        this.message = message;
        this.tips = tips;
        this.items = items;
        this.cancelItem = cancelItem;
    }

    /**
     * Runs the tapped item's listener first, then closes the dialog.
     */
    private void onItemClicked(ChatMenuItem item, View v) {
        item.clickListener.onClick();
        dismiss();
    }

    /**
     * A cancel entry without a listener, as built by the shortcut constructors, only dismisses.
     */
    private void onCancelClicked(View v) {
        if (cancelItem != null && cancelItem.clickListener != null) {
            cancelItem.clickListener.onClick();
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initialMode = mode;

        rootView = (ViewGroup) View.inflate(getContext(), R.layout.layout_common_popup_dialog, null);
        listContainer = (ViewGroup) rootView.findViewById(R.id.ll_more);
        messageView = (TextView) rootView.findViewById(R.id.tv_message);
        tipsView = rootView.findViewById(R.id.tv_tips);
        cancelButton = (TextView) rootView.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener((v) -> onCancelClicked(v));

        setContentView(rootView);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window fills the screen in both directions; the bottom sheet behaviour below decides
        // how much is visible at first.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        display.getRealMetrics(outMetrics);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.ErbanCommonWindowAnimationStyle);
        // A null item list counts as empty: no rows, message or tips are filled in, though the
        // cancel button can still be shown.
        int size = items == null ? 0 : items.size();
        int tipHeight = 0;    // 按钮顶部高度

        if (size > 0) {
            if (message != null && !message.isEmpty()) {
                setMessage(message);
            }
            if (tips != null && !tips.isEmpty()) {
                setTips(tips);
                // A tips line adds one row height to the peek height computed below.
                tipHeight = (int) context.getResources().getDimension(R.dimen.dialog_common_button_item_height);
            } else {
                tipsView.setVisibility(View.GONE);
            }
            listContainer.setVisibility(View.VISIBLE);
            // With a message, a divider precedes every item; without one, dividers go only between
            // items, so three items give item, divider, item, divider, item.
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    // 有标题时第一项前才加分割线
                    if (message != null && !message.isEmpty()) {
                        addDivider();
                    }
                } else {
                    addDivider();
                }
                addItem(items.get(i));
            }
        }
        // The cancel button is made visible and labelled only when the cancel entry has non-empty
        // text; otherwise its visibility stays as the layout sets it.
        if (cancelItem != null) {
            if (cancelItem.text != null && !cancelItem.text.isEmpty()) {
                cancelButton.setVisibility(View.VISIBLE);
                cancelButton.setText(cancelItem.text);
            }
        }
        final FrameLayout bottomSheet = findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            // Not hideable, so the sheet can't be swiped away.
            BottomSheetBehavior.from(bottomSheet).setHideable(false);
            // Peek height is (size + 2) row heights, plus tipHeight, plus half a dp per divider
            // between items, plus 5 dp. With row height h, three items and tips, that is 5h + h +
            // 1 dp + 5 dp. With no items, the divider term is -0.5 dp.
            BottomSheetBehavior.from(bottomSheet).setPeekHeight((int) context.getResources().getDimension(R.dimen.dialog_common_button_item_height) * (size + 2) + tipHeight + (size - 1) * DensityUtil.dp2px(context, 0.5f) + DensityUtil.dp2px(context, 5f));
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Appends at the end, so rows and dividers appear in call order.
     */
    public void addDivider() {
        View divider = LayoutInflater.from(getContext()).inflate(R.layout.layout_common_popup_dialog_divider, listContainer, false);
        divider.setVisibility(View.VISIBLE);
        listContainer.addView(divider, listContainer.getChildCount());
    }

    /**
     * Inflates the item's own layout, which must have a TextView root. A textAppearance of -1
     * keeps the layout's own style. Each view's id is the fixed base plus the child count at that
     * moment, so the ids of views added here differ from one another.
     */
    public void addItem(ChatMenuItem item) {
        final TextView view = (TextView) LayoutInflater.from(getContext()).inflate(item.layoutRes, listContainer, false);
        if (item.textAppearance != -1) {
            view.setTextAppearance(getContext(), item.textAppearance);
        }
        view.setText(item.text);
        view.setOnClickListener((v) -> onItemClicked(item, v));
        view.setId(135798642 + listContainer.getChildCount());
        listContainer.addView(view, listContainer.getChildCount());
    }

    /**
     * Returns this for chaining. The message view exists only after onCreate.
     */
    public CommonPopupDialog setMessage(String message) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
        return this;
    }

    public CommonPopupDialog setTips(String tips) {
        tipsView.setVisibility(View.VISIBLE);
        tipsView.setText(tips);
        return this;
    }
}
