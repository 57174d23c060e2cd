/*
 * Binds each private photo of a recommended user into one cell of the list_child_item_find layout
 * by loading the photo URL into the cell's image view through AvatarLoader.
 */
package com.galderia.su.ui.find.activity.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.galderia.su.bean.response.FindBean;

import com.galderia.su.utils.AvatarLoader;

public class FindItemListAdapter extends BaseQuickAdapter<FindBean.RecommendUserBean.PrivatePhotoBean, BaseViewHolder> {

    public FindItemListAdapter(Context mContext) {
        super(R.layout.list_child_item_find);
    }

    @Override
    protected void convert(BaseViewHolder holder, FindBean.RecommendUserBean.PrivatePhotoBean item) {
        // A null item returns early, so the cell keeps whatever image it showed before it was
        // recycled.
        if (item == null) {
            return;
        }
        // The image view id comes from the uikit R class, not from the app's own R.
        ImageView avatar = holder.getView(com.netease.nim.uikit.R.id.imageView);
        AvatarLoader.loadImage(mContext, item.getPhotoUrl(), avatar, false);
    }
}
