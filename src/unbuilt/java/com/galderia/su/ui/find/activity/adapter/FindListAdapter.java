/*
 * Binds each recommended user on the find list into one row: nickname, a gender-coloured age
 * badge, a country flag, the avatar, an online or call-status block and a nested horizontal list
 * of private photos. The row's click handlers open the photo viewer, the user's room or the user's
 * profile, start a follow through FollowClickListener and FollowCallback, or pass the uid to the
 * ReportListener set with setReportListener. Each handler reads its data when it is clicked, so a
 * listener set after binding still receives report taps.
 */
package com.galderia.su.ui.find.activity.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.renlabex.live.utils.ViewHelper;
import com.torsabex.user.bean.UserPhoto;
import com.galderia.su.bean.response.FindBean;
import com.galderia.su.model.CountryFlagHelper;
import com.galderia.su.room.MeetRoomActivity;
import com.galderia.su.ui.me.user.activity.ShowPhotoActivity;

import java.util.ArrayList;

import com.galderia.su.utils.AvatarLoader;
import com.galderia.su.utils.ActivityNavigator;

public class FindListAdapter extends BaseQuickAdapter<FindBean.RecommendUserBean, BaseViewHolder> {

    /**
     * While this is null, taps on the report button do nothing.
     */
    private ReportListener reportListener;

