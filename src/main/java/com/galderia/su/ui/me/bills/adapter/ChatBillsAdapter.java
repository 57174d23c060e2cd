/*
 * Binds one chat-billing row. It reads the item's chat income record, then fills the gold area,
 * both nicknames joined by "&", the formatted record time, the amount and its label, and finally
 * loads the user and target avatars.
 */
package com.galderia.su.ui.me.bills.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.renlabex.framework.util.util.DateUtil;
import com.torsabex.bills.bean.BillItemEntity;
import com.torsabex.bills.bean.IncomeInfo;
import de.hdodenhof.circleimageview.CircleImageView;

import com.galderia.su.utils.AvatarLoader;

public class ChatBillsAdapter extends BillBaseAdapter {

    @Override
    public void convert(BaseViewHolder helper, BillItemEntity item) {
        IncomeInfo info = item.mChatInComeInfo;
        // Items without chat income info return early and leave the row's views as they were.
        if (info == null) {
            return;
        }

        // A nonzero gold count is shown bare with the expense label. Otherwise the diamond count
        // gets a plus sign and the income label, so goldNum 0 with diamondNum 5 shows "+5".
        helper.setVisible(R.id.rly_gold, true)
                .setText(R.id.tv_user_pro, info.getTargetNick() + "&" + info.getUserNick())
                .setText(R.id.tv_date, DateUtil.format(info.getRecordTime()))
                .setText(R.id.tv_gold, info.getGoldNum() != 0 ? String.valueOf(info.getGoldNum()) : ("+" + info.getDiamondNum()))
                .setText(R.id.tv_bill_type, info.getGoldNum() != 0 ? mContext.getString(R.string.gift_expend_gold) : mContext.getString(R.string.gift_income_gold));

        CircleImageView imgUser = helper.getView(R.id.user_avatar);
        CircleImageView imgPro = helper.getView(R.id.pro_avatar);
        AvatarLoader.loadDefault(mContext, info.getUserAvatar(), imgUser);
        AvatarLoader.loadDefault(mContext, info.getTargetAvatar(), imgPro);
    }

    protected ChatBillsAdapter() {
        super(null);
    }
}
