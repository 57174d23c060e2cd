/*
 * Shows the prize pool as one row per gift, with its image, name and gold price.
 */
package com.galderia.su.room.egg.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.torsabex.gift.GiftInfo;
import com.renlabex.framework.util.util.StringUtils2;
import com.galderia.su.utils.AvatarLoader;

public class PoundPrizePoolAdapter extends BaseQuickAdapter<GiftInfo, BaseViewHolder> {

    public PoundPrizePoolAdapter() {
        super(R.layout.item_pound_egg_prize_pool);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftInfo item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        // Uses giftUrl and falls back to picUrl when giftUrl is empty, with ic_place_holder_square
        // as the placeholder.
        AvatarLoader.loadWithPlaceholder(mContext, StringUtils2.isEmpty(item.getGiftUrl())?item.getPicUrl():item.getGiftUrl(), ivImg, R.drawable.ic_place_holder_square);
        helper.setText(R.id.tv_gift_name, item.getGiftName());
        // The price is printed as the raw number through string concatenation.
        helper.setText(R.id.tv_money, item.getGoldPrice() + "");
    }
}
