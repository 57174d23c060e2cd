/*
 * Shows a paged list of clans, lets the user search it by keyword, and opens a clan's page or the
 * create screen. `onCreate` registers the view model observers, and `setupViews` then starts the
 * first load with request type 1000. Refresh and load-more come from the layout through
 * `ClickHandler`. Each request's outcome returns on `listLiveData` and sets the refresh layout and
 * the empty or error view. The `searching` flag picks which list is shown and which load call
 * paging uses, and `page`/`searchPage` hold the last page requested in each mode.
 */
package com.galderia.su.ui.me.clan.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.clan.ClanViewModel
import app.clan2.ClanAdapter
import com.linkedaudio.channel.BR
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.util.string.StringUtil
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.LogUtil
import com.renlabex.live.ui.base.BaseActivity
import com.renlabex.live.ui.base.DataBindingConfig
import com.torsabex.user.VersionsService
import com.galderia.su.ui.me.clan.ClanData
import app.binding.ClanListBinding

/**
 * 家族查找
 */
class ClanListActivity : BaseActivity() {

    private lateinit var mViewModel: ClanViewModel
    private lateinit var mBind: ClanListBinding
    private lateinit var adapter: ClanAdapter
    private val tag = this.javaClass.simpleName
    /**
     * True from when the search box gains focus or a search is submitted until `cancelSearch`; it
     * decides the list source for paging, refresh and retry.
     */
    private var searching = false
    /**
     * Last page requested for the normal list; `loadNextPage` asks for this plus one.
     */
    private var page = 1
    private var searchPage = 1
    @Volatile
    private var searchKeyword: String = ""

