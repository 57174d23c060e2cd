/*
 * Shows the user's couple list with pull-to-refresh and paging, and lets the user start or answer
 * the removal of a couple. onCreate loads page 1 and then attaches observers. The refresh layout
 * asks for page 1 or the next page, tagged 2000 or 3000 so errors can be told apart. A tap on a
 * row image records the entry and its position, then opens a dialog whose action calls
 * removeOrKeepCp. The removal result observer then edits the entry at selectedPosition in the view
 * model's list in place.
 */
package com.renlabex.live.ui.page.me.cp

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.linkedaudio.channel.R
import com.linkedaudio.channel.BR
import app.binding.CpListBinding as ActivityCpListBinding
import app.binding.CpInfoBinding
import com.renlabex.live.LiveApplication
import com.renlabex.live.ui.base.BaseActivity
import com.renlabex.live.ui.base.BaseBindingAdapter
import com.renlabex.live.ui.base.DataBindingConfig
import com.renlabex.live.ui.page.me.UserInfoActivity
import com.galderia.su.utils.TaskToast

class CpListActivity : BaseActivity() {

    /**
     * Assigned in onCreate from getBinding(), so the observers and refresh callbacks that use it
     * must not run before that point.
     */
    lateinit var mBinding: ActivityCpListBinding
    private var viewModel: CpViewModel? = null

    private val TAG = "CpListAct"
    var adapter: CpAdapter? = null
        private set
    /**
     * Last page requested; reset to 1 on refresh and raised before each load-more.
     */
    private var page = 1
    /**
     * Adapter position of the last tapped row, or -1 when no row has been tapped yet.
     */
    private var selectedPosition = -1

    // binding variable ids: 5 for the handler, 1 for the adapter
    override fun getBindingConfig(): DataBindingConfig
        = DataBindingConfig(R.layout.activity_cp_list, viewModel)
            .addBindingParam(BR.proxy, NavigationHandler())
            .addBindingParam(1, CpAdapter(this@CpListActivity).apply {
                    // Stores the tapped entry and its position before the dialog opens, because
                    // the removal result arrives later and only selectedPosition says which row to
                    // change.
                    setOnItemChildListener({ cpInfo, position, view, viewPosition ->
                        viewModel?.cpInfoLiveData?.value = cpInfo
                        selectedPosition = position
                        val dialog = MyCpDialogFragment.newInstance()
                        dialog.show(supportFragmentManager, "cpdialog")
                        dialog.setCpDialogHelper(object : MyCpDialogFragment.CpActionListener {
                            override fun onCpAction(cpInfo: CpInfoBean) {
                                dialog.dismiss()
                                // No countdown is running yet, so the user confirms first. Level
                                // above 2 gets tips_01, the keep time, then the hour text; for
                                // example, keep time "24" gives tips_01 + "24" + hour text. Other
                                // levels get tips_02.
                                if (TextUtils.isEmpty(cpInfo.removeCpTime)) {
                                    val msg: String = if (cpInfo.cpLevel > 2) {
                                        getString(R.string.remove_cp_tips_01) + cpInfo.removeCpKeepTime + getString(
                                            R.string.rank_week_hour
                                        )
                                    } else {
                                        getString(R.string.remove_cp_tips_02)
                                    }
                                    // The request is sent and the progress dialog shown only when
                                    // the user confirms.
                                    dialogManager.showConfirmDialog(msg, true, 1) {
                                        viewModel?.removeOrKeepCp(cpInfo)
                                        dialogManager.showProgressDialog(this@CpListActivity,getString(R.string.loading_toast_02))
                                    }
                                } else {
                                    // A countdown is already running, so the same call is sent at
                                    // once without a confirmation step.
                                    dialogManager.showProgressDialog(this@CpListActivity,getString(R.string.loading_toast_02))
                                    viewModel?.removeOrKeepCp(cpInfo)
                                }
                            }
                        })
                    })

                }.also { adapter = it });

    override fun initViews() {
        viewModel = getViewModel(CpViewModel::class.java)
    }


