/*
 * Builds the home screen: a three-page pager of child fragments linked to a tab strip, opening on
 * the middle page. The fragment also runs the own-room flow. requestOwnRoomInfo shows a progress
 * dialog and asks the room service for the current user's room. The answer comes back through the
 * IRoomServiceClient event handlers, which dismiss the dialog. A returned room is opened, and a
 * null room leads to the room editor instead. HomeActions is handed to the layout as its click
 * proxy. initData must assign mHomeViewModel before getDataBindingConfig reads it, because the
 * lateinit field throws if it is read unset.
 */
package com.renlabex.live.ui.page.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.binding.HomePagerBinding as FragmentHome3Binding
import com.galderia.su.ui.widget.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.tabs.TabNavigatorAdapter
import app.viewmodel2.HomeViewModel2
import com.linkedaudio.channel.R
import com.linkedaudio.channel.BR
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.renlabex.framework.service.CoreEvent
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.LogUtil
import com.renlabex.live.ui.base.BaseFragment
import com.renlabex.live.ui.base.DataBindingConfig
import com.renlabex.live.ui.page.roomEdit.RoomEditActivity
import com.torsabex.auth.IAuthService
import com.torsabex.home.TabInfo
import com.torsabex.room.IRoomService
import com.torsabex.room.IRoomServiceClient
import com.torsabex.room.bean.RoomInfo
import com.torsabex.user.IUserService
import com.galderia.su.room.MeetRoomActivity
import com.galderia.su.ui.rank.IndexRankActivity
import com.galderia.su.ui.search.SearchActivity

class Home2Fragment : BaseFragment() {

    companion object {
        val TAG = "Home2Fragment"
    }

    private lateinit var mHomeViewModel: HomeViewModel2

    private lateinit var mBinding: FragmentHome3Binding

    /**
     * The pages come from a fixed list of three fragments, and the titles from the list argument,
     * matched by position. The titles must therefore follow the same order: relation, recommend,
     * room.
     */
    private fun setupTabs(list: MutableList<TabInfo>) {

        val fragments = mutableListOf<BaseFragment>(
                HomeUserAboutFragment.newInstance(),
                HomeRecommendFragment.create(),
                HomeRoomFragment.newInstance()
        )

        val pagerAdapter = HomePagerAdapter(childFragmentManager, fragments)
        // With three pages and a limit of two, every page stays alive from any current page, so
        // switching tabs never recreates a child.
        mBinding.pager.offscreenPageLimit = 2
        mBinding.pager.adapter = pagerAdapter
        val adapter = TabNavigatorAdapter(context, list, 0)
        adapter.setSelectedColor(R.color.color_FF361150)
        adapter.setNormalColor(R.color.color_80000000)
        adapter.setIndicatorColor(R.color.color_FF361150)
        adapter.setTextSize(20)
        adapter.setMinScale(0.8f)
        adapter.setHorizontalPadding(ScreenUtil.dip2px(5f))
        // Tab clicks move the pager directly, and the binding on the helper keeps the indicator in
        // step with it.
        adapter.setOnTabClickListener { index -> switchTab(index) }
        val navigator = CommonNavigator(context)
        navigator.setAdjustMode(false)
        navigator.setAdapter(adapter)
        mBinding.indicator.navigator = navigator

        navigator.titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // The pager does not save its own state, so after recreation it starts from the page set
        // below rather than the last one viewed.
        mBinding.pager.isSaveEnabled = false

        ViewPagerHelper.bind(mBinding.indicator, mBinding.pager)
        // Opens on index 1, the recommend page.
        mBinding.pager.currentItem = 1

    }

    private fun openRoomEdit() {
        // If no user info exists for the current uid, the method returns and no editor opens.
        // Otherwise the user's defUser value is passed along, together with the create flag.
        val userInfo = ServiceManager.getService(IUserService::class.java).getUserInfoByUid(ServiceManager.getService(IAuthService::class.java).currentUid) ?: return
        val intent = Intent(context, RoomEditActivity::class.java)
        intent.putExtra("usertype", userInfo.defUser)
        intent.putExtra(RoomEditActivity.getFromCreateKey(), true)
        requireContext().startActivity(intent)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Exposes HomeActions to the layout under BR.proxy, so the layout's click bindings reach
        // its methods.
        return DataBindingConfig(R.layout.fragment_home3, mHomeViewModel)
                .addBindingParam(BR.proxy, HomeActions())
    }

    override fun initData() {
        mHomeViewModel = getFragmentViewModel(HomeViewModel2::class.java)
    }

    @CoreEvent(coreClientClass = IRoomServiceClient::class)
    fun onGetRoomInfo(roomInfo: RoomInfo?, errno: Int) {
        // Closes the progress dialog shown by requestOwnRoomInfo, on both outcomes.
        dialogManager.dismissDialog()
        // A non-null room opens that room by its owner uid. A null room means there is nothing to
        // enter, so the flow falls through to creating one.
        if (roomInfo != null) {
            MeetRoomActivity.start(context, roomInfo.uid)
        } else {
            openRoomEdit()
        }

    }

    /**
     * The failure path only closes the dialog and logs the error. The user is sent to no screen.
     */
    @CoreEvent(coreClientClass = IRoomServiceClient::class)
    fun onGetRoomInfoFail(error: String) {
        dialogManager.dismissDialog()
        LogUtil.debug(TAG, "onGetRoomInfoFail error=" + error)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = binding as FragmentHome3Binding
        val tabInfos = mutableListOf<TabInfo>()
        tabInfos.add(TabInfo(0, getString(R.string.relation)))
        tabInfos.add(TabInfo(0, getString(R.string.fun_tab_recommend)))
        tabInfos.add(TabInfo(0, getString(R.string.room)))
        setupTabs(tabInfos)
    }

    private fun switchTab(index: Int) {
        mBinding.pager.currentItem = index
    }

    /**
     * Called by refreshRoom and by the room card in HomeUserAboutFragment. The result arrives
     * later, through onGetRoomInfo or onGetRoomInfoFail.
     */
    fun requestOwnRoomInfo() {
        dialogManager.showProgressDialog(context, getString(R.string.loading_toast_02))
        ServiceManager.getService(IRoomService::class.java).requestRoomInfo(ServiceManager.getService(IAuthService::class.java).currentUid, 0)
    }

    // Click handlers bound to the layout
    inner class HomeActions {

        fun openSearch() {
            SearchActivity.start(this@Home2Fragment.context)
        }

        fun openRank() {
            IndexRankActivity.start(this@Home2Fragment.context, 0)
        }

        fun refreshRoom() {
            // requestOwnRoomInfo needs a context and string resources, so clicks while detached are
            // ignored.
            if (!isAdded) return
            requestOwnRoomInfo()
        }
    }

    /**
     * Serves pages by position from the given list. getCount falls back to 0 only if the list is
     * null, and the shown code always passes a list.
     */
    private class HomePagerAdapter(
            fm: FragmentManager?,
            fragments: List<Fragment>
    ) : FragmentPagerAdapter(fm!!) {

        private var fragments: List<Fragment>? = fragments

        override fun getItem(position: Int): Fragment {
            return fragments!![position]
        }

        override fun getCount(): Int {
            return fragments?.size ?: 0
        }
    }
}
