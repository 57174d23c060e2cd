/*
 * Renders a shared event card in a chat message list. inflateContentView looks up the card's views
 * once, and bindContentView fills them from the message's ShareActionAttachment each time the
 * holder is bound. The time label shows either a formatted start time with a clock icon or a live
 * label. A tap on the card opens an activity details page by id, or a web page by URL.
 */
package com.galderia.su.im.holder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.renlabex.framework.util.util.DateUtil;
import com.renlabex.framework.util.util.StringUtils2;
import com.renlabex.live.ui.page.activity.ActivityDetailsActivity;
import com.torsabex.im.custom.bean.ShareActionAttachment;
import com.galderia.su.ui.web.WSWebViewActivity;
import com.galderia.su.utils.AvatarLoader;

import com.renlabex.framework.util.util.DensityUtil;

public class MsgViewHolderAction extends MsgViewHolderBase {

    private ConstraintLayout content;
    private ImageView bgImg;
    private TextView tvTag;
    private TextView tvTime;
    private TextView tvRoomTitle;
    private TextView tvRoomName;

    public MsgViewHolderAction(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        // The cast expects that only messages carrying a ShareActionAttachment are routed to this
        // holder; any other attachment type throws ClassCastException here.
        ShareActionAttachment attachment = (ShareActionAttachment) message.getAttachment();
        if (attachment != null) {
            tvTag.setText(attachment.getTag());
            tvRoomTitle.setText(attachment.getTitle());
            tvRoomName.setText(attachment.getRoomTitle());
            if (attachment.getStartTime() != null) {
                // Visibility, colour and icon are set again on every bind because holders are
                // recycled, and a previous bind may have hidden the label, tinted it or cleared
                // its icon.
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(DateUtil.formatDate(attachment.getStartTime(), "yyyy-MM-dd HH:mm"));
                tvTime.setTextColor(Color.WHITE);
                // Events starting within the next two seconds are shown as live
                if (attachment.getStartTime() <= System.currentTimeMillis() + 2000) {
                    // The start time is compared in epoch milliseconds. With now at 1,000,000, a
                    // start of 1,001,500 is within now + 2000 = 1,002,000, so the formatted date
                    // set above is replaced by the live label; start times already in the past
                    // also land here.
                    tvTime.setText(tvTime.getContext().getString(R.string.info_event_live));
                    tvTime.setTextColor(Color.parseColor("#FF6cfffc"));
                    // Clears any clock icon left over from an earlier upcoming-event bind on this
                    // recycled view.
                    tvTime.setCompoundDrawablesRelative(null, null, null, null);
                } else {
                    Drawable leftDrawable = ContextCompat.getDrawable(tvTime.getContext(), R.mipmap.ic_room_pk_time);
                    if (leftDrawable != null) {
                        // setCompoundDrawablesRelative draws with the drawable's own bounds, so
                        // the bounds are set to its intrinsic size first; without them the icon
                        // would have zero size.
                        leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
                    }
                    tvTime.setCompoundDrawablesRelative(leftDrawable, null, null, null);
                    // The 5dp gap between icon and text is converted to pixels for the current
                    // screen density.
                    tvTime.setCompoundDrawablePadding(DensityUtil.dp2px(tvTime.getContext(), 5.0));
                }
            } else {
                tvTime.setVisibility(View.GONE);
            }
            AvatarLoader.loadNoAnimation(bgImg.getContext(), attachment.getImage(), bgImg);
            // A new listener is set on each bind so the tap uses the attachment of the message now
            // shown. Type 1 opens the details page by id. Any other type opens the URL only when
            // it is non-empty, and otherwise the tap does nothing.
            content.setOnClickListener(v -> {
                if (attachment.getType() == 1) {
                    ActivityDetailsActivity.start(content.getContext(),attachment.getId());
                } else if (StringUtils2.isNotEmpty(attachment.getUrl())) {
                    WSWebViewActivity.start(content.getContext(),attachment.getUrl());
                }
            });
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_msg_view_holder_action;
    }

    @Override
    protected void inflateContentView() {
        this.content = (ConstraintLayout) this.findViewById(com.galbetro.aes.R.id.content);
        this.bgImg = (ImageView) this.findViewById(R.id.bg_image);
        this.tvTag = (TextView) this.findViewById(R.id.tv_tag);
        this.tvTime = (TextView) this.findViewById(R.id.tv_time);
        this.tvRoomTitle = (TextView) this.findViewById(R.id.tv_room_title);
        this.tvRoomName = (TextView) this.findViewById(R.id.tv_room_name);
    }
}
