/*
 * Binds HomeRoom items into a hot-room row showing title, online count with a fixed suffix, the
 * room's ID number, an online indicator, a rounded logo sized by avatarSize and a tag picture
 * loaded without animation. Null items are skipped.
 */
package com.galderia.su.ui.index.adpater;

import com.galderia.su.utils.AvatarLoader;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.torsabex.home.HomeRoom;

public class IndexNormalAdapter extends BaseQuickAdapter<HomeRoom, BaseViewHolder> {
    private int avatarSize;

    protected IndexNormalAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRoom room) {
        if (room == null) return;
        TextView title = helper.getView(R.id.tv_hot_room_title);
        TextView count = helper.getView(R.id.count);
        TextView erban_no = helper.getView(R.id.erban_no);

        title.setText(room.title);
        // The count is joined to the suffix before String.valueOf is called, so valueOf just
        // returns that string.
        count.setText(String.valueOf(room.onlineNum + "人"));


        erban_no.setText(String.valueOf("ID: " + room.getErbanNo()));
        ImageView iv = helper.getView(R.id.iv_online_anim);
        AvatarLoader.loadResource(mContext, R.drawable.ic_new_online, iv);
        AvatarLoader.loadRoundedWithSize(mContext, room.getAvatar(), helper.getView(R.id.iv_hot_room_logo), avatarSize);
        AvatarLoader.loadNoAnimation(mContext, room.tagPict, helper.getView(R.id.iv_home_tag));
    }
}
