/*
 * Shows the gear steps of one activity medal as a row of images. The first achievedCount positions
 * load their normal image and the rest load their invalid image, each with a square default used
 * while loading and on failure.
 */
package com.galderia.su.ui.me.medal.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.netease.nim.uikit.glide.GlideApp;
import com.galderia.su.ui.me.medal.model.MedalBean;

public class MedalActivityAdapter extends BaseQuickAdapter<MedalBean.ActivityMedalBean.GearsParamsBean, BaseViewHolder> {

    /**
     * Number of lit steps. It stays 0 until setAchievedCount is called, so by default every step
     * shows its invalid image.
     */
    int achievedCount;

    public MedalActivityAdapter() {
        super(R.layout.list_item_medal_advanced);
    }

    /**
     * Only stores the count and triggers no redraw, so call it before data is set or refresh the
     * list afterwards.
     */
    public void setAchievedCount(int achievedCount) {
        this.achievedCount = achievedCount;
    }

    @Override
    protected void convert(final BaseViewHolder holder, MedalBean.ActivityMedalBean.GearsParamsBean item) {
        if (item == null)
            return;
        // The last item hides its trailing go arrow because no step follows it.
        if (holder.getLayoutPosition() + 1 == getData().size()) {
            holder.setGone(R.id.im_ic_medal_advanced_go, false);
        }
        //init UI
        ImageView medalAdvancedView = holder.getView(R.id.im_medal_advanced);

        // 已点亮
        if (achievedCount > holder.getPosition()) {
            // Positions start at zero, so with achievedCount 2, positions 0 and 1 load imageUrl
            // and position 2 onward loads the invalid image.
            GlideApp.with(mContext)
                    .load(item.getImageUrl())
                    .placeholder(R.drawable.icon_default_square)
                    .error(R.drawable.icon_default_square)
                    .into(medalAdvancedView);
        } else {
            GlideApp.with(mContext)
                    .load(item.getInvalidImage())
                    .placeholder(R.drawable.icon_default_square)
                    .error(R.drawable.icon_default_square)
                    .into(medalAdvancedView);
        }
    }
}
