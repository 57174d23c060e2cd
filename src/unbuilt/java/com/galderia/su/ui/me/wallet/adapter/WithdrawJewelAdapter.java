/*
 * Binds each withdraw list entry into a withdraw_itemnew row. It rebuilds the row's label from the
 * entry's product name and shows the entry's selection flag on the row's select image.
 */
package com.galderia.su.ui.me.wallet.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.linkedaudio.channel.R.id;
import com.torsabex.withdraw.bean.WithdrwaListInfo;

public class WithdrawJewelAdapter extends BaseQuickAdapter<WithdrwaListInfo, BaseViewHolder> {
    public WithdrawJewelAdapter() {
        super(R.layout.withdraw_itemnew);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WithdrwaListInfo item) {
        if (item == null) return;
        try {
            // The name is split on the escaped separator. A name without it yields only index 0,
            // so reading index 1 throws, and the catch skips setText; a null name is skipped the
            // same way.
            String[] formatStyleArray = item.cashProdName.split("\u94bb=");
            baseViewHolder.setText(id.tv_withdraw_text, formatStyleArray[1] + mContext.getString(R.string.exchange_tips_01) + formatStyleArray[0] + mContext.getString(R.string.exchange_tips_01));
        } catch (Exception ignored) {
        }
        // This runs outside the try, so the selection state still updates when the label could not
        // be built.
        ImageView mSelectImg = baseViewHolder.itemView.findViewById(id.select_withdraw);
        mSelectImg.setSelected(item.isSelected);
    }
}
