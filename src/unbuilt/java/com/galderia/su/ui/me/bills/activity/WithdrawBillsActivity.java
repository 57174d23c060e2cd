/*
 * Shows a three-page bills screen with a pager of all, income and expense bill fragments, a tab
 * indicator above it and a toolbar back action. onCreate inflates the layout, looks up the views,
 * then builds the pager before the indicator, so the indicator binds to a pager that already has
 * its adapter. Tab taps reach selectPage through the tab adapter's listener and move the pager,
 * while ViewPagerHelper carries pager scrolling back to the indicator. Tab titles come from a
 * string array resource, so tab i selects fragment i only while their order matches.
 */
package com.galderia.su.ui.me.bills.activity;

import bills.AllBillsFragment;
import bills.ExpenseBillsFragment;
import bills.IncomeBillsFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.AppToolBar;
import com.torsabex.home.TabInfo;
import com.galderia.su.base.activity.BaseActivity;
import com.galderia.su.ui.widget.magicindicator.MagicIndicator;
import com.galderia.su.ui.widget.rtlview.RtlViewPager;

import java.util.ArrayList;
import java.util.List;

import com.galderia.su.ui.widget.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import pager.BillsPagerAdapter;
import tab.WithdrawTabAdapter;

public class WithdrawBillsActivity extends BaseActivity implements WithdrawTabAdapter.OnRankTabListener{
    private MagicIndicator magicIndicator;
    private AppToolBar toolbar;
    private RtlViewPager viewPager;

    private void initMagicIndicator() {
        String[] titles = getResources().getStringArray(R.array.bill_withdraw_titles);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        // The capacity of 2 is only a starting size; the list grows to hold every title in the
        // array.
        List<TabInfo> list = new ArrayList<>(2);
        for (int i = 0; i < titles.length; i++) {
            list.add(new TabInfo(i, titles[i]));
        }
        WithdrawTabAdapter commonNavigatorAdapter = new WithdrawTabAdapter(this, list, 0);
        commonNavigatorAdapter.setTextColor(R.color.color_6E42D2);
        commonNavigatorAdapter.setTextSize(18);
        // Registering this activity as the listener is what routes tab clicks to selectPage.
        commonNavigatorAdapter.setOnTabListener(this);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void bindViews() {
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator2);
        // The toolbar id comes from the uikit package's R class, not this app's, so the layout
        // must use that id.
        toolbar = findViewById(com.netease.nim.uikit.R.id.toolbar);
        viewPager = findViewById(R.id.vPager);
    }

    private void initToolbar() {
        back(toolbar);
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, WithdrawBillsActivity.class));
    }

    private void initData() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new AllBillsFragment());
        fragmentList.add(new IncomeBillsFragment());
        fragmentList.add(new ExpenseBillsFragment());
        BillsPagerAdapter adapter = new BillsPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // With three fragments the limit is 3, which keeps every bill page alive, so switching
        // tabs does not recreate them.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // Runs last because ViewPagerHelper.bind needs a pager that already has its adapter.
        initMagicIndicator();

    }

    @Override
    public void selectPage(int pageIndex) {
        // pageIndex is the tab's position, which lines up with the fragment order built in
        // initData.
        viewPager.setCurrentItem(pageIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_bills);
        // The views must be found first, because initData uses viewPager and magicIndicator and
        // initToolbar uses toolbar.
        bindViews();
        initData();
        initToolbar();
    }
}
