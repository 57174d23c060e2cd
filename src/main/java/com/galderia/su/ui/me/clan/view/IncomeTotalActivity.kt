/*
 * Shows a clan's per-member income list for one date range, with a keyword search over the same
 * range and a menu to switch ranges. Requests go through ClanViewModel: the plain list comes back
 * on unionMemberIncome, and search results come back on dateMemberIncome, which are shown only
 * while searching is set. A shared listLiveData stream reports each request's outcome, and its
 * request code decides how the empty view and refresh layout react. Plain and search paging keep
 * separate counters, so leaving search can restore the plain list without refetching.
 */
package com.galderia.su.ui.me.clan.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.linkedaudio.channel.BR
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.util.string.StringUtil
import app.binding.ClanIncomeBinding2 as ActivityIncomeTotalBinding
import com.renlabex.live.ui.base.BaseActivity
import com.renlabex.live.ui.base.DataBindingConfig
import app.clan.ClanViewModel
import app.clan2.MemberIncomeAdapter
import menu.ChatMenuItem

class IncomeTotalActivity : BaseActivity() {
    private val TAG: String = IncomeTotalActivity::class.java.simpleName
    private lateinit var mBind: ActivityIncomeTotalBinding
    private lateinit var mViewModel: ClanViewModel
    private lateinit var adapter: MemberIncomeAdapter

    /**
     * Zero stands for a missing id, which onCreate treats as a reason to close.
     */
    private var clanId: Long = 0
    /**
     * Last plain-list page requested, set before the response arrives; loadNextPage asks for the
     * page after it.
     */
    private var page = 1;
    /**
     * Search counterpart of page, reset to 1 on entering or leaving search.
     */
    private var searchPage = 1;
    @Volatile
    private var keyword = ""
    /**
     * Position in totalDateIncome.timeList, used for the header text and the highlighted menu
     * entry.
     */
    private var dateIndex = 0
    /**
     * Bounds sent with every request, replaced together from the interval chosen in
     * showDateDialog.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    /**
     * Routes results, paging, reload and retry to the search path instead of the plain list.
     */
    private var searching = false
    /**
     * Set when the range changes during a search, so the cached plain list from the old range is
     * not restored.
     */
    private var memberRangeChanged = false

