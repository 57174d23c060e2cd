/*
 * Shows moments from followed users in a vertical, paged list, with a horizontal strip of topics
 * above it. getDataBindingConfig creates the topic adapter and hands it to data binding.
 * onViewCreated then subscribes to the moment and topic results, asks for page 1 and attaches the
 * click listeners. Every moment request goes through loadPage, which tags it with a request type.
 * The moment observer reads that type back to update the status views and the refresh layout,
 * while the topic observer only shows or hides the topic strip. MomentAttentionActions is given to
 * the base class as the list handler and supplies refresh and next-page calls.
 */
package com.galderia.su.ui.moment.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.linkedaudio.channel.R
import app.binding.RefreshListBinding5 as FragmentMomentAttentionBinding
import com.renlabex.live.ui.base.BaseBindingAdapter.OnItemClickListener
import com.renlabex.live.ui.base.DataBindingConfig
import com.galderia.su.ui.moment.AudioUtils
import com.galderia.su.ui.moment.TopicData
import com.galderia.su.ui.moment.act.TopicMomentActivity
import com.galderia.su.ui.moment.adapter.TopicAdapter
import utils.CollectionUtils

class MomentAttentionFragment : BaseMomentListFragment() {
    private lateinit var mBinding: FragmentMomentAttentionBinding
    private lateinit var topicAdapter: TopicAdapter
    /**
     * The last page requested; loadNextPage asks for page + 1.
     */
    private var page = 0

    override fun getLayoutResId(): Int = R.layout.fragment_moment_attention
    override fun getMomentType(): Int = 101

    override fun getDataBindingConfig(): DataBindingConfig {
        // The adapter is created here because bindTopicClicks later reads this lateinit field; if
        // this method has not run by then, that access throws.
        topicAdapter = TopicAdapter(requireContext(), true)
        val config = super.getDataBindingConfig()
        // The adapter is registered on the config returned by the base class, so the layout can
        // bind it.
        config.addBindingParam(21, topicAdapter)
        return config
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = bindingAs() as FragmentMomentAttentionBinding
        observeData()
        initList()
        bindItemListeners()
        bindTopicClicks()
    }

    override fun createListHandler(): Any = MomentAttentionActions()

    private fun bindTopicClicks() {
        topicAdapter.setOnItemClickListener(object : OnItemClickListener<TopicData?> {
            override fun onItemClick(topicInfo: TopicData?, position: Int) {
                // Opens the topic's own moment list, using the clicked item's id.
                TopicMomentActivity.start(requireContext(), topicInfo!!.id)
            }
        })
    }

    private fun initList() {
        // The topic strip scrolls horizontally and fills the whole view width.
        mBinding.list.setLayoutManager(
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        // Page 1 is requested once the layout manager is set.
        loadPage(1, 1000)
    }

    // requestType: 1000 first load, 2000 refresh, 3000 next page
    private fun loadPage(page: Int, requestType: Int) {
        this.page = page
        viewModel.loadAttentionMoments(page, requestType)
    }

    private fun observeData() {
        viewModel.getMomentListData()
            .observe(getViewLifecycleOwner(),
                Observer { momentInfoListResult ->
                    dialogManager.dismissDialog()
                    if (momentInfoListResult.getRequestType() == 1000) {
                        // On a first load, 100 shows the empty state, and 200 and 300 hide the
                        // status views, with 300 also stopping load-more. Any other code shows an
                        // error whose click retries page 1.
                        when (momentInfoListResult.getResultType()) {
                            100 -> showEmptyState()
                            200 -> hideStatusViews()
                            300 -> {
                                hideStatusViews()
                                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                            }

                            else -> showFetchError(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    loadPage(1, 1000)
                                }
                            })
                        }
                    } else if (momentInfoListResult.getRequestType() == 2000) {
                        // A refresh result always scrolls the moment grid back to the top and ends
                        // the refresh. Load-more is stopped only when the code is 300.
                        mBinding.grid.scrollToPosition(0)
                        if (momentInfoListResult.getResultType() == 300) {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                        mBinding.refreshLayout.finishRefresh()
                    } else if (momentInfoListResult.getRequestType() == 3000) {
                        // For a next-page result, 300 stops load-more altogether; any other code
                        // just ends the current load-more.
                        if (momentInfoListResult.getResultType() == 300) {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding.refreshLayout.finishLoadMore()
                        }
                    }
                })

        viewModel.getTopicList()
            .observe(getViewLifecycleOwner(),
                Observer { topicInfos ->
                    if (CollectionUtils.isEmpty(topicInfos)) {
                        mBinding.list.setVisibility(View.GONE)
                    } else {
                        mBinding.list.setVisibility(View.VISIBLE)
                    }
                })
        observeViewModel()
    }

    inner class MomentAttentionActions {
        fun refreshList() {
            // Audio is released before the list reloads from page 1.
            AudioUtils.getInstance().release()
            loadPage(1, 2000)
        }

        fun loadNextPage() {
            loadPage(page + 1, 3000)
        }
    }

    companion object {
        fun newInstance(): MomentAttentionFragment {
            return MomentAttentionFragment()
        }
    }
}
