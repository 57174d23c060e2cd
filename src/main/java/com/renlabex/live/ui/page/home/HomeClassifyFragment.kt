/*
 * Drives the home classify page: on view creation it loads the banner, activity, country and
 * followed-room data in one repository call, then loads a room list for the chosen country code.
 * Room requests go through requestRooms, which records the page, and the listLiveData observer
 * turns each result into a refresh-layout state. The fields page and countryCode are shared by the
 * click proxy, the country adapter, the country dialog and the observers. initData must run before
 * getDataBindingConfig, because the binding config reads the lateinit view model.
 */
package com.renlabex.live.ui.page.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CountryAdapter
import app.adapter.HotRoomAdapter
import app.binding.HomeClassifyBaseBinding
import app.ui.dialogs.CountrySelectDialog
import app.viewmodel2.HomeViewModel2
import activity.ActivityFindListAdapter
import com.linkedaudio.channel.R
import com.linkedaudio.channel.BR
import com.renlabex.framework.util.LogUtil
import com.renlabex.live.ui.base.BaseFragment
import com.renlabex.live.ui.base.BaseBindingAdapter
import com.renlabex.live.ui.base.DataBindingConfig
import com.renlabex.live.ui.page.activity.ActionEventActivity
import com.renlabex.live.ui.page.activity.bean.RoomActivityBean
import com.galderia.su.utils.ResourceImageUtil
import com.torsabex.home.CountryInfo
import utils.CollectionUtils

class HomeClassifyFragment : BaseFragment() {
    private lateinit var mBinding: HomeClassifyBaseBinding
    private lateinit var mViewModel: HomeViewModel2

    private val tag = HomeClassifyFragment::class.java.simpleName
    private lateinit var countryAdapter: CountryAdapter
    /**
     * Last page sent by requestRooms; the load-more branch of the listLiveData observer decrements
     * it when a request fails.
     */
    private var page = 1
    /**
     * Sent with every room request. It stays empty until the countries observer picks the first
     * country or the user picks one.
     */
    private var countryCode: String = ""

    private fun selectCountry(position: Int, item: String) {
        // The row is found by searching the countries list for the code, so the highlight and
        // scroll follow the code. For example, with countries [A, B, C] and item "C", index 2 is
        // selected and scrolled to the top. The countries list must be non-null here.
        val index = mViewModel.countries.value!!.indexOfFirst { it.countryCode == item }
        countryAdapter.setSelectedPosition(index)
        val layoutManager = mBinding.categoryRecycler.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(index, 0)
        countryCode = item
        // Load more may have been switched off by a no-more-data result for the previous country,
        // so it is switched back on before the first page reloads.
        mBinding.refreshLayout.setEnableLoadMore(true)
        requestRooms(1, 1000)
    }

    // ======================== 内部类 ========================

    inner class ClickProxy {
        fun countryMore() {
            // The dialog opens only while the fragment is attached and the country list is
            // non-empty; otherwise the tap does nothing.
            if (!isAdded) return
            if (!CollectionUtils.isEmpty(mViewModel.countries.value)) {
                CountrySelectDialog.newInstance(mViewModel.countries.value!!).apply {
                    onCountrySelected = { position, item ->
                        selectCountry(position, item)
                    }
                }.show(childFragmentManager, "countrySel")
            }
        }

        fun loadNextPage() {
            // page is recorded when a request is sent; the listLiveData observer steps it back
            // when a load-more request fails.
            requestRooms(page + 1, 3000)
        }

        /**
         * Resets to page 1 as request type 2000, so the observer ends the pull-to-refresh
         * animation.
         */
        fun refresh() {
            requestRooms(1, 2000)
        }
    }

    // ======================== UI 配置 ========================
    override fun getDataBindingConfig(): DataBindingConfig {
        val hotAdapter = HotRoomAdapter(context)
        val activityAdapter = ActivityFindListAdapter(context)
        activityAdapter.setOnItemClickListener(
            BaseBindingAdapter.OnItemClickListener<RoomActivityBean> { item: RoomActivityBean, position: Int ->
                ActionEventActivity.start(context)
            })

        // Created here because selectCountry uses this lateinit adapter. getDataBindingConfig must run
        // before any country click.
        countryAdapter = CountryAdapter(requireContext())
        countryAdapter.setOnItemClickListener { item: CountryInfo, pos: Int ->
            selectCountry(pos, item.countryCode)
        }

        // The layout reads the click proxy and the three adapters from these binding params.
        return DataBindingConfig(R.layout.fragment_home_classify, mViewModel)
            .addBindingParam(BR.proxy, ClickProxy())
            .addBindingParam(14, hotAdapter)
            .addBindingParam(8, activityAdapter)
            .addBindingParam(7, countryAdapter)
    }