    companion object {
        /**
         * The extra keys must match those read in onCreate; a missing ID arrives as 0.
         */
        fun start(context: Context, id: Long, index: Int, startTime: Long, endTime: Long) {
            val intent = Intent(context, IncomeTotalActivity::class.java)
            intent.putExtra("ID", id)
            intent.putExtra("INDEX", index)
            intent.putExtra("START", startTime)
            intent.putExtra("END", endTime)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = getBinding() as ActivityIncomeTotalBinding
        clanId = intent.getLongExtra("ID", 0L)
        dateIndex = intent.getIntExtra("INDEX", 0)
        startTime = intent.getLongExtra("START", 0L)
        endTime = intent.getLongExtra("END", 0L)
        // A missing or zero clan id closes the screen.
        if(clanId == 0L){
            finish()
        }
        observeViewModel()
        init()
    }

    private fun hideEmptyView(){
        mBind.emptyLayout.visibility = View.GONE
    }

    private fun init() {
        mBind.toolbar.setOnBackBtnListener {
            finish()
        }
        adapter = MemberIncomeAdapter(this)
        adapter.setOnItemClickListener { info, position ->
            IncomeMemberActivity.start(this@IncomeTotalActivity, clanId, info.uid, dateIndex, startTime, endTime)
        }
        mBind.listView.layoutManager = LinearLayoutManager(this)
        mBind.listView.adapter = adapter

        // The listLiveData observer dismisses this dialog whenever any request reports a result.
        getDialogManager().showProgressDialog(this, getString(R.string.loading_toast_02))
        loadPage(1, 1000)
        initSearch()
    }

    private fun initSearch() {
        mBind.searchInput.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                searching = true
                adapter.submitList(emptyList())
            }
            showKeyboard(hasFocus)
        }
        // Only the IME search action starts a query. An empty keyword sends nothing and leaves the
        // list blank. Returning true consumes every editor action.
        mBind.searchInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                enterSearchMode()
                keyword = mBind.searchInput.text.toString()
                if (!StringUtil.isEmpty(keyword)) {
                    getDialogManager().showProgressDialog(this, getString(R.string.loading_toast_02))
                    requestSearch(1, 1000, keyword)
                }
            }
            true
        }
    }

    // An empty query falls back to the last submitted keyword
    private fun requestSearch(pageIndex: Int, code: Int, queryStr: String) {
        searchPage = pageIndex
        // A fresh first page clears the no-more-data flag so paging can start again.
        if (pageIndex == 1) {
            mBind.refreshLayout.setNoMoreData(false)
        }
        mViewModel.loadUnionEveryBodyIncome(clanId.toString(), startTime, endTime, pageIndex, code, if (queryStr.isEmpty()) keyword else queryStr)
    }

    private fun loadPage(page: Int, code: Int) {
        this.page = page
        if (page == 1) {
            mBind.refreshLayout.setNoMoreData(false)
        }
        mViewModel.loadUnionMemberIncome(clanId.toString(), startTime, endTime, page, code)
    }

    private fun observeViewModel() {
        mViewModel.totalDateIncome.observe(this, Observer {
            it?.apply {
                // The header shows the description of the interval at dateIndex.
                mBind.totalText.text = this.timeList[dateIndex].timeDesc
            }
        })
        mViewModel.unionMemberIncome.observe(this, Observer {
            it?.let {
                adapter.submitList(it)
            }
        })
        mViewModel.dateMemberIncome.observe(this, Observer { list ->
            list?.let {
                // Search results that arrive after search was cancelled are ignored.
                if (searching) {
                    adapter.submitList(list)
                }
            }
        })
        mViewModel.listLiveData.observe(this, Observer {
            getDialogManager().dismissDialog()
            // request types: 1000 first load, 2000 reload, 3000 next page
            when (it.requestType) {
                // First load: 200 hides the empty view, 100 shows no data, 300 hides it and stops
                // further paging, and any other result shows the error view with retry.
                1000 -> {
                    when (it.resultType) {
                        200 -> {
                            hideEmptyView()
                        }
                        100 -> {
                            showEmptyState(false)
                        }
                        300 -> {
                            hideEmptyView()
                            mBind.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else -> {
                            showEmptyState(true)
                        }
                    }
                }
                // A reload always ends the refresh spinner; 300 also disables load more.
                2000 -> {
                    if (it.resultType == 300) {
                        mBind.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    mBind.refreshLayout.finishRefresh()
                }
                // Paging either ends with no more data on 300 or just stops the load-more
                // indicator.
                3000 -> {
                    if (it.resultType == 300) {
                        mBind.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        mBind.refreshLayout.finishLoadMore()
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Focus is cleared before hiding the keyboard, so showKeyboard(false) also hides it through
     * the search field's own window token.
     */
    private fun resetSearch() {
        hideEmptyView()
        keyword = ""
        mBind.searchInput.setText("")
        mBind.searchInput.clearFocus()
        showKeyboard(false)
        searchPage = 1
        searching = false
        // Restores the last member list held by the view model without a new request; a null value
        // leaves the list empty. If the date range changed during search, the member list is reloaded.
        if (memberRangeChanged) {
            memberRangeChanged = false
            adapter.submitList(emptyList())
            loadPage(1, 1000)
        } else {
            adapter.submitList(mViewModel.unionMemberIncome.value)
        }
    }

    /**
     * Clears the list before the first search page so it starts empty.
     */
    private fun enterSearchMode() {
        searchPage = 1
        searching = true
        adapter.submitList(emptyList())
    }

    private fun showKeyboard(show: Boolean) {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (show) {
            // With nothing focused there is no view to pass to showSoftInput, so the keyboard is
            // toggled instead.
            if (currentFocus == null) {
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            } else {
                inputMethodManager.showSoftInput(currentFocus, 0)
            }
        } else {
            if (currentFocus != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
            // Runs even with no focused view, which is the case right after clearFocus in
            // resetSearch.
            inputMethodManager.hideSoftInputFromWindow(mBind.searchInput.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * The icon acts as the retry button only in the error case; a no-data result just shows the
     * text.
     */
    private fun showEmptyState(isError: Boolean) {
        mBind.emptyLayout.visibility = View.VISIBLE
        mBind.avatarView.visibility = View.VISIBLE
        mBind.loadingBar.visibility = View.GONE
        if (isError) {
            mBind.countText.text = getString(R.string.fetch_data_error_tips_02)
            // Retry swaps the icon for the loading bar and reloads page 1 in the current mode.
            // Code 1000 lets the result hide or rebuild this view.
            mBind.avatarView.setOnClickListener {
                mBind.loadingBar.visibility = View.VISIBLE
                mBind.avatarView.visibility = View.GONE
                if (searching) {
                    requestSearch(1, 1000, "")
                } else {
                    loadPage(1, 1000)
                }
            }
        } else {
            mBind.countText.text = getString(R.string.no_data)
        }
    }

    override fun getBindingConfig(): DataBindingConfig? {
        // 5: data-binding variable id of the click handler
        return DataBindingConfig(R.layout.activity_income_total, mViewModel)
            .addBindingParam(BR.proxy, ClickHandler())
    }

    inner class ClickHandler {
        fun onCancelClick() {
            if (searching) {
                resetSearch()
            }
        }

        /**
         * For example, after page 2 of the plain list this requests page 3 with code 3000; search
         * mode repeats the stored keyword.
         */
        fun loadNextPage() {
            if (searching) {
                requestSearch(searchPage + 1, 3000, "")
            } else {
                loadPage(page + 1, 3000)
            }
        }

        /**
         * Reloads page 1 with code 2000, so the current rows stay until the new list replaces
         * them.
         */
        fun reloadPage() {
            if (searching) {
                requestSearch(1, 2000, "")
            } else {
                loadPage(1, 2000)
            }
        }

        fun focusSearch() {
            mBind.searchInput.requestFocus()
        }

        /**
         * Does nothing until the totals have loaded. Builds one entry per interval, and the
         * current one is coloured differently.
         */
        fun showDateDialog() {
            val totalData = mViewModel.totalDateIncome.value ?: return
            val menuList = ArrayList<ChatMenuItem>(6)
            for (index in 0 until totalData.timeList.size) {
                val dateInterval = totalData.timeList[index]
                menuList.add(ChatMenuItem(dateInterval.timeDesc, ChatMenuItem.PopupItemClickListener {
                    // Picking the current interval changes nothing.
                    if (dateIndex != index) {
                        dateIndex = index
                        startTime = dateInterval.startTime
                        endTime = dateInterval.endTime
                        mBind.totalText.text = dateInterval.timeDesc
                        // While searching, the last keyword is run again for the new range, and
                        // the plain list is flagged stale; otherwise the list is cleared and
                        // reloaded from page 1.
                        if (searching) {
                            memberRangeChanged = true
                            requestSearch(1, 1000, "")
                        } else {
                            adapter.submitList(emptyList())
                            loadPage(1, 1000)
                        }
                    }
                }).also {chat ->
                    if (dateIndex == index) {
                        chat.textColor = ContextCompat.getColor(this@IncomeTotalActivity, R.color.color_8561ff)
                    } else {
                        chat.textColor = ContextCompat.getColor(this@IncomeTotalActivity, R.color.color_999999)
                    }
                    chat.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                })
            }
            getDialogManager().showMenuDialog(getString(R.string.time_duration_sel), menuList)
        }
    }

    override fun initViews() {
        // mViewModel must be set here before observeViewModel and getBindingConfig read it.
        mViewModel = getActivityViewModel(ClanViewModel::class.java) as ClanViewModel
    }

    override fun blackStatusBar(): Boolean {
        return true
    }
}
