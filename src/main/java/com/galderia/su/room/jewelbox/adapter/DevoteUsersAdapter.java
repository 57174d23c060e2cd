/*
 * Binds each contributor row to the item_devote_users layout: nickname, an "ID:" label, a circular
 * avatar, a rank badge chosen by row position and a gold total. A null item leaves the row as
 * inflated.
 */
package com.galderia.su.room.jewelbox.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.galderia.su.room.jewelbox.model.TreasureRewardModel;
import com.galderia.su.utils.AvatarLoader;
import com.galderia.su.utils.NumberFormatUtils;

public class DevoteUsersAdapter extends BaseQuickAdapter<TreasureRewardModel.DevoteUsersBean, BaseViewHolder> {

    public DevoteUsersAdapter() {
        super(R.layout.item_devote_users);
    }

    @Override
    protected void convert(BaseViewHolder helper, TreasureRewardModel.DevoteUsersBean item) {
        if (item == null) {
            return;
        }

        helper.setText(R.id.nickname, item.getNick())
                .setText(R.id.tv_user_id, "ID:" + item.getErbanNo());

        ImageView imageView = helper.getView(R.id.avatar);
        AvatarLoader.loadCircle(imageView.getContext(), item.getAvatar(), imageView, R.drawable.ic_place_holder_circle);

        ImageView ivLevel = helper.getView(R.id.im_level);
        // The badge is looked up by name from the row position, so row 0 gets devote_user_top1 and
        // row 2 gets devote_user_top3; list order therefore sets the rank, and getIdentifier gives
        // 0 when no drawable has that name.
        ivLevel.setBackgroundResource(mContext.getResources().getIdentifier("devote_user_top" + (helper.getPosition() + 1), "drawable", mContext.getPackageName()));

        TextView textView = helper.getView(R.id.tv_total_gold);
        if (item.getTotalGold() == 0) {
            textView.setText("0");
        } else {
            textView.setText(NumberFormatUtils.formatNumberLabel(item.getTotalGold()));
        }
    }
}
