/*
 * Binds each follow-list entry into the shared user-row layout. convert runs once per row. It
 * registers child clicks for the row, the avatar and the action button, then styles the button
 * from the follow relation. It then fills in the online state, name colour, VIP tag, gender and
 * age badge, country flag, two level views and medals. Clicks reach the listener set on the
 * adapter, with positions counted after the header views.
 */
package com.galderia.su.ui.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.DrawableTextView;
import com.renlabex.live.utils.ViewHelper;
import com.torsabex.user.bean.AttentionInfo;
import com.galderia.su.model.CountryFlagManager;
import de.hdodenhof.circleimageview.CircleImageView;
import com.galderia.su.ui.widget.LevelView;
import com.galderia.su.ui.widget.VipTagView;
import com.galderia.su.utils.AvatarLoader;

import java.util.List;

public class AttentionListAdapter extends BaseQuickAdapter<AttentionInfo.FollowListBean, BaseViewHolder> {

    List<AttentionInfo.FollowListBean> followList;

    public AttentionListAdapter(List<AttentionInfo.FollowListBean> followList) {
        super(R.layout.list_item_common_user_info, followList);
        this.followList = followList;
    }

    /**
     * Forwards the click to the adapter's item-child click listener when one is set; with no
     * listener the click is dropped.
     */
    private void onChildClick(int position, View view) {
        if (getOnItemChildClickListener() != null) {
            getOnItemChildClickListener().onItemChildClick(this, view, position);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionInfo.FollowListBean item) {

        if (item == null) return;

        final int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        CircleImageView iv_avatar = helper.getView(R.id.iv_avatar);
        DrawableTextView dt_onlineStatus = helper.getView(R.id.dt_onlineStatus);
        ImageView iv_bg_online = helper.getView(R.id.iv_bg_online);
        ImageView iv_online = helper.getView(R.id.iv_online);
        TextView mt_userName = helper.getView(R.id.mt_userName);
        TextView tv_age = helper.getView(R.id.tv_age);
        ImageView iv_country_icon = helper.getView(R.id.iv_country_icon);
        VipTagView iv_user_memberlevel = helper.getView(R.id.iv_user_memberlevel);
        LevelView mLevelDedailView = helper.getView(R.id.level_exper_view);
        LevelView mLevelWealthView = helper.getView(R.id.level_charm_view);

        TextView tv_medal = helper.getView(R.id.tv_medal);
        TextView tv_op = helper.getView(R.id.tv_op);
        // The base adapter sends clicks on these three views to the item-child click listener, so
        // handlers tell them apart by view id.
        helper
                .addOnClickListener(R.id.container)
                .addOnClickListener(R.id.iv_avatar)
                .addOnClickListener(R.id.tv_op);

        // Relations 1 and 2 each start in the color_FF8C8C8C / bg_corner25_f4f4f4 style and switch
        // to dk_color_FFFFFF text on bg_8561ff_corner25 when sfans is -1. Any other relation hides
        // the button but keeps its space. For example, relation 2 with sfans -1 shows back_focus,
        // and relation 1 with sfans 0 shows had_focus_ta.
        int fansRelation = item.getFansRelation();
        // Reset to visible first, because a recycled row may still be INVISIBLE from an earlier
        // item.
        tv_op.setVisibility(View.VISIBLE);
        if (fansRelation == 1) {
            tv_op.setText(tv_op.getContext().getString(R.string.had_focus_ta));
            tv_op.setTextColor(tv_op.getContext().getResources().getColor(R.color.color_FF8C8C8C));
            tv_op.setBackgroundResource(R.drawable.bg_corner25_f4f4f4);

            if (item.sfans==-1){
                tv_op.setText(tv_op.getContext().getString(R.string.focus_ta));
                tv_op.setTextColor(tv_op.getContext().getResources().getColor(R.color.dk_color_FFFFFF));
                tv_op.setBackgroundResource(R.drawable.bg_8561ff_corner25);
            }
        } else if (fansRelation == 2) {
            tv_op.setText(tv_op.getContext().getString(R.string.focus_together));
            tv_op.setTextColor(tv_op.getContext().getResources().getColor(R.color.color_FF8C8C8C));
            tv_op.setBackgroundResource(R.drawable.bg_corner25_f4f4f4);

            if (item.sfans==-1){
                tv_op.setText(tv_op.getContext().getString(R.string.back_focus));
                tv_op.setTextColor(tv_op.getContext().getResources().getColor(R.color.dk_color_FFFFFF));
                tv_op.setBackgroundResource(R.drawable.bg_8561ff_corner25);
            }
        }else {
            tv_op.setVisibility(View.INVISIBLE);
        }

        AvatarLoader.loadCircle(iv_avatar.getContext(), item.getAvatar(), iv_avatar, R.drawable.ic_place_holder_circle);
        int onlineStatus = item.getOnlineStatus();
        // Status 2 shows the background image and status label and sets an avatar click that reads
        // the layout position when tapped, so the position stays right after rows move. Status 1
        // shows only iv_online and keeps the other two INVISIBLE. Any other value removes all
        // three.
        if (onlineStatus == 2) {
            iv_bg_online.setVisibility(View.VISIBLE);
            dt_onlineStatus.setVisibility(View.VISIBLE);
            iv_online.setVisibility(View.GONE);
            iv_avatar.
                    setOnClickListener
                            (v -> onChildClick(helper.getLayoutPosition() - getHeaderLayoutCount(),v));

        } else if (onlineStatus == 1) {
            iv_online.setVisibility(View.VISIBLE);
            iv_bg_online.setVisibility(View.INVISIBLE);
            dt_onlineStatus.setVisibility(View.INVISIBLE);
        } else {
            //隐藏
            dt_onlineStatus.setVisibility(View.GONE);
            iv_bg_online.setVisibility(View.GONE);
            iv_online.setVisibility(View.GONE);
        }
        mt_userName.setText(item.getNick());
        // Level 0 gives the plain name colour and hides the VIP tag; any other level tints the
        // name and passes the level to setVipTag.
        if (item.getMemberLevel() == 0) {
            mt_userName.setTextColor(mt_userName.getContext().getResources().getColor(R.color.color_3e3e3e));
            iv_user_memberlevel.setVisibility(View.GONE);
        } else {
            mt_userName.setTextColor(mt_userName.getContext().getResources().getColor(R.color.color_FFC059));
            iv_user_memberlevel.setVipTag(item.getMemberLevel());
        }

        int gender = item.getGender();
        // Gender 1 gets one badge background and every other value gets the other. The badge text
        // is the age ViewHelper.getAge computes from the birth field, turned into a string by
        // concatenation.
        tv_age.setVisibility(View.VISIBLE);
        if (gender == 1) {
            tv_age.setBackgroundResource(R.drawable.ic_gender_1);
        } else {
            tv_age.setBackgroundResource(R.drawable.ic_gender_2);
        }
        tv_age.setText(ViewHelper.getAge(item.getBirth())+"");

        // A null or empty country code hides the flag; otherwise CountryFlagManager maps the code
        // to a drawable id.
        if (!TextUtils.isEmpty(item.getCountryCode())) {
            iv_country_icon.setVisibility(View.VISIBLE);
            iv_country_icon.setImageResource(CountryFlagManager.getInstance()
                    .getFlagResId(iv_country_icon.getContext(), item.getCountryCode()));
        } else {
            iv_country_icon.setVisibility(View.GONE);
        }

        mLevelDedailView.setExperLevel(item.getExperLevel());
        mLevelWealthView.setCharmLevel(item.getCharmLevel());

        // Only a null medal string hides the medal view; any other value, empty included, goes to
        // setMedalSpans.
        if (item.getMedalImgStr()!=null){
            tv_medal.setVisibility(View.VISIBLE);
            ViewHelper.setMedalSpans(tv_medal,item.getMedalImgStr());
        }else {
            tv_medal.setVisibility(View.GONE);
        }
    }
}
