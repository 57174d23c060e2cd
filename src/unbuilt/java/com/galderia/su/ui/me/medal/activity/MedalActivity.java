/*
 * Shows the medal screen as two tabs, achievement medals and activity medals, each backed by a
 * fragment in a ViewPager2. onCreate shows loading and asks the presenter for medals, which
 * answers through onMedalLoaded or showError. Both end in setupTabs, which builds the tab
 * navigator, the pager and the links between them. The medal lists must be stored before setupTabs
 * runs, because createFragments hands them to the fragments. The toolbar's right title opens
 * MyMedalActivity.
 */
package com.galderia.su.ui.me.medal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.linkedaudio.channel.R;
import com.renlabex.framework.util.util.NetworkUtil;
import com.renlabex.library_ui.widget.AppToolBar;
import com.torsabex.home.TabInfo;
import com.galderia.su.base.activity.BaseMvpActivity;
import com.galderia.su.ui.me.medal.fragment.AchievementMedalFragment;
import com.galderia.su.ui.me.medal.fragment.ActivityMedalFragment;
import com.galderia.su.ui.me.medal.model.MedalBean;
import com.galderia.su.ui.widget.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.List;

import app.presenter.CreatePresenter;
import com.galderia.su.ui.widget.magicindicator.ViewPagerHelper;
import tab.MedalTabAdapter;
import pager.MedalPagerAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import presenter.MedalPresenter;
import contract.MedalView;

@CreatePresenter(MedalPresenter.class)
public class MedalActivity extends BaseMvpActivity<MedalView, MedalPresenter> implements MedalView, MedalTabAdapter.MedalTabListener {
    @BindView(com.netease.nim.uikit.R.id.toolbar)
    AppToolBar toolbar;
    @BindView(R.id.viewPager)
    ViewPager2 mViewPager;
    @BindView(R.id.magicIndicator)
    MagicIndicator indicator;
    /**
     * Set by onMedalLoaded and passed to the achievement fragment as is. It stays null if the
     * response lacks it or loading fails.
     */
    private List<MedalBean.AchievementMedalBean> achievementMedals;
    private List<MedalBean.ActivityMedalBean> activityMedals;
    /**
     * Created anew by each setupTabs call; updateTabStyles reads it, so tab styling can only run
     * after setupTabs.
     */
    private CommonNavigator navigator;

    /**
     * Index 0 is achievements and 1 is activities, matching the order of the tab infos and the
     * positions given to selectPage.
     */
    private List<Fragment> createFragments() {
        List<Fragment> list = new ArrayList<>();
        list.add(AchievementMedalFragment.newInstance("MedalActivity", achievementMedals));
        list.add(ActivityMedalFragment.newInstance("MedalActivity", activityMedals));
        return list;
    }

    private void openMyMedal() {
        startActivity(new Intent(this, MyMedalActivity.class));
    }

    @Override
    public void showError(String err) {
        hideStatus();
        Toast.makeText(this, err, Toast.LENGTH_SHORT).show();
        // With a connection the failure is shown as an empty state, without one as a network
        // error.
        if (NetworkUtil.isConnected(this)) {
            showNoData();
        } else {
            showNetworkErr();
        }
        // Tabs are still built so the pager exists, with either medal list possibly null.
        setupTabs();
    }

    /**
     * The tab at position grows to 16 and every other tab drops to 14, all in white. Each child of
     * the title container is cast to TextView.
     */
    public void updateTabStyles(int position) {
        LinearLayout titleContainer = navigator.getTitleContainer();

        if (titleContainer != null) {
            for (int i = 0; i < titleContainer.getChildCount(); i++) {
                TextView tabTextView = (TextView) titleContainer.getChildAt(i);

                if (position == i) {
                    tabTextView.setTextColor(getResources().getColor(R.color.color_white));
                    tabTextView.setTextSize(16);
                } else {
                    tabTextView.setTextColor(getResources().getColor(R.color.color_white));
                    tabTextView.setTextSize(14);
                }
            }
        }
    }

    /**
     * Called by the tab adapter when a tab is tapped: moves the pager, then restyles the titles.
     */
    @Override
    public void selectPage(int pos) {
        mViewPager.setCurrentItem(pos);
        updateTabStyles(pos);
    }

    /**
     * Rebuilds the navigator, pager adapter and fragments on every call. Each call also registers
     * one more page-change callback on the same pager.
     */
    public void setupTabs() {
        List<TabInfo> mTabList = new ArrayList<>();
        mTabList.add(new TabInfo(1, getString(R.string.medal_achievement)));
        mTabList.add(new TabInfo(2, getString(R.string.medal_activity)));

        MedalTabAdapter mAdapter = new MedalTabAdapter(this, mTabList);
        mAdapter.setTabListener(this);
        mAdapter.setTextSize(16);
        mAdapter.setLineHeight(1.f);
        mAdapter.setNormalColor(com.netease.nim.uikit.R.color.color_A19FB3);
        mAdapter.setSelectedColor(R.color.color_white);
        navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(mAdapter);
        indicator.setNavigator(navigator);
        // Tab 0 is styled up front to match the pager's starting page.
        updateTabStyles(0);
        mViewPager.setAdapter(new MedalPagerAdapter(MedalActivity.this, createFragments()));
        // With only two pages, a limit of 2 keeps both fragments alive while swiping.
        mViewPager.setOffscreenPageLimit(2);
        ViewPagerHelper.bind(indicator, mViewPager);
        // Forwards pager scroll and selection events to the navigator so the indicator follows
        // swipes, and restyles the titles on each page change.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                navigator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                navigator.onPageSelected(position);
                updateTabStyles(position);
            }
        });
    }

    @Override
    public void onMedalLoaded(MedalBean medalBeans) {
        hideStatus();
        // Each list is replaced only when the response carries it; a missing part keeps its
        // previous value, null on first load.
        if (medalBeans != null && medalBeans.getAchievementMedal() != null) {
            achievementMedals = medalBeans.getAchievementMedal(); // 初始化 achievementMedals
        }
        if (medalBeans != null && medalBeans.getActivityMedal() != null) {
            activityMedals = medalBeans.getActivityMedal();
        }

        setupTabs();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medal);
        ButterKnife.bind(this);
        // The loading state stays until onMedalLoaded or showError hides it.
        showLoading();
        getPresenter().loadMedals();
        back(toolbar);
        toolbar.setOnRightTitleClickListener(this::openMyMedal);
    }

    @Override
    public boolean blackStatusBar() {
        return false;
    }
}
