/*
 * Renders a shared web link as a card with a fixed heading, the link's title and its icon, and
 * opens the link in the in-app web view when the card is tapped. The text colour follows the
 * message direction, so received and sent cards differ.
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
import com.renlabex.framework.util.util.StringUtils2;
import com.torsabex.im.custom.bean.ShareH5ActionAttachment;
import com.galderia.su.ui.web.WSWebViewActivity;
import com.galderia.su.utils.AvatarLoader;

public class MsgViewHolderH5Action extends MsgViewHolderBase {

    private ConstraintLayout content;
    private ImageView ivImg;
    private TextView tvTitle;
    private TextView tvMsg;

    public MsgViewHolderH5Action(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        ShareH5ActionAttachment attachment = (ShareH5ActionAttachment) message.getAttachment();
        if (attachment != null) {
            // The heading is always the same localized label; only the second line varies with the
            // attachment.
            tvTitle.setText(tvTitle.getContext().getString(R.string.share_url_tips));
            tvMsg.setText(attachment.getTitle());
            AvatarLoader.loadNoAnimation(ivImg.getContext(), attachment.getIconUrl(), ivImg);
            content.setOnClickListener(v -> {
                // isNotEmpty runs first, so equals is never called on a null skip type. A skip
                // type of "2" passes an extra 1 to the web view starter, while any other value,
                // including empty or null, uses the two-argument form.
                if (StringUtils2.isNotEmpty(attachment.getSkipType()) && attachment.getSkipType().equals("2")) {
                    WSWebViewActivity.start(content.getContext(), attachment.getSkipUrl(), 1);
                } else {
                    WSWebViewActivity.start(content.getContext(), attachment.getSkipUrl());
                }
            });
            // Received messages use a dark grey colour resource and sent ones white. Both text
            // views are set on each bind, so a recycled holder does not keep the colour of its
            // previous message.
            int textColor = isReceivedMessage() ? ContextCompat.getColor(tvTitle.getContext(), R.color.color_FF222222) : Color.WHITE;
            tvTitle.setTextColor(textColor);
            tvMsg.setTextColor(textColor);
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_msg_view_holder_h5action;
    }

    @Override
    protected void inflateContentView() {
        content = (ConstraintLayout) this.findViewById(com.galbetro.aes.R.id.content);
        ivImg = (ImageView) this.findViewById(R.id.iv_img);
        tvTitle = (TextView) this.findViewById(R.id.tv_title);
        tvMsg = (TextView) this.findViewById(R.id.tv_msg);
    }
}
