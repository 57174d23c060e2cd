/*
 * Shows the comment list of one moment inside a data-bound fragment, paging and sorting it through
 * MomentViewModel and toggling likes on single comments. Every load goes through loadComments with
 * a page number and a request type: 1000 for a fresh or re-sorted list, 2000 for pull-to-refresh
 * and 3000 for the next page. The listLiveData observer reacts according to that same type when
 * the result arrives. A like tap stores the row in pendingPosition before calling the view model,
 * and the statusLiveData observer flips that row's isLike only on code 200. The moment id must
 * come from the newInstance arguments before any load runs.
 */
package com.galderia.su.ui.moment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.linkedaudio.channel.BR
import com.linkedaudio.channel.R
import app.binding.CommentListBinding as FragmentMomentCommentBinding
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.base.BaseFragment
import com.renlabex.live.ui.base.DataBindingConfig
import com.galderia.su.ui.moment.AudioUtils
import com.galderia.su.ui.moment.MomentViewModel
import com.galderia.su.ui.moment.act.MomentDetailActivity
import com.galderia.su.ui.moment.adapter.CommentAdapter
import kotlin.properties.Delegates

class MomentCommentFragment : BaseFragment() {
    companion object {
        /**
         * Stores the id under the key MOMENTID, which onCreateView reads back; creating the
         * fragment any other way leaves mId unset.
         */
        fun newInstance(momentId: Long): MomentCommentFragment {
            val args = Bundle()
            val fragment = MomentCommentFragment()
            args.putLong("MOMENTID", momentId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Delegates.notNull makes any read before onCreateView assigns it throw IllegalStateException,
     * so loadComments must not run earlier.
     */
    private var mId: Long by Delegates.notNull()
    private lateinit var mBinding: FragmentMomentCommentBinding
    private lateinit var mViewModel: MomentViewModel
    private lateinit var adapter: CommentAdapter
    /**
     * Holds the last page number requested; loadMore asks for page + 1, so after the first page it
     * fetches page 2.
     */
    private var page = 0
    private var sortType = 1 // 1:热门  2:时间
    /**
     * Holds the row index waiting for a like result, or -1 when there is none; the like tap sets
     * it and the status and exception observers clear it.
     */
    private var pendingPosition = -1


    override fun getDataBindingConfig(): DataBindingConfig {
        adapter = CommentAdapter(requireContext())
        // binding variables: 5 is the actions handler, 1 is the adapter
        return DataBindingConfig(R.layout.fragment_moment_comment, this.mViewModel)
            .addBindingParam(BR.proxy, MomentActions())
            .addBindingParam(1, adapter)
    }

    override fun initData() {
        mViewModel = getFragmentViewModel(MomentViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        arguments?.let {
            mId = it.getLong("MOMENTID")
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Fetches only when no comments are held, so coming back to the fragment keeps the current
        // list instead of reloading it.
        if (mViewModel.commentListLiveData.value.isNullOrEmpty()) {
            loadComments(1, 1000)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding = binding as FragmentMomentCommentBinding
        mBinding.tipView.text = getString(R.string.sort_list_popular)
        observeViewModel()
        setupListeners()
    }

    private fun observeViewModel() {
        mViewModel.listLiveData.observe(viewLifecycleOwner) { result ->
            dialogManager.dismissLoading()
            // Result type 100 shows the empty state and 200 shows the updated list. Type 300 also
            // tells the refresh layout that no more pages exist. Any other value offers a retry.
            when (result.requestType) {
                1000 -> {
                    when (result.resultType) {
                        100 -> showEmptyState()
                        200 -> {
                            hideStatusViews()
                            adapter.notifyDataSetChanged()
                        }
                        300 -> {
                            hideStatusViews()
                            adapter.notifyDataSetChanged()
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                        else -> showFetchError { loadComments(1, 1000) }
                    }
                }
                // A refresh scrolls back to the top and always ends the refresh animation, after
                // first marking the end of data when the result type is 300.
                2000 -> {
                    adapter.notifyDataSetChanged()
                    mBinding.recyclerView.smoothScrollToPosition(0)
                    if (result.resultType == 300) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    mBinding.refreshLayout.finishRefresh()
                }
                // Load-more ends either with no more data (300) or with a normal load-more finish,
                // so the footer stops in both cases.
                3000 -> {
                    adapter.notifyDataSetChanged()
                    if (result.resultType == 300) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        mBinding.refreshLayout.finishLoadMore()
                    }
                }
            }
        }

        mViewModel.messageLiveData.observe(viewLifecycleOwner) { message ->
            dialogManager.dismissLoading()
            message?.let { ToastUtil.show(it) }
        }

        mViewModel.exceptionLiveData.observe(viewLifecycleOwner) { exception ->
            dialogManager.dismissLoading()
            exception?.let { ToastUtil.show(it.errorMessage) }
            // Clearing the index here keeps a later status code from flipping the row of a failed
            // like request.
            pendingPosition = -1
        }

        mViewModel.statusLiveData.observe(viewLifecycleOwner) { code ->
            dialogManager.dismissLoading()
            // Only a 200 with a pending row flips the like; for example, a row with isLike 1
            // becomes 0 after a successful cancel. The change is made in place on the held list,
            // and only that row is redrawn.
            if (code == 200 && pendingPosition >= 0) {
                val entity = mViewModel.commentListLiveData.value!![pendingPosition]
                val oldLike = entity.isLike
                mViewModel.commentListLiveData.value!![pendingPosition].isLike = if (oldLike == 1) 0 else 1
                adapter.notifyItemChanged(pendingPosition)
            }
            pendingPosition = -1
        }
    }

    private fun setupListeners() {
        // A tap on a row starts a reply only when the host is MomentDetailActivity; other hosts
        // ignore it.
        adapter.setOnItemClickListener { entity, position ->
            val activity = requireActivity()
            if (activity is MomentDetailActivity) {
                activity.replyToComment(entity, position)
            }
        }

        adapter.setOnItemChildListener { entity, position, _, _ ->
            if (position >= 0) {
                dialogManager.showLoading(requireContext(), getString(R.string.loading_toast_02))

                // The row is recorded before the request so the status observer knows which row to
                // update; the current isLike decides between cancel and like.
                pendingPosition = position
                val liked = entity.isLike
                if (liked == 1) {
                    mViewModel.cancelCommentLike(mId, entity.id)
                } else {
                    mViewModel.likeComment(mId, entity.id)
                }
            }
        }
    }

    private fun loadComments(pageNo: Int, requestType: Int) {
        // Sets page before fetching, so loadMore builds on the last requested page even if that
        // request later fails.
        page = pageNo
        mViewModel.fetchComments(mId, sortType, page, requestType)
    }

    inner class MomentActions {
        fun onRefresh() {
            // Calls release on the AudioUtils instance before reloading page 1 as request type
            // 2000.
            AudioUtils.getInstance().release()
            loadComments(1, 2000)
        }

        fun loadMore() {
            loadComments(page + 1, 3000)
        }

        fun toggleSort() {
            if (sortType == 1) {
                val drawable = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_sort_time)
                if (drawable != null) {
                    // setCompoundDrawablesRelative draws with the drawable's current bounds, so
                    // the bounds are set to its intrinsic size first.
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                }
                mBinding.tipView.setCompoundDrawablesRelative(drawable, null, null, null)
                mBinding.tipView.text = getString(R.string.sort_list_time)
                sortType = 2
            } else {
                val drawable = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_sort_hotspot)
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                }
                mBinding.tipView.setCompoundDrawablesRelative(drawable, null, null, null)
                mBinding.tipView.text = getString(R.string.sort_list_popular)
                sortType = 1
            }
            // Either branch restarts from page 1 as type 1000, so the list is replaced in the new
            // order.
            loadComments(1, 1000)
        }
    }
}
