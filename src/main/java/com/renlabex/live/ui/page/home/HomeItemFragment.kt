/*
 * Shows one home tab's list and pages it through HomeViewModel2's repository, with a
 * pull-to-refresh layout driving reloads and next pages. newInstance stores the tab position under
 * "type". onResume reads it and starts the first load only while pageIndex is still 0. fetchData
 * records the requested page and passes type, request code and page to loadFootPrintList, which
 * reports back through listLiveData. The observer set up in onViewCreated sorts results by request
 * code and result code into empty, error and paging states, while LoadActions routes the layout's
 * refresh and load-more calls back into fetchData.
 */
package com.renlabex.live.ui.page.home

import android.os.Bundle
import android.view.View
import app.adapter.HomeRoomAdapter
import app.binding.HomeItemBinding
import app.net.ApiResult
import app.viewmodel2.HomeViewModel2
import com.linkedaudio.channel.R
import com.linkedaudio.channel.BR
import com.renlabex.framework.service.ServiceManager
import com.renlabex.live.ui.base.BaseFragment
import com.renlabex.live.ui.base.DataBindingConfig
import com.torsabex.auth.IAuthService

class HomeItemFragment : BaseFragment() {

    companion object Factory {
        /**
         * The position rides in the fragment arguments Bundle, so the system restores it when it
         * recreates the fragment.
         */
        fun newInstance(position: Int): HomeItemFragment {
            return HomeItemFragment().apply {
                arguments = Bundle().apply { putInt("type", position) }
            }
        }
    }

    private lateinit var mBinding: HomeItemBinding
    private lateinit var viewModel: HomeViewModel2
    private var pageIndex = 0
    private var type = 1

    /**
     * Reads viewModel, so initData must already have run, or the lateinit access throws.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_item_home, viewModel)
            .addBindingParam(BR.proxy, LoadActions())
            .addBindingParam(1, HomeRoomAdapter(context))
    }

    override fun initData() {
        viewModel = getFragmentViewModel(HomeViewModel2::class.java)
    }

    override fun onResume() {
        super.onResume()
        // pageIndex stays 0 when fetchData returns early for a missing uid, so each resume retries
        // until a uid exists; once any request starts, pageIndex is at least 1 and resuming no
        // longer refetches.
        if (pageIndex == 0 && arguments != null) {
            type = arguments!!.getInt("type")
            fetchData(1, 1000)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = binding as HomeItemBinding
        viewModel.listLiveData
            .observe(viewLifecycleOwner) { result: ApiResult<Any> ->
                dialogManager.hideProgressDialog()
                // For first loads, both the empty result 100 and any unmatched code offer a retry
                // that refetches page 1 as a first load.
                if (result.requestType == 1000) {
                    when (result.resultType) {
                        100 -> showNoDataIcon(R.mipmap.icon_content_empty_mailbox) {
                            fetchData(
                                1,
                                1000
                            )
                        }
                        200 -> hideStatusViews()
                        300 -> {
                            hideStatusViews()
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                        else -> showFetchError {
                            fetchData(1, 1000)
                        }
                    }
                } else if (result.requestType == 2000) {
                    // Every refresh result stops the refresh indicator, and 300 also blocks
                    // further load-more.
                    if (result.resultType == 300) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    mBinding.refreshLayout.finishRefresh()
                } else if (result.requestType == 3000) {
                    if (result.resultType == 300) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        // Codes other than 100, 200 and 300 undo the step taken in fetchData:
                        // pageIndex 3 requests 4, fails and drops back to 3, so the next load-more
                        // asks for 4 again.
                        if (result.resultType != 100 && result.resultType != 200) {
                            pageIndex--
                        }
                        mBinding.refreshLayout.finishLoadMore()
                    }
                }
            }
    }

    // requestCode: 1000 first load, 2000 refresh, 3000 next page
    private fun fetchData(page: Int, requestCode: Int) {
        // Without a positive uid nothing is requested and pageIndex is left unchanged.
        if (ServiceManager.getService(IAuthService::class.java).currentUid <= 0) {
            return
        }
        // Set before the request; a failed next page steps it back in the observer. After page 3,
        // loadNextPage asks for 4, and reload resets it to 1.
        pageIndex = page
        viewModel.repository
            .loadFootPrintList(
                type,
                requestCode,
                page,
                viewModel.liveRooms,
                viewModel.listLiveData
            )
    }

    /**
     * Bound to the layout as BR.proxy, so the layout calls these methods directly.
     */
    inner class LoadActions {

        fun loadNextPage() {
            fetchData(pageIndex + 1, 3000)
        }

        fun reload() {
            fetchData(1, 2000)
        }
    }


}
