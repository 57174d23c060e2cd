/*
 * Shows one ranking board and its countdown, and opens a profile, room or clan page when an entry
 * is tapped. loadRankData picks the request by rankType. Types other than 3 fetch a list and the
 * viewer's own rank as two separate requests. Type 3 fetches one clan result and converts it into
 * RankingInfo rows. Every list result passes through setRankList, which pads the list to at least
 * three rows and splits it: the first three go to fixed views in bindTopThree and the rest go to
 * the RecyclerView adapter. The countdown end time is set by startCountdown and redrawn in onTick,
 * which the hosting IndexRankActivity calls only between onStart and onStop.
 */
package com.galderia.su.ui.rank;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.linkedaudio.channel.R;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.live.ui.page.me.UserInfoActivity;
import com.renlabex.live.utils.ViewHelper;
import com.torsabex.bean.RankingInfo;
import com.torsabex.bean.RankingResultInfo;
import com.galderia.su.RenlaBexApplication;
import com.galderia.su.base.fragment.BaseFragment2;
import com.galderia.su.model.CountryFlagManager;
import com.galderia.su.presenter.rankinglist.IRankingListView;
import com.galderia.su.presenter.rankinglist.RankingListPresenter;
import com.galderia.su.room.MeetRoomActivity;
import com.galderia.su.ui.me.clan.view.ClanActivity;
import com.galderia.su.ui.rank.adapter.RankingListAdapter;
import com.galderia.su.ui.widget.LevelView;
import com.galderia.su.utils.AvatarLoader;
import com.galderia.su.utils.NumberFormatUtils;
import com.galderia.su.utils.SpanUtil;
import com.wsph.takephoto.uitl.FastDoubleClickUtil;

import api.ApiRepository;

import app.presenter.CreatePresenter;

import app.binding.UserProfileBinding;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.SingleObserver;

import utils.CollectionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Implements TickListener so the host activity can push countdown refreshes. The presenter named
 * in the annotation is attached in initiate, but the ranking requests below go to ApiRepository
 * directly.
 */
@CreatePresenter(RankingListPresenter.class)
public class RankingListFragment extends BaseFragment2<IRankingListView, RankingListPresenter> implements IRankingListView, IndexRankActivity.TickListener {
    /**
     * Bundle keys shared by newInstance, which writes them, and onInitArguments, which reads them
     * back.
     */
    private static final String TYPE = "type";
    private static final String DATE_TYPE = "dateType";

    /**
     * Set in onFindViews from rootView and used by every bind and countdown method. It is unbound
     * in onDestroy.
     */
    private UserProfileBinding binding;

    /**
     * Chooses every branch in this class: 3 is clans, 2 is rooms, 0 shows charm levels and 1 shows
     * experience levels. It stays 0 when no arguments bundle is given.
     */
    private int rankType = 0;
    /**
     * Passed unchanged to each ranking request and to the adapter.
     */
    private int dateType;
    /**
     * Holds only the ranks after the top three, as split off in setRankList.
     */
    private RankingListAdapter adapter;
    /**
     * Shared by list-row clicks and top-three avatar clicks, so a quick second tap on either one
     * is dropped.
     */
    private FastDoubleClickUtil clickGuard = new FastDoubleClickUtil();
    // 订阅
    private Disposable disposable;
    /**
     * Separate from disposable because types other than 3 run two requests at the same time. The
     * clan path stores its only subscription in disposable.
     */
    private Disposable myRankDisposable;
    /**
     * Written by startCountdown and read by onTick. It is volatile so each countdown
     * refresh sees the latest value written.
     */
    private volatile long endTime;

