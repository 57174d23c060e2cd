/*
 * Binds each recommended user to a reusable list row: avatar, nickname coloured by member level,
 * ID styled by its level, experience level, country flag, online badge and a follow button whose
 * look depends on the fan relation. The follow button is only registered as a child click, so the
 * follow action is handled by whoever listens to the adapter's item-child clicks. A tap on the row
 * content opens that user's profile. Because rows are recycled, each branch below sets or clears a
 * view's state so values from a previously bound user do not carry over.
 */
package com.galderia.su.ui.index.adpater;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.DrawableTextView;
import com.renlabex.live.ui.page.me.UserInfoActivity;
import com.renlabex.live.utils.ViewHelper;
import com.torsabex.user.bean.RecommendAllInfo;
import com.galderia.su.model.CountryFlagManager;
import de.hdodenhof.circleimageview.CircleImageView;
import com.galderia.su.utils.AvatarLoader;

public class IndexRecommendAttentionAdapter extends BaseQuickAdapter<RecommendAllInfo.RecommendUsersBean, BaseViewHolder> {


    public IndexRecommendAttentionAdapter() {
        // Every row inflates this one user-info layout, so each view id looked up in convert must
        // exist in it.
        super(R.layout.item_common_user_info_list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RecommendAllInfo.RecommendUsersBean item) {
        // A missing relation is written back as "0" on the bean itself, so the equals check below
        // cannot hit null and a later rebind of the same item sees the same default.
        if (item.getFansRelation() == null) {
            item.setFansRelation("0");
        }
        CircleImageView ivAvatar = (CircleImageView) helper.getView(com.netease.nim.uikit.R.id.avatar);
        TextView tvNick = (TextView) helper.getView(R.id.nickname);
        TextView tvUserId = (TextView) helper.getView(R.id.tv_user_id);
        ImageView ivCountryIcon = (ImageView) helper.getView(R.id.iv_country_icon);
        ImageView ivUserMemberlevel = (ImageView) helper.getView(R.id.iv_user_memberlevel);
        DrawableTextView onlineStatusView = (DrawableTextView) helper.getView(R.id.dt_onlineStatus);
        com.galderia.su.ui.widget.LevelView levelExperView = (com.galderia.su.ui.widget.LevelView) helper.getView(R.id.level_exper_view);
        com.galderia.su.ui.widget.LevelView levelCharmView = (com.galderia.su.ui.widget.LevelView) helper.getView(R.id.level_charm_view);
        TextView svgaMedalType = (TextView) helper.getView(R.id.svga_medal_type);
        LinearLayout content = (LinearLayout) helper.getView(R.id.ll_content);
        AvatarLoader.loadWithPlaceholder(ivAvatar.getContext(), item.getAvatar(), ivAvatar, R.drawable.icon_default_circle);
        DrawableTextView tvAction = (DrawableTextView) helper.getView(R.id.dt_action);

        helper.setVisible(R.id.dt_action,true);
        // Registers dt_action as a child view, so BaseQuickAdapter forwards its taps to the
        // item-child click listener rather than handling follow here.
        helper.addOnClickListener(R.id.dt_action);

        // "0" shows the follow prompt in white on the yellow background; any other value, for
        // example "1", shows the already-followed text and background.
        if (item.getFansRelation().equals("0")) {
            tvAction.setText(mContext.getString(R.string.fans_focus));
            tvAction.setTextColor(mContext.getResources().getColor(R.color.dk_color_FFFFFF));
            tvAction.setBackgroundResource(R.drawable.bg_ffcd00_corner20);
        } else {

            tvAction.setTextColor(mContext.getResources().getColor(R.color.dk_color_2D2D2D));
            tvAction.setText(mContext.getString(R.string.had_focus_ta));
            tvAction.setBackgroundResource(R.drawable.icon_huxiangguanzhu);
        }
        helper.setText(R.id.nickname, item.getNick()).setText(R.id.tv_erban_id, "ID:" + item.getErbanNo());
        helper.getView(com.netease.nim.uikit.R.id.iv_gender).setBackgroundResource(item.getGender() == 1 ? com.netease.nim.uikit.R.drawable.ic_gender_1 : com.netease.nim.uikit.R.drawable.ic_gender_2);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoActivity.start(mContext, item.getUid());
            }
        });
        // Level 0 shows the localized ID prefix plus the number at 10sp with compound drawables
        // cleared, which removes a level badge left by a recycled row; any other level shows the
        // bare number at 12sp with the badge set by ViewHelper.
        if (item.getErbanNoLevel() == 0) {
            tvUserId.setText(tvUserId.getContext().getString(R.string.me_user_id) + item.getErbanNo());
            tvUserId.setTextColor(ContextCompat.getColor(tvUserId.getContext(), R.color.color_262626));
            tvUserId.setCompoundDrawables(null, null, null, null);
            tvUserId.setTextSize(10);


        } else {
            tvUserId.setTextColor(ContextCompat.getColor(tvUserId.getContext(), R.color.color_FFFFA600));
            tvUserId.setText("" + item.getErbanNo());
            ViewHelper.setLevelDrawable(item.getErbanNoLevel(), tvUserId);
            tvUserId.setTextSize(12);
        }


        int userExperLevel = item.getExperLevel();
        // Both levels at or below zero hide both views; otherwise only the experience view is
        // shown, and the charm view stays hidden in either branch.
        if (item.getCharmLevel() <= 0 && userExperLevel <= 0) {
            levelExperView.setVisibility(View.GONE);
            levelCharmView.setVisibility(View.GONE);
        } else {
            levelExperView.setVisibility(View.VISIBLE);

            levelCharmView.setVisibility(View.GONE);
        }

        levelExperView.setExperLevel(userExperLevel);

        if (!TextUtils.isEmpty(item.getCountryCode())) {
            ivCountryIcon.setVisibility(View.VISIBLE);
            // The flag drawable id is looked up through CountryFlagManager from the country code.
            ivCountryIcon.setImageResource(CountryFlagManager.getInstance().getFlagResId(mContext, item.getCountryCode()));
        } else {
            ivCountryIcon.setVisibility(View.GONE);
        }

        if (item.getMemberLevel() == 0) {
            tvNick.setTextColor(mContext.getResources().getColor(com.netease.nim.uikit.R.color.color_3e3e3e));
            ivUserMemberlevel.setVisibility(View.GONE);
        } else {
            tvNick.setTextColor(mContext.getResources().getColor(com.netease.nim.uikit.R.color.color_FFC059));
            ivUserMemberlevel.setVisibility(View.VISIBLE);
            // Builds the resource name from the level, for example member level 3 gives
            // "ic_vip_3".
            setIconByName(ivUserMemberlevel, "ic_vip_" + item.getMemberLevel());
        }

        int onlineStatus = item.getOnlineStatus();
        // Statuses 1 and 2 each show a labelled badge, status 2 choosing its background by gender
        // 1 or 2; any other status hides the badge.
        if (onlineStatus == 1) {
            onlineStatusView.setVisibility(View.VISIBLE);
            onlineStatusView.setText(mContext.getString(R.string.online_status_01));
            onlineStatusView.setBackgroundResource(R.drawable.bg_online_status_01);
        } else if (onlineStatus == 2) {
            onlineStatusView.setVisibility(View.VISIBLE);
            onlineStatusView.setText(mContext.getString(R.string.online_status_02));
            if (item.getGender() == 1) {
                onlineStatusView.setBackgroundResource(R.drawable.bg_online_status_02);
            } else if (item.getGender() == 2) {
                onlineStatusView.setBackgroundResource(R.drawable.bg_online_status_03);
            }
        } else {
            onlineStatusView.setVisibility(View.GONE);
        }
    }

    /*查找图片资源*/
    public void setIconByName(ImageView imageView, String name) {
        // Resolves a mipmap by name at run time in this app's package; Resources.getIdentifier
        // returns 0 when no resource has that name.
        int id = mContext.getResources().getIdentifier(name, "mipmap", mContext.getPackageName());
        imageView.setImageResource(id);
    }
}
