/*
 * Shows a paged moment list on top of BaseMomentListFragment, either a general feed for a type or,
 * when topic_id is positive, the moments of one topic. onViewCreated casts the binding and
 * registers the observers, then reads the arguments and requests page 1, so the observers exist
 * before the first result arrives. Each result redraws the adapter and closes the refresh-layout
 * state that matches its request code. Topic data is passed to the host when the host is a
 * TopicMomentActivity.
 */
package com.galderia.su.ui.moment.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.linkedaudio.channel.R
import com.galderia.su.ui.moment.AudioUtils
import com.galderia.su.ui.moment.act.TopicMomentActivity
import app.binding.MomentListBinding

class MomentItemFragment : BaseMomentListFragment() {

    private lateinit var mBinding: MomentListBinding

    private var type = 1
    private var page = 0
    private var topicId = 0

    override fun getLayoutResId(): Int = R.layout.fragment_item_moment

    override fun getListHandler(): Any = MomentItemActions()

    override fun getMomentType(): Int = 102

    /**
     * Example: with topicId 7 and type 1, loadMore after page 2 calls fetchTopicMoments(7, 1, 3,
     * 3000), while topicId 0 calls fetchMomentList instead.
     */
    private fun requestPage(requestPage: Int, requestType: Int) {
        page = requestPage
        if (topicId > 0) {
            viewModel.fetchTopicMoments(topicId, type, page, requestType)
        } else {
            viewModel.fetchMomentList(type, page, requestType)
        }
    }

    /**
     * A missing "topic_id" reads as 0, which selects the general feed; when arguments are null, no
     * request is made at all.
     */
    private fun loadArguments() {
        val arguments = this.arguments
        if (arguments != null) {
            type = arguments.getInt("type")
            topicId = arguments.getInt("topic_id")
            requestPage(1, 1000)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeItemData() {
        // The adapter is redrawn in full on every handled result rather than by item ranges, which
        // is why the lint warning is suppressed.
        viewModel.listLiveData.observe(viewLifecycleOwner) { result ->
            dialogManager.dismissDialog()
            // 请求类型：1000=首次加载，2000=下拉刷新，3000=加载更多
            if (result.requestType == 1000) {
                when (result.resultType) {
                    200 -> {
                        hideStatusViews()
                        adapter.notifyDataSetChanged()
                    }

                    300 -> {
                        hideStatusViews()
                        adapter.notifyDataSetChanged()
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }

                    100 -> showEmptyState()

                    else -> {
                        showFetchError() {
                            requestPage(1, 1000)
                        }
                    }
                }
            } else if (result.requestType == 2000) {
                adapter.notifyDataSetChanged()
                mBinding.recyclerView.smoothScrollToPosition(0)
                if (result.resultType == 300) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                mBinding.refreshLayout.finishRefresh()
            } else if (result.requestType == 3000) {
                adapter.notifyDataSetChanged()
                if (result.resultType == 300) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                }
            }
        }

        viewModel.topicMomentLiveData.observe(viewLifecycleOwner) { topicMomentEntity ->
            if (topicMomentEntity != null) {
                // Skips the update when the host is gone, finishing or destroyed, and only a
                // TopicMomentActivity host receives topic info.
                if (activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                    if (activity is TopicMomentActivity) {
                        (activity as TopicMomentActivity).updateTopicInfo(
                            topicMomentEntity.topic,
                            topicMomentEntity.isLike
                        )
                    }
                }
            }
        }

        observeBaseData()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = this.binding as MomentListBinding

        // Observers are registered before loadArguments sends the first request, so its result is
        // not missed.
        observeItemData()

        loadArguments()
        bindItemListeners()
    }

    companion object {
        fun newInstance(type: Int, topicId: Int = 0): MomentItemFragment {
            val fragment = MomentItemFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putInt("topic_id", topicId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Passed to the base class through getListHandler, and it shares page with requestPage so
     * loadMore continues from the last requested page.
     */
    inner class MomentItemActions {
        fun refresh() {
            // 刷新前停止当前音频
            AudioUtils.getInstance().release()
            requestPage(1, 2000)
        }

        fun loadMore() {
            requestPage(page + 1, 3000)
        }
    }
}
