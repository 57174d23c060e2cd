/*
 * Renders a text notice from a TextAttachment, choosing the wording by whether the attachment's
 * uid belongs to the signed-in user. The own-user version names only the room and the count, while
 * the other-user version also names the user by nickname. It reuses the lottery layout's text view
 * and builds its strings from the holder's context.
 */
package com.galderia.su.im.holder;

import android.view.View;
import android.widget.TextView;

import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.auth.IAuthService;
import com.torsabex.im.custom.bean.TextAttachment;

public class MsgViewHolderBubble extends MsgViewHolderBase implements View.OnClickListener {

    private static final String TAG = "MsgViewHolderBubble";

    private TextView content;

    public MsgViewHolderBubble(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        // The cast has no type check, so only messages with a TextAttachment can be bound here.
        TextAttachment textAttachment = (TextAttachment) message.getAttachment();
        String contentStr;
        if (ServiceManager.getService(IAuthService.class).getCurrentUid() == textAttachment.getUid()) {
            contentStr = context.getString(R.string.msg_01) + textAttachment.getRoomName() + context.getString(R.string.msg_02) + textAttachment.getNum();
        } else {
            // Resulting order is msg_03, nickname, msg_04, room name, msg_05, count, with no
            // separators added between the parts.
            contentStr = context.getString(R.string.msg_03) + textAttachment.getNick() + context.getString(R.string.msg_04) + textAttachment.getRoomName() + context.getString(R.string.msg_05) + textAttachment.getNum();
        }

        content.setText(contentStr);
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_msg_view_holder_lottery;
    }

    @Override
    protected void inflateContentView() {
        content = (TextView) findViewById(com.galbetro.aes.R.id.content);
        content.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    }
}
