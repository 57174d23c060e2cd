/*
 * Builds a home screen with a tab pager, a country list and a second list, all filled by one
 * repository load. initData must set both view models before getDataBindingConfig runs, because
 * that method hands mViewModel to the layout. onViewCreated registers the observers. onResume then
 * calls fetchHomeRooms, and the repository posts into four LiveData fields. Their observers drive
 * the status views, the shared country list, the second list's visibility and the pager tabs.
 * Country taps write to the activity-scoped CountryViewModel before switching MainActivity's tab,
 * so the shared code is set first.
 */
package com.renlabex.live.ui.page.home

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.adapter.CountryAdapter
import app.binding.PagerIndicatorBinding2 as FragmentHomeRoomBinding
import app.viewmodel2.CountryViewModel
import app.viewmodel2.HomeViewModel2
import app.tabs.TabNavigatorAdapter
import com.linkedaudio.channel.R
import com.linkedaudio.channel.BR
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.LogUtil
import com.renlabex.live.ui.base.BaseFragment
import com.renlabex.live.ui.base.DataBindingConfig
import com.renlabex.live.ui.page.activity.ActionEventActivity
import com.torsabex.auth.IAuthService
import com.torsabex.home.CountryInfo
import com.torsabex.home.TabInfo
import com.galderia.su.ui.MainActivity
import com.galderia.su.utils.ResourceImageUtil
import activity.ActivityFindListAdapter
import com.galderia.su.ui.widget.magicindicator.ViewPagerHelper
import com.renlabex.framework.util.util.DensityUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class HomeRoomFragment : BaseFragment() {
    private lateinit var mViewModel: HomeViewModel2
    private lateinit var mBinding: FragmentHomeRoomBinding
    private lateinit var countryAdapter: CountryAdapter
    private lateinit var mFindSharedViewModel: CountryViewModel
    private var countryCode = ""

    /**
     * A "more" code only switches the activity to tab 4. Any other code is stored in the shared
     * view model first, then tab 5 is selected. The cast throws if the host activity is not
     * MainActivity.
     */
    private fun onCountryClicked(item: CountryInfo, i: Int) {
        if (item.countryCode == "more") {
            val tabAct = activity as MainActivity
            tabAct.selectTab(4 )
        } else {
            mFindSharedViewModel.countryCode.set(item.countryCode)
            val tabAct = activity as MainActivity
            tabAct.selectTab(5 )
        }
    }

    /**
     * The repository takes reqType before page, the reverse of this method's parameters. It writes
     * its results into the four LiveData holders passed here rather than returning them.
     */
    private fun fetchHomeRooms(page: Int, reqType: Int) {
        mViewModel.repository.loadActivitiesData(reqType, page, mViewModel.listLiveData, mViewModel.activities, mViewModel.countries, mViewModel.tabs)
    }

    /**
     * This flag is set only at the end of setupTabs and is never cleared here, so once tabs exist
     * onResume stops reloading.
     */
    private var tabsLoaded = false
    private fun setupTabs(tabs: List<TabInfo>) {
        // Every call installs a new adapter, so all tab fragments are rebuilt from the given list.
        mBinding.pager.adapter =
            object : FragmentStateAdapter(this@HomeRoomFragment) {

                override fun getItemCount(): Int {
                    return tabs.size
                }

                override fun createFragment(position: Int): Fragment {
                    // Position indexes the captured list. Index 0 is always the recommend tab,
                    // with id 0 and type 2, added by the tabs observer.
                    return HomeItemRoomFragment.RoomFactory.newInstance(tabs[position].id, tabs[position].tabType, tabs[position].name)
                }
            }
        setupTabIndicator(tabs)
        mBinding.pager.currentItem = 0
        tabsLoaded = true
    }

    private fun setupTabIndicator(tabs: List<TabInfo>) {
        val tabAdapter = TabNavigatorAdapter(context, tabs, 0)
        tabAdapter.setSelectedColor(R.color.color_FF361150)
        tabAdapter.setNormalColor(R.color.color_80000000)
        tabAdapter.setIndicatorColor(R.color.color_FF361150)
        tabAdapter.setTextSize(16)
        tabAdapter.setMinScale(0.80f)
        // Taps move the pager, and the bind call at the end of this method ties the indicator to
        // the pager.
        tabAdapter.setOnTabClickListener { position ->
            mBinding.pager.currentItem = position
        }
        val navigator = CommonNavigator(context)
        // With adjust mode off, tab titles keep their own width instead of being stretched to fill
        // the row.
        navigator.isAdjustMode = false
        navigator.adapter = tabAdapter
        mBinding.indicator.navigator = navigator
        val titleContainer: LinearLayout = navigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // This ColorDrawable has no color set, so the divider only adds a 10 dp gap between
        // titles.
        titleContainer.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return DensityUtil.dp2px(context, 10.0)
            }
        }
        // The pager does not save and restore its own state, because its adapter is rebuilt from
        // fresh tab data.
        mBinding.pager.isSaveEnabled = false
        ViewPagerHelper.bind(mBinding.indicator, mBinding.pager)
    }

    override fun onResume() {
        super.onResume()
        // There is no load without a user id above zero. For example, with uid 42 and no tabs yet,
        // the first resume fetches, and later resumes return early.
        val uid = ServiceManager.getService(IAuthService::class.java).currentUid
        if (uid <= 0) {
            return
        }
        if (tabsLoaded) {
            return
        }
        fetchHomeRooms(1, 1000)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This cast relies on the base class having inflated the layout named in
        // getDataBindingConfig.
        mBinding = binding as FragmentHomeRoomBinding
        ResourceImageUtil.setImageByName(mBinding.banner.context, "ic_arrow_right_bg_grey", "mipmap", mBinding.banner)
        observeViewModel()
    }

    private fun observeViewModel() {
        // The loading dialog is dismissed for every result, including results of other request
        // types, before the filter below runs.
        mViewModel.listLiveData.observe(viewLifecycleOwner) { result ->
            dialogManager.dismissLoading()
            LogUtil.warn(tag, "==fetchHomeRooms=requestType=" + result.requestType + ",resultType=" + result.resultType)
            if (result.requestType != 1000) {
                return@observe
            }
            // Only 100 and 200 count as answers: 200 hides the status views, 100 shows the empty
            // state. Any other code shows an error with a retry.
            when (result.resultType) {
                200 -> {
                    hideStatusViews()
                }
                100 -> {
                    showEmptyState()
                }
                else -> {
                    showFetchError { fetchHomeRooms(1, 1000) }
                }
            }
        }
        mViewModel.countries.observe(viewLifecycleOwner) { countries ->
            if (countries.isNullOrEmpty()) {
                showFetchError { fetchHomeRooms(1, 1000) }
                return@observe
            }
            mFindSharedViewModel.countryList.set(countries)
            countryCode = countries[0].countryCode
        }
        mViewModel.activities.observe(viewLifecycleOwner) { rooms ->
            mBinding.secondList.visibility = if (rooms.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        mViewModel.tabs.observe(viewLifecycleOwner) { tabs ->
            // prepend the recommend tab to the server tabs
            val tabList: MutableList<TabInfo> = mutableListOf()
            // The recommend tab is present even when the server sends no tabs, so the pager always
            // has at least one page.
            tabList.add(TabInfo(0,2, getString(R.string.fun_tab_recommend)))
            tabs?.let { tabList.addAll(it) }
            setupTabs(tabList)
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        val activityAdapter = ActivityFindListAdapter(context)
        activityAdapter.setOnItemClickListener { item, position ->
            ActionEventActivity.start(context)
        }
        countryAdapter = CountryAdapter(requireContext())
        countryAdapter.setOnItemClickListener { item, i ->
            onCountryClicked(item, i)
        }
        // Both adapters reach the layout by numeric keys, alongside the click handler under
        // BR.proxy.
        return DataBindingConfig(R.layout.fragment_home_room, mViewModel)
            .addBindingParam(BR.proxy, ClickHandler())
            .addBindingParam(8, activityAdapter)
            .addBindingParam(7, countryAdapter)
    }

    private val tag = HomeRoomFragment::class.java.simpleName

    override fun initData() {
        mViewModel = getFragmentViewModel(HomeViewModel2::class.java)
        mFindSharedViewModel = getActivityViewModel(CountryViewModel::class.java)
    }

    inner class ClickHandler {
        fun openMore() {
            // After detach, activity would be null and the cast below would fail, so the tap is
            // ignored.
            if (!isAdded) {
                return
            }
            val tabAct = activity as MainActivity
            tabAct.selectTab(4 )
        }
    }

    companion object {
        fun newInstance(): HomeRoomFragment {
            return HomeRoomFragment()
        }
    }
}
