/*
 * Binds HomeRoom items into a richer room card: a cover, a title coloured by member level, and
 * either the room notice or the owner's avatar and nick. It also adds optional experience and
 * charm avatars, a tag label, flag, user-type icon, rank badge and jewel-box icon. Visibility of
 * each optional part is set in both branches on every bind, so recycled rows do not keep parts of
 * an earlier room. Tapping the card opens the room by uid, and when the row at position 0 is
 * attached to the window the ViewAttachListener is notified.
 */
package com.galderia.su.ui.index.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.netease.nim.uikit.glide.GlideApp;
import com.torsabex.home.HomeRoom;
import com.galderia.su.model.CountryFlagManager;
import com.galderia.su.room.MeetRoomActivity;
import com.galderia.su.utils.CustomRoundAngleImageView;
import com.galderia.su.utils.AvatarLoader;

import java.util.Arrays;

public class IndexHotHeaderBottomAdapter extends BaseQuickAdapter<HomeRoom, BaseViewHolder> {
    private Context context;
    /**
     * Called from onViewAttachedToWindow for the first row; when it is null nothing happens.
     */
    private ViewAttachListener attachListener;

    protected IndexHotHeaderBottomAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRoom room) {

        CustomRoundAngleImageView imageView = helper.getView(R.id.iv_room_img);

        //room cover image
        GlideApp.with(mContext).load(room.getAvatar()).placeholder(R.drawable.icon_default_square)
                .error(R.drawable.icon_default_square).into(imageView);

        //room title
        helper.<TextView>getView(R.id.tv_room_title).setText(room.title + "");
        //room count
        helper.<TextView>getView(R.id.tv_room_count).setText(room.onlineNum + "");
        //title color by member level
        if (room.getMemberLevel() == 0) {
            helper.setTextColor(R.id.tv_room_title, mContext.getResources().getColor(R.color.color_1A1A1A));
        } else {
            helper.setTextColor(R.id.tv_room_title, mContext.getResources().getColor(com.netease.nim.uikit.R.color.color_FFC059));
        }
        //room notice, otherwise owner avatar and nick
        if (room.getRoomNotice() != null) {
            // setGone(id, true) makes the view visible and false makes it gone, so a non-null
            // notice shows the announcement and hides the owner avatar and nick. An empty notice
            // string still takes this branch, since only null is checked.
            helper.setGone(R.id.tv_room_announcement, true);
            helper.setGone(R.id.iv_home_bottom_header, false);
            helper.setGone(R.id.tv_home_bottom_name, false);
            helper.setText(R.id.tv_room_announcement, room.getRoomNotice());
        } else {
            helper.setGone(R.id.tv_room_announcement, false);
            helper.setGone(R.id.iv_home_bottom_header, true);
            helper.setGone(R.id.tv_home_bottom_name, true);
            // The owner avatar reuses room.getAvatar(), the same URL as the cover image.
            AvatarLoader.loadImage(mContext, room.getAvatar(), helper.getView(R.id.iv_home_bottom_header), true);
            helper.<TextView>getView(R.id.tv_home_bottom_name).setText(room.getNick());
        }

        //room experience avatar
        if (room.getExperienceAvatar() != null) {
            // Each avatar frame is shown only when its URL is non-null and hidden otherwise.
            helper.setGone(R.id.fr_exper_avatar, true);
            AvatarLoader.loadImage(mContext, room.getExperienceAvatar(), helper.getView(R.id.iv_exper_avatar), true);
        } else {
            helper.setGone(R.id.fr_exper_avatar, false);
        }

        //room charm avatar
        if (room.getCharmAvatar() != null) {
            helper.setGone(R.id.fr_charm_avatar, true);
            AvatarLoader.loadImage(mContext, room.getCharmAvatar(), helper.getView(R.id.iv_charm_avatar), true);
        } else {
            helper.setGone(R.id.fr_charm_avatar, false);
        }

        AvatarLoader.loadResource(mContext, R.drawable.ic_new_online, helper.getView(R.id.iv_online_anim));
        // Null or empty tags both show and are styled as "Friends".
        helper.<TextView>getView(R.id.tv_room_type).setText(TextUtils.isEmpty(room.getRoomTag()) ? "Friends":room.getRoomTag() + "");
        setRoomTypeBackground(helper.getView(R.id.tv_room_type), mContext, !TextUtils.isEmpty(room.getRoomTag()) ? room.getRoomTag() : "Friends");

        // room country flag
        if (!TextUtils.isEmpty(room.getCountryCode())) {
            // The flag is set only when a country code exists; otherwise the image view is left as
            // it was.
            int pos = CountryFlagManager.getInstance().getFlagResId(mContext, room.getCountryCode());
            ImageView cFlag = helper.getView(R.id.iv_home_item_country);
            cFlag.setImageResource(pos);
        }
        helper.getView(R.id.rl_room1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads mContext at tap time. The listener is replaced on each bind, so it opens
                // the room of the row currently shown.
                MeetRoomActivity.start(mContext, room.getUid());
            }
        });
        ImageView mVipView = helper.getView(R.id.iv_user_type);
        ImageView mTopRank = helper.getView(R.id.iv_top_rank);
        // Values 2 through 11 show the icon that CountryFlagManager picks from country code and
        // type.
        if (room.getDefUser() > 1 && room.getDefUser() < 12) {
            mVipView.setImageResource(CountryFlagManager.getUserTypeIcon(mContext, room.getCountryCode(), room.getDefUser()));
            mVipView.setVisibility(View.VISIBLE);
        } else if (room.getDefUser() == 5) {
            mVipView.setImageResource(R.mipmap.ic_user_type_5);
            mVipView.setVisibility(View.VISIBLE);
        } else {
            mVipView.setVisibility(View.GONE);
        }

        // Here the rank badge is set as the image rather than the background. Tag "1" builds a
        // name from the ranking (ranking 3 gives ic_room_1_3), "3" uses ic_hot_3, and any other
        // value hides the badge.
        if ("1".equals(room.getRankTag())) {
            int identifierrank = mContext.getResources().getIdentifier("ic_room_1_" + room.getRanking(), "drawable", mContext.getPackageName());
            mTopRank.setImageResource(identifierrank);
            mTopRank.setVisibility(View.VISIBLE);
        } else if ("3".equals(room.getRankTag())) {
            mTopRank.setImageResource(R.drawable.ic_hot_3);
            mTopRank.setVisibility(View.VISIBLE);
        } else {
            mTopRank.setVisibility(View.GONE);
        }
        ImageView jewel_box = helper.getView(R.id.jewel_box);
        //jewel box icon by box level
        if (room.isTreasureCharge()) {
            jewel_box.setVisibility(View.VISIBLE);
            jewel_box.setImageResource(mContext.getResources()
                    .getIdentifier("ic_room_jewel_box_level" + room.getBoxLevel(), "mipmap", mContext.getPackageName()));
        } else {
            jewel_box.setVisibility(View.GONE);
        }
    }

    /**
     * Lower-cases the tag and selects "bg_pink_" plus the name for the seven known tags, or
     * bg_pink otherwise; "Game" gives bg_pink_game. roomtag must be non-null, which convert
     * ensures.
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

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The check runs on every attach, so the listener fires whenever the first row is attached
        // again, for example after it scrolls back into view, not only once.
        if (holder.getPosition() == 0 && attachListener != null) {
            attachListener.onAttached();
        }
    }

    /**
     * Callback for the moment the first row becomes attached to the window.
     */
    public interface ViewAttachListener {
        void onAttached();
    }
}
