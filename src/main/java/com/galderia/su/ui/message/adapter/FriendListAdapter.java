/*
 * Binds each UserModel to a list_item_friend row with avatar, online badges, nickname colored by
 * member level, a gender-backed age label, flag, levels and medal spans. Taps on the chat button,
 * the share label or an in-room avatar all reach the adapter's item-child click listener with the
 * row's data index, so the host tells them apart by view id. The shareMode flag picks which of the
 * chat and share controls a row shows; convert reads it at bind time, so a change only reaches
 * rows bound after it.
 */
package com.galderia.su.ui.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.DrawableTextView;
import com.renlabex.live.utils.ViewHelper;
import com.galderia.su.model.CountryFlagManager;
import com.galderia.su.ui.message.model.UserModel;
import com.galderia.su.ui.widget.LevelView;
import com.galderia.su.ui.widget.VipTagView;
import com.galderia.su.utils.AvatarLoader;

import java.util.List;

/**
 * 好友列表
 */
public class FriendListAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {


    private Context context;
    /**
     * Read on every bind; false until setShareMode is called, so rows start with the chat button.
     */
    private boolean shareMode;

    public FriendListAdapter(List<UserModel> list, Context context) {
        super(R.layout.list_item_friend, list);
        this.context = context;
    }

    /**
     * The three click helpers behave the same: each forwards to the registered item-child listener
     * if one is set and does nothing otherwise, passing the tapped view so its id identifies the
     * control.
     */
    private void onShareClick(int position, View view) {
        if (getOnItemChildClickListener() != null) {
            getOnItemChildClickListener().onItemChildClick(FriendListAdapter.this, view, position);
        }
    }

    private void onChatClick(int position, View view) {
        if (getOnItemChildClickListener() != null) {
            getOnItemChildClickListener().onItemChildClick(FriendListAdapter.this, view, position);
        }
    }

    private void onAvatarClick(int position, View view) {
        if (getOnItemChildClickListener() != null) {
            getOnItemChildClickListener().onItemChildClick(FriendListAdapter.this, view, position);
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserModel item) {
        if(item==null){
            return;
        }
        // Subtracting the header count turns the layout position into an index into getData();
        // with one header, layout position 3 reports index 2. The click lambdas below capture this
        // value as it was when the row was bound.
        int adapterPosition = holder.getLayoutPosition() - getHeaderLayoutCount();
        ImageView ivAvatar = (ImageView) holder.getView(R.id.iv_avatar);
        DrawableTextView dt_onlineStatus = (DrawableTextView) holder.getView(R.id.dt_onlineStatus);
        ImageView iv_bg_status = (ImageView) holder.getView(R.id.iv_bg_online);
        ImageView iv_online = (ImageView) holder.getView(R.id.iv_online);
        TextView mt_userName = (TextView) holder.getView(R.id.mt_userName);
        TextView tv_age = (TextView) holder.getView(R.id.tv_age);
        ImageView iv_country_icon = (ImageView) holder.getView(R.id.iv_country_icon);
        VipTagView iv_user_memberlevel = (VipTagView) holder.getView(R.id.iv_user_memberlevel);
        LevelView level_exper_view = (LevelView) holder.getView(R.id.level_exper_view);
        LevelView level_charm_view = (LevelView) holder.getView(R.id.level_charm_view);
        TextView tvMedal = (TextView) holder.getView(R.id.tv_medal);
        ImageView iv_chat = (ImageView) holder.getView(R.id.iv_chat);
        TextView tv_share = (TextView) holder.getView(R.id.tv_share);
        // Exactly one of the chat and share controls is visible, and its listener is replaced on
        // every bind so a recycled row carries this row's index.
        if(shareMode){
            iv_chat.setVisibility(View.GONE);
            tv_share.setVisibility(View.VISIBLE);
            tv_share.setOnClickListener((v) -> onShareClick(adapterPosition, v));
        }else {
            iv_chat.setVisibility(View.VISIBLE);
            tv_share.setVisibility(View.GONE);
            iv_chat.setOnClickListener((v) -> onChatClick(adapterPosition, v));
        }
        AvatarLoader.loadCircle(context, item.getAvatar(), ivAvatar, R.drawable.ic_place_holder_circle);
        // 复用的条目不保留上一个用户的头像点击
        ivAvatar.setOnClickListener(null);
        int onlineStatus = item.getOnlineStatus();  //1在线  2房间
        // Only status 2 sets the avatar click again, so the avatar is tappable only then. Status 1
        // hides the room badge views with INVISIBLE, keeping their layout space, while any other
        // value uses GONE for all three status views.
        if (onlineStatus == 2) {
            iv_bg_status.setVisibility(View.VISIBLE);
            dt_onlineStatus.setVisibility(View.VISIBLE);
            iv_online.setVisibility(View.GONE);
            ivAvatar.setOnClickListener((v) -> onAvatarClick(adapterPosition, v));
        } else if(onlineStatus == 1) {
            iv_online.setVisibility(View.VISIBLE);
            iv_bg_status.setVisibility(View.INVISIBLE);
            dt_onlineStatus.setVisibility(View.INVISIBLE);
        }else{
            dt_onlineStatus.setVisibility(View.GONE);
            iv_bg_status.setVisibility(View.GONE);
            iv_online.setVisibility(View.GONE);
        }
        mt_userName.setText(item.getNick());
        // Level 0 gives a gray name and hides the VIP tag; any other level gives the gold name and
        // passes the level to the tag.
        if (item.getMemberLevel() == 0) {
            mt_userName.setTextColor(context.getResources().getColor(R.color.color_3e3e3e));
            iv_user_memberlevel.setVisibility(View.GONE);
        } else {
            mt_userName.setTextColor(context.getResources().getColor(R.color.color_FFC059));
            iv_user_memberlevel.setVipTag(item.getMemberLevel());
        }
        int gender = item.getGender();
        tv_age.setVisibility(View.VISIBLE);
        // Any gender other than 1 gets the ic_gender_2 background.
        if (gender == 1) {
            tv_age.setBackgroundResource(R.drawable.ic_gender_1);
        } else {
            tv_age.setBackgroundResource(R.drawable.ic_gender_2);
        }
        String age = ViewHelper.getAge(item.getBirth()) + "";
        tv_age.setText(age);
        // A null or empty country code hides the flag; otherwise CountryFlagManager maps the code
        // to a drawable id.
        if (!TextUtils.isEmpty(item.getCountryCode())) {
            iv_country_icon.setVisibility(View.VISIBLE);
            int flagId = CountryFlagManager.getInstance().getFlagResId(context,item.getCountryCode());
            iv_country_icon.setImageResource(flagId);
        } else {
            iv_country_icon.setVisibility(View.GONE);
        }

        level_exper_view.setExperLevel(item.getExperLevel());
        level_charm_view.setCharmLevel(item.getCharmLevel());
        // Only null hides the medal view; an empty string still shows it and is passed to
        // setMedalSpans.
        if (item.getMedalImgStr() != null) {
            tvMedal.setVisibility(View.VISIBLE);
            ViewHelper.setMedalSpans(tvMedal, item.getMedalImgStr());
        } else {
            tvMedal.setVisibility(View.GONE);
        }

    }

    /**
     * Does not refresh rows already on screen; they pick up the new mode only when rebound.
     */
    public void setShareMode(boolean shareMode) {
        this.shareMode = shareMode;
    }
}