    companion object {
        fun start(context: Context) =
                context.startActivity(Intent(context, ClanListActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = binding as ClanListBinding
        observeViewModel()
        setupViews()
    }

    // pageSize 实际为请求类型：1000 初始加载，2000 刷新，3000 加载更多
    private fun loadSearchResult(pageNo: Int, pageSize: Int, keyword:String) {
        // Example: searching "abc" with searchPage 2, `loadNextPage` calls this with (3, 3000, "")
        // and asks for page 3 of "abc".
        searchPage = pageNo
        // Load-more stays off during a first-page load until the `listLiveData` observer turns it
        // back on.
        if (pageNo == 1) mBind.refreshLayout.setEnableLoadMore(false)
        mViewModel.searchValidUnions(pageNo, pageSize, if (keyword.isEmpty()) searchKeyword else keyword)
    }

    private fun loadClanList(pageNo: Int, pageSize: Int) {
        page = pageNo
        if (pageNo == 1) mBind.refreshLayout.setEnableLoadMore(false)
        mViewModel.loadValidUnions(pageNo, pageSize)
    }

    private fun observeViewModel() {
        mViewModel.clanList.observe(this, {
            // Submitted whenever the normal list changes, in or out of search mode.
            if (it != null) adapter.submitList(it!!)
        })
        mViewModel.validUnionList.observe(this, {
            if (it != null) {
                // Search results reach the adapter only while in search mode, so a late result
                // after cancelling is not shown.
                if (searching) adapter.submitList(it!!)
            }
        })
        mViewModel.listLiveData.observe(this, { result ->
            dialogManager.dismissLoading()
            // Load-more is re-enabled for every outcome; results of 300 below then mark the end of
            // the data.
            mBind.refreshLayout.setEnableLoadMore(true)
            if (result.requestType == 1000) { // 初始加载 loadFirst
                when (result.resultType) {
                    // Result 100 shows the empty view with the "no data" text and no retry
                    // handler; 200 and 300 hide it; any other result shows the error text with
                    // retry.
                    100 -> showStateView(false)
                    200 -> hideEmptyView()
                    300 -> {
                        hideEmptyView()
                        mBind.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    else -> showStateView(true)
                }
            } else if (result.requestType == 2000) { // 刷新
                // For a refresh, a result of 300 still ends the refresh spinner, after marking
                // that there is no more data.
                if (result.resultType == 300) {
                    mBind.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                mBind.refreshLayout.finishRefresh()
            } else if (result.requestType == 3000) { // 加载更多
                // Example: a load-more answered with 300 calls `finishLoadMoreWithNoMoreData` and
                // stops further paging; any other result just ends the spinner.
                if (result.resultType == 300) {
                    mBind.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mBind.refreshLayout.finishLoadMore()
                }
            }

        })
    }

    override fun getBindingConfig(): DataBindingConfig? {
        // `mViewModel` is lateinit, so `initViews` must have set it before this runs or the access
        // throws.
        return DataBindingConfig(R.layout.activity_clan_list, mViewModel)
            .addBindingParam(BR.proxy, ClickHandler())
    }

    inner class ClickHandler {
        /**
         * Outside search mode the cancel click does nothing.
         */
        fun onSearchCancelClicked() {
            if (searching) {
                cancelSearch()
            }
        }

        fun focusSearchInput() {
            mBind.etSearch.requestFocus()
        }

        fun loadNextPage() {
            if (searching) {
                loadSearchResult(searchPage + 1, 3000, "")
            } else {
                loadClanList(page + 1, 3000)
            }
        }

        fun refreshClanList() {
            if (searching) {
                // Refresh always restarts from page 1 with type 2000, so the refresh branch of the
                // observer handles its result.
                loadSearchResult(1, 2000, "")
            } else {
                loadClanList(1, 2000)
            }
        }
    }

    override fun blackStatusBar(): Boolean {
        return true;
    }

    override fun initViews() {
        mViewModel = getActivityViewModel(ClanViewModel::class.java)
    }

    private fun hideEmptyView() {
        mBind.rlEmpty.setVisibility(View.GONE)
    }

    /**
     * Restores the normal list from the view model's cached value without a new request; if no
     * list has loaded yet, that value is null.
     */
    private fun cancelSearch() {
        hideEmptyView()
        searchKeyword = ""
        mBind.etSearch.setText("")
        mBind.etSearch.clearFocus()
        showKeyboard(false)
        searchPage = 1
        searching = false
        adapter.setHighlightTop(false)
        val list = mViewModel.clanList.value
        LogUtil.debug(tag, "searchCancel=" + list?.size)
        adapter.submitList(mViewModel.clanList.value)
    }

    /**
     * Resets search paging and clears the list so old rows don't mix with the new search results.
     */
    private fun startSearch() {
        searchPage = 1
        searching = true
        adapter.setHighlightTop(true)
        adapter.submitList(emptyList())
    }

    private fun showStateView(isError: Boolean) {
        mBind.rlEmpty.setVisibility(View.VISIBLE)
        mBind.ivBack.setVisibility(View.VISIBLE)
        mBind.progressBar.setVisibility(View.GONE)
        if (isError) {
            mBind.tvEmpty.setText(getString(R.string.fetch_data_error_tips_02))
            // Only the error state sets a click handler on `ivBack`.
            mBind.ivBack.setOnClickListener(View.OnClickListener { onRetryClicked(it) })
        } else {
            mBind.tvEmpty.setText(getString(R.string.no_data))
        }
    }

    private fun onRetryClicked(view:View) {
        // The progress bar stays visible until the next error state hides it.
        mBind.progressBar.setVisibility(View.VISIBLE)
        mBind.ivBack.setVisibility(View.GONE)
        if (searching) {
            // Retry uses type 1000, so its result goes to the initial load branch.
            loadSearchResult(1, 1000, "")
        } else {
            loadClanList(1, 1000)
        }
    }

    private fun showKeyboard(isShow: Boolean) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (isShow) {
            // With no focused view there is nothing to pass to `showSoftInput`, so the keyboard is
            // toggled with SHOW_FORCED.
            if (null === this.currentFocus) {
                Log.e("Focus=======>>", "true11111")
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            } else {
                Log.e("Focus=======>>", "true222222")
                imm.showSoftInput(this.currentFocus, 0)
            }
        } else {
            Log.e("Focus=======>>", "false111111111")
            if (null != this.currentFocus) {
                imm.hideSoftInputFromWindow(
                    this.currentFocus!!.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
            // Also hides using the search box's window token, so the keyboard closes after
            // `clearFocus` has removed focus.
            imm.hideSoftInputFromWindow(
                mBind.etSearch.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    private fun setupViews() {
        mBind.toolbar.setOnBackBtnListener { onBackClicked(it) }
        val versionsService = ServiceManager.getService(VersionsService::class.java)
        val jsonObject = versionsService.configData
        // The config key defaults to 0, so the create button stays hidden unless the config value
        // is exactly 1.
        val createUnion = jsonObject.getIntOrDefault("agencyCreateSwitch", 0)
        mBind.toolbar.tvRightTitle.setVisibility(if (createUnion == 1) View.VISIBLE else View.GONE)
        mBind.toolbar.setOnRightTitleClickListener {
            onAddClanClicked()
        }
        // The adapter is set here, after `observeViewModel` registered observers that use it;
        // LiveData only delivers once the activity is started, after `onCreate` returns.
        adapter = ClanAdapter(this)
        adapter.setOnItemClickListener { data, position ->
            onClanItemClicked(
                data,
                position
            )
        }
        // 初始化 RecyclerView
        mBind.recyclerList.layoutManager = LinearLayoutManager(this)
        mBind.recyclerList.adapter = adapter
        dialogManager.showLoading(this, getString(R.string.loading_toast_02))
        // Type 1000 sends the outcome to the initial-load branch, which dismisses the loading
        // dialog shown just above.
        loadClanList(1, 1000)
        setupListeners()
    }

    private fun setupListeners() {
        mBind.etSearch.setOnFocusChangeListener(View.OnFocusChangeListener { view: View, hasFocus: Boolean ->
            onSearchFocusChanged(view, hasFocus)
        })
        mBind.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? -> onSearchEditorAction(v, actionId, event) })
    }

    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            // Gaining focus enters search mode and clears the list, like `startSearch`, but leaves
            // `searchPage` as it is; losing focus only hides the keyboard.
            searching = true
            adapter.setHighlightTop(true)
            adapter.submitList(emptyList())
        }
        showKeyboard(hasFocus)
    }

    private fun onSearchEditorAction(view:TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Search mode starts and the list clears even when the text is empty; only non-empty
            // text sends a request.
            startSearch()
            searchKeyword = mBind.etSearch.getText().toString()
            if (!StringUtil.isEmpty(searchKeyword)) {
                dialogManager.showLoading(this, getString(R.string.loading_toast_02))
                loadSearchResult(1, 1000, searchKeyword)
            }
        }
        // Returns true for every editor action, so all of them count as handled.
        return true
    }

    private fun onClanItemClicked(data: ClanData, position: Int) {
        // Only the clan's id is passed on; `position` is not used.
        ClanActivity.Companion.start(this, data.id)
    }

    private fun onAddClanClicked() {
        EditClanActivity.Companion.start(this)
    }

    private fun onBackClicked(view: View) {
        finish()
    }
}
