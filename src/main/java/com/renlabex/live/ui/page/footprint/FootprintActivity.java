/*
 * Shows a two-page screen: a tab indicator above a ViewPager2 whose first page is a ListActions
 * list and whose second is a FootPrintHandler fragment. initViews fetches the view model, which
 * getBindingConfig passes to the layout together with a CloseHandler. onCreate then takes the
 * binding, hides the plain title, shows the indicator, installs the pager adapter and builds the
 * indicator. Tab clicks move the pager, and ViewPagerHelper keeps the selected tab in step with
 * swipes.
 */
package com.renlabex.live.ui.page.footprint;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.binding.FootprintBinding3;
import app.footprint.FootPrintHandler;
import app.footprint.FootPrintViewModel;
import app.footprint.ListActions;
import app.tabs.TabNavigatorAdapter;

import com.linkedaudio.channel.R;
import com.linkedaudio.channel.BR;
import com.renlabex.live.ui.base.BaseActivity;
import com.renlabex.live.ui.base.DataBindingConfig;

import com.galderia.su.ui.widget.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class FootprintActivity extends BaseActivity {
    private FootprintBinding3 mBinding;
    FootPrintViewModel viewModel;

    /**
     * Bound to the layout as BR.proxy, so a close action in the layout ends this activity.
     */
    public class CloseHandler {
        public void onClose(){
            finish();
        }
    }

    @Override
    protected DataBindingConfig getBindingConfig() {
        return new DataBindingConfig(R.layout.activity_footprint, viewModel).addBindingParam(BR.proxy, new CloseHandler());
    }

    @Override
    protected void initViews() {
        viewModel = getViewModel(FootPrintViewModel.class);
    }

    @Override
    protected boolean blackStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the binding for this activity is a FootprintBinding3. The binding is
        // read only after super.onCreate has run.
        mBinding = (FootprintBinding3) getBinding();
        mBinding.titleText.setVisibility(View.GONE);
        mBinding.tabIndicator.setVisibility(View.VISIBLE);
        // Only the length of this array is used, and it fixes the page count at two. The indicator
        // gets the same two labels as one string joined by "|".
        String[] titles = new String[]{getString(R.string.collect), getString(R.string.footprint)};
        String indicatorTitle = getString(R.string.collect) + "|" + getString(R.string.footprint);
        mBinding.tabPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return titles.length;
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0 gets ListActions built with 1. With a count of two, the else branch
                // serves only position 1: a FootPrintHandler whose arguments carry "type" = 2.
                if (position == 0) {
                    return ListActions.newInstance(1);
                } else {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("type", 2);
                    FootPrintHandler mRegionFragment = new FootPrintHandler();
                    mRegionFragment.setArguments(mBundle);
                    return mRegionFragment;
                }
            }
        });
        initIndicator(indicatorTitle);
    }

    private void initIndicator(String title) {
        // Receives the joined "collect|footprint" text, which holds both tab labels in one string.
        TabNavigatorAdapter mTitleIndicatorAdapter = new TabNavigatorAdapter(this, title, 0);
        mTitleIndicatorAdapter.setSelectedColor(R.color.color_262626);
        mTitleIndicatorAdapter.setNormalColor(R.color.color_666666);
        mTitleIndicatorAdapter.setIndicatorColor(R.color.transparent);
        mTitleIndicatorAdapter.setTextSize(16);
        mTitleIndicatorAdapter.setMinScale(0.8f);
        mTitleIndicatorAdapter.setOnTabClickListener(new TabNavigatorAdapter.OnTabClickListener() {
            @Override
            public void onTabClick(int index) {
                // The tab index equals the pager position, so tab 0 opens the ListActions page.
                mBinding.tabPager.setCurrentItem(index);
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the tabs share the indicator width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(mTitleIndicatorAdapter);
        mBinding.tabIndicator.setNavigator(commonNavigator);
        // Must follow setNavigator, which attaches the navigator and creates its title container.
        // Dividers appear only between tabs, not at the ends.
        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Forwards pager scroll and selection to the indicator, so swiping pages also moves the
        // highlighted tab.
        ViewPagerHelper.bind(mBinding.tabIndicator, mBinding.tabPager);
    }
}
