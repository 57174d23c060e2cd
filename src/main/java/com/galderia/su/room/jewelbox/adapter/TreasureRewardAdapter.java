/*
 * Binds reward previews to item_treasure_reward: type 3 rewards show a named local icon from the
 * member level, all other types load picUrl through Glide, and no count label is written.
 */
package com.galderia.su.room.jewelbox.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.netease.nim.uikit.glide.GlideApp;
import com.renlabex.live.utils.ViewHelper;
import com.galderia.su.room.jewelbox.model.TreasureRewardModel;

public class TreasureRewardAdapter extends BaseQuickAdapter<TreasureRewardModel.RewardDtosBean, BaseViewHolder> {

    public TreasureRewardAdapter() {
        super(R.layout.item_treasure_reward);
    }

    @Override
    protected void convert(BaseViewHolder helper, TreasureRewardModel.RewardDtosBean item) {
        if (item == null) {
            return;
        }

        ImageView imageView = helper.getView(R.id.iv_gift_reward);
        // Member level 2 gives the name ic_vip_2; type 4 has no special case here and goes through
        // Glide like any other type.
        if (item.getType() == 3) {
            ViewHelper.setDrawableByName(imageView, "ic_vip_" + item.getMemberLevel());
        } else {
            GlideApp.with(mContext)
                    .load(item.getPicUrl())
                    .placeholder(R.drawable.ic_place_holder_square)
                    .error(R.drawable.ic_place_holder_square)
                    .into(imageView);
        }
    }
}
