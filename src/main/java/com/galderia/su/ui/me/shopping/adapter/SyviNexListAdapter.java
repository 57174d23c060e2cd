/*
 * Binds SyviNexBean items to rows showing a name, price, duration and picture, and highlights the
 * selected position with its own background. Tapping a row's root makes that position the
 * selection and redraws the list. Fields from the type and showDays flags pick between headwear
 * and car names and between days remaining and effective time.
 */
package com.galderia.su.ui.me.shopping.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.torsabex.user.bean.SyviNexBean;
import com.galderia.su.utils.AvatarLoader;

public class SyviNexListAdapter extends BaseQuickAdapter<SyviNexBean, BaseViewHolder> {

    private int type;

    private boolean showDays;

    private int selectedPos;

    private void onRootClick(int p, View view) {
        selectedPos = p;
        // Redrawing every row is what clears the highlight from the previously selected row.
        notifyDataSetChanged();
    }

    private void onSelectedBound(int p) {
    }

    private void onPlayClick(SyviNexBean syviNexBean, View view) {
    }

    protected SyviNexListAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, SyviNexBean item) {

        helper.setGone(R.id.play, (type == 1 && item.getIsPurse() != 2));
        helper.setText(R.id.tv_car_name, (type == 0 ? item.getHeadwearName() : item.getCarName()));
        helper.setText(R.id.tv_car_price, item.getGoldPrice() + "");
        helper.setGone(R.id.tv_car_price, item.isAllowPurse());
        // The number is followed by the literal character 天 rather than a localized string.
        helper.setText(R.id.tv_car_time, (showDays ? item.getDaysRemaining() : item.getEffectiveTime()) + "天");
        AvatarLoader.loadNoAnimation(mContext, item.getPicUrl(), (ImageView) helper.getView(R.id.iv_car_style));
        helper.getView(R.id.play).setOnClickListener(view -> SyviNexListAdapter.this.onPlayClick(item, view));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.getView(R.id.rootView).setOnClickListener(view -> SyviNexListAdapter.this.onRootClick(position, view));
        // If the list has shrunk, the selection falls back to row 0, e.g. selectedPos 7 with 4
        // items becomes 0.
        if (selectedPos >= getItemCount()) {
            selectedPos = 0;
        }
        holder.setBackgroundRes(R.id.rootView, selectedPos == position ? R.drawable.ic_dress_select_bg : R.drawable.icon_shop_item_normal_bg);
        if (selectedPos == position) {
            // Posting defers the callback until the current bind has finished and the message
            // queue reaches it.
            holder.getView(R.id.rootView).post(() -> SyviNexListAdapter.this.onSelectedBound(position));
        }
    }

}
