/*
 * Turns a list of SyviNexBean items into shop cards that show the item's name, picture, duration
 * and price, or a struck-through old price beside a discount. When type is 0 the headwear fields
 * are used; otherwise the car fields are used. The adapter tracks one selected row (isSelect 2)
 * and one purse row (isPurse 2) by their positions in the data. A tap on a card goes through
 * CarItemClickListener and dispatchClick to handleItemClick, which previews the item and moves the
 * selection. A tap on the arrow goes to handlePurseClick, which moves both markers. Pairs of
 * previous and current clicked positions let the refresh methods redraw just the rows that
 * changed.
 */
package com.galderia.su.ui.me.shopping.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.torsabex.room.IRoomServiceClient;
import com.torsabex.user.bean.SyviNexBean;
import com.galderia.su.utils.AvatarLoader;

import java.util.List;

import kotlin.Pair;

import app.binding.CarGoldItemBinding;
import com.renlabex.framework.util.liveeventbus.LiveEventBus;

public class CarAdapter extends BaseQuickAdapter<SyviNexBean, CarAdapter.CarViewHolder> {

    /**
     * Position of the row whose isSelect is 2, or -1 when there is none; the click handlers demote
     * this row to 1 before they move the marker.
     */
    private int selectedPos = -1;
    /**
     * Starts at -2 and goes back to -2 in resetIds; a purse click sets it to the chosen id, and
     * un-pursing an item sets it to -1.
     */
    public int purseItemId = -2;
    public int selectedItemId = -2;
    private OnPreviewListener previewListener;
    public boolean hidePrice;
    private boolean showPurseArrow;
    private int purseSelectedPos;
    private Context context;
    private int type;
    private OnSelectListener selectListener;
    /**
     * Previous and current clicked positions (and the matching purse pair below); each click
     * shifts current into previous so the refresh methods redraw both the old row and the new one.
     */
    private int prevClickedPos = -1;
    private int clickedPos = -1;
    private int clickedPurse = -1;
    private int prevClickedPurse = -1;

    public CarAdapter(int type, boolean showPurseArrow, boolean hidePrice,
                      Context context) {
        super(R.layout.item_car_select);
        this.hidePrice = hidePrice;
        this.showPurseArrow = showPurseArrow;
        this.context = context;
        this.type = type;
    }

    /**
     * Resets only the two ids; positions and the state flags on the beans stay as they are.
     */
    public void resetIds() {
        selectedItemId = -2;
        purseItemId = -2;
    }

    @Override
    protected void convert(CarViewHolder helper, SyviNexBean item) {
        helper.binding.carNameText.setText(type == 0 ? item.getHeadwearName() : item.getCarName());
        AvatarLoader.loadNoAnimation(helper.binding.carStyleImage.getContext(), item.getPicUrl(), helper.binding.carStyleImage);
        int isPurse = item.getIsPurse();
        int isSelect = item.getIsSelect();

        // The number shown is the effective time while isPurse is 0 and the days remaining
        // otherwise, followed by the localized day suffix, e.g. effectiveTime 7 gives "7" plus the
        // suffix.
        helper.binding.carTimeText.setText((isPurse == 0 ? item.getEffectiveTime() : item.getDaysRemaining()) + context.getString(R.string.goods_use_day));

        if (isPurse == 0) {
            helper.binding.carTagIcon.setImageResource(R.drawable.car_lock);
            helper.binding.carTimeText.setTextColor(context.getResources().getColor(R.color.color_ff9b9a9a));
        } else {
            helper.binding.carTagIcon.setImageResource(R.drawable.car_time);
            helper.binding.carTimeText.setTextColor(context.getResources().getColor(R.color.color_ffff0066));
        }
        // 选中状态控制
        if (showPurseArrow) {
            if (isPurse == 0) {
                helper.binding.carTypeImage.setVisibility(View.INVISIBLE);
            } else {
                if (isPurse == 1) {
                    helper.binding.carTypeImage.setVisibility(View.VISIBLE);
                    helper.binding.carTypeImage.setImageResource(R.drawable.ic_shop_option_arrow_normal);
                } else if (isPurse == 2) {
                    helper.binding.carTypeImage.setVisibility(View.VISIBLE);
                    helper.binding.carTypeImage.setImageResource(R.drawable.ic_shop_option_arrow_select);
                    // Binding a row in purse state 2 records its position, so a later purse click
                    // can move it into prevClickedPurse and redraw it.
                    clickedPurse = helper.getBindingAdapterPosition();
                }
            }
        }

        if (isSelect == 0 || isSelect == 1) {
            helper.binding.containerLayout.setBackgroundResource(R.drawable.bg_shop_item);
        } else if (isSelect == 2) {
            helper.binding.containerLayout.setBackgroundResource(R.drawable.bg_8561ff_corner16_empty);
        }


//        我滴天，时间也不显示，价格不显示
        if (item.getGoldPrice() == 0) {
            helper.binding.carTimeText.setVisibility(View.GONE);
            helper.binding.carPriceText.setVisibility(View.GONE);
        } else {
            helper.binding.carTimeText.setVisibility(View.VISIBLE);
            if (hidePrice) {
                helper.binding.carPriceText.setVisibility(View.INVISIBLE);
            } else {
                helper.binding.carPriceText.setVisibility(View.VISIBLE);
            }
        }

        // With no discount the price text shows the gold price; otherwise goldPrice 100 with
        // discountGold 80 shows "100" struck through and "80" as the price.
        if (item.getDiscountGold() == 0) {
            helper.binding.oldGoldLayout.setVisibility(View.GONE);
            helper.binding.goldTipsImage.setVisibility(View.GONE);
            helper.binding.carPriceText.setText(String.valueOf(item.getGoldPrice()));
        } else {
            helper.binding.goldTipsImage.setVisibility(View.VISIBLE);
            if (hidePrice) {
                helper.binding.oldGoldLayout.setVisibility(View.INVISIBLE);
            } else {
                helper.binding.oldGoldLayout.setVisibility(View.VISIBLE);
            }
            // Paint.setFlags replaces the whole flag set, so strike-through becomes the only flag
            // on this text's paint.
            helper.binding.goldOldText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            helper.binding.goldOldText.setText(String.valueOf(item.getGoldPrice()));
            helper.binding.carPriceText.setText(String.valueOf(item.getDiscountGold()));
        }
    }