    fun observeViewModel() {
        viewModel?.apply {
            // 1: removed, 2: removal countdown started, 3: countdown cancelled
            removeResultLiveData?.observe(this@CpListActivity)
            {
                when (it) {
                    1 -> {
                        // The position is checked against the current list size, because the list
                        // may have changed since the tap.
                        if (selectedPosition > -1 && selectedPosition < (viewModel?.cpListLiveData?.value?.size ?: 0)) {
                            viewModel?.cpListLiveData?.value?.removeAt(selectedPosition)

                            // When the last entry is removed, the empty state is shown and no new
                            // request is made.
                            if (viewModel?.cpListLiveData?.value?.isEmpty() == true) {
                                reloadList()
                            } else {
                                // removeAt changed the list in place without notifying anyone, so
                                // the same list is set again to make the LiveData observers run.
                                viewModel?.cpListLiveData?.value = viewModel?.cpListLiveData?.value
                            }
                        }
                    }
                    2 -> {
                        viewModel?.cpListLiveData?.value?.let {
                            if (selectedPosition > -1 && selectedPosition < it.size) {
                                // Builds an "HH:00:00" countdown from the keep hours: "5" becomes
                                // "05:00:00" and "24" becomes "24:00:00". This step needs
                                // removeCpKeepTime to be non-null.
                                it[selectedPosition].removeCpTime = if (it[selectedPosition].removeCpKeepTime!!.length > 1) {
                                    it[selectedPosition].removeCpKeepTime + ":00:00"
                                } else {
                                    "0" + it[selectedPosition].removeCpKeepTime + ":00:00"
                                }
                                // Rebinds the row so that onBindItem shows the countdown text
                                // instead of the day count.
                                adapter?.notifyItemChanged(selectedPosition)
                            }
                        }
                    }
                    3 -> {
                        viewModel?.cpListLiveData?.value?.let {
                            if (selectedPosition > -1 && selectedPosition < it.size) {
                                // Clearing the countdown makes the row show days together again.
                                it[selectedPosition].removeCpTime = null
                                adapter?.notifyItemChanged(selectedPosition)
                            }
                        }
                    }
                    else -> {
                        TaskToast.getInstance().showTaskToast(this@CpListActivity,getString(R.string.operate_fail))
                    }
                }
                // The progress dialog is closed whatever the result code.
                dialogManager.dismissDialog()
            }
            statusLiveData?.observe(this@CpListActivity) {
                // Both the refresh spinner and the load-more spinner are stopped before the status
                // is handled.
                resetRefreshState()
                when (it) {
                    // On success, load-more is enabled again in case an earlier page had ended it.
                    200 -> {
                        hideProgressBar()
                        mBinding.refreshLayout.resetNoMoreData()
                    }

                    100 -> {
                        hideProgressBar()
                        showEmptyData()
                    }

                    else -> {
                        // Any other status is treated as the end of the data, and further
                        // load-more is turned off.
                        hideProgressBar()
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }

            }
            exceptionLiveData?.observe(this@CpListActivity) {
                resetRefreshState()
                when (it.requestType) {
                    // A failure of the first load shows an error view whose retry starts again
                    // from page 1.
                    1000 -> showFetchDataError { retry() }
                    3000 -> {
                        // A failed load-more steps page back, so the next pull asks for the same
                        // page again.
                        page--
                    }
                }
            }
        }
    }

    override fun blackStatusBar() = true
    private fun retry() {
        showProgressBar()
        // Requests page 1 without a request type, the same way as the first load in onCreate.
        viewModel?.loadCpList(1)
    }

    private fun reloadList() {
        showEmptyData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding =  getBinding() as ActivityCpListBinding
        // The load starts before the observers are attached; LiveData still delivers the latest
        // value to an observer when it is attached.
        showProgressBar()
        viewModel?.loadCpList(1)
        observeViewModel()
        // 2000: pull to refresh, 3000: load more
        mBinding.refreshLayout.setOnRefreshListener {
            page = 1
            viewModel?.loadCpList(1, 2000)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // The page is raised before the call: from page 1 this requests page 2.
            viewModel?.loadCpList(++page, 3000)
        }

    }

    inner class NavigationHandler {
        fun onBackClick() {
            finish()
        }

    }
    inner class CpAdapter(private val context: Context) : BaseBindingAdapter<CpInfoBean, CpInfoBinding>(context, R.layout.layout_cp_list_item,
        object :  DiffUtil.ItemCallback<CpInfoBean>() {
            /**
             * With these answers, DiffUtil treats every old and new pair as the same item whose
             * content has changed.
             */
            override fun areItemsTheSame(oldItem: CpInfoBean, newItem: CpInfoBean) = true
            override fun areContentsTheSame(oldItem: CpInfoBean, newItem: CpInfoBean) = false

        }) {
        private fun  openLeftUser(item: CpInfoBean,it: View) {
            val intent = Intent(context, UserInfoActivity::class.java)
            intent.putExtra("userId", item.uidLeft)
            context.startActivity(intent)
        }

        private fun  openRightUser(item: CpInfoBean,view: View) {
            val intent = Intent(context, UserInfoActivity::class.java)
            intent.putExtra("userId", item.uidRight)
            context.startActivity(intent)
        }

        @SuppressLint("SetTextI18n")
        override fun onBindItem(binding: CpInfoBinding, item: CpInfoBean, holder: RecyclerView.ViewHolder) {
            binding.setCpInfo(item)
            // The row shows either "N day" or the removal tip followed by the countdown, depending
            // on whether a countdown is running.
            if (TextUtils.isEmpty(item.removeCpTime)) {
                binding.tvCount.text = item.loveDay + " " +LiveApplication.getInstance().getString(R.string.day)
            } else {
                binding.tvCount.text = this@CpListActivity.getString(R.string.remove_time_tips) + item.removeCpTime
            }
            // Levels 1 and 2 each have their own background; any other level, 0 included, gets the
            // third one.
            if (item.cpLevel == 1) {
                binding.ivLeft.setImageResource(R.mipmap.ic_cp_bg_01)
            } else if (item.cpLevel == 2) {
                binding.ivLeft.setImageResource(R.mipmap.ic_cp_bg_02)
            } else {
                binding.ivLeft.setImageResource(R.mipmap.ic_cp_bg_03)
            }
            // A tap on ivRight opens the left user's profile, and a tap on ivBadge opens the right
            // user's profile.
            binding.ivRight.setOnClickListener {
                openLeftUser(item,it)
            }
            binding.ivBadge.setOnClickListener {
                openRightUser(item, it)
            }
            // Only a tap on ivLeft reaches the item-child listener that opens the couple dialog.
            binding.ivLeft.setOnClickListener {
                onItemChildClick(holder,item, binding, it)
            }
        }

        private fun onItemChildClick(holder: RecyclerView.ViewHolder, item: CpInfoBean, binding: CpInfoBinding, view: View) {
            if (mOnItemChildListener != null) {
                // bindingAdapterPosition is negative while the holder has no valid position, and
                // such taps are dropped. The listener always receives ivLeft and -1 as its view
                // arguments.
                val position = holder.bindingAdapterPosition
                if (position >= 0) mOnItemChildListener?.onItemChildClick(item, position, binding.ivLeft, -1)
            }
        }
    }

    fun resetRefreshState() {
        // Called at the start of every status and exception callback, so neither spinner stays
        // visible after a response.
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
    }

 }
