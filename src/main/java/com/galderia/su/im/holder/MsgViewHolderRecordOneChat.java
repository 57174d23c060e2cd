/*
 * Shows a one-to-one call record as a chat message. getContentResId names the layout,
 * inflateContentView caches the icon and caption views from it, and bindContentView fills them
 * from the message's RecordOneChatAttachment. Icons and text colour depend on isReceivedMessage:
 * black text and black icon variants for received messages, white text and the plain icons for
 * sent ones. The caption is either a fixed localized string chosen by getNoLinkType and direction,
 * or the attachment's own content followed by its duration.
 */
package com.galderia.su.im.holder;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.renlabex.live.LiveApplication;
import com.torsabex.im.custom.bean.nim.RecordOneChatAttachment;

public class MsgViewHolderRecordOneChat extends MsgViewHolderBase {
    private ImageView ivType;
    private TextView tvContent;

    public MsgViewHolderRecordOneChat(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        // These lookups must run before bindContentView, which writes to both views without null
        // checks.
        ivType = findViewById(R.id.iv_type);
        tvContent = findViewById(R.id.tv_content);
    }

    @Override
    protected void bindContentView() {
        // The cast assumes every message routed to this holder carries a RecordOneChatAttachment;
        // the check below only guards against a null attachment.
        RecordOneChatAttachment attachment = (RecordOneChatAttachment) message.getAttachment();
        // Colour is set before the null check, so the text colour follows the message direction
        // even when there is no attachment to show.
        tvContent.setTextColor(isReceivedMessage()?Color.BLACK:Color.WHITE);
        if (null != attachment) {

            // isVideo picks the video icon; any other record gets the voice icon, each with a
            // black variant for received messages.
            if (attachment.isVideo()){
                ivType.setImageResource(isReceivedMessage()? R.mipmap.ic_chat_record_video_black : R.mipmap.ic_chat_record_video);
            }else {
                ivType.setImageResource(isReceivedMessage()? R.mipmap.ic_chat_record_voice_black : R.mipmap.ic_chat_record_voice);
            }
            StringBuffer sb = new StringBuffer();

            // Types 1 to 3 replace the caption with a fixed string whose choice also depends on
            // direction: for example type 2 shows record_chat_reject when received and
            // record_chat_reject_other when sent, and type 3 shows tips_invite_busy only when
            // sent.
            switch (attachment.getNoLinkType()) {
                case 1:
                    if(isReceivedMessage())
                        sb.append(LiveApplication.Companion.getInstance().getString(R.string.record_chat_cancel_other));
                    else
                        sb.append(LiveApplication.Companion.getInstance().getString(R.string.record_chat_cancel));
                    break;
                case 2:
                    if(isReceivedMessage())
                        sb.append(LiveApplication.Companion.getInstance().getString(R.string.record_chat_reject));
                    else
                        sb.append(LiveApplication.Companion.getInstance().getString(R.string.record_chat_reject_other));
                    break;
                case 3:
                    if(isReceivedMessage())
                        sb.append(LiveApplication.Companion.getInstance().getString(R.string.record_chat_cancel_other));
                    else
                        sb.append(LiveApplication.Companion.getInstance().getString(R.string.tips_invite_busy));
                    break;
                // Any other type shows content plus duration, separated by one space: content
                // "Video call" with duration "02:15" gives "Video call 02:15", while an empty
                // duration leaves just the content.
                default:
                    sb.append(attachment.getContent());
                    if (!attachment.getDuration().isEmpty()) {
                        sb.append(" ");
                        sb.append(attachment.getDuration());
                    }
            }
            tvContent.setText(sb.toString());
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_msg_view_holder_record_one_chat;
    }

}
