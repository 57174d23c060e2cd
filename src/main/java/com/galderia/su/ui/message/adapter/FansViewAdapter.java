/*
 * Binds FansInfo entries into the shared user-row layout. convert runs once per row. It registers
 * clicks for the row, the avatar and the action button, and styles the button from isFan. It hides
 * the button on the row of the current uid from the auth service. It then fills in the online
 * state, name colour, VIP tag, gender and age badge, flag, two level views and medals. Clicks go
 * to the adapter's item-child listener with header-adjusted positions.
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
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.library_ui.widget.DrawableTextView;
import com.renlabex.live.utils.ViewHelper;
import com.torsabex.auth.IAuthService;
import com.torsabex.user.bean.FansInfo;
import com.galderia.su.model.CountryFlagManager;
import de.hdodenhof.circleimageview.CircleImageView;
import com.galderia.su.ui.widget.LevelView;
import com.galderia.su.ui.widget.VipTagView;
import com.galderia.su.utils.AvatarLoader;

import java.util.List;

public class FansViewAdapter extends BaseQuickAdapter<FansInfo, BaseViewHolder> {

    private String tag = "FansViewAdapter";

    /**
     * Rows use list_item_common_user_info, the same layout as the other user-list adapters, so
     * convert has to set every view in it on each bind.
     */
    public FansViewAdapter(List<FansInfo> fansList, Context context) {
        super(R.layout.list_item_common_user_info, fansList);
    }

    /**
     * Forwards the click to the item-child click listener when one is set; otherwise the click is
     * ignored.
     */
    private void onChildClick(int position, View view) {
        if (getOnItemChildClickListener() != null) {
            getOnItemChildClickListener().onItemChildClick(this, view, position);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FansInfo item) {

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

        // Clicks on these three ids reach the item-child click listener, which tells them apart by
        // view id.
        helper
                .addOnClickListener(R.id.container)
                .addOnClickListener(R.id.iv_avatar)
                .addOnClickListener(R.id.tv_op);

        // isFan true gives the color_FF8C8C8C focus_together label on bg_corner25_f4f4f4; false
        // gives the dk_color_FFFFFF back_focus label on bg_8561ff_corner25. Visibility is settled
        // separately below.
        if (item.isFan()) {
            tv_op.setText(tv_op.getContext().getString(R.string.focus_together));
            tv_op.setTextColor(tv_op.getContext().getResources().getColor(R.color.color_FF8C8C8C));
            tv_op.setBackgroundResource(R.drawable.bg_corner25_f4f4f4);
        }else {
            tv_op.setText(tv_op.getContext().getString(R.string.back_focus));
            tv_op.setTextColor(tv_op.getContext().getResources().getColor(R.color.dk_color_FFFFFF));
            tv_op.setBackgroundResource(R.drawable.bg_8561ff_corner25);
        }

        // The button is removed with GONE on the row whose uid equals the current uid and shown on
        // every other row. The service is looked up again for each bound row.
        IAuthService authService = ServiceManager.getService(IAuthService.class);
        long currentUid = authService.getCurrentUid();
        if (currentUid == item.getUid()) {
            tv_op.setVisibility(View.GONE);
        } else {
            tv_op.setVisibility(View.VISIBLE);
        }

        AvatarLoader.loadCircle(iv_avatar.getContext(), item.getAvatar(), iv_avatar, R.drawable.ic_place_holder_circle);
        int onlineStatus = item.getOnlineStatus();
        // Status 2 alone sets the avatar listener, which reads the row's position at click time.
        // Other statuses keep any earlier listener.
        if (onlineStatus == 2) {
            iv_bg_online.setVisibility(View.VISIBLE);
            dt_onlineStatus.setVisibility(View.VISIBLE);
            iv_online.setVisibility(View.GONE);
            iv_avatar.
                    setOnClickListener
                            (v -> onChildClick(helper.getLayoutPosition() - getHeaderLayoutCount(),v));

        } else if (onlineStatus == 1) {
            // Status 1 shows only iv_online and keeps the other two INVISIBLE, so they still take
            // up space; the final branch removes all three with GONE.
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
        // name and passes the level to setVipTag.
        if (item.getMemberLevel() == 0) {
            mt_userName.setTextColor(mt_userName.getContext().getResources().getColor(R.color.color_3e3e3e));
            iv_user_memberlevel.setVisibility(View.GONE);
        } else {
            mt_userName.setTextColor(mt_userName.getContext().getResources().getColor(R.color.color_FFC059));
            iv_user_memberlevel.setVipTag(item.getMemberLevel());
        }

        int gender = item.getGender();
        tv_age.setVisibility(View.VISIBLE);
        // Gender 1 selects one badge background and any other value selects the other. The text is
        // ViewHelper.getAge of the birth field, concatenated with an empty string to make a
        // String.
        if (gender == 1) {
            tv_age.setBackgroundResource(R.drawable.ic_gender_1);
        } else {
            tv_age.setBackgroundResource(R.drawable.ic_gender_2);
        }
        tv_age.setText(ViewHelper.getAge(item.getBirth())+"");

        // TextUtils.isEmpty covers both null and empty codes, and either one hides the flag;
        // otherwise CountryFlagManager turns the code into a drawable id.
        if (!TextUtils.isEmpty(item.getCountryCode())) {
            iv_country_icon.setVisibility(View.VISIBLE);
            iv_country_icon.setImageResource(CountryFlagManager.getInstance()
                    .getFlagResId(iv_country_icon.getContext(), item.getCountryCode()));
        } else {
            iv_country_icon.setVisibility(View.GONE);
        }

        mLevelDedailView.setExperLevel(item.getExperLevel());
        mLevelWealthView.setCharmLevel(item.getCharmLevel());

        // A null medal string hides the view; any other value, empty included, is rendered by
        // setMedalSpans.
        if (item.getMedalImgStr()!=null){
            tv_medal.setVisibility(View.VISIBLE);
            ViewHelper.setMedalSpans(tv_medal,item.getMedalImgStr());
        }else {
            tv_medal.setVisibility(View.GONE);
        }
    }
}