    public void refreshSelected() {
        if (prevClickedPos != -1) {
            notifyItemChanged(prevClickedPos);
        }

        // The current row is skipped when it equals the previous one, so a repeated tap on one row
        // redraws it only once.
        if (clickedPos != -1 && clickedPos != prevClickedPos) {
            notifyItemChanged(clickedPos);
        }
    }

    /**
     * Redraws the previous clicked row, the previous purse row and the new purse row, since a
     * purse click can change the flags on all three.
     */
    public void refreshPurse() {
        if (prevClickedPos != -1) {
            notifyItemChanged(prevClickedPos);
        }
        if (prevClickedPurse != -1) {
            notifyItemChanged(prevClickedPurse);
        }
        if (clickedPurse != -1 && clickedPurse != prevClickedPurse) {
            notifyItemChanged(clickedPurse);
        }
    }

    @Override
    public void onBindViewHolder(CarViewHolder helper, @SuppressLint("RecyclerView") int position) {
        // Super binds the row through convert; the click listeners are set afterwards because they
        // need the position and the bean's current states.
        super.onBindViewHolder(helper, position);

        final SyviNexBean item = getData().get(position);
        int isSelect = item.getIsSelect();
        int isPurse = item.getIsPurse();
        String url = item.getPicUrl();
        // The media type is 1 for the vgg url, 3 for vap and 2 for pag; vap is checked first, so
        // it wins when both vap and pag urls are present.
        int urlType = 1;
        String playUrl = item.getVggUrl();
        if (item.isHasVapPic() && !TextUtils.isEmpty(item.getVapUrl())) {
            playUrl = item.getVapUrl();
            urlType = 3;
        } else if (item.isHasPagPic() && !TextUtils.isEmpty(item.getPagUrl())) {
            playUrl = item.getPagUrl();
            urlType = 2;
        }

        int finalUrlType = urlType;
        String finalUrl = playUrl;
        // The listener keeps the isSelect value and position from bind time, so the row has to be
        // rebound through notifyItemChanged before a later tap can see its new state.
        helper.binding.containerLayout.setOnClickListener(new CarItemClickListener(
                this,
                item,
                finalUrl,
                finalUrlType,
                isSelect,
                position,
                url
        ));

        helper.binding.carTypeImage.setOnClickListener(v -> handlePurseClick(isPurse, item, position, url, finalUrl, finalUrlType, v));
    }

    public void setSelectListener(OnSelectListener l) {
        this.selectListener = l;
    }

    public interface OnSelectListener {
        void onDressSelected(SyviNexBean item);
    }

    public interface OnPreviewListener {
        void onPreviewRequested(String url, int type);
    }

    public void setPreviewListener(OnPreviewListener l) {
        this.previewListener = l;
    }

    public void clearPurseSelection() {
        // Clears both position markers only; the ids and the flags on the beans are left as they
        // are.
        selectedPos = -1;
        purseSelectedPos = -1;
    }

