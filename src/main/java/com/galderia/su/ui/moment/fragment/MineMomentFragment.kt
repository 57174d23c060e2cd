/*
 * Shows one user's moments as a paged list, using the view model and status helpers inherited from
 * BaseMomentListFragment. newInstance puts the user id and self flag into arguments. onViewCreated
 * subscribes to list results, asks for page 1 and attaches the scroll and item listeners. Every
 * request goes through loadPage, which tags it with a request type; the observer reads that type
 * back to choose how to update the status views and the refresh layout.
 */
package com.galderia.su.ui.moment.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.linkedaudio.channel.R
import app.binding.RefreshMomentBinding as FragmentMineMomentBinding
import com.renlabex.live.ui.page.me.UserInfoActivity
import com.galderia.su.ui.moment.AudioUtils

class MineMomentFragment : BaseMomentListFragment() {
    private lateinit var mBinding: FragmentMineMomentBinding
    /**
     * The last page requested, so after a first load of page 1, loadNextPage asks for page 2.
     */
    private var page = 0
    private var userId: Long = 0

    override fun getLayoutResId(): Int = R.layout.fragment_mine_moment
    /**
     * Besides returning the self flag (-1 when absent), this is the only place userId is read from
     * arguments, so loadUserMoments gets 0 until this has run.
     */
    override fun getFilterUid(): Long {
            userId = arguments?.getLong("userId", 0) ?: 0
            return arguments?.getLong("user_is_self", -1L) ?: -1L
        }
    override fun getMomentType(): Int = 105

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = bindingAs() as FragmentMineMomentBinding
        observeData()
        initScrollListener()
        bindItemListeners()
    }

    override fun createListHandler(): Any = MineMomentActions()

    // requestType: 1000 first load, 2000 refresh, 3000 next page
    private fun loadPage(page: Int, requestType: Int) {
        this.page = page
        viewModel.loadUserMoments(userId, page, requestType)
    }

    private fun initScrollListener() {
        // The first load is issued once per view creation, before the scroll listener is attached.
        loadPage(1, 1000)
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val activity: Activity? = getActivity()
                // Scroll deltas reach the host only while it is alive and is a UserInfoActivity;
                // in any other host this listener does nothing.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    if (activity is UserInfoActivity) {
                        activity.setHeaderHidden(dy)
                    }
                }
            }
        })
    }

    private fun observeData() {
        viewModel.getMomentListData()
            .observe(getViewLifecycleOwner(), Observer { momentInfoListResult ->
                dialogManager.dismissDialog()
                // On a first load, 100 shows the no-moments view, and 200 and 300 hide the status
                // views, with 300 also stopping load-more. Any other code shows an error whose
                // click retries page 1.
                if (momentInfoListResult.getRequestType() == 1000) {
                    when (momentInfoListResult.getResultType()) {
                        100 -> showNoMoments()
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
                    // A refresh result always jumps to the top and ends the refresh, and also
                    // stops load-more when the code is 300.
                    mBinding.recyclerView.scrollToPosition(0)
                    if (momentInfoListResult.getResultType() == 300) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    mBinding.refreshLayout.finishRefresh()
                } else if (momentInfoListResult.getRequestType() == 3000) {
                    if (momentInfoListResult.getResultType() == 300) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        mBinding.refreshLayout.finishLoadMore()
                    }
                }
            })
            observeViewModel()
    }

    inner class MineMomentActions {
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
        fun newInstance(userId: Long, isSelf: Long): Fragment {
            val fragment = MineMomentFragment()
            val bundle = Bundle()
            bundle.putLong("userId", userId)
            bundle.putLong("user_is_self", isSelf)
            fragment.arguments = bundle
            return fragment
        }
    }
}
