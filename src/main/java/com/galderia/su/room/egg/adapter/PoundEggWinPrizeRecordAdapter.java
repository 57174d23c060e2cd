/*
 * Binds one win-record row per EggGiftInfo. Each row shows the gift picture with content_empty as
 * its placeholder, the gift name, the gold cost as plain text, and the creation time in yyyy-MM-dd
 * HH:mm:ss form.
 */
package com.galderia.su.room.egg.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.renlabex.framework.util.util.DateUtil;
import com.torsabex.gift.EggGiftInfo;
import com.galderia.su.utils.AvatarLoader;

public class PoundEggWinPrizeRecordAdapter extends BaseQuickAdapter<EggGiftInfo, BaseViewHolder> {

    private Context context;
    private int type;

    public PoundEggWinPrizeRecordAdapter(int type) {
        super(R.layout.item_pound_egg_win_prize_record);
        this.type = type;
        this.context=context;

    }

    @Override
    protected void convert(BaseViewHolder helper, EggGiftInfo item) {
        // The item must be non-null, since its getters are called directly.
        ImageView ivImg = helper.getView(R.id.iv_img);
        TextView tvGiftName = helper.getView(R.id.tv_gift_name);
        TextView tvGiftCoin = helper.getView(R.id.tv_gift_coin);
        TextView tvTime = helper.getView(R.id.tv_time);
        AvatarLoader.loadWithPlaceholder(mContext, item.getPicUrl(), ivImg, R.drawable.content_empty);
        helper.setText(R.id.tv_gift_name, item.getGiftName());
        // Concatenating with an empty string prints the raw number with no grouping or unit.
        helper.setText(R.id.tv_gift_coin, item.getGoldCost() + "");
        helper.setText(R.id.tv_time, DateUtil.formatDate(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
    }
}
