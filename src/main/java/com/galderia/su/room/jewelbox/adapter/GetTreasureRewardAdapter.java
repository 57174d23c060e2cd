/*
 * Binds received rewards to the item_get_treasure_reward layout, choosing the icon source from the
 * reward type and writing a count label.
 */
package com.galderia.su.room.jewelbox.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.netease.nim.uikit.glide.GlideApp;
import com.galderia.su.room.jewelbox.model.ReceiveTreasureRewardModel;

public class GetTreasureRewardAdapter extends BaseQuickAdapter<ReceiveTreasureRewardModel, BaseViewHolder> {
    public GetTreasureRewardAdapter() {
        super(R.layout.item_get_treasure_reward);
    }

    /**
     * Resolves a drawable by name in this app's package; getIdentifier returns 0 for an unknown
     * name, and that 0 is passed on to setImageResource.
     */
    private void loadDrawableByName(ImageView view, String drawableName) {
        Resources resources = mContext.getResources();
        final int resourceId = resources.getIdentifier(drawableName, "drawable",
                mContext.getPackageName());
        view.setImageResource(resourceId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveTreasureRewardModel item) {
        if (item == null) {
            return;
        }

        ImageView imageView = helper.getView(R.id.iv_gift_reward);
        // Type 3 shows a local icon named from the member level, e.g. level 2 gives ic_vip_2; type
        // 4 shows a fixed coin icon; any other type loads picUrl through Glide with the square
        // placeholder while loading and on error.
        if (item.getType() == 3) {
            loadDrawableByName(imageView, "ic_vip_" + item.getMemberLevel());
        } else if (item.getType() == 4) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_channel_coin_gift);
            imageView.setImageDrawable(drawable);
        } else {
            GlideApp.with(mContext)
                    .load(item.getPicUrl())
                    .placeholder(R.drawable.ic_place_holder_square)
                    .error(R.drawable.ic_place_holder_square)
                    .into(imageView);
        }

        // Only type 4 with a non-null hawaGold shows an amount, e.g. 500 gives "X500"; every other
        // case, including type 4 with a null hawaGold, shows "X1".
        if (item.getType() == 4 && item.getHawaGold() != null) {
            helper.setText(R.id.tv_number, "X" + item.getHawaGold());
        } else {
            helper.setText(R.id.tv_number, "X1");
        }
    }
}
