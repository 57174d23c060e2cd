/*
 * Hosts two record lists, received and sent, in a ViewPager under a tab indicator and a toolbar
 * with a back button. onCreate casts the base binding to ToolbarPagerBinding2 and sets up the
 * toolbar. initTabPager then builds the tab navigator and the pager and wires both directions:
 * page changes are forwarded to the navigator, and tab clicks move the pager. updateTabColors is
 * called from both paths, so the selected tab text stays dark and the others grey.
 * getBindingConfig reads the view model that initViews assigns, so initViews must run first.
 */
package com.galderia.su.room.game.redpack.record

import adapter.PageAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.linkedaudio.channel.R
import com.renlabex.live.ui.base.BaseActivity
import com.renlabex.live.ui.base.DataBindingConfig
import com.torsabex.home.TabInfo
import app.binding.ToolbarPagerBinding2 as ActivityRpRecordBinding
import com.galderia.su.ui.widget.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import redpack.RedPackRecordViewModel
import app.tab.TabNavigatorAdapter

/**
 * 我的记录
 */
class RpRecordActivity : BaseActivity(), TabNavigatorAdapter.OnTabClickListener {


    /**
     * Created in initTabPager; updateTabColors dereferences it with !!, so it must not be called
     * before that.
     */
    private var navigator: CommonNavigator? = null
    private lateinit var mBinding: ActivityRpRecordBinding


    private fun updateTabColors(selectedPosition: Int) {
        val container = navigator!!.titleContainer
        // Every child of the title container is cast to TextView, so any other view type there
        // throws ClassCastException. For position 1, child 0 gets color_999999 and child 1 gets
        // color_333333.
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i) as TextView
            if (selectedPosition == i) {
                child.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            } else {
                child.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
            }
        }
    }


    /**
     * The order must match the tab list in initTabPager: page 0 is received records and page 1 is
     * sent records.
     */
    private fun createFragments():MutableList<Fragment>{
        val fragment: MutableList<Fragment> = ArrayList()
        fragment.add(RpReceiveFragment.newInstance())
        fragment.add(RpSendFragment.newInstance())
        return fragment
    }

    private fun initTabPager() {
        //初始化指示器数据
        val mGameDataSets = ArrayList<TabInfo>()
        // Two tabs, in the same order as createFragments.
        mGameDataSets.add(TabInfo(1, getString(R.string.rp_record1)))
        mGameDataSets.add(TabInfo(2, getString(R.string.rp_record2)))
        val adapter = TabNavigatorAdapter(this, mGameDataSets)
            .apply {
                setTabClickListener(this@RpRecordActivity)
                setTextSize(16)
                setMinScale(1f)
                setNormalColorRes(R.color.color_999999)
                setSelectedColorRes(R.color.color_333333)
                setSelectedColor("#00000000")
            }
        navigator = CommonNavigator(this).apply {
            // In adjust mode the tabs share the navigator's width instead of scrolling.
            isAdjustMode = true
        }
        navigator?.adapter = adapter

        mBinding.indicator.navigator = navigator
        // Page 0 is shown first, so its tab starts out selected.
        updateTabColors(0)

        mBinding.pager.adapter = PageAdapter(supportFragmentManager, createFragments())
        // With only two pages, this keeps both fragments' views alive, so switching tabs does not
        // recreate a view and rerun its first-page load.
        mBinding.pager.offscreenPageLimit = 2
        ViewPagerHelper.bind(mBinding.indicator, mBinding.pager)
        mBinding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                navigator?.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                navigator?.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )

            }

            override fun onPageSelected(position: Int) {
                // Forwarding keeps the indicator in step when the user swipes instead of tapping.
                navigator?.onPageSelected(position)
                updateTabColors(position)
            }
        })
    }

    companion object {
        fun start(context: Context) {
            // No extras are passed; a Context is all the screen needs to open.
            val intent = Intent(context, RpRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * lateinit; set in initViews and read by getBindingConfig.
     */
    private lateinit var myActivityViewModel: RedPackRecordViewModel

    override fun getBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_rp_record, myActivityViewModel)

    override fun initViews() {
        myActivityViewModel = getActivityViewModel(RedPackRecordViewModel::class.java)
    }

    override fun onTabClick(position: Int) {
        // Colors are also set here because ViewPager does not call onPageSelected when the clicked
        // tab is already the current page.
        mBinding.pager.setCurrentItem(position)
        updateTabColors(position)
    }

    override fun blackStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is read only after super.onCreate. initTabPager uses mBinding, so this cast must
        // come before it.
        mBinding = binding as ActivityRpRecordBinding
        mBinding.toolbar.setTitle(getString(R.string.rp_record_title))
        mBinding.toolbar.setOnBackBtnListener { finish() }
        initTabPager()

    }

}
