/*
 * Binds RankingInfo rows for a ranking list in two layouts, picked by the type given at
 * construction. Types 2 and 3 show a room with its number, avatar, title and country flag. Any
 * other type shows a user with an age badge, level, up to five medals, avatar and nickname. Each
 * branch sets the visibility of every view it toggles, since recycled holders keep whatever the
 * last bound row left.
 */
package com.galderia.su.ui.rank.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.renlabex.live.utils.ViewHelper;
import com.torsabex.bean.RankingInfo;
import com.galderia.su.model.CountryFlagManager;
import com.galderia.su.ui.widget.LevelView;
import com.galderia.su.utils.AvatarLoader;
import com.galderia.su.utils.NumberFormatUtils;
import com.galderia.su.utils.SpanUtil;

import utils.CollectionUtils;

public class RankingListAdapter extends BaseQuickAdapter<RankingInfo, BaseViewHolder> {

    private Context context;

    /**
     * Caps how many medal images one row shows.
     */
    private final int maxMedalCount = 5;

    /**
     * Picks the row layout in convert: 2 or 3 means room data, 0 means a user row showing charm
     * level, and any other value a user row showing experience level.
     */
    private int type;

    public RankingListAdapter(int layoutResId, Context context,int type,int relationType) {
        super(layoutResId);
        this.context=context;
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingInfo item) {
        if (item == null) {
            return;
        }
        // Turns the adapter position into a displayed rank: subtract header rows, add 1, then add
        // 3. For example, the first data row at adapter position 0 with no header shows 4.
        int position = helper.getAdapterPosition()- getHeaderLayoutCount() + 1;
        position = position + 3;//排名从3开始加
        TextView mNumText=helper.getView(R.id.number);
        TextView mRankNumText=helper.getView(R.id.ranking_number);
        TextView mTv_age=helper.getView(R.id.tv_age);
        ImageView countryIcon = helper.getView(R.id.iv_country_icon);
        mRankNumText.setTypeface(Typeface.createFromAsset(mRankNumText.getContext().getResources().getAssets(), "font_rank_index.otf"));
        mRankNumText.setText(String.valueOf(position));
            mNumText.setText(NumberFormatUtils.getDoubleNumberLabel(item.getTotalNum()));

        TextView mTvId = helper.getView(R.id.tv_id);
        TextView mTvMedalList = helper.getView(R.id.tv_medal_list);
        LevelView mLevelView = helper.getView(R.id.level_view);

        if (type == 2 || type == 3) {
            // 房间数据
            mTvId.setVisibility(View.VISIBLE);
            countryIcon.setVisibility(View.VISIBLE);
            mLevelView.setVisibility(View.GONE);
            mTvMedalList.setVisibility(View.GONE);
            mTv_age.setVisibility(View.GONE);

            mTvId.setText("ID: " + item.getRoomNo());
            AvatarLoader.loadDefault(context, item.getRoomAvatar(), (ImageView) helper.getView(R.id.avatar));
            ((TextView) helper.getView(R.id.nickname)).setText(item.getRoomTitle());

            // 设置国家图标
            if (item.getCountryCode()!=null && !TextUtils.isEmpty(item.getCountryCode())) {
                countryIcon.setVisibility(View.VISIBLE);
                countryIcon.setImageResource(CountryFlagManager.getInstance().getFlagResId(mContext, item.getCountryCode()));
            } else {
                countryIcon.setVisibility(View.GONE);  // 如果没有国家代码，隐藏
            }

        } else {
            // 用户数据
            mTvId.setVisibility(View.GONE);
            countryIcon.setVisibility(View.GONE);
            // A birth of 0 hides the age badge; otherwise gender 1 picks the first badge
            // background and any other gender the second.
            if (item.getBirth()==0){
                mTv_age.setVisibility(View.GONE);
            }else {
                mTv_age.setVisibility(View.VISIBLE);
                mTv_age.setBackgroundResource(item.getGender() == 1 ? R.drawable.ic_gender_1 : R.drawable.ic_gender_2);
                mTv_age.setText(ViewHelper.getAge(item.getBirth())+"");
            }

            mLevelView.setVisibility(View.VISIBLE);

            if (type==0){
                mLevelView.setCharmLevel((item.getCharmLevel()));
            }else {
                mLevelView.setExperLevel((item.getExperLevel()));
            }


            if (CollectionUtils.isEmpty(item.getMedalList())) {
                mTvMedalList.setVisibility(View.GONE);
            } else {
                mTvMedalList.setVisibility(View.VISIBLE);
                StringBuilder iconUrlBuilder = new StringBuilder();
                // Takes at most maxMedalCount URLs; with 7 medals only the first 5 are joined into
                // the semicolon-separated string handed to SpanUtil.setImageSpanText.
                int size = item.getMedalList().size() < maxMedalCount ? item.getMedalList().size() : maxMedalCount;
                for (int i = 0; i < size; i++) {
                    iconUrlBuilder.append(item.medalList.get(i).getImageUrl());
                    if (i != item.getMedalList().size() - 1) {
                        iconUrlBuilder.append(";");
                    }
                }
                SpanUtil.setImageSpanText(mTvMedalList, iconUrlBuilder.toString());
            }

            AvatarLoader.loadDefault(context, item.getAvatar(), (ImageView) helper.getView(R.id.avatar));
            ((TextView) helper.getView(R.id.nickname)).setText(item.getNick());
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        super.onBindViewHolder(baseViewHolder, i);
    }
}
