/*
 * Wallet screen with two swipeable pages whose order must match the tab titles: index 0 is the
 * gold tab backed by ChargeFragment, index 1 is the diamonds tab backed by IncomeFragment.
 * onCreate inflates the binding, starts a wallet-info request that decides whether the toolbar's
 * right title (which opens BillActivity) is shown, then builds the tab navigator and the pager.
 * Tab clicks and page swipes both end in updateTabColors, so the title colours follow the visible
 * page whichever way it changed. The binding and navigator fields are assigned only in onCreate,
 * and every other method depends on that having run.
 */
package com.galderia.su.ui.me.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.linkedaudio.channel.R;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.home.TabInfo;
import com.torsabex.pay.bean.WalletInfo;
import com.galderia.su.base.activity.BaseActivity;
import com.galderia.su.ui.me.bills.activity.BillActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.banner.ColorTabNavigatorAdapter;
import app.binding.MyWalletBinding;
import app.device.CommonParams;
import app.presenter.CreatePresenter;
import charge.ChargeFragment;
import charge.IncomeFragment;
import adapter.PageAdapter;
import com.galderia.su.ui.widget.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import income.IncomePresenter;

@CreatePresenter(IncomePresenter.class)
public class WalletActivity extends BaseActivity implements ColorTabNavigatorAdapter.OnTabClickListener {

    private MyWalletBinding binding;

    /**
     * Null until onCreate. updateTabColors reads its title container, so it must not be called
     * before the navigator is created.
     */
    private CommonNavigator navigator; //自定义的导航条

    /**
     * Order matters: the list index is the page index that tab positions and the TAB_POSITION
     * extra refer to.
     */
    private List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ChargeFragment.newInstance());
        fragments.add(IncomeFragment.newInstance());
        return fragments;
    }

    private void openBills() {
        startActivity(new Intent(this, BillActivity.class));
    }

    /**
     * Starts the screen without the TAB_POSITION extra, so it always opens on page 0.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WalletActivity.class);
        context.startActivity(intent);
    }

    /**
     * Walks every child of the navigator's title container and casts each one to TextView, so the
     * adapter must build plain TextView titles. The child at selectedIndex gets color_FF262626 and
     * all others get color_3e3e3e. For example, with index 1 the gold title turns grey and the
     * diamonds title turns dark.
     */
    public void updateTabColors(int selectedIndex) {
        ViewGroup container = navigator.getTitleContainer();
        if (container != null) {
            for (int i = 0; i < container.getChildCount(); i++) {
                TextView titleView = (TextView) container.getChildAt(i);
                if (selectedIndex == i) {
                    //设置选中的颜色
                    titleView.setTextColor(getResources().getColor(R.color.color_FF262626));
                } else {
                    titleView.setTextColor(getResources().getColor(R.color.color_3e3e3e));
                }
            }
        }
    }

    /**
     * Sends an asynchronous GET with the default parameters plus uid and ticket from the auth
     * service as headers. No-cache forces a fresh answer each time the screen opens.
     */
    public void loadWalletInfo() {
        Map<String, String> header = CommonParams.getDefaultParams();
        //uid 和票据的公共参数塞进头文件
        header.put("uid", String.valueOf(ServiceManager.getService(IAuthService.class).getCurrentUid()));
        header.put("ticket", ServiceManager.getService(IAuthService.class).getTicket());
        header.put("Cache-Control", "no-cache");
        RxNetClient.getInstance().get(UriProvider.getWalletInfos(), header, new RxNetClient.ResponseCallback<ServiceResult<WalletInfo>>() {
            @Override
            public void onResponse(ServiceResult<WalletInfo> data) {
                if (data != null && data.isSuccess()) {
                    // Any non-negative diamondNum, including 0, shows the bills entry in the
                    // toolbar. A negative value hides it.
                    int visibility = data.getData().diamondNum >= 0 ? View.VISIBLE : View.GONE;
                    binding.toolbar.getTvRightTitle().setVisibility(visibility);
                }
            }

            // Failures are ignored, so the right title keeps the visibility set by the layout.
            @Override
            public void onError(Exception e) {
            }
        });

    }

    @Override
    public void onTabClick(int position) {
        // Moving the pager here also fires onPageSelected, which recolours again; the direct call
        // keeps the tap result immediate.
        binding.viewPager.setCurrentItem(position);
        updateTabColors(position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MyWalletBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadWalletInfo();

        List<TabInfo> tabs = new ArrayList<>();
        tabs.add(new TabInfo(1, getString(R.string.gold)));
        tabs.add(new TabInfo(2, getString(R.string.diamonds)));

        ColorTabNavigatorAdapter adapter = new ColorTabNavigatorAdapter(this, tabs);
        adapter.setOnTabClickListener(this);
        adapter.setTextSize(16);
        adapter.setMinScale(0.8f);
        adapter.setNormalColor(R.color.color_3e3e3e);
        adapter.setSelectedColor(R.color.color_FF262626);

        navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(adapter);
        binding.indicator.setNavigator(navigator);
        // Needed on first show: setting page 0 on a pager already at 0 fires no onPageSelected, so
        // nothing else would colour the titles.
        updateTabColors(0);

        binding.viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), createFragments()));
        // A limit of 2 covers both pages, so neither fragment is destroyed when the user swipes
        // away.
        binding.viewPager.setOffscreenPageLimit(2);
        ViewPagerHelper.bind(binding.indicator, binding.viewPager);
        // Forwards every pager event to the navigator so the indicator tracks swipes, and
        // recolours the titles once a page settles.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int i) {
                navigator.onPageSelected(i);
                updateTabColors(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                navigator.onPageScrollStateChanged(i);
            }
        });

        back(binding.toolbar);
        binding.toolbar.setOnRightTitleClickListener(v -> openBills());
        // Expected to be 0 or 1. A value of 1 moves the pager, and the page-change listener then
        // colours the diamonds tab.
        int tabPosition = getIntent().getIntExtra("TAB_POSITION", 0);
        binding.viewPager.setCurrentItem(tabPosition);
    }
}
