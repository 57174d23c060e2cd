/*
 * Binds HomeRoom items into a compact header row with title, online count, an optional tag label,
 * an animated online indicator and a rounded avatar sized by avatarSize. Null items are skipped,
 * leaving the row's views as they were.
 */
package com.galderia.su.ui.index.adpater;

import com.galderia.su.utils.AvatarLoader;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galbetro.aes.R;
import com.torsabex.home.HomeRoom;

public class IndexHotHeaderAdapter extends BaseQuickAdapter<HomeRoom, BaseViewHolder> {
    /**
     * Passed as the target size to loadRoundedWithSize when the avatar is loaded.
     */
    private int avatarSize;

    protected IndexHotHeaderAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRoom room) {
        if (room == null) return;
        TextView title = helper.getView(R.id.title);
        TextView count = helper.getView(com.linkedaudio.channel.R.id.count);

        title.setText(room.title);
        count.setText(String.valueOf(room.onlineNum));

        // The tag label is hidden when the tag is null or empty. Its text is still set on the next
        // line, but it is not visible then.
        helper.getView(com.linkedaudio.channel.R.id.tv_room_type).setVisibility(TextUtils.isEmpty(room.getRoomTag()) ? View.GONE : View.VISIBLE);
        helper.<TextView>getView(com.linkedaudio.channel.R.id.tv_room_type).setText(room.getRoomTag() + "");

        AvatarLoader.loadResource(mContext, com.linkedaudio.channel.R.drawable.ic_new_online, helper.<ImageView>getView(com.linkedaudio.channel.R.id.iv));
        AvatarLoader.loadRoundedWithSize(mContext, room.getAvatar(), helper.<ImageView>getView(com.netease.nim.uikit.R.id.avatar), avatarSize);
    }


}
