package com.galderia.su.room.meetroom.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galderia.su.utils.AvatarLoader;
import com.linkedaudio.channel.R;
import com.torsabex.gift.EggGiftInfo;

/**
 * The gifts won by one draw of the egg / prize claw games (type = the game type of the dialog):
 * picture, name and count; both games show them alike.
 */
public class LotteryGiftAdapter extends BaseQuickAdapter<EggGiftInfo, BaseViewHolder> {
    private final Context context;

    public LotteryGiftAdapter(Context context, int type) {
        super(R.layout.item_lottery_gift);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EggGiftInfo item) {
        helper.setText(R.id.tv_gift_name, item.getGiftName());
        helper.setText(R.id.tv_gift_num, "x" + item.getGiftNum());
        AvatarLoader.loadDefault(context, item.getPicUrl(), helper.getView(R.id.iv_gift));
    }
}
