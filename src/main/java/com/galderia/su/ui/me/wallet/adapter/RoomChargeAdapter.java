/*
 * Compact variant of the recharge cell for a three-column grid: each bind sizes the cell, pads
 * only the middle column, shows the amount with a dollar sign, picks a badge and paints a selected
 * or plain background from isSelected. Discount takes precedence over hot for the badge, and no
 * struck-through price is shown here.
 */
package com.galderia.su.ui.me.wallet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.torsabex.pay.bean.ChargeBean;

public class RoomChargeAdapter extends BaseQuickAdapter<ChargeBean, BaseViewHolder> {

    public RoomChargeAdapter() {
        super(R.layout.list_item_room_charge);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeBean itemData) {
        if (itemData == null) {
            return;
        }

        TextView tvGoldNum = helper.getView(R.id.recharge_gold);
        TextView tvRecharge = helper.getView(R.id.recharge_amount);
        ConstraintLayout selectorLayout = helper.getView(R.id.rly_selector);
        RelativeLayout layout = helper.getView(R.id.content_layout);
        ImageView ivHot = helper.getView(R.id.iv_hot);

        int disPlayWidth = ScreenUtil.getDisplayWidth();
        // Same three-way split as the wallet cells but with 45dp of spacing. For example, 1080px
        // at density 3 gives (1080 - 135) / 3 = 315px.
        int itemWidth = (disPlayWidth - ScreenUtil.dip2px(45)) / 3;

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) selectorLayout.getLayoutParams();
        layoutParams.width = itemWidth;
        int dp5 = ScreenUtil.dip2px(5);
        int position = helper.getBindingAdapterPosition();
        // True for positions 1, 4, 7 and so on, which is the middle column of each row. Padding
        // those cells by 5dp on both sides sets them apart from their neighbours.
        if ((position + 2) % 3 == 0) {
            selectorLayout.setPaddingRelative(dp5, 0, dp5, 0);
        } else {
            // The padding is cleared explicitly because a recycled middle cell could be rebound at
            // a side-column position.
            selectorLayout.setPaddingRelative(0, 0, 0, 0);
        }
        selectorLayout.setLayoutParams(layoutParams);

        tvGoldNum.setText(itemData.prodName3 + "");
        tvRecharge.setText("$ " + itemData.money2);

        // Made visible again first, since a recycled cell may have been hidden by the last branch
        // below.
        ivHot.setVisibility(View.VISIBLE);

        // 折扣标记
        if (itemData.isDiscount == 1) {
            ivHot.setImageResource(R.mipmap.ic_recharge_save);
        } else if (itemData.getIsHot() == 1) {
            ivHot.setImageResource(R.mipmap.ic_recharge_hot);
        } else {
            ivHot.setVisibility(View.GONE);
        }
        // The background is chosen only from the item's isSelected flag, so changing the selection
        // needs the item updated and the cell rebound.
        if (itemData.isSelected) {
            layout.setBackgroundResource(R.mipmap.bg_room_recharge_sel);
        } else {
            layout.setBackgroundResource(R.drawable.shape_f6f7f9_8);
        }

    }
}
