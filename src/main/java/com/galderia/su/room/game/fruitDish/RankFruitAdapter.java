/*
 * Binds one ranking row: avatar, nickname, a rank number taken from the row's position, a crown
 * and distinct colors for the top three, a gender icon and the total output number.
 */
package com.galderia.su.room.game.fruitDish;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.renlabex.framework.util.util.LanguageUtils;
import com.galderia.su.room.model.RankBean;
import de.hdodenhof.circleimageview.CircleImageView;
import com.galderia.su.utils.AvatarLoader;

public class RankFruitAdapter extends BaseQuickAdapter<RankBean, BaseViewHolder> {
    public RankFruitAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, RankBean item) {
        TextView tvRank = holder.getView(R.id.tv_rank);
        ImageView ivRank = holder.getView(R.id.ic_champion);
        CircleImageView avatar = holder.getView(R.id.iv_avatar);
        AvatarLoader.loadImage(avatar.getContext(), item.getAvatar(), avatar, true);
        //昵称
        ((TextView) holder.getView(R.id.nick)).setText(item.getNick());
        // Hidden first because holders are recycled; only the first row shows the crown again.
        ivRank.setVisibility(View.INVISIBLE);
        int pos = holder.getLayoutPosition();
        // Rank is position plus one, so the ranking follows the adapter's list order; position 0
        // shows 1.
        tvRank.setText(String.valueOf(pos + 1));
        if (pos == 0) {
            ivRank.setVisibility(View.VISIBLE);
            // RTL 语言下镜像皇冠图标
            if (LanguageUtils.isRtlLanguage()) {
                Drawable drawable = ResourcesCompat.getDrawable(ivRank.getResources(), R.mipmap.ic_crown, null);
                DrawableCompat.setAutoMirrored(drawable, true);
                ivRank.setImageDrawable(drawable);
            } else {
                ivRank.setImageResource(R.mipmap.ic_crown);//重置
            }
            // Each of the first three positions sets one color used for both the rank text and the
            // avatar border.
            int c = Color.parseColor("#fff9df29");
            tvRank.setTextColor(c);
            avatar.setBorderColor(c);
        } else if (pos == 1) {
            int c = Color.parseColor("#ffb0cde6");
            tvRank.setTextColor(c);
            avatar.setBorderColor(c);
        } else if (pos == 2) {
            int c = Color.parseColor("#ffcc8d2e");
            tvRank.setTextColor(c);
            avatar.setBorderColor(c);
        } else {
            // From the fourth row on, text is white and the border reuses the third row's color.
            tvRank.setTextColor(Color.WHITE);
            avatar.setBorderColor(Color.parseColor("#ffcc8d2e"));
        }

        ImageView ivSex = holder.getView(R.id.iv_gender);
        // Gender 1 picks the first icon; every other value picks the second.
        if (item.getGender() == 1) {
            ivSex.setImageResource(R.mipmap.ic_gender_1);
        } else {
            ivSex.setImageResource(R.mipmap.ic_gender_2);
        }
        ((TextView) holder.getView(R.id.tv)).setText(String.valueOf(item.getTotalOutputNum()));
    }
}
