/*
 * Shows the members of one clan, identified by the ID extra that start puts in the intent, as a
 * paged list with search, kick-out and share actions. onCreate reads the ID, subscribes to
 * ClanViewModel's LiveData and then requests the first page. Every request goes through loadPage
 * or searchMembers, which record the page number and pass a request type (1000, 2000 or 3000); the
 * listLiveData observer uses that type to decide how to finish the refresh layout. The searching
 * flag picks which list the adapter shows and which list a kick-out edits, and selectedPosition
 * carries the tapped row from deleteMember to the statusLiveData observer.
 */
package com.galderia.su.ui.me.clan.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MemberListBinding
import app.clan.ClanViewModel
import app.clan2.ClanMemberAdapter
import app.net.ApiResult
import com.linkedaudio.channel.BR
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.util.string.StringUtil
import com.netease.nim.uikit.common.util.sys.ClipboardUtil
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.http.ApiException
import com.renlabex.live.ui.base.BaseActivity
import com.renlabex.live.ui.base.DataBindingConfig
import com.renlabex.live.ui.page.activity.FriendListActivity
import com.renlabex.live.ui.page.me.UserInfoActivity
import com.torsabex.WebUrl
import com.galderia.su.ui.me.clan.ClanRecord
import dialogs.KickOutConfirmDialog

class MemberListActivity : BaseActivity() {
    private val TAG = MemberListActivity::class.java.simpleName

    /**
     * Set in initViews; getBindingConfig reads it, so it must be assigned before the binding
     * config is built.
     */
    private lateinit var mViewModel: ClanViewModel
    private lateinit var mBind: MemberListBinding
    private lateinit var adapter: ClanMemberAdapter
    /**
     * True from search-field focus or an IME search until clearSearch; it decides which LiveData
     * feeds the adapter and which list a kick-out edits.
     */
    private var searching = false
    /**
     * 0 means no ID arrived; onCreate finishes on it and the share and copy actions return early.
     */
    private  var clanId:Long =0L
    /**
     * Last page requested in each mode; loadNextPage asks for one more, e.g. page 2 becomes a
     * request for page 3.
     */
    private var page:Int=1
    /**
     * -1 means no kick-out is pending; any value of 0 or more is the row index that the next
     * status 200 removes.
     */
    private var selectedPosition: Int = -1
    private var searchPage:Int=1

    /**
     * Set on every IME search, even when empty; searchMembers falls back to it when called without
     * a key, as refresh, load-more and retry do.
     */
    @Volatile
    private var keyword:String=""
    /**
     * Binds the view model and a MemberActions instance as proxy, so the layout's handlers call
     * the methods of MemberActions.
     */
    override fun getBindingConfig(): DataBindingConfig {
        // 5: 绑定变量 id
        return DataBindingConfig(R.layout.activity_member_list, mViewModel)
            .addBindingParam(BR.proxy, MemberActions())
    }

    override fun initViews() {
        mViewModel = getActivityViewModel(ClanViewModel::class.java)
    }

    override fun blackStatusBar(): Boolean = true

    companion object{
        fun start(context: Context, clanId: Long) {
            val intent = Intent(context, MemberListActivity::class.java)
            intent.putExtra("ID", clanId)
            context.startActivity(intent)
        }
    }

    /**
     * Returns false for a null or empty name and whenever getPackageInfo throws, such as for a
     * package that is not installed.
     */
    fun isAppInstalled(context: Context, packageName: String?): Boolean {
        if (TextUtils.isEmpty(packageName)) {
            return false
        }
        return try {
            // 传递的是包名
            val packageManager = context.packageManager
            packageManager.getPackageInfo(packageName!!, 0)
            true
        } catch (e: Exception) {
            false
        }
    }


