/*
 * Shows a received red packet notice naming the sender and, on tap, opens the meeting room the
 * packet belongs to with the packet passed along. The tap rebuilds the message's P2P attachment as
 * a RedPacketNewAttachment, copying the sender details and the envelope info. It then takes the
 * room uid from that envelope info.
 */
package com.galderia.su.im.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.torsabex.im.custom.bean.RedPacketNewAttachment;
import com.torsabex.im.custom.bean.RedPacketNewP2PAttachment;
import com.galderia.su.room.MeetRoomActivity;

public class MsgViewHolderNewRedPacket extends MsgViewHolderBase implements View.OnClickListener {
    private TextView text;
    private LinearLayout container;

    public MsgViewHolderNewRedPacket(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_msg_view_holder_red_packet;
    }

    @Override
    protected void inflateContentView() {
        text = (TextView) findViewById(R.id.tip_text);
        container = (LinearLayout) findViewById(R.id.layout_container);
    }

    @Override
    protected void bindContentView() {
        final RedPacketNewP2PAttachment attachment = (RedPacketNewP2PAttachment) message.getAttachment();
        // The text is received_lucky_money_01, then the sender's user name, then
        // received_lucky_money_02, joined with no extra spacing.
        text.setText(context.getString(R.string.received_lucky_money_01) + attachment.getUserName() + context.getString(R.string.received_lucky_money_02));
        // The listener is attached to the container during bind; inflateContentView only looks the
        // views up.
        container.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The attachment is read again from the current message at click time, so the packet
        // opened matches the message shown after recycling.
        RedPacketNewP2PAttachment attachment = (RedPacketNewP2PAttachment) message.getAttachment();
        // Only the five fields copied below are set on the new attachment after it is constructed.
        RedPacketNewAttachment newAttachment = new RedPacketNewAttachment(46, 461);
        newAttachment.setHeadImg(attachment.getHeadImg());
        newAttachment.setSex(attachment.getSex());
        newAttachment.setUserName(attachment.getUserName());
        newAttachment.setWeglthlLevel(attachment.getWeglthlLevel());
        newAttachment.setRedenvelopeInfo(attachment.getRedenvelopeInfo());
        // The envelope info must be non-null here, because its room uid selects the room to open.
        MeetRoomActivity.startWithRedPacket(context, newAttachment.getRedenvelopeInfo().getRoomUid(), newAttachment);
    }
}
