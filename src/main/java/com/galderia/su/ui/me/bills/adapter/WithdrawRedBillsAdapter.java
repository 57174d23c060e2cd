/*
 * Binds one red-packet row from the item's red-packet record: a reward line built around the
 * packet count, and the record's formatted creation time. An item with no record leaves the row
 * untouched.
 */
package com.galderia.su.ui.me.bills.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.renlabex.framework.util.util.DateUtil;
import com.torsabex.bills.bean.BillItemEntity;
import com.torsabex.bills.bean.RedBagInfo;

public class WithdrawRedBillsAdapter extends BillBaseAdapter {

    @Override
    public void convert(BaseViewHolder helper, BillItemEntity item) {
        RedBagInfo info = item.mRedBagInfo;
        if (info == null) {
            return;
        }
        helper.setText(R.id.tv_diamondNum, "兑换奖励" + info.getPacketNum() + "金币")
                .setText(R.id.tv_date, DateUtil.format(info.getCreateTime()));
    }

    protected WithdrawRedBillsAdapter() {
        super(null);
    }
}
