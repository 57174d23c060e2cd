/*
 * Shows a pager of three moment lists with a tab indicator above it and starts on the middle tab.
 * It also stops audio through AudioUtils when the user changes tab or the fragment stops being
 * visible. initData must assign mHomeViewModel before getDataBindingConfig reads it, and
 * onViewCreated then builds the tabs, the pager adapter and the indicator. currentPage records the
 * last selected position so that swipes and tab clicks share one record.
 */
package com.galderia.su.ui.moment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.linkedaudio.channel.BR
import com.linkedaudio.channel.R
import com.renlabex.live.ui.base.BaseFragment
import com.renlabex.live.ui.base.DataBindingConfig
import com.torsabex.home.TabInfo
import com.galderia.su.ui.moment.fragment.BaseMomentListFragment
import com.galderia.su.ui.moment.fragment.MomentAttentionFragment
import com.galderia.su.ui.moment.fragment.MomentItemFragment
import app.binding.RtlPagerBinding
import com.galderia.su.ui.widget.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.tabs.TabNavigatorAdapter
import app.viewmodel2.HomeViewModel2

class MomentFragment : BaseFragment() {

    private lateinit var mHomeViewModel: HomeViewModel2
    private lateinit var mBinding: RtlPagerBinding
    /**
     * Compared in onPageSelected so that audio is released only when the position really changes.
     */
    private var currentPage: Int = 0 // 当前页面索引

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_moment, mHomeViewModel)
            .addBindingParam(BR.proxy, MomentCreateHandler()) // 分离编辑点击事件
    }

    override fun initData() {
        mHomeViewModel = getFragmentViewModel(HomeViewModel2::class.java)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Uses isVisible rather than the hidden argument. That also covers a fragment that is not
        // added or has no attached view.
        if (!isVisible) {//如果Fragment是不可见的（即被隐藏）
            AudioUtils.getInstance().release()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = binding as RtlPagerBinding
        val tabTitles = ArrayList<TabInfo>()
        tabTitles.add(TabInfo(0, 1, getString(R.string.fun_tab_focus)))
        tabTitles.add(TabInfo(0, 2, getString(R.string.fun_tab_recommend)))
        tabTitles.add(TabInfo(0, 3, getString(R.string.fun_tab_last)))

        setupViewPager(tabTitles)
    }

    private fun setupViewPager(tabTitles: List<TabInfo>) {
        // Order must match tabTitles: position 0 gets the attention list, and positions 1 and 2
        // get item lists built with 1 and 2.
        val list: List<BaseMomentListFragment> = listOf(
            MomentAttentionFragment.newInstance(),
            MomentItemFragment.newInstance(1),
            MomentItemFragment.newInstance(2),
        )
        val pagerAdapter = MomentPagerAdapter(
            childFragmentManager,
            list,
        )
        // With three pages, a limit of 2 keeps every page alive from any position, so switching
        // tabs never destroys a list.
        mBinding.pager.offscreenPageLimit = 2
        mBinding.pager.adapter = pagerAdapter
        setupMagicIndicator(tabTitles)
        // Set after the page listener and indicator are attached, so both see the selection of the
        // middle tab.
        mBinding.pager.currentItem = 1
    }

    private fun setupMagicIndicator(tabTitles: List<TabInfo>) {
        val commonAdapter = TabNavigatorAdapter(context, tabTitles, 0)
        commonAdapter.setSelectedColor(R.color.color_FF361150)
        commonAdapter.setNormalColor(R.color.color_80000000)
        commonAdapter.setIndicatorColor(R.color.color_FF361150)
        commonAdapter.setTextSize(18)
        commonAdapter.setMinScale(0.8f)
        commonAdapter.setOnTabClickListener { position: Int -> onTabClicked(position) }
        mBinding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            // For example, on page 1 a swipe to page 2 releases audio and stores 2. A repeated
            // callback for 2 then does nothing.
            override fun onPageSelected(position: Int) {
                if (currentPage != position) {
                    AudioUtils.getInstance().release()
                }
                currentPage = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        val commonNavigator = CommonNavigator(context)
        commonNavigator.setAdjustMode(false)
        commonNavigator.setAdapter(commonAdapter)
        mBinding.indicator.setNavigator(commonNavigator)
        commonNavigator.getTitleContainer()
            .setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE)
        // The pager's position is not saved in view state, so it is not restored from there when
        // the view is recreated.
        mBinding.pager.setSaveEnabled(false)
        ViewPagerHelper.bind(mBinding.indicator, mBinding.pager)
    }

    /**
     * Releases audio on every click, even on the tab already shown, and then moves the pager to
     * that page.
     */
    private fun onTabClicked(position: Int) {
        AudioUtils.getInstance().release()
        mBinding.pager.setCurrentItem(position)
        currentPage = position
    }


    /**
     * 时刻编辑分离
     */
    inner class MomentCreateHandler {
        /**
         * requireContext throws if the fragment is not attached when the binding calls this.
         */
        fun openEditor() {
            EditMomentActivity.start(requireContext())
        }
    }

    /**
     * fm!! throws if the manager is null. getCount reports 0 if the list is null.
     */
    private class MomentPagerAdapter(
        fm: FragmentManager?,
        fragments: List<Fragment>,
    ) : FragmentPagerAdapter(fm!!) {
        private var fragments: List<Fragment>? = fragments

        /**
         * Returns the prebuilt instance for the position. The adapter asks for it only when the
         * manager does not yet hold a fragment for that page.
         */
        override fun getItem(position: Int): Fragment {
            return fragments!![position]
        }

        override fun getCount(): Int {
            return fragments?.size ?: 0
        }
    }

    companion object {
        val TAG: String = "MomentFragment"
    }
}
