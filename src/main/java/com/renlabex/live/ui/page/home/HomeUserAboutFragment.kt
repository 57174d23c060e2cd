/*
 * Shows the user's own room card (avatar, room title and room number) above two tabs, collect and
 * footprint, each a HomeItemFragment. On resume, a logged-in user with no room yet loaded triggers
 * a fetch through the view model's repository. The repository is handed the view model's title and
 * roomInfo LiveData holders, which the observers watch. The first non-null room info fills the
 * card and sets roomLoaded, so later resumes skip the fetch. Tapping the card hands the own-room
 * flow to the parent Home2Fragment.
 */
package com.renlabex.live.ui.page.home

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.tabs.TabNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.binding.ViewPagerBinding as FragmentHomeUserAboutBinding
import com.galderia.su.ui.widget.magicindicator.ViewPagerHelper
import com.renlabex.framework.util.util.DensityUtil
import app.viewmodel2.HomeViewModel2
import com.linkedaudio.channel.R
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.base.BaseFragment
import com.renlabex.live.ui.base.DataBindingConfig
import com.torsabex.auth.IAuthService
import com.torsabex.home.TabInfo
import com.galderia.su.utils.AvatarLoader

class HomeUserAboutFragment : BaseFragment() {

    companion object {

        fun newInstance(): HomeUserAboutFragment {
            return HomeUserAboutFragment()
        }
    }

    private lateinit var mViewModel: HomeViewModel2

    private lateinit var mBinding: FragmentHomeUserAboutBinding

    /**
     * Set once a non-null room info arrives and never cleared here, so fetching repeats on each
     * resume until the first success.
     */
    private var roomLoaded = false

    private val tag = HomeUserAboutFragment::class.java.simpleName

    private fun observeData() {
        // Passes the view model's title and roomInfo holders into the repository call, and
        // observeViewModel reacts to changes in those same holders.
        mViewModel.repository.fetchRoomInfo(mViewModel.title, mViewModel.roomInfo)
    }

    private fun setupTabs() {
        val tabInfos = listOf(TabInfo(0, getString(R.string.collect)), TabInfo(0, getString(R.string.footprint)))
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabInfos.size
            }

            override fun createFragment(position: Int): Fragment {
                // Position 0 maps to item type 1, and any other position maps to type 2.
                return if (position == 0)
                    HomeItemFragment.newInstance(1)
                else
                    HomeItemFragment.newInstance(2)
            }
        }

        val adapter = TabNavigatorAdapter(context, tabInfos, 0)
        adapter.setSelectedColor(R.color.color_333333)
        adapter.setNormalColor(R.color.color_B7ADC6)
        adapter.setIndicatorColor(R.color.transparent)
        adapter.setTextSize(14)
        adapter.setOnTabClickListener { switchTab(it) }
        val commonNavigator = CommonNavigator(context)
        // With adjust mode off, the titles keep their natural width and sit left-aligned, 10 dp
        // apart, instead of stretching to fill the width.
        commonNavigator.setAdjustMode(false)
        commonNavigator.setAdapter(adapter)
        mBinding.indicator.navigator = commonNavigator
        val titleContainer = commonNavigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerDrawable = object : ColorDrawable() {

            override fun getIntrinsicWidth(): Int {
                return DensityUtil.dp2px(context, 10.0)
            }
        }
        mBinding.viewPager.isSaveEnabled = false

        // Links the indicator to the pager, so swiping the pages also moves the highlighted tab.
        ViewPagerHelper.bind(mBinding.indicator, mBinding.viewPager)

    }

    private fun observeViewModel() {
        // A non-empty title is shown as a toast, and an empty one is ignored.
        mViewModel.title.observe(viewLifecycleOwner) { title ->
            if (title!!.isNotEmpty()) {
                ToastUtil.show(title)
            }
        }
        mViewModel.roomInfo.observe(viewLifecycleOwner) { info ->
            if (info != null) {
                this@HomeUserAboutFragment.roomLoaded = true
                AvatarLoader.loadCenterCrop(this@HomeUserAboutFragment.mBinding.avatarImage.context,
                        (info.getAvatar()), this@HomeUserAboutFragment.mBinding.avatarImage, R.drawable.ic_place_holder_square)
                this@HomeUserAboutFragment.mBinding.nameText.setText(getString(R.string.my_attention))
                this@HomeUserAboutFragment.mBinding.nameText.setText(info.title)
                // For example, a roomNo of 1234 is shown as "ID:1234".
                this@HomeUserAboutFragment.mBinding.titleText.setText("ID:" + info.roomNo)
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_home_user_about, mViewModel)
    }

    override fun initData() {
        mViewModel = getFragmentViewModel(HomeViewModel2::class.java)
    }

    override fun onResume() {
        super.onResume()
        // A uid of zero or less is treated as logged out, so no fetch is made.
        if (ServiceManager.getService(IAuthService::class.java).currentUid <= 0) return
        if (roomLoaded) return
        observeData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = binding as FragmentHomeUserAboutBinding
        mBinding.container.setOnClickListener {
            // The click works only when this fragment sits inside Home2Fragment; under any other
            // parent it does nothing.
            if (parentFragment != null && parentFragment is Home2Fragment) {
                (parentFragment as Home2Fragment).requestOwnRoomInfo()
            }
        }
        setupTabs()
        // The observers are tied to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and added again with the next view.
        observeViewModel()
    }

    private fun switchTab(index: Int) {
        mBinding.viewPager.setCurrentItem(index)
    }

}
