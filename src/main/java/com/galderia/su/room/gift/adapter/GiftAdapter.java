/*
 * Binds each GiftInfo into a gift grid cell and shows the name, the price with a coin icon chosen
 * by gift type, and the gift image. It also sets badges for the lucky type, the types 8 to 11 and
 * any free count. A selected gift gets a highlight, a bounce animation and a scrolling name. The
 * effect, limited-time and new badges are chained, so each later badge can show only when an
 * earlier one is visible. Lucky-button taps go to one OnUseClickListener set through
 * setActionListener.
 */
package com.galderia.su.room.gift.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.renlabex.live.utils.ImageLoadUtils;
import com.torsabex.gift.GiftInfo;
import com.galderia.su.ui.widget.MarqueeTextView;
import com.galderia.su.utils.BounceAnimator;

import java.util.List;

public class GiftAdapter extends BaseQuickAdapter<GiftInfo, BaseViewHolder> {

    /**
     * May be null; it is checked at tap time.
     */
    private OnUseClickListener listener;

    public GiftAdapter(int layoutResId, @Nullable List<GiftInfo> data) {
        super(layoutResId, data);
    }

    @Override
    @SuppressLint("ResourceType")
    protected void convert(BaseViewHolder holder, GiftInfo giftInfo) {
        ImageView imageView = holder.getView(R.id.gift_image);//礼物图片
        RelativeLayout imageViewSelected = holder.getView(R.id.gift_image_selected);
        ImageView iconGiftEffect = holder.getView(R.id.icon_gift_effect);
        ImageView iconGiftLimitTime = holder.getView(R.id.icon_gift_limit_time);
        ImageView iconGiftNew = holder.getView(R.id.icon_gift_new);
        TextView tvNumberFree = holder.getView(R.id.tv_free_gift_count);
        TextView tvGoldCount = holder.getView(R.id.gift_gold);
        MarqueeTextView tvGiftName = holder.getView(R.id.gift_name);
        // The marquee is turned off first and switched on again below only for the selected gift.
        tvGiftName.setMarquee(false);
        tvGiftName.setText(giftInfo.getGiftName());
        //礼物价格
        holder.setText(R.id.gift_gold, "" + giftInfo.getGoldPrice());
        // Type 5 uses the silver coin icon and all other types use gold. The 10dp bounds are
        // required because setCompoundDrawablesRelative draws with the bounds as set.
        Drawable drawable = ContextCompat.getDrawable(mContext,
                giftInfo.getGiftType() == 5 ?R.mipmap.ic_coin_silver_42 : R.mipmap.ic_gold_42);
        drawable.setBounds(0, 0,
                (int) (mContext.getResources().getDimension(R.dimen.dp_10)),
                (int) (mContext.getResources().getDimension(R.dimen.dp_10)));
        tvGoldCount.setCompoundDrawablesRelative(drawable, null, null, null);
        ImageLoadUtils.INSTANCE.loadImage(imageView.getContext(), giftInfo.getGiftUrl(),
                imageView, false);
        Button luckyButton = holder.getView(R.id.icon_gift_lucky);
        // The lucky button is visible only for type 6.
        luckyButton.setVisibility(giftInfo.getGiftType() == 6 ? View.VISIBLE : View.GONE);
        ImageView cpStar = holder.getView(R.id.gift_star_cp);
        // Types 8 to 11 show the badge: 9 and 11 use one image, 8 and 10 the other.
        if (giftInfo.getGiftType() == 8 || giftInfo.getGiftType() == 9 || giftInfo.getGiftType() == 10 || giftInfo.getGiftType() == 11) {
            cpStar.setVisibility(View.VISIBLE);
            if (giftInfo.getGiftType() == 9 || giftInfo.getGiftType() == 11) {
                cpStar.setBackgroundResource(R.mipmap.ic_gitf_cp);
            } else {
                cpStar.setBackgroundResource(R.mipmap.ic_gitf_star);
            }
        } else {
            cpStar.setVisibility(View.GONE);
        }
        // The listener field is read when the tap happens, so calling setActionListener after
        // binding still takes effect.
        luckyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onUseClick();
                }
            }
        });
        // A free count of 3 shows "X3"; zero or less hides the label.
        if (giftInfo.getUserGiftPurseNum() > 0) {
            tvNumberFree.setVisibility(View.VISIBLE);
            tvNumberFree.setText("X" + giftInfo.getUserGiftPurseNum());//礼物数量
        } else {
            tvNumberFree.setVisibility(View.GONE);
        }
        // Every bind of a selected gift restarts the bounce; unselected cells clear the animation
        // because recycled views may still carry it.
        if (giftInfo.isSelected()) {
            //礼物被选中
            imageViewSelected.setBackgroundResource(R.drawable.ic_room_present_sel);
            BounceAnimator.createBounceAnimator(imageView).start();
            tvGiftName.setMarquee(true);
        } else {
            imageViewSelected.setBackgroundResource(0);
            imageView.clearAnimation();
            tvGiftName.setMarquee(false);
        }

        if (giftInfo.isHasEffect()) {
            //礼物有特效
            iconGiftEffect.setVisibility(View.VISIBLE);
        } else {
            iconGiftEffect.setVisibility(View.GONE);
        }
        // The limited-time badge needs the effect badge to be visible: hasTimeLimit without
        // hasEffect shows nothing.
        if (giftInfo.isHasTimeLimit()) {
            //礼物有限时性
            if (iconGiftEffect.getVisibility() == View.GONE) {
                iconGiftLimitTime.setVisibility(View.GONE);
            } else {
                iconGiftLimitTime.setVisibility(View.VISIBLE);
            }
        } else {
            iconGiftLimitTime.setVisibility(View.GONE);
        }
        // The new badge shows only if the effect or limited-time badge is visible. Example:
        // hasLatest true and hasEffect false leaves the limited-time badge GONE, so the new badge
        // is GONE too.
        if (giftInfo.isHasLatest()) {
            //礼物最新
            if (iconGiftEffect.getVisibility() == View.GONE && iconGiftLimitTime.getVisibility() == View.GONE) {
                iconGiftNew.setVisibility(View.GONE);
            } else {
                iconGiftNew.setVisibility(View.VISIBLE);
            }
        } else {
            iconGiftNew.setVisibility(View.GONE);
        }
    }

    public void setActionListener(OnUseClickListener listener) {
        this.listener = listener;
    }

    /**
     * Fired by taps on the lucky button.
     */
    public interface OnUseClickListener {
        void onUseClick();
    }
}
