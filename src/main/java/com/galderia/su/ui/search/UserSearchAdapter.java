/*
 * Binds search-result users to item_search_list_user, reusing the HomeRoom model and room diff
 * callback, and opens UserInfoActivity for the tapped item's uid. onBindItem fills avatar,
 * nickname, ID, gender icon, level, country flag and an online-status tag. It sets visibility on
 * each branch so recycled rows don't keep old state.
 */
package com.galderia.su.ui.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.renlabex.live.ui.base.BaseBindingAdapter;
import com.renlabex.live.ui.page.me.UserInfoActivity;
import com.torsabex.home.HomeRoom;
import com.galderia.su.model.CountryFlagManager;
import com.galderia.su.utils.AvatarLoader;

import app.adapter.HomeDiffCallbacks;
import app.binding.HomeRoomItemBinding7;

public class UserSearchAdapter extends BaseBindingAdapter<HomeRoom, HomeRoomItemBinding7> {

    public UserSearchAdapter(Context context) {
        super(context, R.layout.item_search_list_user, HomeDiffCallbacks.getInstance().getRoomDiff());
        setOnItemClickListener((data, pos) -> openUserProfile(context, data, pos));
    }

    private static void openUserProfile(Context context, HomeRoom data, int pos) {
        UserInfoActivity.start(context, data.getUid());
    }

    @Override
    protected void onBindItem(HomeRoomItemBinding7 binding, HomeRoom item, RecyclerView.ViewHolder helper) {
        binding.setRoom(item);
        AvatarLoader.loadCircle(binding.avatarImage.getContext(), item.getAvatar(), binding.avatarImage, R.drawable.ic_place_holder_circle);

        binding.nameText.setText(item.getNick());
        binding.hostText.setText("ID:" + item.getErbanNo());

        // Gender 1 picks the first gender icon; any other value, including 0, picks the second.
        binding.crownIcon.setImageResource(item.getGender() == 1 ? R.mipmap.ic_gender_1 : R.mipmap.ic_gender_2);

        int experLevel = item.getExperLevel();
        // The second level view appears when either charm or experience level is above 0. The
        // first level view stays hidden in both cases, and the second view always receives the
        // experience level even when hidden.
        if (item.getCharmLevel() > 0 || experLevel > 0) {
            binding.secondLevelView.setVisibility(View.VISIBLE);
            binding.firstLevelView.setVisibility(View.GONE);
        } else {
            binding.secondLevelView.setVisibility(View.GONE);
            binding.firstLevelView.setVisibility(View.GONE);
        }
        binding.secondLevelView.setExperLevel(experLevel);

        // An empty or null country code hides the flag icon.
        if (!TextUtils.isEmpty(item.getCountryCode())) {
            binding.giftIcon.setVisibility(View.VISIBLE);
            int flag = CountryFlagManager.getInstance().getFlagResId(mContext, item.getCountryCode());
            binding.giftIcon.setImageResource(flag);
        } else {
            binding.giftIcon.setVisibility(View.GONE);
        }

        // Maps the online status to a tag: statuses 1, 4, and 5 or 6 each show their own text on
        // the first background. Status 2 shows its text with a background chosen by gender 1 or 2.
        // Any other value, such as 3, hides the tag.
        int online = item.getOnlineStatus();
        if (online == 1) {
            //在线
            binding.tagText.setVisibility(View.VISIBLE);
            binding.tagText.setText(mContext.getString(R.string.online_status_01));
            binding.tagText.setBackgroundResource(R.drawable.bg_online_status_01);
        } else if (online == 2) {
            binding.tagText.setVisibility(View.VISIBLE);
            binding.tagText.setText(mContext.getString(R.string.online_status_02));
            if (item.getGender() == 1) {
                binding.tagText.setBackgroundResource(R.drawable.bg_online_status_02);
            } else if (item.getGender() == 2) {
                binding.tagText.setBackgroundResource(R.drawable.bg_online_status_03);
            }
        } else if (online == 4) {
            //空闲中
            binding.tagText.setVisibility(View.VISIBLE);
            binding.tagText.setText(mContext.getString(R.string.one_call_empty));
            binding.tagText.setBackgroundResource(R.drawable.bg_online_status_01);
        } else if (online == 5 || online == 6) {
            //忙碌与通话中
            binding.tagText.setVisibility(View.VISIBLE);
            binding.tagText.setText(mContext.getString(R.string.one_call_ing));
            binding.tagText.setBackgroundResource(R.drawable.bg_online_status_01);
        } else {
            binding.tagText.setVisibility(View.GONE);
        }
    }

}
