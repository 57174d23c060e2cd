/*
 * Shows a red packet notice in a chat session. bindContentView reads the RedPacketAttachment and
 * builds one line by placing the packet name between two localized string pieces, then registers
 * this holder as the click listener of the container found in inflateContentView.
 */
package com.galderia.su.im.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.torsabex.im.custom.bean.RedPacketAttachment;

public class MsgViewHolderRedPacket extends MsgViewHolderBase implements View.OnClickListener {
    private TextView text;
    private LinearLayout container;

    public MsgViewHolderRedPacket(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        text = (TextView) findViewById(R.id.tip_text);
        container = (LinearLayout) findViewById(R.id.layout_container);
    }

    @Override
    protected void bindContentView() {
        RedPacketAttachment attachment = (RedPacketAttachment) message.getAttachment();
        // The text is prefix + packet name + suffix, for example received_lucky_money_01 + "Lucky"
        // + received_lucky_money_02; getRedPacketInfo must be non-null here.
        text.setText(context.getString(R.string.received_lucky_money_01) +
                attachment.getRedPacketInfo().getPacketName() + context.getString(R.string.received_lucky_money_02));
        // The listener is reassigned on every bind; it is the same holder each time, so rebinding
        // does not stack listeners.
        container.setOnClickListener(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_msg_view_holder_red_packet;
    }

    @Override
    public void onClick(View v) {
    }
}
