/*
 * Binds ranking rows for the egg draw. Each row shows the user's formatted total gold cost, name,
 * avatar, experience level, and a rank number taken from the row's adapter position. The style
 * passed to the constructor picks the color of the rank number.
 */
package com.galderia.su.room.egg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.renlabex.live.data.bean.UserDrawRankBean;
import com.galderia.su.ui.widget.LevelView;
import com.galderia.su.utils.AvatarLoader;
import com.galderia.su.utils.NumberFormatUtils;

public class PoundEggRankListAdapter extends BaseQuickAdapter<UserDrawRankBean, BaseViewHolder> {


    private int style;
    private Context context;

    public PoundEggRankListAdapter(Context context, int style) {
        super(R.layout.list_item_room_egg_rank);
        this.context = context;
        this.style = style;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDrawRankBean item) {
        // Null items leave the recycled row showing whatever it held before.
        if (item == null) return;
        helper.setText(R.id.coin_text, NumberFormatUtils.getLongFormatNumberLabel(item.getTotalGoldCost()));
        helper.setText(R.id.nick, item.getUserName());
        ImageView im = (ImageView) helper.getView(R.id.avatar);
        AvatarLoader.loadImage(mContext, item.getHeaderImg(), im, true);

        TextView orderText = helper.getView(R.id.auction_number_text);
        // Layout position is zero-based, so the first row reads 1 and the tenth reads 10.
        int position = helper.getLayoutPosition() + 1;
        orderText.setText(position + "");


        // Style 1 uses color_FEC7FF and any other value uses color_FFF1BE.
        if (style == 1) {
            orderText.setTextColor(context.getResources().getColor(R.color.color_FEC7FF));
        } else {
            orderText.setTextColor(context.getResources().getColor(R.color.color_FFF1BE));
        }

        LevelView levelView = helper.getView(R.id.level_info_room_user_list);
        levelView.setExperLevel(item.getExperienceLevel());

        // The ranking header image is hidden on every row, including recycled ones.
        ImageView orderImg = helper.getView(R.id.iv_ranking_header);
        orderImg.setVisibility(View.GONE);
    }
}
