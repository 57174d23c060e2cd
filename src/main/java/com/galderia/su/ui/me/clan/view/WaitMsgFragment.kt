/*
 * Shows one list of clan records for one target id, chosen by the "TYPE" argument, and lets the
 * user act on each row. Arguments set the mode and id, setupRecycler builds the adapter and starts
 * the first load, and ClanViewModel LiveData streams feed the list, close the loading dialog and
 * drive the refresh layout. A row action stores the row's index in position, so a later status of
 * 200 can remove that row from whichever list matches the mode.
 */
package com.galderia.su.ui.me.clan.view

import app.clan2.ClanMemberAdapter
import android.os.Bundle
import android.view.View
import com.linkedaudio.channel.R
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.base.BaseFragment
import com.renlabex.live.ui.base.DataBindingConfig
import app.binding.RefreshListBinding8 as FragmentWaitMsgBinding
import app.clan.ClanViewModel

class WaitMsgFragment : BaseFragment() {
    companion object {
        val defaultType = ClanMemberAdapter.modeMembers
        val secondType = ClanMemberAdapter.modeApply
        /**
         * Stores type and id under "TYPE" and "ID"; onViewCreated reads both back with
         * requireArguments, so the fragment must be created here or given the same keys.
         */
        fun newInstance(type: Int, id: Long): WaitMsgFragment {
            val fragment = WaitMsgFragment()
            val bundle = Bundle()
            bundle.putInt("TYPE", type)
            bundle.putLong("ID", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val TAG = WaitMsgFragment::class.java.simpleName

    private lateinit var viewModel: ClanViewModel
    private lateinit var msgBinding: FragmentWaitMsgBinding
    private lateinit var adapter: ClanMemberAdapter
    private var type = defaultType
    private var targetId: Long = 0L
    private var page = 1
    /**
     * Index of the row whose action is in flight; -1 means none, which stops a status of 200 from
     * removing anything.
     */
    private var position = -1

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_wait_msg, viewModel)
    }

    override fun initData() {
        viewModel = getFragmentViewModel(ClanViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        msgBinding = binding as FragmentWaitMsgBinding
        type = requireArguments().getInt("TYPE")
        targetId = requireArguments().getLong("ID")
        // The observers are registered before setupRecycler assigns adapter; this works because
        // LiveData delivers values only once the view lifecycle has started, which is after
        // onViewCreated returns.
        observeViewModel()
        setupRecycler()
    }


    private fun setupRecycler() {
        adapter = ClanMemberAdapter(requireContext())
        adapter.mode = type
        // Each action shows the loading dialog and sends targetId as a string with the row's uid;
        // the exception, toast or list observers dismiss the dialog.
        adapter.setOnItemChildListener { record, pos, _, actionId ->
            position = pos // 条目点击回调
            when (actionId) {
                ClanMemberAdapter.actionPrimary -> {
                    dialogManager.showLoading(requireContext(), getString(R.string.loading_toast_02))
                    // The primary and secondary actions differ only in the last argument, 2 or 3,
                    // passed to reviewApply.
                    viewModel.reviewApply(targetId.toString(), record.uid, 2)
                }
                ClanMemberAdapter.actionSecondary -> {
                    dialogManager.showLoading(requireContext(), getString(R.string.loading_toast_02))
                    viewModel.reviewApply(targetId.toString(), record.uid, 3)
                }
                ClanMemberAdapter.actionAccept -> { //同意
                    dialogManager.showLoading(requireContext(), getString(R.string.loading_toast_02))
                    viewModel.agreeExit(targetId.toString(), record.uid)
                }
                ClanMemberAdapter.actionReject -> { //拒绝
                    dialogManager.showLoading(requireContext(), getString(R.string.loading_toast_02))
                    viewModel.disagreeExit(targetId.toString(), record.uid)
                }
            }
        }
        msgBinding.recyclerView.adapter = adapter
        dialogManager.showLoading(requireContext(), getString(R.string.loading_toast_02))
        // The default type loads the apply list in one call; any other type loads exit records
        // from page 1 with a page size of 1000.
        if (type == defaultType) {
            loadInitial()
        } else {
            loadPage(1, 1000)
        }
    }

    private fun loadInitial() {
        viewModel.loadClanApply(targetId.toString())
    }

    /**
     * Keeps the requested page in the page field before asking the view model for that page.
     */
    private fun loadPage(page: Int, pageSize: Int) {
        this.page = page
        viewModel.loadExitRecords(targetId.toString(), page, pageSize)
    }

    private fun observeViewModel() {
        // Both list observers ignore null values and hand non-null lists straight to the adapter.
        viewModel.clanApplyList.observe(viewLifecycleOwner) {
            if (it != null) {
                adapter.submitList(it)
            }
        }
        viewModel.clanExitList.observe(viewLifecycleOwner) {
            if (it != null) {
                adapter.submitList(it)
            }
        }
        viewModel.statusLiveData.observe(viewLifecycleOwner) {
            // On success, drop the handled entry from the shown list
            if (it == 200) {
                // Removes the stored row from the list that matches the mode, writes the list back
                // to the view model and resubmits it: with five items and position 2, removeAt(2)
                // leaves four.
                if (position >= 0) {
                    if (type == defaultType) {
                        val items = viewModel.clanApplyList.value
                        items?.removeAt(position)
                        viewModel.clanApplyList.value = items
                        adapter.submitList(items)
                    } else {
                        val items = viewModel.clanExitList.value
                        items?.removeAt(position)
                        viewModel.clanExitList.value = items
                        adapter.submitList(items)
                    }
                    // Resetting position means a repeated status of 200 cannot remove a second
                    // row.
                    position = -1
                }
            }
        }
        // A null value still closes the loading dialog but shows no toast.
        viewModel.exceptionLiveData.observe(viewLifecycleOwner) {
            dialogManager.dismissLoading()
            if (it != null) {
                ToastUtil.show(it.errorMessage)
            }
        }
        viewModel.toastMessage.observe(viewLifecycleOwner) {
            dialogManager.dismissLoading()
            if (it != null) {
                ToastUtil.show(it)
            }
        }
        viewModel.listLiveData.observe(viewLifecycleOwner) {
            dialogManager.dismissLoading()
            // When requestType is 1000, result 300 also marks the refresh layout as having no more
            // data, 200 only hides the status views, and 100 shows the empty state.
            if (it.requestType == 1000) {
                when (it.resultType) {
                    300 -> {
                        hideStatusViews()
                        msgBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    200 -> {
                        hideStatusViews()
                    }
                    100 -> {
                        showEmptyState()
                    }
                    else -> {
                        // Any other result shows an error view whose retry repeats the same
                        // mode-dependent load as setupRecycler.
                        showFetchError {
                            if (type == defaultType) {
                                loadInitial()
                            } else {
                                loadPage(1, 1000)
                            }
                        }
                    }
                }
            } else if (it.requestType == 2000) {
                // When requestType is 2000, the refresh always finishes, and result 300 also marks
                // that there is no more data.
                if (it.resultType == 300) {
                    msgBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                msgBinding.refreshLayout.finishRefresh()
            } else if (it.requestType == 3000) {
                // When requestType is 3000, result 300 ends loading with no more data; any other
                // result just finishes loading more.
                if (it.resultType == 300) {
                    msgBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    msgBinding.refreshLayout.finishLoadMore()
                }
            }
        }
    }

}
