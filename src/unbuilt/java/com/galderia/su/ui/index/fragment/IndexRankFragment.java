/*
 * Hosts three ranking pages in a ViewPager with a tab strip of titles above it. setupPager, which
 * relies on the ButterKnife fields, fills pages, attaches the adapter, builds a CommonNavigator
 * for the titles and the line indicator, and links page changes to a FragmentContainerHelper that
 * animates the indicator. Other code can switch pages through selectPage, and the back icon asks
 * MainActivity to select its first tab.
 */
package com.galderia.su.ui.index.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.linkedaudio.channel.R;
import com.galderia.su.base.fragment.BaseFragment;
import com.galderia.su.ui.MainActivity;
import com.galderia.su.ui.widget.magicindicator.MagicIndicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.galderia.su.ui.widget.magicindicator.FragmentContainerHelper;
import com.renlabex.framework.util.util.DensityUtil;
import rank.RankFragmentFactory;
import rankpage.OnRankPageListener;
import ranktab.RankTabs.OnRankTabListener;

public class IndexRankFragment extends BaseFragment implements OnRankPageListener, OnRankTabListener {

  @BindView(R.id.indicator)
  MagicIndicator mIndicator;
  @BindView(R.id.viewPager)
  ViewPager viewPager;
  @BindView(R.id.ll_my_data)
  LinearLayout llMyData;
  @BindView(R.id.iv_user_head)
  ImageView ivUserHead;
  @BindView(R.id.tv_value)
  TextView tvValue;
  @BindView(R.id.iv_icon)
  ImageView ivIcon;
  @BindView(R.id.iv_back)
  ImageView ivBack;

  /**
   * Fixed at three slots; its length drives RankPagerAdapter.getCount and has to match the three
   * titles and the navigator's count of 3.
   */
  private RankFragmentFactory[] pages = new RankFragmentFactory[3];
  private IndexRankFragment.RankPagerAdapter pagerAdapter;

  private void setupPager() {
    final String[] titles = new String[] {
      getString(R.string.rank_money_title), getString(R.string.rank_heart_title), getString(R.string.rank_room_title)
    };

    // Slot order differs from the create arguments: tab 0 uses 1, tab 1 uses 0 and tab 2 uses 2.
    pages[0] = (RankFragmentFactory) RankFragmentFactory.create(1);
    pages[1] = (RankFragmentFactory) RankFragmentFactory.create(0);
    pages[2] = (RankFragmentFactory) RankFragmentFactory.create(2);

    pagerAdapter = new IndexRankFragment.RankPagerAdapter(getChildFragmentManager());
    // A limit of 2 keeps up to two pages on each side alive, so with three pages none is torn down
    // when switching.
    viewPager.setOffscreenPageLimit(2);
    viewPager.setAdapter(pagerAdapter);

    final CommonNavigator navigator = new CommonNavigator(getActivity());
    navigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        indicator.setLineWidth(DensityUtil.dp2px(context, 15));
        indicator.setColors(ContextCompat.getColor(getActivity(), com.netease.nim.uikit.R.color.white));
        return indicator;
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setNormalColor(ContextCompat.getColor(getActivity(), com.netease.nim.uikit.R.color.white));
        // Normal and selected colors are both white, so the titles look the same whether selected
        // or not and only the indicator marks the current tab.
        titleView.setSelectedColor(ContextCompat.getColor(getActivity(), com.netease.nim.uikit.R.color.white));
        titleView.setText(titles[index]);
        titleView.setTextSize(18);
        // index is final per title, so each title's click selects its own page.
        titleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            viewPager.setCurrentItem(index);
          }
        });
        return titleView;
      }

      @Override
      public int getCount() {
        // Hard-coded to 3; titles[index] would go out of bounds for a larger count.
        return 3;
      }
    });

    mIndicator.setNavigator(navigator);

    LinearLayout titleContainer = navigator.getTitleContainer();
    titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    // An otherwise empty ColorDrawable reporting a 16 dp intrinsic width acts as a spacer that
    // SHOW_DIVIDER_MIDDLE places only between titles, not at the ends.
    titleContainer.setDividerDrawable(new ColorDrawable() {
      @Override
      public int getIntrinsicWidth() {
        return DensityUtil.dp2px(getActivity(), 16);
      }
    });
    // The helper receives only selected positions, not scroll offsets, so the indicator animates
    // to a tab over 300 ms with an overshoot of tension 2 instead of tracking the swipe.
    final FragmentContainerHelper helper=new FragmentContainerHelper(mIndicator);
    helper.setInterpolator(new OvershootInterpolator(2f));
    helper.setDuration(300);

    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override public void onPageSelected(int position) {
        helper.handlePageSelected(position);
      }
    });

  }

  @Override
  public void selectPage(int pageIndex) {
    viewPager.setCurrentItem(pageIndex);
  }

  private class RankPagerAdapter extends FragmentPagerAdapter {

    public RankPagerAdapter(FragmentManager fragmentManager) {
      super(fragmentManager);
    }

    @Override
    public Fragment getItem(int i) {
      // Returns the prebuilt fragment; FragmentPagerAdapter reuses fragments the FragmentManager
      // already holds, so this runs mainly the first time a position is shown.
      return pages[i];
    }

    @Override
    public int getCount() {
      // Returns 3, since pages is created with three slots and is not reassigned.
      return pages == null ? 0 : pages.length;
    }
  }

  @Override
  public void bindView() {
    super.bindView();
    // Fills the @BindView fields from mView; setupPager and the back-icon listener depend on these
    // fields.
    ButterKnife.bind(this, mView);
  }

  @Override
  public void onViewCreated(View v, Bundle savedInstanceState) {
    super.onViewCreated(v, savedInstanceState);
    setupPager();
    ivBack.setOnClickListener(view -> openSideMenu(view));
  }

  private void openSideMenu(View view) {
    MainActivity activity = (MainActivity) getActivity();
    // Assumes the host is MainActivity, otherwise the cast throws ClassCastException; tab 0 is
    // selected regardless of which view was tapped.
    activity.selectTab(0);
  }

  @Override
  public int getRootLayoutId() {
    return R.layout.fragment_home_rank;
  }

}