    /**
     * Maps each clan entry onto RankingInfo, putting the clan id in clanId and the union name,
     * image and number in the room fields. This lets setRankList, bindTopThree and the adapter
     * reuse their room/clan branches. rankMe feeds the own-rank bar directly instead of going
     * through bindRankingInfo.
     */
    private void bindClanResult(ServiceResult<com.galderia.su.ui.me.clan.RankClanData> result) {
        // decryptEnvelope is given the full generic type and runs before isSuccess and getData are
        // read, as in the other two response handlers.
        result.decryptEnvelope(new com.google.gson.reflect.TypeToken<ServiceResult<com.galderia.su.ui.me.clan.RankClanData>>() {
        }.getType());
        if (result.isSuccess() && result.getData() != null) {
            com.galderia.su.ui.me.clan.RankClanData data = result.getData();
            startCountdown(data.getEndTime());
            java.util.List<com.galderia.su.ui.me.clan.ClanRank> rankList = data.getRankList();
            com.galderia.su.ui.me.clan.ClanRank rankMe = data.getRankMe();
            // An empty or null clan list goes through setRankList(null), which still fills the top
            // three with placeholder rows.
            if (CollectionUtils.isEmpty(rankList)) {
                setRankList(null);
            } else {
                java.util.List<RankingInfo> rankingInfos = new java.util.ArrayList<>(rankList.size());
                for (int i = 0; i < rankList.size(); i++) {
                    com.galderia.su.ui.me.clan.ClanRank clanRank = rankList.get(i);
                    RankingInfo rankingInfo = RankingInfo.buildData();
                    rankingInfo.setClanId(clanRank.getId());
                    rankingInfo.setRoomAvatar(clanRank.getUnionImage());
                    rankingInfo.setRoomTitle(clanRank.getUnionName());
                    rankingInfo.setRoomNo(clanRank.getUnionErbanNo());
                    rankingInfo.setCountryCode(clanRank.getCountryCode());
                    rankingInfo.setTotalNum(clanRank.getTotalGoldNum());
                    rankingInfo.setRanking(clanRank.getRank());
                    rankingInfos.add(rankingInfo);
                }
                setRankList(rankingInfos);
            }
            binding.swipeRefresh.setRefreshing(false);
            // Fewer than four entries means nothing follows the top three, so linearLayout2 is
            // shown. For example, 3 entries make it VISIBLE and 4 entries make it GONE.
            if (CollectionUtils.isEmpty(rankList) || rankList.size() < 4) {
                binding.linearLayout2.setVisibility(View.VISIBLE);
            } else {
                binding.linearLayout2.setVisibility(View.GONE);
            }
            // A missing rankMe or a rank of -1 hides the whole own-rank bar.
            if (rankMe == null || rankMe.getRank() == -1) {
                binding.constraintLayout2.setVisibility(View.GONE);
            } else {
                binding.constraintLayout2.setVisibility(View.VISIBLE);
                Typeface fontFace = Typeface.createFromAsset(getResources().getAssets(), "font_rank_index.otf");
                binding.textView10.setTypeface(fontFace);
                int ranking = rankMe.getRank();
                // Ranks above 99 show "-": a rank of 100 shows "-", and a rank of 99 shows "99".
                if (ranking > 99) {
                    binding.textView10.setText("-");
                } else {
                    binding.textView10.setText(String.valueOf(ranking));
                }
                binding.textView9.setText(NumberFormatUtils.getDoubleNumberLabel(rankMe.getTotalGoldNum()));
                // Uses the same layout as the room branch of bindRankingInfo: the ID text is
                // shown, and gender, level and medal views are hidden.
                binding.textView14.setVisibility(View.VISIBLE);
                binding.textView13.setVisibility(View.GONE);
                binding.levelView.setVisibility(View.GONE);
                binding.textView15.setVisibility(View.GONE);
                binding.textView14.setText("ID: " + rankMe.getUnionErbanNo());
                AvatarLoader.loadDefault(getContext(), rankMe.getUnionImage(), binding.avatarImage);
                binding.textView5.setText(rankMe.getUnionName());
                if (rankMe.getCountryCode() == null || TextUtils.isEmpty(rankMe.getCountryCode())) {
                    binding.imageView5.setVisibility(View.GONE);
                } else {
                    binding.imageView5.setVisibility(View.VISIBLE);
                    int resId = CountryFlagManager.getInstance().getFlagResId(context, rankMe.getCountryCode());
                    binding.imageView5.setImageResource(resId);
                }
            }
        } else {
            // On a failed result the board is reset to three placeholders and the spinner is
            // stopped.
            toast(result.getMessage());
            binding.swipeRefresh.setRefreshing(false);
            setRankList(null);
        }
    }

