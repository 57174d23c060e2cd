/*
 * Hosts two tabs over a ViewPager, with ActivityItemFragment on the first page and
 * ActivityReleaseFragment on the second, and a CommonNavigator indicator above them. onViewCreated
 * takes the binding and then builds the tabs, so binding63 must be set before initTabs runs. Tab
 * taps move the pager, and pager events are forwarded to the navigator. Both paths call
 * updateTitleColors so the selected title gets the darker colour.
 */
package app.activity2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.binding.MagicIndicatorBinding;
import app.magic.RoomActivityViewModel;
import app.tab.TabNavigatorAdapter;

import com.linkedaudio.channel.R;
import com.torsabex.home.TabInfo;
import com.renlabex.live.ui.base.BaseFragment;
import com.renlabex.live.ui.base.DataBindingConfig;

import adapter.PageAdapter;
import com.galderia.su.ui.widget.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;

public class MyActivityTabsFragment extends BaseFragment implements TabNavigatorAdapter.OnTabClickListener {

    public static MyActivityTabsFragment newInstance() {
        return new MyActivityTabsFragment();
    }

    RoomActivityViewModel viewModel;
    private CommonNavigator navigator;
    private MagicIndicatorBinding binding63;

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_my_activity, viewModel);
    }

    @Override
    protected void initData() {
        this.viewModel = getFragmentViewModel(RoomActivityViewModel.class);
    }

    @Override
    public void onTabClick(int position) {
        // Recolours at once instead of waiting for onPageSelected.
        binding63.pager.setCurrentItem(position);
        this.updateTitleColors(position);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout's binding must be a MagicIndicatorBinding for this cast to succeed.
        this.binding63 = (MagicIndicatorBinding)getBinding();
        this.initTabs();
    }

    public void updateTitleColors(int position) {
        // Needs navigator from initTabs; if the title container is null, no colours change.
        ViewGroup titleContainer = this.navigator.getTitleContainer();
        if(titleContainer != null) {
            for(int i=0;i<titleContainer.getChildCount();i++) {
                // Each child of the container is cast to TextView. For position 1 with two tabs,
                // child 0 gets color_666666 and child 1 gets color_333333.
                TextView textView = (TextView)titleContainer.getChildAt(i);
                if(position == i) {
                    textView.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.color_666666));
                }
            }
        }
    }

    public void initTabs() {
        List<TabInfo> tabs = new ArrayList<>();
        // Tab order must match the page order from createPages, since a tab index is used directly
        // as the pager item.
        tabs.add(new TabInfo(1, getString(R.string.action_mine_1)));
        tabs.add(new TabInfo(2, getString(R.string.action_mine_2)));

        TabNavigatorAdapter navigatorAdapter = new TabNavigatorAdapter(getContext(), tabs);
        navigatorAdapter.setTabClickListener(this);
        navigatorAdapter.setTextSize(16);
        navigatorAdapter.setMinScale(1.0f);
        navigatorAdapter.setNormalColorRes(R.color.color_666666);
        navigatorAdapter.setSelectedColorRes(R.color.color_333333);
        navigatorAdapter.setSelectedColor("#00000000");

        this.navigator = new CommonNavigator(getContext());
        this.navigator.setAdjustMode(true);
        this.navigator.setAdapter(navigatorAdapter);
        binding63.indicator.setNavigator(navigator);
        // Applied once for tab 0 because no page change has fired yet.
        this.updateTitleColors(0);

        PageAdapter pageAdapter = new PageAdapter(getChildFragmentManager(), this.createPages());
        this.binding63.pager.setAdapter(pageAdapter);
        // With only two pages, a limit of 2 keeps both page fragments alive while switching.
        this.binding63.pager.setOffscreenPageLimit(2);
        ViewPagerHelper.bind(binding63.indicator, binding63.pager);

        // Forwards every pager event to the navigator and recolours titles on selection, so a
        // swipe updates the titles as a tab tap does.
        this.binding63.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                navigator.onPageSelected(position);
                updateTitleColors(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                navigator.onPageScrollStateChanged(state);
            }
        });
    }

    private List<Fragment> createPages() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ActivityItemFragment.newInstance());
        fragments.add(ActivityReleaseFragment.newInstance());

        return fragments;
    }
}
