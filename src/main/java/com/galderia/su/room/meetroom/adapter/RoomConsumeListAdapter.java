/*
 * Shows a room's contribution ranking. setNewData splits the incoming list: the first three
 * entries are drawn into a podium header view, and only the rest become ordinary rows. The header
 * must be supplied through setHeaderView first, because the bind methods look up their views in
 * the stored headerView. Both header slots and rows key on the public rankType: 1 shows gold sums
 * with the experience level, and any other value shows charm with the charm level. Tapping a
 * header avatar opens a UserInfoDialog for the entry's contributor uid.
 */
package com.galderia.su.room.meetroom.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.torsabex.room.queue.bean.RoomConsumeInfo;
import de.hdodenhof.circleimageview.CircleImageView;
import com.galderia.su.ui.widget.LevelView;
import com.galderia.su.utils.AvatarLoader;
import com.galderia.su.utils.NumberFormatUtils;

import app.room.dialog.UserInfoDialog;
import utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class RoomConsumeListAdapter extends BaseQuickAdapter<RoomConsumeInfo, BaseViewHolder> {

    /**
     * Kept from setHeaderView so setNewData can re-add or remove the same header and the bind
     * methods can find the podium views inside it.
     */
    private View headerView;
    /**
     * Read on every bind, so set it before calling setNewData to keep header and rows on the same
     * icon and level type.
     */
    public int rankType = 1;
    public int tabType = 1;
    private String nameFormat = "%s";

    public RoomConsumeListAdapter(Context context) {
        super(R.layout.list_item_room_consume);
    }


    private void bindFirstRank(final RoomConsumeInfo roomConsumeInfo) {
        CircleImageView avatarIv = headerView.findViewById(R.id.avatar_first);
        TextView nameTv = headerView.findViewById(R.id.nickname_first);
        LevelView levelView = headerView.findViewById(R.id.level_view_first);
        ImageView iv_gender = headerView.findViewById(R.id.iv_gender);
        TextView value = headerView.findViewById(R.id.tv_first_value);
        bindUserItem(roomConsumeInfo, avatarIv, nameTv, levelView, iv_gender, value, null);
    }


    /**
     * setNewData passes null here when fewer than three entries exist, which empties this slot.
     */
    private void bindThirdRank(final RoomConsumeInfo roomConsumeInfo) {
        CircleImageView avatarIv = headerView.findViewById(R.id.avatar_third);
        TextView nameTv = headerView.findViewById(R.id.nickname_third);
        LevelView levelView = headerView.findViewById(R.id.level_view_third);
        ImageView iv_gender = headerView.findViewById(R.id.iv_gender_third);
        TextView value = headerView.findViewById(R.id.tv_third_value);
        TextView textView = headerView.findViewById(R.id.tv_third_value_text);
        bindUserItem(roomConsumeInfo, avatarIv, nameTv, levelView, iv_gender, value, null);

    }

    /**
     * setNewData passes null here when only one entry exists, which empties this slot.
     */
    private void bindSecondRank(final RoomConsumeInfo roomConsumeInfo) {
        CircleImageView avatarIv = headerView.findViewById(R.id.avatar_second);
        TextView nameTv = headerView.findViewById(R.id.nickname_second);
        LevelView levelView = headerView.findViewById(R.id.level_view_second);
        ImageView iv_gender = headerView.findViewById(R.id.iv_gender_second);
        TextView value = headerView.findViewById(R.id.tv_second_value);
        TextView textView = headerView.findViewById(R.id.tv_second_value_text);
        bindUserItem(roomConsumeInfo, avatarIv, nameTv, levelView, iv_gender, value, null);

    }

    /**
     * Fills one podium slot. With data, it loads the avatar, tags the avatar with the uid, and
     * writes the nick and formatted gold sum. It also wires the avatar tap to showUserInfo. With
     * null, it shows the circle placeholder and removes the tap. The closing visibility lines
     * settle both cases, so an empty slot ends with name, level, gender and value all GONE.
     */
    private void bindUserItem(final RoomConsumeInfo roomConsumeInfo, CircleImageView avatarIv, TextView nameTv,
                              LevelView levelView, ImageView iv_gender, TextView value, TextView valueTv) {
        if (roomConsumeInfo != null) {
            AvatarLoader.loadDefault(mContext, roomConsumeInfo.getAvatar(), avatarIv);
            avatarIv.setTag(roomConsumeInfo.getUid());
            nameTv.setText(roomConsumeInfo.getNick());
            levelView.setVisibility(View.VISIBLE);
            // Gender 1 gets ic_gender_1 and every other value ic_gender_2; the header has no
            // hidden-gender case.
            iv_gender.setImageResource(roomConsumeInfo.getGender() == 1 ? R.mipmap.ic_gender_1 : R.mipmap.ic_gender_2);
            value.setText(NumberFormatUtils.getDoubleNumberLabel(roomConsumeInfo.getSumGold()));
            if (valueTv != null) {
                valueTv.setVisibility(View.VISIBLE);
            }
            avatarIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showUserInfo(roomConsumeInfo);
                }
            });
            // setCompoundDrawablesRelative draws with the drawable's own bounds, so they are set
            // first. Here the bounds run from left 0 and top 2px to 17dp converted to pixels on
            // both right and bottom.
            int iconSize = ScreenUtil.dip2px(17);
            // Only one level is shown and the other is set to 0, so a slot rebound after rankType
            // changes doesn't keep the old level.
            if (rankType == 1) {
                Drawable drawable = ContextCompat.getDrawable(value.getContext(), R.mipmap.ic_gold_42);
                drawable.setBounds(0, 2, iconSize, iconSize);
                value.setCompoundDrawablesRelative(drawable, null, null, null);
                levelView.setExperLevel(roomConsumeInfo.getExperLevel());
                levelView.setCharmLevel(0);
            } else {
                Drawable drawable = ContextCompat.getDrawable(value.getContext(), R.drawable.ic_ranking_charm);
                drawable.setBounds(0, 2, iconSize, iconSize);
                value.setCompoundDrawablesRelative(drawable, null, null, null);
                levelView.setCharmLevel(roomConsumeInfo.getCharmLevel());
                levelView.setExperLevel(0);
            }
        } else {
            AvatarLoader.loadResourceCached(mContext, R.drawable.ic_place_holder_circle, avatarIv);
            avatarIv.setOnClickListener(null);
            nameTv.setVisibility(View.INVISIBLE);
            if (valueTv != null) {
                valueTv.setVisibility(View.GONE);
            }
            avatarIv.setOnClickListener(null);
        }
        nameTv.setVisibility(roomConsumeInfo == null ? View.GONE : View.VISIBLE);
        levelView.setVisibility(roomConsumeInfo == null ? View.GONE : View.VISIBLE);
        iv_gender.setVisibility(roomConsumeInfo == null ? View.GONE : View.VISIBLE);
        value.setVisibility(roomConsumeInfo == null ? View.GONE : View.VISIBLE);
    }


    /**
     * Binds entries in order to slots one to three; indexes past 2 are ignored. setNewData only
     * calls this with exactly three entries. It does nothing while mContext is null or the list is
     * empty.
     */
    private void bindTopThree(List<RoomConsumeInfo> fristThreeRank) {
        if (mContext == null || CollectionUtils.isEmpty(fristThreeRank)) {
            return;
        }
        for (int i = 0; i < fristThreeRank.size(); i++) {
            if (i == 0) {
                bindFirstRank(fristThreeRank.get(0));
            } else if (i == 1) {
                bindSecondRank(fristThreeRank.get(1));
            } else if (i == 2) {
                bindThirdRank(fristThreeRank.get(2));
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomConsumeInfo item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.nick, item.getNick());
        TextView coinText = helper.getView(R.id.coin_text);
        coinText.setText(NumberFormatUtils.getDoubleNumberLabel(item.getSumGold()));
        // Rows size the icon at its intrinsic width and height, unlike the fixed 17dp header
        // icons; the same rankType test picks gold or charm.
        Drawable drawable = ContextCompat.getDrawable(coinText.getContext(), rankType == 1 ? R.mipmap.ic_gold_42 : R.drawable.ic_ranking_charm);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        coinText.setCompoundDrawablesRelative(drawable, null, null, null);
        ImageView img = helper.getView(R.id.avatar);
        AvatarLoader.loadImage(mContext, item.getAvatar(), img, true);
        TextView ranking = helper.getView(R.id.auction_number_text);
        LevelView levelView = helper.getView(R.id.level_info_room_user_list);
        if (rankType == 1) {
            levelView.setExperLevel(item.getExperLevel());
            levelView.setCharmLevel(0);
        } else {
            levelView.setCharmLevel(item.getCharmLevel());
            levelView.setExperLevel(0);
        }
        // Rows start after the three header slots, so the rank is the data position plus 1 plus 3.
        // With one header, adapter position 1 gives 1 - 1 + 1 + 3 = 4.
        ranking.setText(String.valueOf((helper.getAdapterPosition() - getHeaderLayoutCount() + 1) + 3));
    }

    /**
     * Opens the dialog for getCtrbUid, not the uid stored in the avatar tag; a null entry does
     * nothing.
     */
    public void showUserInfo(final RoomConsumeInfo roomConsumeInfo) {
        if (roomConsumeInfo == null) {
            return;
        }
        new UserInfoDialog(mContext, roomConsumeInfo.getCtrbUid()).show();
    }

    @Override
    public int setHeaderView(View header) {
        this.headerView = header;
        return super.setHeaderView(header);
    }

    @Override
    public void setNewData(List<RoomConsumeInfo> data) {
        List<RoomConsumeInfo> topThreeContain = new ArrayList<>();
        List<RoomConsumeInfo> restContain = new ArrayList<>();

        if (data != null) {
            if (data.size() > 3) {
                topThreeContain.addAll(data.subList(0, 3));
                restContain.addAll(data.subList(3, data.size()));
            } else {
                topThreeContain.addAll(data);
            }
        }

        // bind header
        if (topThreeContain.size() > 0) {
            // Re-adds the stored header in case an earlier empty list removed it.
            setHeaderView(headerView);
            if (topThreeContain.size() == 1) {
                RoomConsumeInfo roomInfo = topThreeContain.get(0);
                bindFirstRank(roomInfo);
                bindSecondRank(null);
                bindThirdRank(null);
            } else if (topThreeContain.size() == 2) {
                RoomConsumeInfo roomInfo1 = topThreeContain.get(0);
                bindFirstRank(roomInfo1);

                RoomConsumeInfo roomInfo2 = topThreeContain.get(1);
                bindSecondRank(roomInfo2);

                bindThirdRank(null);
            } else {
                bindTopThree(topThreeContain);
            }
        } else {
            removeHeaderView(headerView);
        }
        // The base adapter only receives the entries after the top three, never the full list.
        super.setNewData(restContain);
    }

}
