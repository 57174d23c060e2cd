/*
 * Binds each red-packet withdraw entry into a withdraw_item row, showing its packet number after a
 * yuan sign. The entry's selection flag is copied onto the row's select image and onto both text
 * views, so all three change selected state together.
 */
package com.galderia.su.ui.me.wallet.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.linkedaudio.channel.R.id;
import com.torsabex.redpacket.bean.WithdrawRedListInfo;

public class WithdrawRedListAdapter extends BaseQuickAdapter<WithdrawRedListInfo, BaseViewHolder> {
    public WithdrawRedListAdapter() {
        super(R.layout.withdraw_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WithdrawRedListInfo item) {
        if (item == null) {
            return;
        }
        // String concatenation formats the packet number, so a value of 50 is shown as "¥50".
        baseViewHolder.setText(id.list_name, "¥" + item.getPacketNum());
        ImageView selectWapicker = baseViewHolder.itemView.findViewById(id.select_withdraw);
        selectWapicker.setSelected(item.isSelected);
        // The label is fetched again here only so that its selected state can follow the entry.
        TextView listName1 = baseViewHolder.getView(id.list_name);
        listName1.setSelected(item.isSelected);
        TextView tvMethod = baseViewHolder.getView(id.tv_wd_money);
        tvMethod.setSelected(item.isSelected);
    }
}
