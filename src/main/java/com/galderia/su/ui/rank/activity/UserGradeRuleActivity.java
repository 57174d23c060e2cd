/*
 * Hosts two GradeFragment pages in a ViewPager2 under a two-tab MagicIndicator header. onCreate
 * sets the layout, then initViews builds the fragments, tab infos, TabNavigatorAdapter and
 * CommonNavigator and links them both ways: a page callback forwards swipes to the navigator, and
 * onTabClick moves the pager. updateTabColors repaints the titles after each selection.
 */
package com.galderia.su.ui.rank.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.tab.TabNavigatorAdapter;
import grade.GradeFragment;
import pager.TabPagerAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.AppToolBar;
import com.torsabex.home.TabInfo;
import com.galderia.su.base.activity.BaseActivity;
import com.galderia.su.ui.widget.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户等级规则说明
 */
public class UserGradeRuleActivity extends BaseActivity implements TabNavigatorAdapter.OnTabClickListener {


    private ViewPager2 viewPager;
    private MagicIndicator indicator;
    private AppToolBar toolbar;
    List<Fragment> fragments;
    private CommonNavigator commonNavigator;

    /**
     * Lets the anonymous page callback reach the navigator field, which it reads at call time.
     */
    static CommonNavigator getCommonNavigator(UserGradeRuleActivity activity) {
        return activity.commonNavigator;
    }

    private void initViews() {
        toolbar = findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.viewPager);
        indicator = findViewById(R.id.indicator);

        // Fragment order must match tab order: index 0 is the gold grade tab and index 1 the charm
        // grade tab.
        fragments = new ArrayList<>();
        fragments.add(GradeFragment.newInstance(false));
        fragments.add(GradeFragment.newInstance(true));

        List<TabInfo> tabs = new ArrayList<>();
        tabs.add(new TabInfo(1, getString(R.string.gold_grade)));
        tabs.add(new TabInfo(2, getString(R.string.charm_grade)));

        //创建CommonNavigator并设置
        TabNavigatorAdapter navigatorAdapter = new TabNavigatorAdapter(this, tabs);
        navigatorAdapter.setSelectedColor(R.color.color_8561ff);
        navigatorAdapter.setNormalColor(R.color.color_3e3e3e);
        navigatorAdapter.setOnTabClickListener(this);
        navigatorAdapter.setTextSize(1.0f);
        navigatorAdapter.setIndicatorColor("#FF8561ff");
        navigatorAdapter.setGravity(Gravity.CENTER);


        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(navigatorAdapter);
        indicator.setNavigator(commonNavigator);

        // Marks tab 0 as selected once the navigator is attached; updateTabColors does nothing
        // while the title container is null.
        updateTabColors(0);

        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(this, fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(2);
        // Forwards pager events to the navigator so the indicator follows swipes; titles are
        // recolored only when a page is selected.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                getCommonNavigator(UserGradeRuleActivity.this).onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                getCommonNavigator(UserGradeRuleActivity.this).onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                getCommonNavigator(UserGradeRuleActivity.this).onPageSelected(position);
                updateTabColors(position);
            }
        });
        back(toolbar);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UserGradeRuleActivity.class);
        context.startActivity(intent);
    }

    /**
     * Gives the title at currentItem the dark color and the rest gray; for example, currentItem 1
     * makes child 0 gray and child 1 dark. Each child is cast to TextView, so the titles must be
     * TextViews.
     */
    public void updateTabColors(int currentItem) {
        ViewGroup titleContainer = commonNavigator.getTitleContainer(); // 获取标题容器
        if (titleContainer != null) {
            for (int i = 0; i < titleContainer.getChildCount(); i++) {
                TextView tabTextView = (TextView) titleContainer.getChildAt(i); // 获取标题项的TextView
                if (currentItem == i) {
                    tabTextView.setTextColor(getResources().getColor(R.color.color_FF262626));
                } else {
                    tabTextView.setTextColor(getResources().getColor(R.color.color_FF999999));
                }
            }
        }
    }

    /**
     * Moves the pager to the tapped tab and recolors immediately; onPageSelected then repaints to
     * the same state if the page changed.
     */
    @Override
    public void onTabClick(int position) {
        viewPager.setCurrentItem(position);
        updateTabColors(position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews, whose findViewById lookups need the inflated layout.
        setContentView(R.layout.activity_user_grade_rule);
        initViews();
    }

}
