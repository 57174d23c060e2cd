/*
 * Binds one medal grade per list row. Each row gets an arrow unless it is the last row, and its
 * image is chosen by comparing the row's position with unlockedPosition, which callers set through
 * setUnlockedPosition. Because convert reads the field each time a row is bound, rows bound before
 * a change keep their old image until they are bound again.
 */
package com.galderia.su.ui.me.medal.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.galderia.su.ui.me.medal.model.GearsParams;
import com.galderia.su.utils.ResourceImageUtil;
import com.galderia.su.utils.AvatarLoader;

public class MedalGradeAdapter extends BaseQuickAdapter<GearsParams, BaseViewHolder> {

    /**
     * Rows whose position is below this value show the unlocked image. The default of 0 shows
     * every row with its invalid image.
     */
    int unlockedPosition;

    public MedalGradeAdapter() {
        super(R.layout.list_item_medal_advanced);
    }

    @Override
    protected void convert(BaseViewHolder holder, GearsParams item) {
        if(item == null) return;
        ImageView imageView = holder.getView(R.id.im_medal_advanced);
        ImageView ivArrow = holder.getView(R.id.im_ic_medal_advanced_go);
        // Layout position is zero-based, so position plus one equal to the size means the last
        // row. With 3 grades, only position 2 hides its arrow.
        if(holder.getLayoutPosition()+1 == getData().size()){
            ivArrow.setVisibility(View.GONE);
        }else{
            ivArrow.setVisibility(View.VISIBLE);
        }

        ResourceImageUtil.setImageByName(mContext,"ic_arrow_white_next","drawable",ivArrow);

        // With unlockedPosition 2, positions 0 and 1 load getImageUrl and positions 2 onward load
        // getInvalidImage, each with the square placeholder while loading.
        if(unlockedPosition > holder.getBindingAdapterPosition()){
            AvatarLoader.loadWithPlaceholder(mContext,item.getImageUrl(),imageView, R.drawable.ic_place_holder_square);
        }else {
            AvatarLoader.loadWithPlaceholder(mContext,item.getInvalidImage(),imageView, R.drawable.ic_place_holder_square);
        }


    }

    public void setUnlockedPosition(int unlockedPosition) {
        this.unlockedPosition = unlockedPosition;
    }
}
