/*
 * Shows fruit results supplied at construction, loading each fruit image without animation and
 * flagging the first row as new.
 */
package com.galderia.su.room.game.fruitDish;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.galderia.su.room.model.FruitRecord;
import com.galderia.su.utils.AvatarLoader;

import java.util.List;

public class ResultFruitAdapter extends BaseQuickAdapter<FruitRecord, BaseViewHolder> {
    public ResultFruitAdapter(int layoutResId, List<FruitRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FruitRecord item) {
        ImageView imgReward = holder.getView(R.id.iv);
        //最前显示NEW
        ImageView ivNew = holder.getView(R.id.iv_new);
        if (holder.getLayoutPosition() == 0) {
            //显示new
            ivNew.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the marker's space so rows stay aligned, and clears the flag on
            // recycled holders.
            ivNew.setVisibility(View.INVISIBLE);
        }
        AvatarLoader.loadNoAnimation(holder.itemView.getContext(), item.getFruitImg(), imgReward);
    }
}
