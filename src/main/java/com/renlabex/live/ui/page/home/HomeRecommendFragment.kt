/*
 * Shows home recommendations in a two-column grid and pages them in through the view model's
 * repository. fetchData records the page and the time, then passes the request type, the page and
 * the view model's items, rooms and listLiveData to loadHeatListData. The observer in
 * onViewCreated resubmits items on every result. It then branches first on requestType: 1000 is
 * the first load, 2000 a reload from the layout or from onResume, and 3000 the next page. Within
 * each, resultType picks the status views and the refresh-layout calls. initData must run before
 * getDataBindingConfig and fetchData, since both read the lateinit mHomeViewModel.
 */
package com.renlabex.live.ui.page.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.adapter.HomeRecommendAdapter
import com.linkedaudio.channel.R
import com.linkedaudio.channel.BR
import app.binding.RefreshListBinding3 as FragmentHomeRecommendBinding
import com.renlabex.framework.extentions.toMillis
import com.renlabex.framework.util.LogUtil
import com.renlabex.framework.util.MyBaseUtils
import com.renlabex.live.ui.base.BaseFragment
import com.renlabex.live.ui.base.DataBindingConfig
import com.torsabex.home.HomeRoom
import app.viewmodel2.HomeViewModel2

class HomeRecommendFragment : BaseFragment() {

    companion object {
        fun create(): HomeRecommendFragment {
            return HomeRecommendFragment()
        }
    }

    private lateinit var mHomeViewModel: HomeViewModel2
    private val tag = HomeRecommendFragment::class.java.simpleName

    /**
     * Bound as BR.proxy so the layout can call these actions; loadNextPage asks for pageIndex + 1,
     * so after page 2 it requests page 3 with type 3000.
     */
    inner class LoadActions {
        fun loadNextPage() {
            fetchData(pageIndex + 1, 3000)
        }

        fun reload() {
            fetchData(pageIndex = 1, requestType = 2000)
        }
    }

    private var pageIndex = 0

    /**
     * Time and page are stored before the request, so onResume's staleness check and the next
     * loadNextPage reflect this call whatever its result.
     */
    private fun fetchData(pageIndex: Int, requestType: Int) {
        lastFetchTime = System.currentTimeMillis()
        MyBaseUtils.logBase("fetchData:==$pageIndex,requestType:==$requestType")
        this.pageIndex = pageIndex
        mHomeViewModel.repository.loadHeatListData(
            requestType,
            pageIndex,
            mHomeViewModel.items,
            mHomeViewModel.rooms,
            mHomeViewModel.listLiveData
        )
    }

    private fun setupRecyclerView() {
        // 创建GridLayoutManager
        val gridLayoutManager = GridLayoutManager(context, 2)

        // 设置spanSizeLookup，用于定义每个列表项跨越的单元格数
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // A HomeRoom takes one of the two spans, so rooms sit two per row; any other item
            // takes both spans. It reads adapter.items, so positions follow the last submitted
            // list.
            override fun getSpanSize(position: Int): Int {
                // 房间项占一列，其他项占满整行
                return if(adapter.items[position] is HomeRoom) {
                    1
                } else {
                    2
                }
            }
        }

        mBinding.recyclerView.layoutManager = gridLayoutManager
        mBinding.recyclerView.adapter = adapter

        // With zero durations and change animations off, notifyDataSetChanged redraws the grid
        // without animating items.
        mBinding.recyclerView.itemAnimator?.addDuration = 0
        mBinding.recyclerView.itemAnimator?.changeDuration = 0
        mBinding.recyclerView.itemAnimator?.moveDuration = 0
        mBinding.recyclerView.itemAnimator?.removeDuration = 0
        (mBinding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_home_recommend, mHomeViewModel)
            .addBindingParam(BR.proxy, LoadActions())
    }

    override fun initData() {
        mHomeViewModel = getFragmentViewModel(HomeViewModel2::class.java)
    }

    private val adapter = HomeRecommendAdapter()

    private var lastFetchTime = 0L
    private lateinit var mBinding: FragmentHomeRecommendBinding
    override fun onResume() {
        super.onResume()
        // lastFetchTime was already set by the fetch in onViewCreated, which runs before onResume,
        // so a freshly created view is not fetched twice. Later resumes reload page 1 only once
        // more than 60.toMillis() has passed since the last fetch.
        if(System.currentTimeMillis() - lastFetchTime > 60.toMillis()) {
            fetchData(pageIndex = 1, requestType = 2000)
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before setupRecyclerView, which reads mBinding.
        mBinding = binding as FragmentHomeRecommendBinding

        setupRecyclerView()

        fetchData(pageIndex = 1, requestType = 1000)

        // Only results with request type 1000 show the empty or error views; the other request
        // types only update the list and the refresh layout.
        mHomeViewModel.listLiveData.observe(viewLifecycleOwner) { resultBean ->
            dialogManager.dismissLoading()
            LogUtil.debug(tag, "resultBean:==$resultBean,allData size=${mHomeViewModel.items.size}")
            adapter.submitList(mHomeViewModel.items)
            if (resultBean.requestType == 1000) {

                when (resultBean.resultType) {
                    100 -> {
                        showEmptyState()
                    }

                    200 -> {
                        hideStatusViews()
                        adapter.notifyDataSetChanged()
                    }

                    300 -> {
                        hideStatusViews()
                        adapter.notifyDataSetChanged()
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }

                    else -> {
                        // The retry repeats the first load with type 1000 on page 1.
                        showFetchError {
                            fetchData(pageIndex = 1, requestType = 1000)
                        }
                    }
                }

            } else if (resultBean.requestType == 2000) {
                // A reload always stops the refresh indicator; result types other than 200 and 300
                // change nothing else.
                mBinding.refreshLayout.finishRefresh()
                when (resultBean.resultType) {
                    200 -> {
                        adapter.notifyDataSetChanged()
                    }

                    300 -> {
                        adapter.notifyDataSetChanged()
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            } else if (resultBean.requestType == 3000) {
                when (resultBean.resultType) {
                    200 -> {
                        adapter.notifyDataSetChanged()
                    }

                    300 -> {
                        adapter.notifyDataSetChanged()
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        // Returning here skips finishLoadMore, so the no-more-data state set just
                        // above is kept; result 200 and any other result end with a normal
                        // finishLoadMore.
                        return@observe
                    }
                }
                mBinding.refreshLayout.finishLoadMore()
            }
        }
    }
}
