/*
 * Shows a shared-room card in a chat session. inflateContentView caches the card views, and
 * bindContentView fills them from a ShareRoomInfoAttachment: fixed title and info strings, the
 * room id inserted into a format string, and the room image. Tapping the card opens
 * MeetRoomActivity for the shared room. Text colour follows the message direction: a dark colour
 * resource for received messages, white for sent ones.
 */
package com.galderia.su.im.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.torsabex.im.custom.bean.ShareRoomInfoAttachment;
import com.galderia.su.room.MeetRoomActivity;
import com.galderia.su.utils.AvatarLoader;

public class MsgViewHolderRoom extends MsgViewHolderBase {

    private ConstraintLayout content;
    private ImageView ivRoom;
    private TextView tvTitle;
    private TextView tvInfo;
    private TextView tvMsgInfo;

    public MsgViewHolderRoom(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        // The container id comes from the com.galbetro.aes R class, while the other ids come from
        // the app's own R class.
        content = findViewById(com.galbetro.aes.R.id.content);
        ivRoom = findViewById(R.id.iv_room_img);
        tvTitle = findViewById(R.id.tv_title);
        tvInfo = findViewById(R.id.tv_info);
        tvMsgInfo = findViewById(R.id.tv_msg_info);
    }

    @Override
    protected void bindContentView() {
        ShareRoomInfoAttachment attachment = (ShareRoomInfoAttachment) message.getAttachment();
        // With a null attachment nothing is written, so the views keep whatever the layout or an
        // earlier bind left in them.
        if (attachment != null) {
            tvTitle.setText(tvTitle.getContext().getString(R.string.share_room));
            // share_room_id is a format string, and the room id is substituted into it; for
            // example a room id of 1234 fills its placeholder with 1234.
            tvInfo.setText(String.format(tvTitle.getContext().getString(R.string.share_room_id), attachment.getRoomId()));
            tvMsgInfo.setText(tvMsgInfo.getContext().getString(R.string.share_room_info));
            AvatarLoader.loadNoAnimation(ivRoom.getContext(), attachment.getImage(), ivRoom);
            // The click opens the room by getRoomUid, not by the getRoomId shown in the text; each
            // bind replaces the listener, so a recycled holder opens the room of its current
            // message.
            content.setOnClickListener(view -> MeetRoomActivity.start(content.getContext(), attachment.getRoomUid()));
            // One colour is computed once and applied to all three text views, so they always
            // match.
            int color = isReceivedMessage() ? ContextCompat.getColor(tvTitle.getContext(), R.color.color_FF222222) : Color.WHITE;
            tvTitle.setTextColor(color);
            tvMsgInfo.setTextColor(color);
            tvInfo.setTextColor(color);
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_msg_view_holder_room;
    }
}
