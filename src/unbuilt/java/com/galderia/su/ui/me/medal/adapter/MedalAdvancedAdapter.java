/*
 * Shows the gear steps of one achievement medal as a row of images. Positions below achievedCount
 * load the normal image and later ones load the invalid image, each with a square default used
 * while loading and on failure.
 */
package com.galderia.su.ui.me.medal.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.netease.nim.uikit.glide.GlideApp;
import com.galderia.su.ui.me.medal.model.MedalBean;

public class MedalAdvancedAdapter extends BaseQuickAdapter<MedalBean.AchievementMedalBean.GearsParamsBeanX, BaseViewHolder> {

    /**
     * Starts at 0, so until the setter runs every step is drawn with its invalid image.
     */
    int achievedCount;

    public MedalAdvancedAdapter() {
        super(R.layout.list_item_medal_advanced);
    }

    /**
     * Does not notify the adapter; set it before binding data, or refresh afterwards for the
     * change to show.
     */
    public void setAchievedCount(int achievedCount) {
        this.achievedCount = achievedCount;
    }

    @Override
    protected void convert(final BaseViewHolder holder, MedalBean.AchievementMedalBean.GearsParamsBeanX item) {
        if (item == null)
            return;
        // Hides the go arrow on the final step, since no later step follows it.
        if (holder.getLayoutPosition() + 1 == getData().size()) {
            holder.setGone(R.id.im_ic_medal_advanced_go, false);
        }
        //init UI
        ImageView medalAdvancedView = holder.getView(R.id.im_medal_advanced);

        // 已点亮
        if (achievedCount > holder.getPosition()) {
            // Zero-based comparison: with achievedCount 3, steps 0 to 2 are lit and step 3 onward
            // shows the invalid image.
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