    /**
     * Sets the colour and background of the four countdown views that onTick writes, and the
     * own-rank bar background for each type. An unknown type keeps the blue defaults and leaves
     * the bar background unchanged.
     */
    private void applyRankTheme() {
        int textColor = Color.parseColor("#3f9fff");
        int iconRes = R.drawable.bg_rank_corner8_room_b8d9ff;
        switch (rankType) {
            case 1:
                textColor = Color.parseColor("#ffb400");
                iconRes = R.drawable.bg_rank_corner8_wealth_ffeab8;
                binding.constraintLayout2.setBackgroundResource(R.drawable.bg_rank_top19_room_ffeaca_gradient);
                break;
            case 0:
                iconRes = R.drawable.bg_rank_corner8_charm_ffb8ff;
                textColor = Color.parseColor("#a961f2");
                binding.constraintLayout2.setBackgroundResource(R.drawable.bg_rank_top19_charm_dacaff_gradient);
                break;
            case 2:
                iconRes = R.drawable.bg_rank_corner8_room_b8d9ff;
                textColor = Color.parseColor("#3f9fff");
                binding.constraintLayout2.setBackgroundResource(R.drawable.bg_rank_top19_wealth_cae9ff_gradient);
                break;
            case 3:
                iconRes = R.drawable.bg_rank_corner8_clan_ffb8d1;
                textColor = Color.parseColor("#f37a95");
                binding.constraintLayout2.setBackgroundResource(R.drawable.bg_rank_top19_clan_ffcae0_gradient);
                break;
        }
        binding.textView16.setTextColor(textColor);
        binding.textView17.setTextColor(textColor);
        binding.textView18.setTextColor(textColor);
        binding.textView19.setTextColor(textColor);
        binding.textView16.setBackgroundResource(iconRes);
        binding.textView17.setBackgroundResource(iconRes);
        binding.textView18.setBackgroundResource(iconRes);
        binding.textView19.setBackgroundResource(iconRes);
    }

