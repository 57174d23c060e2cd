/*
 * Presents a bottom sheet with a two-column grid of chat fee options and reports the chosen option
 * through ChatFeeSelectListener. The constructor copies the items and setTexts stores the labels.
 * onCreate then inflates the layout and calls initViews, which builds the adapter and applies
 * those labels, so setTexts must run before the dialog is first shown. Item taps go through
 * updateSelection, which keeps selectedIndex and the adapter's selectedPosition equal and redraws
 * the grid. OK hands the selected item to the listener; cancel calls onCancel, then dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.DrawableTextView;
import model.ChatFeeItem;

import java.util.ArrayList;
import java.util.List;

public class ChatFeeDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView titleView;
    private DrawableTextView okButton, cancelButton;
    private ArrayList<ChatFeeItem> items;
    /**
     * -1 means nothing is selected. initViews sets it to 0 when the list is non-empty, matching
     * the adapter's starting selectedPosition of 0.
     */
    private int selectedIndex = -1;
    private ChatFeeSelectListener listener;
    private String okText, cancelText, titleText;
    private ChatFeeAdapter adapter;

    public ChatFeeDialog(Context context, List<ChatFeeItem> items) {
        super(context, R.style.ErbanBottomSheetDialog);
        this.context = context;
        // The field is still null during construction, so this branch always runs and copies the
        // passed list. A null list makes addAll throw.
        if (this.items == null) {
            this.items = new ArrayList<>(6);
            this.items.clear();
            this.items.addAll(items);
        }
    }

    /**
     * Sets both selection fields together. notifyDataSetChanged rebinds every row, so the
     * previously highlighted row also loses its highlight.
     */
    private void updateSelection(int index) {
        selectedIndex = index;
        adapter.selectedPosition = index;
        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        titleView = findViewById(com.galbetro.aes.R.id.title);
        RecyclerView rv = findViewById(R.id.recycler);
        cancelButton = findViewById(R.id.btn_cancel);
        okButton = findViewById(R.id.btn_ok);
        // With an empty list, selectedIndex stays -1, so OK does nothing. The adapter still starts
        // at selectedPosition 0, which matches no row.
        if (!items.isEmpty()) {
            selectedIndex = 0;
        }
        adapter = new ChatFeeAdapter(context, items);
        rv.setLayoutManager(new GridLayoutManager(context, 2));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                updateSelection(position);
            }
        });
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        okButton.setText(okText);
        cancelButton.setText(cancelText);
        titleView.setText(titleText);
    }

    public ChatFeeDialog setListener(ChatFeeSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Call before show, because onCreate reads these once. Each argument has toString called on
     * it, so a null argument throws. leftText labels cancel and rightText labels OK.
     */
    public void setTexts(CharSequence leftText, CharSequence rightText, String titleText) {
        this.cancelText = leftText.toString();
        this.okText = rightText.toString();
        this.titleText = titleText.toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
            case R.id.btn_ok:
                if (listener != null) {
                    // With no listener or no selection, the OK tap is ignored and the dialog stays
                    // open.
                    if (selectedIndex != -1) {
                        listener.onItemSelected(items.get(selectedIndex));
                        dismiss();
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Outside touches and back presses dismiss the dialog without calling onCancel, which runs
        // only from the cancel button.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(R.layout.layout_onechat_fee);
        initViews();
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    private class ChatFeeAdapter extends BaseQuickAdapter<ChatFeeItem, BaseViewHolder> {

        int selectedPosition;
        private Context context;


        public ChatFeeAdapter(Context context, @Nullable List<ChatFeeItem> data) {
            super(R.layout.list_item_chat_fee, data);
            this.context = context;
            this.selectedPosition = 0;
        }


        @Override
        protected void convert(BaseViewHolder helper, ChatFeeItem item) {
            TextView tvDis = helper.getView(R.id.tv_discount);
            TextView tvPrice = helper.getView(R.id.tv);
            LinearLayout container = helper.getView(R.id.layout_container);

            String priceText;
            // A non-zero discount shows the percentage badge and prices the row with
            // getDiscountGold; zero hides the badge and uses getGold. For example, discount 20,
            // discountGold 80 and duration 10 show "20%off" and "80/10" followed by the minutes
            // string.
            if (item.getDiscount() != 0) {
                tvDis.setVisibility(View.VISIBLE);
                tvDis.setText(item.getDiscount() + "%off");
                priceText = item.getDiscountGold() + "/" + item.getDuration() + context.getString(R.string.str_minutes);
            } else {
                tvDis.setVisibility(View.GONE);
                priceText = item.getGold() + "/" + item.getDuration() + context.getString(R.string.str_minutes);
            }

            tvPrice.setText(priceText);
            // The position comes from the outer items list through indexOf. If two items are
            // equal, the first match decides which row is highlighted.
            if (items.indexOf(item) == selectedPosition) {
                container.setBackgroundResource(R.drawable.bg_8561ff_corner8);
                tvPrice.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.white));
            } else {
                container.setBackgroundResource(R.drawable.bg_btn_grey_light);
                tvPrice.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.color_333333));
            }
        }
    }

    public interface ChatFeeSelectListener {
        void onItemSelected(ChatFeeItem item);

        /**
         * Empty by default, so callers need only implement onItemSelected.
         */
        default void onCancel() {
        }
    }

}