    @Override
    protected void convert(BaseViewHolder holder, FindBean.RecommendUserBean item) {
        if (item == null) {
            return;
        }
        holder.setText(R.id.nick, item.getNick());
        ImageView avatar = holder.getView(com.netease.nim.uikit.R.id.avatar);
        ImageView countryIcon = holder.getView(R.id.iv_country_icon);
        RecyclerView recyclerView = holder.getView(R.id.recycler_item);
        TextView tvAge = holder.getView(R.id.tv_age);

        //是否在房間呢
        LinearLayout llRoom = holder.getView(R.id.ll_inroom);
        LinearLayout llFollow = holder.getView(R.id.ll_follow);
        // find頁面 通話狀態處理
        LinearLayout llOnlineStatus = holder.getView(R.id.ll_0nline);
        ImageView ivOnlineIcon = holder.getView(R.id.ic_find_online);
        ImageView ivOnlineBg = holder.getView(R.id.iv_bg_find_online);
        TextView tvOnlineStatus = holder.getView(R.id.tv_online_status);


        // 在線狀態
        if (item.getOnlineStatus() == 2) {
            llRoom.setVisibility(View.VISIBLE);
            llFollow.setVisibility(View.GONE);
            llOnlineStatus.setVisibility(View.GONE);
            ivOnlineIcon.setVisibility(View.VISIBLE);
            ivOnlineBg.setVisibility(View.VISIBLE);
        } else if (item.getOnlineStatus() == 1) {
            llRoom.setVisibility(View.GONE);
            llFollow.setVisibility(View.GONE);
            llOnlineStatus.setVisibility(View.VISIBLE);
            ivOnlineIcon.setVisibility(View.VISIBLE);
            ivOnlineBg.setVisibility(View.VISIBLE);
            tvOnlineStatus.setText(mContext.getString(R.string.online_status_01));
        } else if (item.getOnlineStatus() == 4) {
            llRoom.setVisibility(View.GONE);
            llFollow.setVisibility(View.GONE);
            llOnlineStatus.setVisibility(View.VISIBLE);
            ivOnlineIcon.setVisibility(View.VISIBLE);
            ivOnlineBg.setVisibility(View.VISIBLE);
            tvOnlineStatus.setText(mContext.getString(R.string.one_call_empty));
        } else if (item.getOnlineStatus() == 5 || item.getOnlineStatus() == 6) {
            llRoom.setVisibility(View.GONE);
            llFollow.setVisibility(View.GONE);
            llOnlineStatus.setVisibility(View.VISIBLE);
            ivOnlineIcon.setVisibility(View.VISIBLE);
            ivOnlineBg.setVisibility(View.VISIBLE);
            tvOnlineStatus.setText(mContext.getString(R.string.one_call_ing));
        } else {
            ivOnlineIcon.setVisibility(View.GONE);
            ivOnlineBg.setVisibility(View.GONE);
            // For status 0 the room and status blocks are hidden, and the follow button shows only
            // when getFansRelation() is 0 or below; a value of 1 hides it.
            if (item.getOnlineStatus() == 0) {
                llRoom.setVisibility(View.GONE);
                llOnlineStatus.setVisibility(View.GONE);
                //顯示follow
                llFollow.setVisibility(item.getFansRelation() > 0 ? View.GONE : View.VISIBLE);
            }
        }

        // Gender 1 picks ic_gender_1 and any other value, including 0, picks ic_gender_2.
        tvAge.setBackgroundResource(item.getGender() == 1 ? com.netease.nim.uikit.R.drawable.ic_gender_1
                : com.netease.nim.uikit.R.drawable.ic_gender_2);
        // The age is worked out from the birth value by ViewHelper.getAge and written as text over
        // the gender background.
        holder.setText(R.id.tv_age, String.valueOf(ViewHelper.getAge(item.getBirth())));
        // TextUtils.isEmpty is true for both null and "", so either one hides the flag.
        if (!TextUtils.isEmpty(item.getCountryCode())) {
            countryIcon.setVisibility(View.VISIBLE);
            countryIcon.setImageResource(CountryFlagHelper.getInstance().getFlagResId(mContext, item.getCountryCode()));
        } else {
            countryIcon.setVisibility(View.GONE);
        }
        AvatarLoader.loadImage(mContext, item.getAvatar(), avatar, true);
        // Each bind creates a new child adapter and a new horizontal layout manager, and it
        // touches the row's RecyclerView only when the photo list is non-null.
        if (item.getPrivatePhoto() != null) {
            FindItemListAdapter itemListAdapter = new FindItemListAdapter(mContext);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(itemListAdapter);
            itemListAdapter.setNewData(item.getPrivatePhoto());
            itemListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The photo beans are copied into UserPhoto objects, keeping only pid and URL,
                    // so ShowPhotoActivity receives a "photoList" ArrayList plus the tapped
                    // "position". Tapping the second photo of three, for example, sends position 1
                    // with all three photos.
                    ArrayList<UserPhoto> clickPhotos = new ArrayList<>();
                    for (int i = 0; i < item.getPrivatePhoto().size(); i++) {
                        UserPhoto userPhoto = new UserPhoto();
                        userPhoto.setPid(item.getPrivatePhoto().get(i).getPid());
                        userPhoto.setPhotoUrl(item.getPrivatePhoto().get(i).getPhotoUrl());
                        clickPhotos.add(userPhoto);
                    }
                    Intent intent = new Intent(mContext, ShowPhotoActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("photoList", clickPhotos);
                    mContext.startActivity(intent);
                }
            });
        }

        // The listener keeps this row's follow layout, so a successful follow hides the button on
        // the row that was tapped.
        holder.setOnClickListener(R.id.ll_follow, new FollowClickListener(this, item, llFollow));

        holder.setOnClickListener(R.id.iv_more_report, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reportListener != null) {
                    // The numeric uid is turned into a String by appending "" before it is handed
                    // to the listener.
                    reportListener.onReport(item.getUid() + "");
                }
            }
        });

        //ROOM layout click

        holder.setOnClickListener(R.id.ll_inroom, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the meeting room of the user shown in this row, by uid.
                MeetRoomActivity.start(mContext, item.getUid());
            }
        });

        holder.setOnClickListener(R.id.avatar_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this user's profile through the shared navigator when the avatar area is
                // tapped.
                ActivityNavigator.INSTANCE.openUserInfo(item.getUid());
            }
        });
    }

    protected FindListAdapter() {
        super(0);
    }

    public void setReportListener(ReportListener reportListener) {
        this.reportListener = reportListener;
    }

    /**
     * Implemented by the screen that owns the list, which receives the reported user's uid as a
     * string.
     */
    public interface ReportListener {

        void onReport(String uid);
    }

}