    /**
     * Disposes the pending subscriptions before new requests start, then reloads the
     * list and the own-rank bar. Pull-to-refresh also calls this.
     */
    private void loadRankData() {
        // Both subscriptions are disposed first, so a late response from an earlier load cannot
        // overwrite the new one. This also matters because onSubscribe replaces these fields.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (myRankDisposable != null && !myRankDisposable.isDisposed()) {
            myRankDisposable.dispose();
        }
        // The list and own-rank requests are independent, so they can complete in either order,
        // and one can fail while the other succeeds.
        if (rankType != 3) {
            ApiRepository.getInstance().getRankingH5(rankType, dateType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<ServiceResult<RankingResultInfo>>() {
                        @Override
                        public void onSuccess(ServiceResult<RankingResultInfo> result) {
                            result.decryptEnvelope(new com.google.gson.reflect.TypeToken<ServiceResult<RankingResultInfo>>() {
                            }.getType());
                            if (result.isSuccess() && result.getData() != null) {
                                // A non-positive endTime is ignored by startCountdown, so the
                                // previous countdown stays in place.
                                startCountdown(result.getData().endTime);
                                List<RankingInfo> rankingInfos = result.getData().rankVoList;
                                binding.swipeRefresh.setRefreshing(false);
                                setRankList(rankingInfos);
                                // Same four-entry threshold as bindClanResult: 0 to 3 entries show
                                // linearLayout2.
                                if (CollectionUtils.isEmpty(rankingInfos) || rankingInfos.size() < 4) {
                                    binding.linearLayout2.setVisibility(View.VISIBLE);
                                } else {
                                    binding.linearLayout2.setVisibility(View.GONE);
                                }
                            } else {
                                toast(result.getMessage());
                                binding.swipeRefresh.setRefreshing(false);
                                setRankList(null);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network or parse error shows a generic retry toast and resets the
                            // board to placeholders.
                            toast(RenlaBexApplication.getAppContext().getString(R.string.room_fail_and_retry_toast));
                            binding.swipeRefresh.setRefreshing(false);
                            setRankList(null);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            RankingListFragment.this.disposable = disposable;
                        }
                    });
            ApiRepository.getInstance().getMyRank(rankType, dateType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<ServiceResult<RankingInfo>>() {
                        @Override
                        public void onSuccess(ServiceResult<RankingInfo> result) {
                            result.decryptEnvelope(new com.google.gson.reflect.TypeToken<ServiceResult<RankingInfo>>() {
                            }.getType());
                            // A failed own-rank response only shows a toast, and the bar keeps
                            // whatever state it had before.
                            if (result.isSuccess() && result.getData() != null) {
                                RankingInfo rankingInfo = result.getData();
                                bindRankingInfo(rankingInfo);
                            } else {
                                toast(result.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            toast(RenlaBexApplication.getAppContext().getString(R.string.room_fail_and_retry_toast));
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            RankingListFragment.this.myRankDisposable = disposable;
                        }
                    });
        } else {
            // The clan type makes a single request whose subscription is kept in disposable, so
            // loadRankData and onDestroy dispose it through that field.
            ApiRepository.getInstance().getClanRank(dateType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<ServiceResult<com.galderia.su.ui.me.clan.RankClanData>>() {
                        @Override
                        public void onSuccess(ServiceResult<com.galderia.su.ui.me.clan.RankClanData> result) {
                            bindClanResult(result);
                        }

                        @Override
                        public void onError(Throwable e) {
                            toast(RenlaBexApplication.getAppContext().getString(R.string.room_fail_and_retry_toast));
                            binding.swipeRefresh.setRefreshing(false);
                            setRankList(null);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            RankingListFragment.this.disposable = disposable;
                        }
                    });
        }
    }

    /**
     * Looks up the three podium view groups through rootView on every call. Rooms and clans get a
     * different set of header frames from user types. setRankList always passes exactly three
     * rows; with fewer rows the loop would just leave the missing slots as they were.
     */
    private void bindTopThree(List<RankingInfo> datas) {
        ImageView avatarTop1 = rootView.findViewById(R.id.avatar_top1);
        ImageView headerFirst = rootView.findViewById(R.id.iv_header_first);
        ImageView ivCountryFirst = rootView.findViewById(R.id.iv_country_first);
        LevelView levelViewFirst = rootView.findViewById(R.id.level_view_first);
        TextView nicknameFirst = rootView.findViewById(R.id.nickname_first);
        TextView idFirst = rootView.findViewById(R.id.id_first);
        TextView valueFirst = rootView.findViewById(R.id.first_value);

        ImageView avatarTop2 = rootView.findViewById(R.id.avatar_top2);
        ImageView headerSecond = rootView.findViewById(R.id.iv_header_second);
        ImageView ivCountrySecond = rootView.findViewById(R.id.iv_country_second);
        LevelView levelViewSecond = rootView.findViewById(R.id.level_view_second);
        TextView nicknameSecond = rootView.findViewById(R.id.nickname_second);
        TextView idSecond = rootView.findViewById(R.id.id_second);
        TextView valueSecond = rootView.findViewById(R.id.second_value);

        ImageView avatarTop3 = rootView.findViewById(R.id.avatar_top3);
        ImageView headerThird = rootView.findViewById(R.id.iv_header_third);
        ImageView ivCountryThird = rootView.findViewById(R.id.iv_country_third);
        LevelView levelViewThird = rootView.findViewById(R.id.level_view_third);
        TextView nicknameThird = rootView.findViewById(R.id.nickname_third);
        TextView idThird = rootView.findViewById(R.id.id_third);
        TextView valueThird = rootView.findViewById(R.id.third_value);

        if (rankType == 2 || rankType == 3) {
            headerFirst.setImageResource(R.mipmap.ic_rank_padding2_top1);
            headerSecond.setImageResource(R.mipmap.ic_rank_padding2_top2);
            headerThird.setImageResource(R.mipmap.ic_rank_padding2_top3);
        } else {
            headerFirst.setImageResource(R.mipmap.ic_rank_padding1_top1);
            headerSecond.setImageResource(R.mipmap.ic_rank_padding1_top2);
            headerThird.setImageResource(R.mipmap.ic_rank_padding1_top3);
        }

        // Only indexes 0 to 2 have a slot, so any further rows would be ignored.
        for (int index = 0; index < datas.size(); index++) {
            RankingInfo data = datas.get(index);
            switch (index) {
                case 0:
                    bindItemView(data, avatarTop1, nicknameFirst, levelViewFirst, ivCountryFirst, idFirst, valueFirst);
                    break;
                case 1:
                    bindItemView(data, avatarTop2, nicknameSecond, levelViewSecond, ivCountrySecond, idSecond, valueSecond);
                    break;
                case 2:
                    bindItemView(data, avatarTop3, nicknameThird, levelViewThird, ivCountryThird, idThird, valueThird);
                    break;
            }
        }
    }

    /**
     * Because && binds tighter than ||, the entry is skipped on a fast double tap, a null item, or
     * when both uid and clanId are 0.
     */
    private void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        RankingInfo data = (RankingInfo) adapter.getItem(position);
        if (clickGuard.isFastDoubleClick() || data == null || data.getUid() == 0 && data.getClanId() == 0) {
            return;
        }
        Activity activity = getActivity();
        // Starting an activity from a finishing or destroyed host is avoided by returning early.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Type 3 opens the clan by clanId, type 2 opens the room by uid, and types 0 and 1 open
        // the user profile by uid.
        if (rankType == 3) {
            ClanActivity.Companion.start(activity, data.getClanId());
        } else {
            if (rankType == 2) {
                MeetRoomActivity.start(activity, data.getUid());
            } else {
                UserInfoActivity.start(activity, data.getUid());
            }
        }
    }

    /**
     * Handles taps on the top-three avatars with the same guard and routing as onListItemClick. It
     * starts from getContext and does not check the activity state.
     */
    private void openItemDetail(RankingInfo data, View view) {
        if (clickGuard.isFastDoubleClick() || data == null || data.getUid() == 0 && data.getClanId() == 0) {
            return;
        }
        if (rankType == 3) {
            ClanActivity.Companion.start(getContext(), data.getClanId());
        } else if (rankType == 2) {
            MeetRoomActivity.start(getContext(), data.getUid());
        } else {
            UserInfoActivity.start(getContext(), data.getUid());
        }
    }


    /**
     * The only place the arguments bundle is filled. Creating the fragment any other way leaves
     * both types at 0.
     */
    public static Fragment newInstance(int rankType,int dateType) {
        Bundle bundle = new Bundle();
        Fragment fragment = new RankingListFragment();
        bundle.putInt(TYPE, rankType);
        bundle.putInt(DATE_TYPE,dateType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_ranking_item;
    }

    /**
     * A non-positive end time is ignored and the previous endTime is kept. The immediate
     * onTick call draws the countdown without waiting for the next update.
     */
    private void startCountdown(long endTimeMillis) {
        if (endTimeMillis <= 0) {
            return;
        }
        this.endTime = endTimeMillis;
        onTick(0);
    }

    /**
     * Fills the own-rank bar for types other than 3. A rank of -1 hides the bar, and ranks above
     * 99 show "-". Type 2 shows the room ID and flag. User types show a gender badge, age, medals
     * and a charm or experience level.
     */
    private void bindRankingInfo(RankingInfo rankingInfo) {
        if (rankingInfo.getRanking() == -1) {
            binding.constraintLayout2.setVisibility(View.GONE);
        } else {
            binding.constraintLayout2.setVisibility(View.VISIBLE);
            Typeface fontFace = Typeface.createFromAsset(getResources().getAssets(), "font_rank_index.otf");
            binding.textView10.setTypeface(fontFace);
            int ranking = rankingInfo.getRanking();
            if (ranking > 99) {
                binding.textView10.setText("-");
            } else {
                binding.textView10.setText(String.valueOf(ranking));
            }
            binding.textView9.setText(NumberFormatUtils.getDoubleNumberLabel(rankingInfo.getTotalNum()));
            if (rankType == 2) {
                binding.textView14.setVisibility(View.VISIBLE);
                binding.textView13.setVisibility(View.GONE);
                binding.levelView.setVisibility(View.GONE);
                binding.textView15.setVisibility(View.GONE);
                binding.textView14.setText("ID: " + rankingInfo.getRoomNo());
                AvatarLoader.loadDefault(getContext(), rankingInfo.getRoomAvatar(), binding.avatarImage);
                binding.textView5.setText(rankingInfo.getRoomTitle());
                if (rankingInfo.getCountryCode() == null || TextUtils.isEmpty(rankingInfo.getCountryCode())) {
                    binding.imageView5.setVisibility(View.GONE);
                } else {
                    binding.imageView5.setVisibility(View.VISIBLE);
                    int resId = CountryFlagManager.getInstance().getFlagResId(context, rankingInfo.getCountryCode());
                    binding.imageView5.setImageResource(resId);
                }
            } else {
                binding.textView14.setVisibility(View.GONE);
                binding.imageView5.setVisibility(View.GONE);
                binding.textView13.setVisibility(View.VISIBLE);
                binding.levelView.setVisibility(View.VISIBLE);
                binding.textView15.setVisibility(View.VISIBLE);
                // Gender 1 gets ic_gender_1, and every other value gets ic_gender_2.
                binding.textView13.setBackgroundResource(rankingInfo.getGender() == 1 ? R.drawable.ic_gender_1 : R.drawable.ic_gender_2);
                binding.textView13.setText("" + ViewHelper.getAge(rankingInfo.getBirth()));
                // Joins all medal image URLs with ";" and no trailing separator: URLs a, b and c
                // become "a;b;c". SpanUtil.setImageSpanText then receives that string.
                StringBuilder images = new StringBuilder();
                for (int i = 0; i < rankingInfo.getMedalList().size(); i++) {
                    images.append(rankingInfo.medalList.get(i).getImageUrl());
                    if (i != rankingInfo.getMedalList().size() - 1) {
                        images.append(";");
                    }
                }
                SpanUtil.setImageSpanText(binding.textView15, images.toString());
                AvatarLoader.loadDefault(getContext(), rankingInfo.getAvatar(), binding.avatarImage);
                binding.textView5.setText(rankingInfo.getNick());
                // Type 1 shows the experience level, and type 0 shows the charm level.
                if (rankType == 1) {
                    binding.levelView.setExperLevel(rankingInfo.getExperLevel());
                } else {
                    binding.levelView.setCharmLevel(rankingInfo.getCharmLevel());
                }
            }
        }
    }

    /**
     * Binds one podium slot. A null row returns early and leaves the slot's previous content as it
     * was. The click listener is replaced on each bind, so a tap always opens the latest row.
     */
    private void bindItemView(RankingInfo data, ImageView imgAvatar, TextView tvName, LevelView levelView,
                              ImageView ivCountry, TextView tvId, TextView tvValue) {
        if (data == null) {
            return;
        }
        LogUtil.info("RankingItemFragment", ": " + data.toString());

        imgAvatar.setTag(data.getUid());
        imgAvatar.setOnClickListener(v -> {
            openItemDetail(data, v);
        });
        // A total of 0 hides the value label instead of showing a zero.
        if (data.getTotalNum() == 0) {
            tvValue.setVisibility(View.GONE);
        } else {
            tvValue.setVisibility(View.VISIBLE);
            tvValue.setText(NumberFormatUtils.getDoubleNumberLabel(data.getTotalNum()));
        }
        // Room and clan rows show a flag, title, square avatar and number, and never a level.
        if (rankType == 2 || rankType == 3) {
            levelView.setVisibility(View.GONE);
            if (TextUtils.isEmpty(data.getCountryCode())) {
                ivCountry.setVisibility(View.GONE);
            } else {
                ivCountry.setVisibility(View.VISIBLE);
                ivCountry.setImageResource(CountryFlagManager.getInstance().getFlagResId(context, data.getCountryCode()));
            }
            tvName.setText(data.getRoomTitle());
            // The square placeholder is set first so the previous image does not stay visible
            // while the new avatar loads.
            imgAvatar.setImageResource(R.drawable.ic_place_holder_square);
            AvatarLoader.loadImage(imgAvatar.getContext(), data.getRoomAvatar(), imgAvatar, false);
            // A room number of 0 hides the ID line.
            if (data.getRoomNo() == 0) {
                tvId.setVisibility(View.GONE);
            } else {
                tvId.setVisibility(View.VISIBLE);
                tvId.setText("ID: " + data.getRoomNo());
            }
            if (rankType == 2) {
                tvValue.setBackgroundResource(R.drawable.bg_rank_value_blue);
            } else {
                tvValue.setBackgroundResource(R.drawable.bg_rank_value_red_slight);
            }
        } else {
            tvName.setText(data.getNick());
            imgAvatar.setImageResource(R.drawable.ic_place_holder_circle);
            AvatarLoader.loadImage(imgAvatar.getContext(), data.getAvatar(), imgAvatar, true);
            // For user rows the ID view shows medals instead. No medals hides it, and at most the
            // first five medal URLs are joined: with 7 medals only indexes 0 to 4 are read.
            if (CollectionUtils.isEmpty(data.getMedalList())) {
                tvId.setVisibility(View.GONE);
            } else {
                tvId.setVisibility(View.VISIBLE);
                StringBuilder images = new StringBuilder();
                for (int i = 0; i < (data.getMedalList().size() < 5 ? data.getMedalList().size() : 5); i++) {
                    images.append(data.medalList.get(i).getImageUrl());
                    if (i != data.getMedalList().size() - 1) {
                        images.append(";");
                    }
                }
                SpanUtil.setImageSpanText(tvId, images.toString());
            }
            ivCountry.setVisibility(View.GONE);
            levelView.setVisibility(View.VISIBLE);
            // Type 0 shows the charm level on a purple value label; type 1 shows the experience
            // level on a brown one.
            if (rankType == 0) {
                levelView.setCharmLevel(data.getCharmLevel());
                tvValue.setBackgroundResource(R.drawable.bg_rank_value_purple);
            } else {
                levelView.setExperLevel(data.getExperLevel());
                tvValue.setBackgroundResource(R.drawable.bg_rank_value_brown);
            }
        }

    }



    /**
     * Visibility of constraintLayout is decided before padding, so an empty result hides it even
     * though placeholders still fill the podium. A list of two rows gets one
     * RankingInfo.buildData() row appended to the passed list itself, and null becomes a new list
     * of three. With 5 rows, indexes 0 to 2 go to the podium and 3 to 4 go to the adapter. With
     * exactly 3 rows the adapter gets an empty list.
     */
    private void setRankList(List<RankingInfo> rankingVoList) {
        if (CollectionUtils.isEmpty(rankingVoList)) {
            binding.constraintLayout.setVisibility(View.GONE);
        } else {
            binding.constraintLayout.setVisibility(View.VISIBLE);
        }
        // 前三个一定显示
        if (rankingVoList == null || rankingVoList.size() < 3) {
            int size = rankingVoList == null ? 0 : rankingVoList.size();
            if (rankingVoList == null) rankingVoList = new ArrayList<>(3);
            for (int i = size; i < 3; i++) {
                rankingVoList.add(RankingInfo.buildData());
            }
        }
        List<RankingInfo> tops = new ArrayList<>(3);
        List<RankingInfo> lastRanks = new ArrayList<>();
        if (rankingVoList.size() > 3) {
            tops.addAll(rankingVoList.subList(0, 3));
            lastRanks.addAll(rankingVoList.subList(3, rankingVoList.size()));
        } else {
            tops.addAll(rankingVoList);
        }
        // 前三个
        bindTopThree(tops);
        // 剩余的排名
        adapter.setNewData(lastRanks);
    }

    @Override
    public void setupFailView(String errorMsg) {

    }

    @Override
    public void setupSuccessView(List<RankingInfo> rankInfoList) {

    }

    /**
     * The adapter is built with rankType and dateType, so arguments must already be read.
     * loadRankData starts the requests and then applyRankTheme colours the countdown views.
     */
    @Override
    public void initiate() {
        getMvpPresenter().attachMvpView(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(manager);
        adapter = new RankingListAdapter(R.layout.item_ranking_list, context, rankType,dateType);
        adapter.setOnItemClickListener((a, view, position) -> {
            onListItemClick(a, view, position);
        });
        binding.recyclerView.setAdapter(adapter);
        loadRankData();
        applyRankTheme();
    }

    /**
     * Ignores its argument and measures against the wall clock. If endTime was never set it is 0,
     * so every field shows "--". Example: 90,061,000 ms left gives sec 90061, which is 1 day, 1
     * hour, 1 minute and 1 second, shown as 01, 01, 01, 01. Values above 9 are not padded, so 12
     * days shows "12".
     */
    @Override
    public void onTick(long timestamp) {
        long now = System.currentTimeMillis();
        long diff = endTime - now;
        if (diff <= 0) {
            binding.textView16.setText("--");
            binding.textView17.setText("--");
            binding.textView18.setText("--");
            binding.textView19.setText("--");
        } else {
            long sec = diff / 1000;
            long second = sec % 60;
            long minute = sec / 60 % 60;
            long hour = sec / 3600 % 24;
            long day = sec / 3600 / 24;
            binding.textView16.setText(day > 9 ? "" + day : ("0" + day));
            binding.textView17.setText(hour > 9 ? "" + hour : ("0" + hour));
            binding.textView18.setText(minute > 9 ? "" + minute : ("0" + minute));
            binding.textView19.setText(second > 9 ? "" + second : ("0" + second));
        }
    }

    /**
     * Disposes both requests before super.onDestroy and before unbinding, so no response handler
     * runs against an unbound layout.
     */
    @Override
    public void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (myRankDisposable != null && !myRankDisposable.isDisposed()) {
            myRankDisposable.dispose();
        }
        super.onDestroy();
        binding.unbind();
    }

    @Override
    public void onFindViews() {
        // Must run before initiate and onSetListener, because both dereference binding.
        binding = DataBindingUtil.bind(rootView);
    }

    @Override
    protected void onInitArguments(Bundle bundle) {
        // A null bundle keeps both types at their defaults.
        if (bundle != null) {
            rankType = bundle.getInt(TYPE);
            dateType = bundle.getInt(DATE_TYPE);
        }
    }

    @Override
    public void onSetListener() {
        // 添加刷新下拉监听
        binding.swipeRefresh.setOnRefreshListener(this::loadRankData);
    }

    /**
     * Registers for ticks only when the host is IndexRankActivity. Under any other host the
     * countdown changes only when startCountdown is called.
     */
    @Override
    public void onStart() {
        super.onStart();
        FragmentActivity activity = getActivity();
        if (activity != null && isAdded()) {
            if (activity instanceof IndexRankActivity) {
                ((IndexRankActivity) activity).addTickListener(this);
            }
        }
    }

    @Override
    public void onStop() {
        // Unregistering here pairs with onStart, so ticks reach this fragment only while it is
        // started.
        super.onStop();
        FragmentActivity activity = getActivity();
        if (activity != null && isAdded()) {
            if (activity instanceof IndexRankActivity) {
                ((IndexRankActivity) activity).removeTickListener(this);
            }
        }
    }
}