    override fun initData() {
        mViewModel = getFragmentViewModel(HomeViewModel2::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The base class must have created the binding before this point, because the cast relies
        // on it.
        mBinding = binding as HomeClassifyBaseBinding
        val context = mBinding.backgroundImage.context
        ResourceImageUtil.setImageByName(context, "ic_arrow_right_bg_grey", "mipmap", mBinding.backgroundImage)
        // LiveData passes its current value to an observer once it becomes active, so a result
        // that arrives before observe() registers is still handled.
        requestClassifyData(1, 1000)
        observe()
    }

    // ======================== 数据请求 ========================

    private fun requestClassifyData(page: Int, requestType: Int) {
        // One call fills four LiveData at once: banner, activities, countries and followRooms.
        mViewModel.repository.loadHomeActivities(
            requestType, page,
            mViewModel.banner,
            mViewModel.activities,
            mViewModel.countries,
            mViewModel.followRooms
        )
    }

    private fun requestRooms(page: Int, requestType: Int) {
        // The page is stored before the request is sent, so a failed load more can step it back.
        this.page = page
        mViewModel.repository.loadRegionListData(requestType, page, countryCode, mViewModel.followRooms, mViewModel.listLiveData)
    }

    // ======================== 观察者 ========================

    // requestType：1000 首次加载，2000 下拉刷新，3000 加载更多
    private fun observe() {
        // Only first-load results (1000) change status views here; results of any other type only
        // hide the loading dialog.
        mViewModel.banner.observe(viewLifecycleOwner, Observer { result ->
            dialogManager.hideLoading()
            LogUtil.warn(tag, "==fetchClassifyData=")
            if (result.requestType == 1000) {
                when (result.resultType) {
                    100 -> showEmptyState()
                    200 -> hideStatusViews()
                    300 -> {
                        hideStatusViews()
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    else -> {
                        showFetchError(View.OnClickListener {
                            // The retry shows the loading dialog again, and this observer hides it
                            // when the next banner result comes in.
                            dialogManager.showLoading(requireContext(), getString(R.string.loading_toast_02))
                            requestClassifyData(1, 1000)
                        })
                    }
                }
            }
        })

        // No room request is sent from here. The first country only becomes the default code for
        // later room requests.
        mViewModel.countries.observe(viewLifecycleOwner, Observer { list ->
            if (list == null || list.isEmpty()) {
                showFetchError(View.OnClickListener {
                    requestClassifyData(1, 1000)
                })
            } else {
                // The adapter's selected position is not changed here; only the request code is
                // set.
                countryCode = list[0].countryCode
            }
        })

        mViewModel.listLiveData.observe(viewLifecycleOwner, Observer { result ->
            dialogManager.hideLoading()
            LogUtil.warn(tag, "==fetchClassifyRooms=requestType=${result.requestType},resultType=${result.resultType}")
            if (result.requestType == 1000) {
                when (result.resultType) {
                    100 -> showEmptyState()
                    200 -> hideStatusViews()
                    300 -> {
                        hideStatusViews()
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    else -> {
                        showFetchError(View.OnClickListener {
                            requestRooms(1, 1000)
                        })
                    }
                }
            } else if (result.requestType == 2000) {
                // The refresh spinner is always stopped. A 300 result also marks that there is no
                // more data to load.
                if (result.resultType == 300) mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                mBinding.refreshLayout.finishRefresh()
            } else if (result.requestType == 3000) {
                // Any result other than 100, 200 or 300 rolls the page back so the next
                // loadNextPage asks for the same page again. For example, if page 3 fails, page
                // becomes 2 and the next request is page 3. The page > 1 check keeps it from
                // dropping below 1.
                if (result.resultType != 100 && result.resultType != 200 && result.resultType != 300 && page > 1) page -= 1
                if (result.resultType == 300) mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                else mBinding.refreshLayout.finishLoadMore()
            }
        })

        // The roomRecycler's visibility follows the activities list: it is hidden when that list
        // is null or empty.
        mViewModel.activities.observe(viewLifecycleOwner, Observer { list ->
            mBinding.roomRecycler.visibility = if (list == null || list.isEmpty()) View.GONE else View.VISIBLE
        })
    }

    companion object {
    }
}
