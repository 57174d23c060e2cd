/*
 * Binds each GiftCarDTOSModel into a row of the item_user_car_head layout. The car image loads
 * through GlideApp, with a square placeholder shown while loading and on error. The avatar loads
 * through AvatarLoader as a circle, and the nick goes into the name text. No state is kept beyond
 * what BaseQuickAdapter holds.
 */
package com.galderia.su.room.meetroom.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.netease.nim.uikit.glide.GlideApp;
import com.galderia.su.room.model.GiftCarDTOSModel;
import com.galderia.su.utils.AvatarLoader;

public class OnlineUserCarAdapter extends BaseQuickAdapter<GiftCarDTOSModel,BaseViewHolder> {
    public OnlineUserCarAdapter() {
        super(R.layout.item_user_car_head);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftCarDTOSModel item) {
        // Null entries are skipped and get no binding at all.
        if (item == null){
            return;
        }
        ImageView im_car = helper.getView(R.id.im_car);
        ImageView img_avatar = helper.getView(R.id.img_avatar);
        GlideApp.with(mContext)
                .load(item.getCarImgUrl())
                .placeholder(R.drawable.ic_place_holder_square)
                .error(R.drawable.ic_place_holder_square)
                .into(im_car);
        AvatarLoader.loadCircle(mContext, item.getAvatar(), img_avatar, R.drawable.ic_place_holder_circle);
        helper.setText(R.id.user_name,item.getNick());
    }
}
