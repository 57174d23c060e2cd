/*
 * Shows each RoomFunctionBean as one row of the bottom function layout: the row's text view gets
 * the bean's title and its image view gets the bean's drawable resource as background.
 */
package com.galderia.su.room.meetroom.widget.dialog;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.torsabex.room.bean.RoomFunctionBean;

public class RoomFunctionAdapter extends BaseQuickAdapter<RoomFunctionBean, BaseViewHolder> {
    public RoomFunctionAdapter(Context context, int mRoomAdminOptionsSpanCount) {
        super(R.layout.item_room_bottom_function_normal);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomFunctionBean item) {
        // Called once per visible row and again on rebinding, so both views are overwritten each
        // time and no value from a recycled row survives.
        helper.setText(R.id.tv_bottom_function, item.getTitle());
        helper.setBackgroundRes(R.id.iv_bottom_function, item.getImgRes());
    }
}
