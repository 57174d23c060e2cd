/*
 * Shows a tab's room list, loading either the general room list or one tab's rooms through
 * HomeViewModel2's repository. newInstance packs the tab id, position and display name into the
 * arguments. The name becomes the adapter title, and the tab id decides which repository call
 * runs. Loading starts in onViewCreated right after the listLiveData observer is attached, so each
 * view creation issues a fresh first load. The observer turns request and result codes into empty,
 * error and paging states of refreshLayout, and RoomLoadActions, bound as the layout proxy, sends
 * refresh and load-more back into fetchData.
 */
package com.renlabex.live.ui.page.home

import android.os.Bundle
import android.view.View
import app.adapter.TagRoomAdapter
import app.binding.RefreshListBinding
import app.net.ApiResult
import app.viewmodel2.HomeViewModel2
import com.linkedaudio.channel.R
import com.linkedaudio.channel.BR
import com.renlabex.framework.util.LogUtil
import com.renlabex.live.ui.base.BaseFragment
import com.renlabex.live.ui.base.DataBindingConfig

class HomeItemRoomFragment : BaseFragment() {

    private lateinit var mBinding: RefreshListBinding
    private lateinit var viewModel: HomeViewModel2
    private var pageIndex = 0

    companion object RoomFactory {
        fun newInstance(id: Int, position: Int, name: String): HomeItemRoomFragment {
            return HomeItemRoomFragment().apply {
                arguments = Bundle().apply {
                    putInt("tab_id", id)
                    putInt("type", position)
                    putString("name", name)
                }
            }
        }
    }

    /**
     * Stays 0 until onViewCreated reads it from the arguments; any value of 0 or below sends
     * fetchData to loadRooms instead of a tab-specific call.
     */
    private var tabId = 0

    /**
     * The adapter title falls back to "hot" when there is no name argument. Like viewModel, this
     * needs initData to have run first.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_home_item_room, viewModel)
            .addBindingParam(BR.proxy, RoomLoadActions())
            .addBindingParam(
                1,
                TagRoomAdapter(context).apply { title = arguments?.getString("name", "hot") })
    }

    override fun initData() {
        viewModel = getFragmentViewModel(HomeViewModel2::class.java)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = binding as RefreshListBinding
        viewModel.listLiveData.observe(
            viewLifecycleOwner
        ) { result: ApiResult<Any> ->
                dialogManager.hideProgressDialog()
                if (result.requestType == 1000) {
                    when (result.resultType) {
                        // The empty state here passes no retry action, so only the else branch
                        // refetches page 1.
                        100 -> showNoDataIcon(R.mipmap.icon_content_empty_mailbox, null)
                        200 -> hideStatusViews()
                        300 -> {
                            hideStatusViews()
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                        else -> showFetchError {
                            fetchData(
                                1,
                                1000
                            )
                        }
                    }
                } else if (result.requestType == 2000) {
                    if (result.resultType == 300) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    // Every refresh result stops the refresh indicator, and 300 also marks that no
                    // more pages follow.
                    mBinding.refreshLayout.finishRefresh()
                } else if (result.requestType == 3000) {
                    if (result.resultType == 300) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        // A failed next page rolls pageIndex back: at 2, load-more requests 3, and
                        // a failure returns it to 2, so the next gesture retries page 3. Results
                        // 100 and 200 keep the step.
                        if (result.resultType != 100 && result.resultType != 200) {
                            pageIndex--
                        }
                        mBinding.refreshLayout.finishLoadMore()
                    }
                }
            }
        // Without arguments nothing loads and tabId stays 0. A missing tab_id also reads as 0 from
        // getInt and routes to loadRooms.
        if (arguments != null) {
            tabId = arguments!!.getInt("tab_id")
            fetchData(1, 1000)
        }

    }

    // requestCode: 1000 first load, 2000 refresh, 3000 next page
    private fun fetchData(page: Int, requestCode: Int) {
        // Set before the request; a failed next page steps it back in the observer. loadNextPage
        // continues from here, and reload resets it to 1.
        pageIndex = page
        LogUtil.debug("HomeItemRoomFragment", "=fetchData=tabId=" + tabId)
        // For example, tabId 0 or -1 calls loadRooms, while tabId 5 calls loadRoomByTabType for
        // tab 5. Both post into listLiveData for the observer above.
        if (tabId <= 0) {
            viewModel.repository.loadRooms(
                requestCode,
                page,
                viewModel.listLiveData,
                viewModel.followRooms
            )
        } else {
            viewModel.repository
                .loadRoomByTabType(
                    requestCode,
                    tabId,
                    page,
                    viewModel.listLiveData,
                    viewModel.followRooms
                )
        }
    }

    /**
     * loadNextPage builds on whatever pageIndex the last fetch or rollback left behind.
     */
    inner class RoomLoadActions {

        fun loadNextPage() {
            fetchData(pageIndex + 1, 3000)
        }

        fun reload() {
            fetchData(1, 2000)
        }
    }
}
