/*
 * Binds recommended-room entries into one fixed row layout: title, nickname, online count, a
 * user-type icon, a Glide-loaded cover and a room tag label. The label's background drawable is
 * chosen by name in setRoomBackground. convert always passes that method a non-empty tag, falling
 * back to "Friends".
 */
package com.galderia.su.ui.index.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.netease.nim.uikit.glide.GlideApp;
import com.torsabex.user.bean.RecommendAllInfo;
import com.galderia.su.model.CountryFlagManager;
import com.galderia.su.utils.CustomRoundAngleImageView;

import com.renlabex.framework.util.LogUtil;

import java.util.Arrays;

public class IndexAttentionAdapter extends BaseQuickAdapter<RecommendAllInfo.RecommendRoomsBean, BaseViewHolder> {

    public IndexAttentionAdapter() {
        super(R.layout.item_home_attention_head);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendAllInfo.RecommendRoomsBean info) {
        // Logs the whole bean on every bind, so its toString output reaches the debug log for each
        // row shown.
        LogUtil.debug("HomeAttentionAdapter", "convert: attentionInfo" + info.toString());
        helper.setText(R.id.tv_room_title, info.getTitle());
        helper.setText(R.id.tv_nick, info.getNick());
        // Appending an empty string turns the count into a String for setText.
        helper.setText(R.id.tv_menber_count, info.getOnlineNum() + "");
        ImageView mVipView = helper.getView(R.id.iv_user_type);
        // Only user-type values 2 through 11 get an icon. Any other value hides the view, so a
        // recycled row does not keep showing an earlier icon.
        if (info.getDefUser() > 1 && info.getDefUser() < 12) {
            mVipView.setImageResource(CountryFlagManager.getUserTypeIcon(mContext, info.getCountryCode(), info.getDefUser()));
            mVipView.setVisibility(View.VISIBLE);
        } else {
            mVipView.setVisibility(View.GONE);
        }
        CustomRoundAngleImageView bg_img = helper.getView(R.id.bg_image);
        //cover image
        GlideApp.with(mContext).load(info.getAvatar()).placeholder(R.drawable.icon_default_square)
                .error(R.drawable.icon_default_square).into(bg_img);

        TextView tv_room_type = helper.getView(R.id.tv_room_type);
        // TextUtils.isEmpty covers both null and empty tags, which show as "Friends".
        tv_room_type.setText(TextUtils.isEmpty(info.getRoomTag()) ? "Friends":info.getRoomTag() + "");
        LinearLayout ll_room_type = helper.getView(R.id.ll_room_type);
        //room background
        setRoomBackground(ll_room_type, mContext, !TextUtils.isEmpty(info.getRoomTag()) ? info.getRoomTag() : "Friends");
    }

    /**
     * Lower-cases the tag and, when it is one of the seven known names, resolves the drawable
     * "bg_room_pink_" plus that name by resource lookup; any other tag gets plain "bg_room_pink".
     * For example "Soccer" becomes "soccer" and selects bg_room_pink_soccer, while "Music" falls
     * back to bg_room_pink. roomtag must not be null, which convert ensures.
     */
    public void setRoomBackground(LinearLayout ll_room_type, Context context, String roomtag) {
        String[] tags = {"soccer", "koran", "game", "chat", "sing", "friends", "hot"};
        String roomname = roomtag.toLowerCase();
        if (Arrays.asList(tags).contains(roomname)) {
            ll_room_type.setBackgroundResource(context.getResources().getIdentifier("bg_room_pink_" + roomname, "drawable", context.getPackageName()));
        } else {
            ll_room_type.setBackgroundResource(context.getResources().getIdentifier("bg_room_pink", "drawable", context.getPackageName()));
        }
    }
}
