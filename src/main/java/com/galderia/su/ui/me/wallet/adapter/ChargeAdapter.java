/*
 * Binds ChargeBean items into recharge cells for a grid of three across the screen. Each bind
 * sizes the cell, fills the amount text in, and picks a badge: a discounted item shows a
 * struck-through original price and the save icon, a hot item shows the hot icon, and any other
 * item hides the badge. The shared h5Url field decides on every cell whether a link icon is shown
 * that opens the URL in WSWebViewActivity.
 */
package com.galderia.su.ui.me.wallet.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.torsabex.pay.bean.ChargeBean;
import com.galderia.su.ui.web.WSWebViewActivity;

import span.RedStrikethroughSpan;

public class ChargeAdapter extends BaseQuickAdapter<ChargeBean, BaseViewHolder> {

    /**
     * Read when a cell is bound, not when it is assigned. Cells that are already on screen keep
     * the old icon state until they are bound again.
     */
    public String h5Url;
    public ChargeAdapter() {
        super(R.layout.list_item_charge);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeBean itemData) {
        if (itemData == null) {
            return;
        }

        TextView tvGoldNum = helper.getView(R.id.recharge_gold);
        TextView tvRecharge = helper.getView(R.id.recharge_amount);
        TextView tvDisRecharge = helper.getView(R.id.recharge_discount);
        ConstraintLayout layout = helper.getView(R.id.content_layout);
        ImageView ivHot = helper.getView(R.id.iv_hot);

        int disPlayWidth = ScreenUtil.getDisplayWidth();
        // 55dp of total spacing is removed before the width is split into three. For example, a
        // 1080px screen at density 3 gives (1080 - 165) / 3 = 305px per cell.
        int itemWidth = (disPlayWidth - ScreenUtil.dip2px(55)) / 3;

        // The cast requires content_layout's parent in list_item_charge to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
        layoutParams.width = itemWidth;
        layout.setLayoutParams(layoutParams);


        tvGoldNum.setText(itemData.prodName3 + "");
        tvRecharge.setText("USD " + itemData.money2);

        // Both views are reset on each bind because cells are recycled and may still carry the
        // previous item's badge or struck-through price.
        ivHot.setVisibility(View.VISIBLE);
        tvDisRecharge.setVisibility(View.INVISIBLE);

        // 折扣标记
        if (itemData.isDiscount == 1) {
            tvDisRecharge.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder("USD " + itemData.money3);
            RedStrikethroughSpan strikethroughSpan = new RedStrikethroughSpan();
            builder.setSpan(strikethroughSpan, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDisRecharge.setText(builder);

            ivHot.setImageResource(R.mipmap.ic_recharge_save);
        } else if (itemData.getIsHot() == 1) {

            ivHot.setImageResource(R.mipmap.ic_recharge_hot);
        } else {
            ivHot.setVisibility(View.GONE);
        }

        ImageView imageView = helper.getView(R.id.iv_h5);
        // An empty or null URL hides the icon. Otherwise each bind sets a new listener that opens
        // the current h5Url.
        if (TextUtils.isEmpty(h5Url)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(v -> openH5(imageView, v));
        }
    }

    private void openH5(ImageView imageView, View view) {
        WSWebViewActivity.start(imageView.getContext(), h5Url);
    }
}
