/*
 * Shows the billboard screen, with two swipeable board pages (gift and lottery) linked to a tab
 * strip. Each page is a HomeItemBoardFragment built with a numeric board type. The image at the
 * top switches MainActivity back to its first tab. initData must set mViewModel before
 * getDataBindingConfig reads it.
 */
package com.renlabex.live.ui.page.home

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.PagerIndicatorBinding3 as FragmentHomeBillboardBinding
import com.galderia.su.ui.widget.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.tabs.TabNavigatorAdapter
import com.renlabex.framework.util.util.DensityUtil
import app.viewmodel2.HomeViewModel2
import com.linkedaudio.channel.R
import com.renlabex.live.ui.base.BaseFragment
import com.renlabex.live.ui.base.DataBindingConfig
import com.torsabex.home.TabInfo
import com.galderia.su.ui.MainActivity

class HomeBillboardFragment : BaseFragment() {

    companion object {
        val TAG = "HomeBillboardFragment"
    }

    private lateinit var mViewModel: HomeViewModel2

    private lateinit var mBinding: FragmentHomeBillboardBinding

    private fun setupTabs() {
        val tabInfos = listOf(TabInfo(0, getString(R.string.board_gift)), TabInfo(0, getString(R.string.board_lottery)))
        // FragmentStateAdapter(this) keeps the pages in this fragment's child manager and creates
        // them on demand. Position 0 maps to board type 1, and any other position maps to type 2.
        mBinding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabInfos.size
            }

            override fun createFragment(position: Int): Fragment {
                return if (position == 0)
                    HomeItemBoardFragment.newInstance(1)
                else
                    HomeItemBoardFragment.newInstance(2)
            }
        }
        val adapter = TabNavigatorAdapter(context, tabInfos, 0)
        adapter.setSelectedColor(R.color.color_FF361150)
        adapter.setNormalColor(R.color.color_B7ADC6)
        adapter.setIndicatorColor(R.color.transparent)
        adapter.setTextSize(16)
        adapter.setMinScale(1f)
        adapter.setOnTabClickListener { switchTab(it) }
        val commonNavigator = CommonNavigator(context)
        // Adjust mode spreads the two titles evenly across the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true)
        commonNavigator.setAdapter(adapter)
        mBinding.indicator.navigator = commonNavigator
        val titleContainer = commonNavigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // The default ColorDrawable is transparent. Its only job is to report a width, which puts
        // a 10 dp gap between the two titles.
        titleContainer.dividerDrawable = object : ColorDrawable() {

            override fun getIntrinsicWidth(): Int {
                return DensityUtil.dp2px(context, 10.0)
            }
        }

        ViewPagerHelper.bind(mBinding.indicator, mBinding.pager)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_home_billboard, mViewModel)
    }

    override fun initData() {
        mViewModel = getFragmentViewModel(HomeViewModel2::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = binding as FragmentHomeBillboardBinding
        mBinding.imageView.setOnClickListener {
            // When the fragment is detached, activity is null and the click does nothing.
            val context = activity as MainActivity?
            context?.selectTab(0)
        }
        setupTabs()
    }

    private fun switchTab(index: Int) {
        // ViewPagerHelper keeps the indicator in step after this page change.
        mBinding.pager.setCurrentItem(index)
    }
}
