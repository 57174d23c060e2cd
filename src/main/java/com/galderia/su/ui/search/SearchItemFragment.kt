/*
 * Shows one paged search result list. Keywords arrive from the activity-scoped SearchViewModel.
 * fetchPage records the keyword and page, then asks the fragment-scoped view model's repository to
 * load. The repository posts an ApiResult to listLiveData, and its request code and result code
 * decide the status views and the refresh layout's refresh and load-more state.
 */
package com.galderia.su.ui.search

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.linkedaudio.channel.BR
import com.linkedaudio.channel.R
import com.renlabex.live.ui.base.BaseBindingAdapter
import com.renlabex.live.ui.base.BaseFragment
import com.renlabex.live.ui.base.DataBindingConfig
import app.binding.SearchItemBinding

/**
 * One search result list. listType 0 shows rooms and any other value shows users; each new keyword
 * from the activity reloads page 1.
 */
class SearchItemFragment : BaseFragment() {
    /**
     * Read back from the "param1" argument in getDataBindingConfig, and stays 0 when the fragment
     * has no arguments.
     */
    private var listType: Int = 0
    private lateinit var mBinding: SearchItemBinding
    /**
     * The last page number sent. It is stored when the request goes out, not when it succeeds.
     */
    private var page: Int = 0
    private lateinit var searchVm: SearchViewModel
    /**
     * Activity-scoped instance, used only as the source of keywords. searchVm is the fragment's
     * own instance and holds the results.
     */
    private lateinit var searchActVm: SearchViewModel
    /**
     * Null until the first non-empty keyword arrives, so retry, refresh and load-more do nothing
     * before then.
     */
    private var keyword : String ?=null

    companion object Factory {
        @JvmStatic
        fun newInstance(listType: Int, title: String) = SearchItemFragment().apply {
            arguments = Bundle().apply {
                putInt("param1", listType)
            }
        }
    }

    /**
     * listType must be read before the adapter is chosen. searchVm is lateinit, so initData must
     * already have run or this throws UninitializedPropertyAccessException.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        arguments?.let {
            listType = it.getInt("param1")
        }

        var adapter: BaseBindingAdapter<*, *>
        if (listType == 0) {
            adapter = RoomSearchAdapter(context)
        } else {
            adapter = UserSearchAdapter(context)
        }

        // The handler is bound as proxy so the layout can call refresh and loadNextPage.
        return DataBindingConfig(R.layout.fragment_search_item, searchVm)
                .addBindingParam(1, adapter)
                .addBindingParam(BR.proxy, SearchItemHandler())
    }

    override fun initData() {
        searchVm = getFragmentViewModel(SearchViewModel::class.java)
        searchActVm = getActivityViewModel(SearchViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if the bound layout is not a SearchItemBinding.
        mBinding = binding as SearchItemBinding

        // 请求类型：1000 首次加载，2000 刷新，3000 加载下一页
        searchVm.listLiveData.observe(viewLifecycleOwner, Observer { resultBean ->
            if (resultBean.requestType == 1000) {
                // For a first load, 200 hides the status views. 300 also marks that there is no
                // more data, so load-more stops. 100 leaves the views unchanged. Any other code,
                // such as the -200 the repository sets on failure, shows an error with retry.
                when (resultBean.resultType) {
                    100 -> {
                    }
                    200 -> {
                        hideStatusViews()
                    }
                    300 -> {
                        hideStatusViews()
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    else -> {
                        // 列表数据错误
                        showFetchError(View.OnClickListener {
                            // Retry sends the first-load code again, so its result comes back
                            // through this branch.
                            fetchPage(1,1000,keyword)
                        })
                    }
                }
            } else if (resultBean.requestType == 2000) {
                if (resultBean.resultType == 300)
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                // The refresh indicator is closed whatever the result code is.
                mBinding.refreshLayout.finishRefresh()
            } else if (resultBean.requestType == 3000) {
                // 300 stops load-more for good; any other code only ends the current indicator.
                if (resultBean.resultType == 300)
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                else mBinding.refreshLayout.finishLoadMore()
            }
        })

        // LiveData also delivers the latest value to a new observer, so a recreated view reloads
        // page 1 with the current keyword.
        searchActVm.keywordLiveData.observe(viewLifecycleOwner, Observer {
            fetchPage(1,1000,it)
        })

    }

    private fun fetchPage(page: Int, fetchType: Int, keyword: String?) {
        // isEmpty already covers null. The explicit null check lets Kotlin smart-cast keyword to
        // String for searchRooms.
        if (TextUtils.isEmpty(keyword) || keyword == null) {
            return
        }
        this.keyword = keyword
        this.page = page
        // listType picks the rooms or users request, and fetchType is passed through so the result
        // lands in the matching branch above.
        searchVm.repository.searchRooms(listType, page, keyword, searchVm.roomListLiveData, fetchType, searchVm.listLiveData)
    }

    /**
     * Inner so it can read and update the fragment's keyword and page.
     */
    inner class SearchItemHandler() {

        fun refresh() {
            fetchPage(1, 2000, keyword)
        }

        fun loadNextPage() {
            // For example, with page 2 this requests page 3 using the load-more code.
            fetchPage(page + 1, 3000, keyword)
        }
    }
}
