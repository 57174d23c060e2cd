/*
 * Shows a ranking screen with four tabs, using a MagicIndicator tab strip linked to a ViewPager.
 * onCreate makes the status bar transparent and inflates the data-bound layout, then
 * initTabsAndPager builds the tab titles, the navigator, the four RankFragmentFactory pages and
 * the pager adapter. Last of all it jumps to the page given by the "INDEX" extra. The activity
 * registers itself as the tab listener, and setCurrentPage moves the pager both for that and for
 * the starting page.
 */
package com.galderia.su.ui.find.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.linkedaudio.channel.R;
import com.netease.nim.uikit.StatusBarUtil;
import com.renlabex.framework.util.util.LanguageUtils;
import com.torsabex.home.TabInfo;

import app.binding.TabPagerBinding2;

import com.galderia.su.ui.widget.magicindicator.FragmentContainerHelper;
import com.galderia.su.ui.widget.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

import listener.OnRankPageListener;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import rank.RankFragmentFactory;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import tabs.TabNavigatorAdapter;

public class IndexRankActivity extends AppCompatActivity implements OnRankPageListener, TabNavigatorAdapter.OnRankTabListener {
    private TabPagerBinding2 binding;
    private TabsPagerAdapter pagerAdapter;
    /**
     * This array has exactly four slots, and initTabsAndPager fills them before the pager adapter
     * is attached. getItem indexes it directly, so tab position and array index must stay in step.
     */
    private RankFragmentFactory[] fragments = new RankFragmentFactory[4];


    public static void start(Context context) {
        context.startActivity(new Intent(context, IndexRankActivity.class));
    }

    /**
     * The index is read once in initTabsAndPager. ViewPager clamps values outside 0 to 3 to the
     * nearest page.
     */
    public static void startAtIndex(Context context, int index) {
        Intent intent = new Intent(context, IndexRankActivity.class);
        intent.putExtra("INDEX", index);
        context.startActivity(intent);
    }

    @Override
    public void setCurrentPage(int index) {
        this.binding.viewPager.setCurrentItem(index);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped by LanguageUtils, so every getString call in this activity,
        // tab titles included, resolves through the wrapped context.
        super.attachBaseContext(LanguageUtils.wrapContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is set up before setContentView inflates the layout.
        setStatusBar();
        this.binding = (TabPagerBinding2) DataBindingUtil.setContentView(this, R.layout.activity_home_rank);
        initTabsAndPager();//init Tabs
        binding.back.setOnClickListener(this::closeActivity);
    }

    protected void setStatusBar() {
        StatusBarUtil.transparencyBar(this);
        SystemBarTintManager statusBarConfig = new SystemBarTintManager(this);
        statusBarConfig.setStatusBarTintEnabled(true);
        statusBarConfig.setNavigationBarTintEnabled(true);
        // The ARGB value has alpha 0, which makes the tint fully transparent.
        statusBarConfig.setTintColor(Color.parseColor("#00000000"));
    }

    private void closeActivity(View view) {
        finish();
    }

    private void initTabsAndPager() {
        List<TabInfo> tabsInfo = new ArrayList<TabInfo>();
        // Tab order is money, heart, room, clan, and this must match the order of pages in
        // fragments.
        tabsInfo.add(new TabInfo(0, getString(R.string.rank_money_title)));
        tabsInfo.add(new TabInfo(1, getString(R.string.rank_heart_title)));
        tabsInfo.add(new TabInfo(2, getString(R.string.rank_room_title)));
        tabsInfo.add(new TabInfo(3, getString(R.string.rank_clan_title)));
        TabNavigatorAdapter tabsAdapter = new TabNavigatorAdapter(this, tabsInfo, true);
        tabsAdapter.setOnTabListener(this);
        tabsAdapter.setTextSize(18);
        tabsAdapter.setMinScale(0.8f);
        // The normal and selected colours are the same and the indicator is transparent, so the
        // tab text colour does not change with selection.
        tabsAdapter.setNormalColor(R.color.color_ffffffff);
        tabsAdapter.setSelectedColor(R.color.color_ffffffff);
        tabsAdapter.setIndicatorColor(com.netease.nim.uikit.R.color.transparent);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(tabsAdapter);
        binding.magicIndicator.setNavigator(commonNavigator);
        // This keeps the indicator following the pager's scroll and selection.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        // 页面
        fragments[0] = (RankFragmentFactory) RankFragmentFactory.newInstance(1);
        fragments[1] = (RankFragmentFactory) RankFragmentFactory.newInstance(0);
        fragments[2] = (RankFragmentFactory) RankFragmentFactory.newInstance(2);
        fragments[3] = (RankFragmentFactory) RankFragmentFactory.newInstance(3);
        pagerAdapter = new TabsPagerAdapter(getSupportFragmentManager());
        // With four pages and a limit of 2, page 0 keeps pages 1 and 2 alive, while page 3 may be
        // torn down until the user comes near it.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(pagerAdapter);
        // This second helper also drives the indicator on each page selection, animating with an
        // overshoot of 2.0 over 300 ms.
        final FragmentContainerHelper indicatorHelper = new FragmentContainerHelper(binding.magicIndicator);
        indicatorHelper.setInterpolator(new OvershootInterpolator(2.0f));
        indicatorHelper.setDuration(300);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicatorHelper.handlePageSelected(position);
            }
        });
        // Without the extra the default is 0, which opens the money tab.
        setCurrentPage(getIntent().getIntExtra("INDEX", 0));
    }

    /**
     * This adapter returns the fragments built in advance instead of creating them in getItem.
     */
    private class TabsPagerAdapter extends FragmentPagerAdapter {

        public TabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            // The array is created when the field is declared, so this returns 4.
            return fragments == null ? 0 : fragments.length;
        }
    }
}
