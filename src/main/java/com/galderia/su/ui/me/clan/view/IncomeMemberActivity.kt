/*
 * Shows one member's income for a clan activity: total gold, mic hours and minutes, mic days and a
 * paged list, all for a chosen time range. start() packs the id, uid, range index and start/end
 * bounds into extras, and onCreate reads them back with the same keys. onCreate then registers
 * observers and issues the first page-1 request. Every load goes through loadData, which tags the
 * request 1000, 2000 or 3000 so the listLiveData observer can tell an initial load, a refresh and
 * a next page apart and settle the refresh layout to match.
 */
package com.galderia.su.ui.me.clan.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.binding.IncomeMemberBinding
import app.clan.ClanViewModel
import app.clan2.IncomeMemberAdapter
import com.linkedaudio.channel.BR
import com.linkedaudio.channel.R
import com.renlabex.live.ui.base.BaseActivity
import com.renlabex.live.ui.base.DataBindingConfig
import com.galderia.su.utils.NumberFormatUtils
import menu.ChatMenuItem

class IncomeMemberActivity : BaseActivity() {

    companion object {
        /**
         * index selects the timeList entry shown and highlighted, while start and end bound the
         * query.
         */
        fun start(context: Context, id: Long, uid:Long, index:Int, start:Long, end:Long) {
            var intent = Intent(context, IncomeMemberActivity::class.java)
            intent.putExtra("ID", id)
            intent.putExtra("UID", uid)
            intent.putExtra("INDEX", index)
            intent.putExtra("START", start)
            intent.putExtra("END", end)
            context.startActivity(intent)
        }

    }

    inner class ClickProxy {
        fun showTimeDialog() {
            // Does nothing until memberIncome holds a value, because the choices come from its
            // timeList.
            viewModel.memberIncome.value?.let {
                val items: MutableList<ChatMenuItem> = java.util.ArrayList(6)
                for (i in it.timeList.indices) {
                    var item = it.timeList[i]
                    // The current range is drawn in color_8561ff and the others in color_999999.
                    items.add(ChatMenuItem(item.timeDesc) {
                        // Picking the current range again is ignored. Otherwise index and the
                        // bounds change before loadData, so the request uses the new range. For
                        // example, picking entry 2 while index is 0 sets index to 2 and requests
                        // page 1 as type 1000.
                        if (index != i) {
                            index = i
                            startTime = item.startTime
                            endTime = item.endTime
                            binding.tvTime.text = item.timeDesc
                            loadData(1, 1000)
                        }
                    }.also { it.textColor = if (index == i) ContextCompat.getColor(
                        this@IncomeMemberActivity, R.color.color_8561ff
                    ) else ContextCompat.getColor(
                        this@IncomeMemberActivity, R.color.color_999999
                    ) }
                        .also { it.gravity = Gravity.START or Gravity.CENTER_VERTICAL })
                }
                getDialogManager().showOptionsDialog(
                    getString(R.string.time_duration_sel),
                    items
                )
            }
        }

        fun loadNextPage() {
            // selectedType holds the last page requested, so after page 2 this asks for page 3.
            loadData(selectedType + 1, 3000)
        }

        fun refreshData() {
            loadData(1, 2000)
        }
    }


    private lateinit var viewModel: ClanViewModel
    private lateinit var binding: IncomeMemberBinding
    private var activityId = 0L
    private var userId = 0L
    private var startTime = 0L
    private var endTime = 0L
    /**
     * Position in timeList of the current range; the memberIncome observer reads its label from
     * timeList[index].
     */
    private var index = 0
    private val tag = IncomeMemberActivity::class.java.simpleName
    /**
     * The last page number passed to loadData; it starts at 1.
     */
    private var selectedType = 1


    override fun initViews() {
        viewModel = getViewModel(ClanViewModel::class.java)
    }

    override fun getBindingConfig(): DataBindingConfig {
        val incomeMmeberAdapter = IncomeMemberAdapter(this)
        // 5: click proxy variable, 1: adapter variable
        return DataBindingConfig(R.layout.activity_income_member, viewModel)
            .addBindingParam(BR.proxy, ClickProxy())
            .addBindingParam(1, incomeMmeberAdapter)
    }

    override fun blackStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getBinding() as IncomeMemberBinding
        activityId = intent.getLongExtra("ID", 0L)
        index = intent.getIntExtra("INDEX", 0)
        userId = intent.getLongExtra("UID", 0L)
        startTime = intent.getLongExtra("START", 0L)
        endTime = intent.getLongExtra("END", 0L)
        // finish() does not return from onCreate, so the observers and the first load below still
        // run.
        if (activityId == 0L){
            finish()
        }
        // Observers are registered before init issues the first request.
        observeData()
        init()
    }

    // requestType: 1000 initial load, 2000 refresh, 3000 next page
    private fun loadData(page: Int, requestType: Int) {
        selectedType = page
        // Going back to page 1 clears the no-more-data flag, so load-more works again after a
        // refresh or a range change.
        if (page == 1) {
            binding.refreshLayout.setNoMoreData(false)
        }
        viewModel.loadMemberIncomeDetail(activityId.toString(), userId, startTime, endTime,page, requestType)
    }

    private fun observeData() {
        viewModel.memberIncome.observe(this, Observer {
            if (it != null) {
                binding.tvTime.text = it.timeList[index].timeDesc
                binding.tvTitle.text = NumberFormatUtils.formatTotalCountNumberLabel(it.totalGold.toLong())
                // totalMicMinutes is split into whole hours and the remainder; 135 gives "2H
                // 15Min".
                binding.tvName.text = "${it.totalMicMinutes/60L}H ${it.totalMicMinutes%60L}Min"
                binding.tvTotal.text = "${it.totalMicDay}"
            }
        })

        viewModel.listLiveData.observe(this, Observer {
            // Any list result closes the progress dialog opened in init.
            dialogManager.dismissDialog()
            when (it.requestType) {
                1000 -> {
                    // 100 hides the empty and error views, and 200 shows the empty view. 300 shows
                    // the empty view and stops load-more. Any other code shows a retry view only
                    // when no summary has loaded yet, and retrying repeats the initial load.
                    when (it.resultType) {
                        100 -> {
                            hideEmptyAndErrorViews()
                        }
                        200 -> showContentEmpty()
                        300 -> {
                            showContentEmpty()
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                        else -> {
                            if (viewModel.memberIncome.value == null) {
                                showFetchDataError(View.OnClickListener {
                                    loadData(1, 1000)
                                })
                            }
                        }
                    }
                }

                2000 -> {
                    // 300 also marks that there is no more data before the refresh is ended.
                    if (it.resultType == 300) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    binding.refreshLayout.finishRefresh()
                }

                3000 -> {
                    // For a next page, 300 ends loading with no more data; any other result ends
                    // loading normally.
                    if (it.resultType == 300) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                }
            }
        })
    }

    private fun init() {
        binding.toolbar.setOnBackBtnListener {
            finish()
        }
        // This dialog stays up until the first listLiveData emission.
        dialogManager.showProgressDialog(this, this.getString(R.string.loading_toast_02))
        loadData(1, 1000)
    }
}
