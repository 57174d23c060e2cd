/*
 * Binds each activity medal to a grid cell in one of two modes, chosen by the page type given to
 * the constructor. Each cell is sized from half the screen width, shows the medal name, and loads
 * the medal image with a square default used while loading and on failure. With type
 * "MedalActivity" the checkbox is hidden and a red dot shows when the activation state is 1. Any
 * other type shows the checkbox with the tick or untick icon, following isSelected.
 */
package com.galderia.su.ui.me.medal.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.netease.nim.uikit.glide.GlideApp;
import com.galderia.su.ui.me.medal.model.MedalBean;

import com.renlabex.framework.util.util.DensityUtil;

public class ActivityMedalAdapter extends BaseQuickAdapter<MedalBean.ActivityMedalBean, BaseViewHolder> {

    /**
     * This value is compared with "MedalActivity" on every bind, and a null type gives the
     * checkbox mode.
     */
    private String pageType;

    public ActivityMedalAdapter(String type) {
        super(R.layout.list_item_medal);
        pageType = type;
    }

    @Override
    protected void convert(final BaseViewHolder holder, MedalBean.ActivityMedalBean item) {
        if (item == null)
            return;
        //init UI
        int screenWidth = DensityUtil.getScreenWidth(mContext);

        FrameLayout fr_item = holder.getView(R.id.fr_item);
        ViewGroup.LayoutParams params = fr_item.getLayoutParams();
        // Half the screen width in integer math, one column of the two-column grid. A 720-wide
        // screen gives 360, so the cell is 315 by 335.
        int width = screenWidth / 2;
        params.width = width - 45;
        params.height = width - 25;
        fr_item.setLayoutParams(params);

        ImageView medalView = holder.getView(R.id.im_medal);
        holder.setText(R.id.tv_medal_name, item.getName());

        // The boolean passed to setGone means visible, so false hides the view with GONE.
        if (pageType != null && pageType.equals("MedalActivity")) {
            holder.setGone(R.id.cb_select, false);
            if (item.getActivationState() == 1)
                holder.setGone(R.id.im_red_point, true);
            else
                holder.setGone(R.id.im_red_point, false);
        } else {
            holder.setGone(R.id.cb_select, true);
            holder.setGone(R.id.im_red_point, false);
            ImageView checkImage = holder.getView(R.id.cb_select);
            if (item.isSelected) {
                checkImage.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_ischeck));
            } else {
                checkImage.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_uncheck));
            }
        }

        GlideApp.with(mContext)
                .load(item.getImageUrl())
                .placeholder(R.drawable.icon_default_square)
                .error(R.drawable.icon_default_square)
                .into(medalView);
    }
}
