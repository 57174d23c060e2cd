/*
 * Shows online chat room members as circular avatars in the item_online_people layout. The list
 * passed to the constructor becomes the adapter's starting data. Each row loads its avatar through
 * AvatarLoader and picks the ring colour from the member's gender.
 */
package com.galderia.su.room.meetroom.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.torsabex.bean.IMChatRoomMember;
import de.hdodenhof.circleimageview.CircleImageView;
import com.galderia.su.utils.AvatarLoader;

import java.util.List;

public class OnlineUserSimpleAdapter extends BaseQuickAdapter<IMChatRoomMember, BaseViewHolder> {
    public OnlineUserSimpleAdapter(List<IMChatRoomMember> imChatRoomMemberList) {
        super(R.layout.item_online_people, imChatRoomMemberList);
    }

    @Override
    protected void convert(BaseViewHolder helper, IMChatRoomMember item) {
        if (item == null){
            return;
        }
        CircleImageView iv_img = helper.getView(R.id.iv_img);
        AvatarLoader.loadCircle(iv_img.getContext(), item.getAvatar(), iv_img, R.drawable.ic_place_holder_circle);
        // Gender value 1 gets the first border colour; every other value, including unset ones,
        // falls to the second.
        if (item.getGender() == 1) {
            iv_img.setBorderColor(Color.parseColor("#73B8FF"));
        } else {
            iv_img.setBorderColor(Color.parseColor("#FF73B1"));
        }
    }
}