    /**
     * observeViewModel runs before init, so the observers are in place when init starts the
     * first-page load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = binding as MemberListBinding
        clanId = intent.getLongExtra("ID",0L)
        if(clanId == 0L){
            finish()
        }
        observeViewModel()
        init()
    }

    private fun init() {
        mBind.toolbar.setOnBackBtnListener { view: View -> onBackClick(view) }
        mBind.toolbar.setOnRightImgBtnClickListener { showMoreMenu() }
        // Members mode with a remove label: a row tap opens the user's profile and a child tap
        // asks to confirm a kick-out.
        adapter = ClanMemberAdapter(this)
        //成员页面显示
        adapter.mode = ClanMemberAdapter.modeMembers
        adapter.actionLabel = R.string.remove
        adapter.setOnItemClickListener { item, position -> onItemClick(item, position) }
        adapter.setOnItemChildListener { item, position, view, viewType ->
            onItemChildClick(
                item,
                position,
                view,
                viewType
            )
        }
        mBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mBind.recyclerView.adapter = adapter
        // The progress dialog is dismissed by the listLiveData, exceptionLiveData or toastMessage
        // observer.
        dialogManager.showProgressDialog(this, getString(R.string.loading_toast_02))
        loadPage(1,1000)
        bindSearchListeners()

    }

    private fun hideEmptyView() {
        mBind.emptyLayout.setVisibility(View.GONE)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun showMoreMenu() {
        mBind.bottomLayout.setVisibility(View.VISIBLE)
    }

    private fun onItemClick(item: ClanRecord, position: Int) {
        //进入成员页面
        UserInfoActivity.start(this@MemberListActivity,item.uid)
    }

    /**
     * Only confirming the dialog starts deleteMember, with the position captured when the row was
     * tapped.
     */
    private fun onItemChildClick(item: ClanRecord, position: Int, view: View, viewType: Int) {
        val dialog = KickOutConfirmDialog(this@MemberListActivity)
        dialog.setOnConfirmListener { deleteMember(position,item)  }
        dialog.show()
    }
    /**
     * Stores the position so that the statusLiveData observer knows which row to drop once the
     * kick-out reports 200.
     */
    private fun deleteMember(position:Int,item: ClanRecord) {
        selectedPosition = position
        dialogManager.showProgressDialog(this, getString(R.string.loading_toast_02))
        mViewModel.kickOutMember(item.unionId.toString(), item.uid.toString())
    }

    private fun bindSearchListeners() {
        mBind.searchInput.onFocusChangeListener =
            View.OnFocusChangeListener { v, b -> onSearchFocusChange(v, b) }

        // 编辑框事件监听
        mBind.searchInput.setOnEditorActionListener { v, actionId, event ->
            onSearchEditorAction(v, actionId, event)
            true
        }
    }

