/*
 * Shows a two-page ViewPager under a tab strip, and gives the layout a click handler that closes
 * the screen or opens the release screen. onCreate takes the binding from the base class and then
 * calls initTabs, which builds the navigator, its adapter and the pager. Tab clicks move the pager
 * through onTabClick, and pager callbacks are passed on to the navigator. Both paths call
 * updateTabColors, which draws the selected title in the darker colour and the others in the
 * lighter one. The navigator field is set only inside initTabs, so updateTabColors needs initTabs
 * to have run first.
 */
package com.renlabex.live.ui.page.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.linkedaudio.channel.R;
import com.linkedaudio.channel.BR;
import com.renlabex.live.ui.base.BaseActivity;
import com.renlabex.live.ui.base.DataBindingConfig;
import com.torsabex.home.TabInfo;

import app.activity2.ActivityListFragment;
import app.activity2.MyActivityTabsFragment;
import adapter.PageAdapter;
import com.galderia.su.ui.widget.magicindicator.ViewPagerHelper;
import app.magic.RoomActivityViewModel;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import app.tab.TabNavigatorAdapter;
import app.binding.ActivityActionEventBinding;

import java.util.ArrayList;
import java.util.List;

//活动主Actvity
public class ActionEventActivity extends BaseActivity implements TabNavigatorAdapter.OnTabClickListener {
    private ActivityActionEventBinding mBinding;
    RoomActivityViewModel viewModel;
    private CommonNavigator navigator;

    /**
     * Given to the layout as BR.proxy, so bound views call these methods on this activity.
     */
    public class ActionEventClickHandler {

        public void close() {
            //关闭页面
            finish();
        }

        //打开发布页面
        public void openRelease() {
            ReleaseActivityActivity.start(ActionEventActivity.this);
        }
    }

    /**
     * The order must match the titles in initTabs: index 0 pairs with action_1 and index 1 with
     * action_2. onTabClick uses the tab position directly as the pager index.
     */
    private List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ActivityListFragment.newInstance());
        fragments.add(MyActivityTabsFragment.newInstance());
        return fragments;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ActionEventActivity.class));
    }


    @Override
    protected DataBindingConfig getBindingConfig() {
        return new DataBindingConfig(R.layout.activity_action_event, viewModel).addBindingParam(BR.proxy, new ActionEventClickHandler());
    }

    @Override
    protected void initViews() {
        viewModel = getViewModel(RoomActivityViewModel.class);
    }

    // 处理标签颜色更新
    public void updateTabColors(int position) {
        // Every child of the title container is cast to TextView, so any other view type fails
        // here. A position outside 0..childCount-1 leaves every title in the unselected colour.
        ViewGroup titleContainer = navigator.getTitleContainer();
        if (titleContainer != null) {
            for (int i = 0; i < titleContainer.getChildCount(); i++) {
                TextView textView = (TextView) titleContainer.getChildAt(i);

                if (position == i) {
                    // 选中状态
                    textView.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    // 未选中状态
                    textView.setTextColor(getResources().getColor(R.color.color_666666));
                }
            }
        }
    }

    public void initTabs() {
        List<TabInfo> titles = new ArrayList<>();
        titles.add(new TabInfo(1, getString(R.string.action_1)));
        titles.add(new TabInfo(2, getString(R.string.action_2)));

        // The adapter holds both titles and calls back into onTabClick, so this activity needs to
        // stay its listener.
        TabNavigatorAdapter adapter = new TabNavigatorAdapter(this, titles);
        adapter.setTabClickListener(this);
        adapter.setTextSize(16);
        adapter.setMinScale(1f);
        adapter.setNormalColorRes(R.color.color_666666);
        adapter.setSelectedColorRes(R.color.color_333333);
        adapter.setSelectedColor("#00000000");

        this.navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(adapter);
        // The navigator must be attached before the first colour pass below, because that pass
        // reads the navigator's title container. Position 0 matches the pager's starting page.
        mBinding.indicator.setNavigator(navigator);

        // 初始化第一个tab的颜色
        updateTabColors(0);

        //添加Fragment
        PageAdapter pageAdapter = new PageAdapter(getSupportFragmentManager(), createFragments());
        this.mBinding.pager.setAdapter(pageAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // between them.
        this.mBinding.pager.setOffscreenPageLimit(2);

        //下面指示器与ViewPager1联动
        ViewPagerHelper.bind(mBinding.indicator, mBinding.pager);
        // Each pager callback is sent to the navigator so the indicator follows swipes.
        // onPageSelected also recolours the titles, which covers swipes that never pass through
        // onTabClick.
        mBinding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                navigator.onPageSelected(position);
                // 在页面选择时更新颜色
                updateTabColors(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                navigator.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public void onTabClick(int position) {
        // A page change reaches onPageSelected, which recolours as well. The direct call also
        // covers the case where the pager reports no change, such as a click on the tab already
        // selected.
        this.mBinding.pager.setCurrentItem(position);
        // 确保点击时也更新颜色
        updateTabColors(position);
    }

    @Override
    protected boolean blackStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initTabs reads mBinding, so mBinding has to be assigned after super.onCreate and before
        // initTabs runs.
        mBinding = (ActivityActionEventBinding) getBinding();
        //初始化顶部导航
        initTabs();
    }
}
