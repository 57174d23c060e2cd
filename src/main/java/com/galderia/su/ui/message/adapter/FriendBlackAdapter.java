/*
 * Binds UserModel entries into the shared user-row layout with a fixed remove button. The
 * no-argument constructor starts the adapter with no items. convert registers clicks for the row,
 * the avatar and the button, then fills in the online state, name colour, VIP tag, gender and age
 * badge, flag, level views and medals. Clicks reach the item-child listener.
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
import com.galderia.su.model.CountryFlagManager;
import de.hdodenhof.circleimageview.CircleImageView;
import com.galderia.su.ui.message.model.UserModel;
import com.galderia.su.ui.widget.LevelView;
import com.galderia.su.ui.widget.VipTagView;
import com.galderia.su.utils.AvatarLoader;

public class FriendBlackAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

    public FriendBlackAdapter() {
        super(R.layout.list_item_common_user_info);
    }

    /**
     * Forwards the click to the item-child click listener when one is set; does nothing otherwise.
     */
    private void onChildClick(int position, View view) {
        if (getOnItemChildClickListener() != null) {
            getOnItemChildClickListener().onItemChildClick(this, view, position);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, UserModel item) {

        if (item == null) return;

        // Computed once at bind time as the layout position minus the header count. For example,
        // with one header, layout position 3 gives item 2. The avatar click below reuses this
        // stored value.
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

        // Clicks on these ids go to the item-child listener and are told apart by view id.
        helper
                .addOnClickListener(R.id.container)
                .addOnClickListener(R.id.iv_avatar)
                .addOnClickListener(R.id.tv_op);

        // Each bound row gets the same dk_color_FFFFFF remove label on bg_blue, with nothing taken
        // from the item.
        tv_op.setVisibility(View.VISIBLE);
        tv_op.setText(mContext.getString(R.string.remove));
        tv_op.setTextColor(mContext.getResources().getColor(R.color.dk_color_FFFFFF));
        tv_op.setBackgroundResource(R.drawable.bg_blue);

        AvatarLoader.loadCircle(iv_avatar.getContext(), item.getAvatar(), iv_avatar, R.drawable.ic_place_holder_circle);
        int onlineStatus = item.getOnlineStatus();
        // Status 2 shows the background image and status label and attaches an avatar click that
        // carries the position captured above. Status 1 shows only iv_online. Other values hide
        // all three.
        if (onlineStatus == 2) {
            iv_bg_online.setVisibility(View.VISIBLE);
            dt_onlineStatus.setVisibility(View.VISIBLE);
            iv_online.setVisibility(View.GONE);
            iv_avatar.
                    setOnClickListener
                            (v -> onChildClick(position,v));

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
        // Level 0 keeps the plain name colour and hides the VIP tag; any other level tints the
        // name and sets the tag from the level.
        if (item.getMemberLevel() == 0) {
            mt_userName.setTextColor(mt_userName.getContext().getResources().getColor(R.color.color_3e3e3e));
            iv_user_memberlevel.setVisibility(View.GONE);
        } else {
            mt_userName.setTextColor(mt_userName.getContext().getResources().getColor(R.color.color_FFC059));
            iv_user_memberlevel.setVipTag(item.getMemberLevel());
        }

        int gender = item.getGender();
        tv_age.setVisibility(View.VISIBLE);
        // Gender 1 picks one badge background and every other value picks the other; the text is
        // ViewHelper.getAge of the birth field as a string.
        if (gender == 1) {
            tv_age.setBackgroundResource(R.drawable.ic_gender_1);
        } else {
            tv_age.setBackgroundResource(R.drawable.ic_gender_2);
        }
        tv_age.setText(ViewHelper.getAge(item.getBirth())+"");

        // A null or empty country code hides the flag; otherwise CountryFlagManager resolves the
        // code to a drawable id.
        if (!TextUtils.isEmpty(item.getCountryCode())) {
            iv_country_icon.setVisibility(View.VISIBLE);
            iv_country_icon.setImageResource(CountryFlagManager.getInstance()
                    .getFlagResId(iv_country_icon.getContext(), item.getCountryCode()));
        } else {
            iv_country_icon.setVisibility(View.GONE);
        }

        mLevelDedailView.setExperLevel(item.getExperLevel());
        mLevelWealthView.setCharmLevel(item.getCharmLevel());

        // Only null hides the medal view; any non-null string, even an empty one, goes to
        // setMedalSpans.
        if (item.getMedalImgStr()!=null){
            tv_medal.setVisibility(View.VISIBLE);
            ViewHelper.setMedalSpans(tv_medal,item.getMedalImgStr());
        }else {
            tv_medal.setVisibility(View.GONE);
        }

    }
}