    /**
     * Gaining focus clears the shown list before any query runs; losing focus only hides the
     * keyboard.
     */
    private fun onSearchFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            searching = true
            adapter.submitList(emptyList())
        }
        showKeyboard(hasFocus)
    }

    /**
     * An empty keyword still enters search mode and empties the list, but sends no request. The
     * method always returns false, while the listener at the call site reports the action as
     * handled.
     */
    private fun onSearchEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            enterSearchMode()
            keyword = mBind.searchInput.text.toString()
            if (StringUtil.isEmpty(keyword)) return false
            dialogManager.showProgressDialog(this, getString(R.string.loading_toast_02))
            searchMembers(1,1000,keyword)
        }
        return false
    }
    /**
     * With no focused view, showing falls back to a forced toggle; hiding uses both the focused
     * view's window token and the search field's token.
     */
    private fun showKeyboard(show: Boolean) {
        val imm =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (show) {
            if (this.currentFocus == null) {
                imm.toggleSoftInput(
                    InputMethodManager.SHOW_FORCED,
                    0
                )
            } else {
                imm.showSoftInput(this.currentFocus, 0)
            }
        } else {
            if (currentFocus != null)
                imm.hideSoftInputFromWindow(
                    this.currentFocus!!.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            imm.hideSoftInputFromWindow(
                mBind.searchInput.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }
    inner class MemberActions {
        fun focusSearch() {
            mBind.searchInput.requestFocus()
        }

        fun clearSearchIfSearching() {
            if (searching) {
                clearSearch()
            }
        }

        /**
         * Always requests page 1 with type 2000; in search mode searchMembers reuses the stored
         * keyword.
         */
        fun refresh() {
            val action = if (searching) 2000 else 2000
            if (searching) {
                searchMembers(1, action)
            } else {
                loadPage(1, action)
            }
        }

        fun loadNextPage() {
            if (searching) {
                searchMembers(searchPage + 1, 3000)
            } else {
                loadPage(page + 1, 3000)
            }
        }

        fun hideMoreMenu() {
            mBind.bottomLayout.setVisibility(View.GONE)
        }

        /**
         * The share text is the clan_share_app string formatted with the clan ID. The intent is
         * limited to the checked package only when that package is installed, and the chooser is
         * shown in both cases.
         */
        fun shareToApps() {
            if (clanId == 0L) return
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(
                Intent.EXTRA_TEXT,
                String.format(getString(R.string.clan_share_app), clanId)
            )
            intent.setType("text/plain")
            if (isAppInstalled(baseContext, "com.whatsapp")) {
                intent.setPackage("com.whatsapp")
            }
            val shareIntent = Intent.createChooser(intent, "Select app to share")
            startActivity(shareIntent)
            mBind.bottomLayout.setVisibility(View.GONE)
        }

        fun copyInviteLink() {
            if (clanId == 0L) return
            // For example, clan ID 42 gives SHARE_INVITE followed by "?clanId=42".
            val copyLink: String = WebUrl.SHARE_INVITE + "?clanId=" + clanId
            ClipboardUtil.clipboardCopyText(this@MemberListActivity, "Clipboard", copyLink)
            // The confirmation toast is shown only when showClipToast returns true.
            if (ClipboardUtil.showClipToast()) {
                ToastUtil.showToast(getString(R.string.invite_link_info))
            }
            mBind.bottomLayout.setVisibility(View.GONE)
        }

        fun shareClanMessage() {
            if (clanId == 0L) return
            val content: String = String.format(getString(R.string.clan_share_msg), clanId)
            FriendListActivity.launchWithMessage(this@MemberListActivity, content)
            mBind.bottomLayout.setVisibility(View.GONE)
        }
    }

    /**
     * Page 1 clears the no-more-data mark so that load-more works again after an earlier end. An
     * empty key is replaced by the stored keyword.
     */
    private fun searchMembers(page:Int, requestType:Int,  key:String="") {
        this.searchPage = page
        if (page == 1) {
            mBind.refreshLayout.setNoMoreData(false)
        }
        mViewModel.loadClanMembers(clanId.toString(), searchPage, requestType, if (key.isEmpty()) keyword else key)

    }

    /**
     * Its results arrive through clanMemberList and listLiveData.
     */
    private fun loadPage(page:Int, requestType:Int) {
        this.page = page
        if (page == 1) {
            mBind.refreshLayout.setNoMoreData(false)
        }
        mViewModel?.loadMemberList(clanId.toString(), page, requestType)
    }

    /**
     * clanMemberList is submitted on every change, even while searching, whereas clanRecordList
     * reaches the adapter only in search mode.
     */
    private fun observeViewModel() {
        mViewModel.clanMemberList.observe(this@MemberListActivity, Observer { data ->
            if (data == null) return@Observer
            adapter.submitList(data)
        })
        mViewModel.clanRecordList.observe(this@MemberListActivity, Observer { data ->
            if (data == null) return@Observer
            if (!searching) return@Observer
            adapter.submitList(data)
        })

        // Every result first dismisses the progress dialog and is then handled by the request type
        // set in loadPage or searchMembers.
        mViewModel.listLiveData.observe(this@MemberListActivity, Observer { dataResult: ApiResult<Any> ->
            dialogManager.dismissDialog()
            // 1000: 首页, 2000: 刷新, 3000: 加载更多
            when (dataResult.requestType) {
                // First-page results: 100 shows the empty layout with the no-data text, 200 hides
                // it, 300 hides it and turns off load-more, and any other value shows the error
                // text with retry.
                1000 -> when (dataResult.resultType) {
                    100 -> {
                        updateEmptyState(false)
                    }
                    200 -> {
                        hideEmptyView()
                    }
                    300 -> {
                        hideEmptyView()
                        mBind.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    else -> {
                        updateEmptyState(true)
                    }
                }
                // A refresh always ends the pull-to-refresh; result 300 also turns off further
                // loading.
                2000 -> {
                    if (dataResult.resultType == 300) {
                        mBind.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    mBind.refreshLayout.finishRefresh()
                }
                // Load-more ends normally unless the result is 300, which marks the list as
                // complete.
                3000 -> if (dataResult.resultType == 300) {
                    mBind.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mBind.refreshLayout.finishLoadMore()
                }
            }
        })
        // On 200 with a pending row, the row is removed from the current mode's list, the list is
        // written back, and the adapter is updated. For example, a kick-out at row 3 while
        // searching removes index 3 of clanRecordList, then selectedPosition returns to -1.
        mViewModel.statusLiveData.observe(this@MemberListActivity, Observer { integer: Int? ->
            if (integer == null) return@Observer
            if (integer == 200 && selectedPosition >= 0) {
                if (searching) {
                    val searchList: MutableList<ClanRecord>? = mViewModel.clanRecordList.value
                    searchList?.removeAt(selectedPosition)
                    mViewModel!!.clanRecordList.setValue(searchList)
                    adapter.submitList(searchList)
                } else {
                    val memberList: MutableList<ClanRecord>? = mViewModel.clanMemberList.value
                    memberList?.removeAt(selectedPosition)
                    mViewModel!!.clanMemberList.setValue(memberList)
                    adapter.submitList(memberList)
                }
                selectedPosition = -1
            }
        })
        // Errors dismiss the progress dialog and show the exception's errorMessage as a toast.
        mViewModel.exceptionLiveData.observe(this@MemberListActivity, Observer { throwable: ApiException? ->
            dialogManager.dismissDialog()
            if (throwable != null) {
                ToastUtil.showToast(throwable.errorMessage)
            }
        })
        mViewModel.toastMessage.observe(this@MemberListActivity, Observer { msg: String? ->
            dialogManager.dismissDialog()
            if (msg != null) {
                ToastUtil.showToast(msg)
            }
        })

    }

    /**
     * Shows the member list already held in clanMemberList again without a new request, and resets
     * the keyword and search page.
     */
    private fun clearSearch() {
        hideEmptyView()
        keyword=""
        mBind.searchInput.setText("")
        mBind.searchInput.clearFocus()
        showKeyboard(false)
        searchPage = 1
        searching = false
        adapter.submitList(mViewModel!!.clanMemberList.value)
    }
    /**
     * Empties the list so that results for the new query are not mixed with the previous rows.
     */
    private fun enterSearchMode() {
        searchPage = 1
        searching = true
        adapter.submitList(emptyList())
    }
    /**
     * Both states show ivBack, but only the error state attaches the retry click to it.
     */
    private fun updateEmptyState(isError: Boolean) {
        mBind.emptyLayout.setVisibility(View.VISIBLE)
        mBind.ivBack.setVisibility(View.VISIBLE)
        mBind.progressBar.setVisibility(View.GONE)
        if (isError) {
            mBind.tvAction.text = getString(R.string.fetch_data_error_tips_02)
            mBind.ivBack.setOnClickListener { view: View -> onRetryClick(view) }
        } else {
            mBind.tvAction.text = getString(R.string.no_data)
        }
    }

    /**
     * Restarts page 1 with type 1000 in the current mode, so its result goes back through the
     * first-page branch.
     */
    private fun onRetryClick(view: View) {
        mBind.progressBar.setVisibility(View.VISIBLE)
        mBind.ivBack.setVisibility(View.GONE)
        if (searching) {
            searchMembers(1, 1000)
        } else {
            loadPage(1, 1000)
        }
    }
}
