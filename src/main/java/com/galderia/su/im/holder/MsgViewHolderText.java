/*
 * Shows a text attachment in a chat session. inflateContentView finds the content view and
 * registers this holder as its click listener once, and bindContentView copies the
 * TextmsgAttachment's content into that view on every bind.
 */
package com.galderia.su.im.holder;

import android.view.View;
import android.widget.TextView;

import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.torsabex.im.custom.bean.nim.TextmsgAttachment;

public class MsgViewHolderText extends MsgViewHolderBase implements View.OnClickListener {
    private TextView content;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        // The view id comes from the com.galbetro.aes R class, and the listener is set here, once
        // per holder, rather than on each bind.
        content = (TextView) findViewById(com.galbetro.aes.R.id.content);
        content.setOnClickListener(this);
    }

    @Override
    protected void bindContentView() {
        TextmsgAttachment attachment = (TextmsgAttachment) message.getAttachment();
        // The cast assumes the message carries a TextmsgAttachment, and the attachment must be
        // non-null because it is read without a check.
        content.setText(attachment.getContent());

    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_msg_view_holder_lottery;
    }

    @Override
    public void onClick(View v) {
    }
}
