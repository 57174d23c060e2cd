/*
 * Binds each achievement medal to a grid cell in one of two modes, chosen by the page type given
 * to the constructor. Every cell is sized from half the screen width, shows the medal name, and
 * loads the medal image with a square default used while loading and on failure. On the
 * "MedalActivity" page the checkbox is hidden and a red dot marks activation state 1. On any other
 * page the checkbox shows the item's isSelected flag, which the owning fragment sets.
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

public class AchievementMedalAdapter extends BaseQuickAdapter<MedalBean.AchievementMedalBean, BaseViewHolder> {

    /**
     * This value is compared with "MedalActivity" on every bind, and null falls into the checkbox
     * mode.
     */
    private String pageType;

    public AchievementMedalAdapter(String type) {
        super(R.layout.list_item_medal);
        pageType = type;
    }

    @Override
    protected void convert(final BaseViewHolder holder, MedalBean.AchievementMedalBean item) {
        if (item == null)
            return;
        //init UI
        int screenWidth = DensityUtil.getScreenWidth(mContext);

        FrameLayout fr_item = holder.getView(R.id.fr_item);
        ViewGroup.LayoutParams params = fr_item.getLayoutParams();
        // Integer half of the screen width matches the two-column grid. For a 1080-wide screen
        // this is 540, so the cell becomes 495 wide and 515 tall.
        int width = screenWidth / 2;
        params.width = width - 45;
        params.height = width - 25;
        fr_item.setLayoutParams(params);

        ImageView medalView = holder.getView(R.id.im_medal);
        holder.setText(R.id.tv_medal_name, item.getName());

        // setGone makes the view visible when its second argument is true and GONE when it is
        // false.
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
