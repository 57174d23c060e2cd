/*
 * Binds HomeRoom items into a two-column grid cell. It sizes a square cover from the screen width,
 * fills title, count, owner nick and tag label, and adds country flag, user-type icon and rank
 * badge when the room's fields call for them. The context field is refreshed from mContext at the
 * start of each bind and read later by the row's click listener, which opens the room by its uid.
 */
package com.galderia.su.ui.index.adpater;

import com.galderia.su.utils.AvatarLoader;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.glide.GlideApp;
import com.torsabex.home.HomeRoom;
import com.galderia.su.model.CountryFlagManager;
import com.galderia.su.room.MeetRoomActivity;

import java.util.Arrays;

public class IndexHeatBottomAdapter extends BaseQuickAdapter<HomeRoom, BaseViewHolder> {
    /**
     * Copied from mContext in convert; read by the click listener when a row is tapped.
     */
    private Context context;

    protected IndexHeatBottomAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRoom room) {
        context = mContext;
        ImageView imageView = helper.getView(R.id.iv_room_img);
        // Each cell gets half of the screen width left after 40 dp of spacing. On a 1080 px screen
        // where 40 dp is 120 px, that is (1080 - 120) / 2 = 480 px.
        int width = (ScreenUtil.getDisplayWidth() - ScreenUtil.dip2px(40)) / 2; // 两列
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Height equals width so the cover is square.
        params.height = width;
        params.width = width;
        imageView.setLayoutParams(params);

        GlideApp.with(mContext).load(room.getAvatar()).placeholder(R.drawable.icon_default_square)
                .error(R.drawable.icon_default_square).into(imageView);

        helper.<TextView>getView(R.id.tv_room_title).setText(room.title + "");
        helper.<TextView>getView(R.id.tv_room_count).setText(room.onlineNum + "");
        helper.<TextView>getView(R.id.tv_home_bottom_name).setText(room.getNick());
        helper.<TextView>getView(R.id.tv_room_type).setText(TextUtils.isEmpty(room.getRoomTag()) ? "Friends":room.getRoomTag() + "");
        // Uses the same fallback as the label text, so the background name always matches the
        // shown tag.
        setRoomTypeBackground(helper.getView(R.id.tv_room_type), mContext, !TextUtils.isEmpty(room.getRoomTag()) ? room.getRoomTag() : "Friends");

        AvatarLoader.loadResource(mContext, R.drawable.ic_new_online, helper.getView(R.id.iv_online_anim));
        AvatarLoader.loadImage(mContext, room.getAvatar(), helper.getView(R.id.iv_home_bottom_header), true);
        // The flag is set only when a country code exists; otherwise the image view is left as it
        // was.
        if (!TextUtils.isEmpty(room.getCountryCode())) {
            int pos = CountryFlagManager.getInstance().getFlagResId(mContext, room.getCountryCode());
            ImageView cFlag = helper.getView(R.id.iv_home_item_country);
            cFlag.setImageResource(pos);
        }
        // A new listener is attached on every bind, so a tap opens the room of the row now shown,
        // not of an earlier recycled row.
        helper.getView(R.id.rl_room1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeetRoomActivity.start(context, room.getUid());
            }
        });
        ImageView mVipView = helper.getView(R.id.iv_user_type);
        ImageView mTopRank = helper.getView(R.id.iv_top_rank);
        // Values 2 through 11 show the user-type icon; all others hide it.
        if (room.getDefUser() > 1 && room.getDefUser() < 12) {
            mVipView.setImageResource(CountryFlagManager.getUserTypeIcon(mContext, room.getCountryCode(), room.getDefUser()));
            mVipView.setVisibility(View.VISIBLE);
        } else {
            mVipView.setVisibility(View.GONE);
        }

        // Rank tag "1" picks a drawable by name from the ranking, e.g. ranking 2 gives
        // ic_room_1_2, and sets it as the background. "3" uses the fixed ic_hot_3 badge, and
        // anything else, including null, hides the badge. Calling equals on the literal avoids a
        // null check.
        if ("1".equals(room.getRankTag())) {
            int identifierrank = context.getResources().getIdentifier("ic_room_1_" + room.getRanking(), "drawable", context.getPackageName());
            mTopRank.setBackgroundResource(identifierrank);
            mTopRank.setVisibility(View.VISIBLE);
        } else if ("3".equals(room.getRankTag())) {
            mTopRank.setBackgroundResource(R.drawable.ic_hot_3);
            mTopRank.setVisibility(View.VISIBLE);
        } else {
            mTopRank.setVisibility(View.GONE);
        }

    }

    /**
     * Lower-cases the tag and selects "bg_pink_" plus the name for the seven known tags, or
     * bg_pink otherwise; "Chat" gives bg_pink_chat. roomtag must be non-null, which convert
     * ensures by passing "Friends" for empty tags.
     */
    public void setRoomTypeBackground(TextView room_type, Context context, String roomtag) {
        String[] tags = {"soccer", "koran", "game", "chat", "sing", "friends", "hot"};
        String roomname = roomtag.toLowerCase();
        if (Arrays.asList(tags).contains(roomname)) {
            room_type.setBackgroundResource(context.getResources().getIdentifier("bg_pink_" + roomname, "drawable", context.getPackageName()));
        } else {
            room_type.setBackgroundResource(context.getResources().getIdentifier("bg_pink", "drawable", context.getPackageName()));
        }
    }
}
