/*
 * Hosts a three-tab medal screen. It asks the shared MedalViewModel to load medals, and once
 * medalData emits a non-null value it builds a ViewPager of MedalItemFragment pages with a
 * matching MagicIndicator tab strip. The fragments take the same activity-scoped view model and
 * read their lists from it, so the tabs are built only after a load succeeds. A null emission
 * shows an error view whose retry repeats the load. The toolbar's right title opens
 * MyMedalActivity.
 */
package com.galderia.su.ui.me.medal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.renlabex.live.ui.base.BaseActivity
import com.renlabex.live.ui.base.DataBindingConfig
import com.torsabex.home.TabInfo
import com.galderia.su.ui.me.medal.model.MedalViewModel
import com.galderia.su.ui.me.medal.model.TData
import app.binding.TabPagerBaseBinding as ActivityMedalBinding
import com.galderia.su.ui.widget.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import pager.TabPagerAdapter
import app.tabs.TabNavigatorAdapter

class MedalActivity : BaseActivity() {

    private lateinit var mBinding: ActivityMedalBinding

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, MedalActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var viewModel: MedalViewModel


    override fun getBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_medal, null)
    }

    override fun initViews() {
        viewModel = getActivityViewModel(MedalViewModel::class.java)
    }

    override fun blackStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base class inflates the layout named in getBindingConfig; this cast assumes it
        // yields the tab-pager binding that setupTabs uses for the pager and indicator.
        mBinding = binding as ActivityMedalBinding

        mBinding.toolBar.setOnBackBtnListener {
            finish()
        }

        mBinding.toolBar.setOnRightTitleClickListener {
            MyMedalActivity.start(this)
        }
        observeData()
        init()
    }

    private fun observeData() {
        // Every non-null emission reruns setupTabs, which creates new fragments and a new adapter
        // rather than updating the existing pages.
        viewModel.medalData.observe(this) { data: TData? ->
            if (data != null) {
                hideEmptyAndErrorViews()
                setupTabs()
            } else {
                // The retry lambda calls init again, so a failed load can be retried any number of
                // times.
                showFetchDataError { init() }
            }
        }
    }

    private fun init() {
        viewModel.loadMedals()
    }

    private fun setupTabs() {
        // 使用 Fragment 工厂方法创建实例
        val medalFragments = mutableListOf(
            MedalItemFragment.newInstance(pageType = 1, dataType = 1),
            MedalItemFragment.newInstance(pageType = 2, dataType = 1),
            MedalItemFragment.newInstance(pageType = 3, dataType = 1)
        )
        // 创建适配器
        val adapter = TabPagerAdapter(this, medalFragments)
        // With the limit equal to the page count (3), all three pages stay created while the user
        // swipes between them.
        mBinding.viewPager.offscreenPageLimit = medalFragments.size
        mBinding.viewPager.adapter = adapter

        // 创建标签数据 TabInfo
        val tabInfos = mutableListOf<TabInfo>()
        // Tab order must match the fragment list order, because the clicked tab index 0..2 is used
        // directly as the pager position. This lines up the achievement, activity and honor titles
        // with pageType 1, 2 and 3.
        tabInfos.add(TabInfo(1, getString(R.string.medal_achievement)))
        tabInfos.add(TabInfo(2, getString(R.string.medal_activity)))
        tabInfos.add(TabInfo(3, getString(R.string.medal_honor)))

        val titleAdapter = TabNavigatorAdapter(this, tabInfos, 0)
        titleAdapter.setSelectedColor(R.color.color_FF361150)
        titleAdapter.setNormalColor(R.color.color_B7ADC6)
        titleAdapter.setIndicatorColor(R.color.color_FF361150)
        titleAdapter.setTextSize(18)
        titleAdapter.setMinScale(0.8f)
        titleAdapter.setHorizontalPadding(ScreenUtil.dip2px(5f))

        titleAdapter.setOnTabClickListener { index ->
            mBinding.viewPager.setCurrentItem(index)
        }

        val commonNavigator = CommonNavigator(this)
        commonNavigator.setAdjustMode(true)
        commonNavigator.setAdapter(titleAdapter)
        mBinding.magicIndicator.setNavigator(commonNavigator)

        val titleContainer = commonNavigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // Binding keeps the indicator's selected tab in step with pager swipes; tab clicks go the
        // other way through the click listener above.
        ViewPagerHelper.bind(
            mBinding.magicIndicator, mBinding.viewPager
        )
        mBinding.viewPager.currentItem = 0
    }
}
