/*
 * Shows one tab of a moment's detail page: a paged like list when type is 2, otherwise a paged
 * gift list whose sort order can be toggled. onCreateView reads the arguments set by newInstance
 * before calling the base onCreateView. onViewCreated then sets up the sort label and starts
 * observing results. onResume loads the first page only when the view model holds no gift/like
 * data. Every request goes through requestPage, which records the page number, and the list
 * observer uses the request code to decide which refresh-layout state to close.
 */
package com.galderia.su.ui.moment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.linkedaudio.channel.BR
import com.linkedaudio.channel.R
import com.renlabex.live.ui.base.BaseFragment
import com.renlabex.live.ui.base.DataBindingConfig
import com.galderia.su.ui.moment.AudioUtils
import com.galderia.su.ui.moment.MomentViewModel
import com.galderia.su.ui.moment.adapter.GiftLikeAdapter
import app.binding.MomentDetailBinding
import kotlin.properties.Delegates

class MomentDetailItemFragment : BaseFragment() {

    private lateinit var mBinding: MomentDetailBinding
    private lateinit var viewModel: MomentViewModel

    /**
     * Last requested page number; loadMore asks for page + 1, and it stays 0 until the first
     * request.
     */
    private var page = 0
    private lateinit var adapter: GiftLikeAdapter
    /**
     * A value of 2 selects the like list, and any other value selects the gift list; it defaults
     * to 1 when no arguments are present.
     */
    private var type = 1

    // 排序模式：1=热点（默认），2=时间，仅礼物 Tab
    private var sortMode = 1

    /**
     * Reading this before onCreateView assigns it throws IllegalStateException, and it is never
     * assigned when arguments are null.
     */
    private var mId: Long by Delegates.notNull()

    companion object {
        // The "type" and "MOMENTID" keys here must match the keys read in onCreateView.
        fun newInstance(id: Long, type: Int): MomentDetailItemFragment {
            val fragment = MomentDetailItemFragment()
            val args = Bundle()
            args.putInt("type", type)
            args.putLong("MOMENTID", id)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initData() {
        viewModel = getFragmentViewModel(MomentViewModel::class.java)
    }

    private fun observeData() {
        // For a first load, 200 and 300 both hide the status views, and 300 also marks that no
        // more pages remain. 100 shows the empty state, and any other code shows an error whose
        // retry reloads page 1.
        viewModel.listLiveData.observe(viewLifecycleOwner) { result ->
            dialogManager.dismissDialog()
            // 请求类型：1000=首次加载，2000=下拉刷新，3000=加载更多
            if (result.requestType == 1000) {
                when (result.resultType) {
                    200 -> hideStatusViews()

                    300 -> {
                        hideStatusViews()
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }

                    100 -> showEmptyState()

                    else -> {
                        showFetchError {
                            requestPage(1, 1000)
                        }
                    }
                }
            } else if (result.requestType == 2000) {
                // After a pull refresh the list jumps back to the top, because page 1 replaces
                // what was shown.
                mBinding.recyclerView.smoothScrollToPosition(0)
                if (result.resultType == 300) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                mBinding.refreshLayout.finishRefresh()
            } else if (result.requestType == 3000) {
                if (result.resultType == 300) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                }
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // The adapter is built with the current type, so type must already hold the argument
        // value; otherwise the adapter gets the default 1.
        adapter = GiftLikeAdapter(requireContext(), type)
        // 绑定变量 id：5=事件处理，1=列表适配器
        return DataBindingConfig(
            R.layout.fragment_item_moment_detail,
            viewModel
        )
            .addBindingParam(BR.proxy, MomentDetailActions())
            .addBindingParam(1, adapter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val arg = arguments
        if (arg != null) {
            type = arg.getInt("type")
            mId = arg.getLong("MOMENTID")
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = this.binding as MomentDetailBinding
        // Only the gift tab uses emptyText as the sort control, so the like tab hides it.
        if (type == 2) {
            mBinding.emptyText.visibility = View.GONE
        } else {
            // 礼物 Tab，显示排序按钮
            mBinding.emptyText.visibility = View.VISIBLE
            mBinding.emptyText.text = getString(R.string.sort_list_popular)
        }
        observeData()
    }

    /**
     * Example: on the gift tab with page 3 and sortMode 2, loadMore calls requestPage(4, 3000),
     * which calls fetchGiftList(mId, 2, 4, 3000).
     */
    private fun requestPage(curPage: Int, requestType: Int) {
        page = curPage
        if (type == 2) {
            viewModel.fetchLikeList(mId, page, requestType)
        } else {
            viewModel.fetchGiftList(mId, sortMode, page, requestType)
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetches only when nothing is loaded yet, so coming back to the tab does not refetch a
        // list that is already filled.
        if (viewModel.giftLikeLiveData.value.isNullOrEmpty()) {
            requestPage(1, 1000)
        }
    }

    inner class MomentDetailActions {
        fun refresh() {
            // 刷新前停止当前音频
            AudioUtils.getInstance().release()
            requestPage(1, 2000)
        }

        fun loadMore() {
            requestPage(page + 1, 3000)
        }

        fun toggleSort() {
            // The like tab has no sort order, so the call does nothing there.
            if (type == 2) return
            if (sortMode == 1) {
                // hotspot -> time
                val d =
                    ContextCompat.getDrawable(requireContext(), R.mipmap.ic_sort_time)
                // setCompoundDrawablesRelative draws the drawable using its current bounds, so
                // without setBounds the icon would not appear.
                d?.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                mBinding.emptyText.setCompoundDrawablesRelative(d, null, null, null)
                mBinding.emptyText.text = getString(R.string.sort_list_time)

                sortMode = 2
                // Changing the sort order restarts from page 1 with the first-load code, so status
                // views and the no-more-data state are handled as for a new list.
                requestPage(1, 1000)
            } else {
                // time -> hotspot
                val d =
                    ContextCompat.getDrawable(requireContext(), R.mipmap.ic_sort_hotspot)
                d?.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                mBinding.emptyText.setCompoundDrawablesRelative(d, null, null, null)
                mBinding.emptyText.text = getString(R.string.sort_list_popular)
                sortMode = 1
                requestPage(1, 1000)
            }
        }

    }
}