    @Override
    public void setNewData(List<SyviNexBean> data) {
        // After the new list is set, the first row with isPurse 2 becomes both the selected row
        // and the purse row; if no row matches, both markers keep their earlier values.
        super.setNewData(data);
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getIsPurse() == 2) {
                selectedPos = i;
                purseSelectedPos = i;
                break;
            }
        }
    }

    // Entry point used by CarItemClickListener
    public static void dispatchClick(CarAdapter adapter, SyviNexBean item, String previewUrl, int previewType, int selectState, int adapterPosition, String picUrl, View v) {
        adapter.handleItemClick(item, previewUrl, previewType, selectState, adapterPosition, picUrl, v);
    }

    private void handleItemClick(SyviNexBean item, String previewUrl, int previewType, int selectState, int adapterPosition, String picUrl, View v) {
        // The preview is sent on every tap, before the guard below and for rows that are already
        // selected.
        dispatchPreview(item, previewUrl, previewType);
        // When selectedPos points past the end of the current data, the handler returns here, so
        // neither the selection change nor the select listener runs.
        if (getData().size() <= selectedPos) return;

        // Only rows in state 0 or 1 take the selection; a tap on a row already in state 2 just
        // previews it and calls the listener.
        if (selectState == 0 || selectState == 1) {
            selectedItemId = (type == 0) ? item.getHeadwearId() : item.getCarId();

            if (selectedPos > -1) {
                getData().get(selectedPos).setIsSelect(1);
                notifyItemChanged(selectedPos);
            }

            selectedPos = adapterPosition;
            LogUtil.info(BaseQuickAdapter.TAG, ": item==" + adapterPosition);
            item.setIsSelect(2);

            // For headwear, room service clients are also told to show the item, with its picture,
            // preview url and media type.
            if (type == 0) {
                ServiceManager.notifyClients(IRoomServiceClient.class, "showHeadWear", picUrl, previewUrl, previewType);
            }

            prevClickedPos = clickedPos;
            clickedPos = adapterPosition;
            refreshSelected();
        }

        if (selectListener != null) {
            selectListener.onDressSelected(item);
        }
    }

    /**
     * State 1 makes the item both the purse row and the selected row and demotes the old holders
     * of each. State 2 clears the purse flag, sets purseItemId to -1 and keeps isSelect. Any other
     * state only shifts the clicked positions. Example: with the purse at row 3, tapping the arrow
     * on row 5 in state 1 sets row 3's isPurse to 1, sets row 5's isPurse and isSelect to 2, and
     * sets both markers to 5.
     */
    private void handlePurseClick(int currentPurseState, SyviNexBean item, int adapterPosition, String picUrl, String previewUrl, int previewType, View v) {
        if (getData().size() <= selectedPos) return;

        if (currentPurseState == 1) {
            purseItemId = selectedItemId = (type == 0) ? item.getHeadwearId() : item.getCarId();

            if (purseSelectedPos > -1) {
                getData().get(purseSelectedPos).setIsPurse(1);
            }
            if (selectedPos > -1) {
                getData().get(selectedPos).setIsSelect(1);
            }

            purseSelectedPos = selectedPos = adapterPosition;
            LogUtil.info(BaseQuickAdapter.TAG, ": item==22222,position=" + adapterPosition);
            item.setIsPurse(2);
            item.setIsSelect(2);

            if (type == 0) {
                ServiceManager.notifyClients(IRoomServiceClient.class, "showHeadWear", picUrl, previewUrl, previewType);
            }
        } else if (currentPurseState == 2) {
            item.setIsPurse(1);
            purseItemId = -1;
        }

        // These shifts run in every branch, so refreshPurse always redraws the old and new rows.
        prevClickedPos = clickedPos;
        clickedPos = adapterPosition;
        prevClickedPurse = clickedPurse;
        clickedPurse = adapterPosition;

        refreshPurse();
    }

    private void dispatchPreview(SyviNexBean item, String previewUrl, int previewType) {
        // Headwear posts a (type, item) pair on the "PREVIEW_DECORATION" bus channel; other types
        // go to the preview listener, and nothing happens when no listener is set.
        if (type == 0) {
            LiveEventBus.get().with("PREVIEW_DECORATION")
                    .post(new Pair<>(type, item));
        } else if (previewListener != null) {
            previewListener.onPreviewRequested(previewUrl, previewType);
        }
    }

    static class CarViewHolder extends BaseViewHolder {
        CarGoldItemBinding binding;

        CarViewHolder(View view) {
            super(view);
            // The view binding is made once per holder, so convert reaches every child through it.
            binding = CarGoldItemBinding.bind(view);
        }
    }
}
