package com.galderia.su.room.meetroom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galderia.su.utils.AvatarLoader;
import com.linkedaudio.channel.R;
import com.torsabex.room.bean.FingerGuessingGameRecordInfo;

/**
 * Rows of the finger-guessing record list: the two players and the gift staked; the caller
 * supplies the row layout.
 */
public class FingerGuessingGameRecordAdapter extends BaseQuickAdapter<FingerGuessingGameRecordInfo, BaseViewHolder> {
    public FingerGuessingGameRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FingerGuessingGameRecordInfo item) {
        helper.setText(R.id.tv_record_players, item.getNick() + " vs " + item.getOpponentNick());
        helper.setText(R.id.tv_record_gift_num, "x" + item.getGiftNum());
        AvatarLoader.loadDefault(mContext, item.getGiftUrl(), helper.getView(R.id.iv_record_gift));
    }
}
