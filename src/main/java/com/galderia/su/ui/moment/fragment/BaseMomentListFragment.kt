/*
 * Backs a moment list screen: it builds the list adapter and binding config, and routes row taps
 * to detail and player screens. Child-view taps start like, follow, delete, not-recommend,
 * blacklist or ban requests. Before each request the targeted item and its row index are recorded
 * in selectedMoment and selectedPosition, and for ViewModel calls an action code goes in
 * pendingAction. Outcomes arrive later through the ViewModel's LiveData, praise core events or
 * onActivityResult, are applied to that recorded item, and resetSelection then clears all three.
 * viewModel must be set by initData before getDataBindingConfig reads it, and subclasses call
 * initAdapterListener and observeViewModel to wire the callbacks.
 */
package com.galderia.su.ui.moment.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import com.linkedaudio.channel.BR
import com.linkedaudio.channel.R
import com.renlabex.framework.service.CoreEvent
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.base.BaseFragment
import com.renlabex.live.ui.base.DataBindingConfig
import com.torsabex.auth.IAuthService
import com.torsabex.praise.IPraiseClient
import com.torsabex.praise.IPraiseService
import com.torsabex.user.IUserService
import com.galderia.su.ui.moment.AudioUtils
import com.galderia.su.ui.moment.MomentEntity
import com.galderia.su.ui.moment.MomentViewModel
import com.galderia.su.ui.moment.act.MomentDetailActivity
import com.galderia.su.ui.moment.act.MomentPlayerActivity
import com.galderia.su.ui.moment.adapter.MediaShowAdapter
import menu.ChatMenuItem
import menu.ChatMenuBuilder
import androidx.databinding.ViewDataBinding
import app.net.ApiResult

/**
 * 朋友圈列表基础 Fragment
 */
abstract class BaseMomentListFragment : BaseFragment() {

    /**
     * Lateinit, assigned in initData; getDataBindingConfig reads it, so reaching that first throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var viewModel: MomentViewModel
    /**
     * Created in getDataBindingConfig; listener wiring, row refreshes and list submission all need
     * it to exist first.
     */
    protected lateinit var adapter: MediaShowAdapter
    /**
     * The item the in-flight action targets; outcomes change its fields in place and then redraw
     * its row at selectedPosition, where -1 means nothing selected.
     */
    protected var selectedMoment: MomentEntity? = null
        private set
    protected var selectedPosition = -1
        private set
    /**
     * Tells the status observer which request a 200 status belongs to: 4 like toggle, 5 not
     * recommend, 6 delete, 7 blacklist, 8 ban, -1 none.
     */
    private var pendingAction = -1
    /**
     * Holds the same value as getMomentType() once getDataBindingConfig has run.
     */
    private var requestCode = -1

    /**
     * 获取朋友圈类型
     */
    abstract fun getMomentType(): Int

    /**
     * 获取布局文件 ID
     */
    abstract fun getLayoutResId(): Int

    /**
     * 获取列表操作处理者
     */
    open fun getListHandler(): Any = createListHandler()

    /**
     * The list handler under the name the mine and following lists give it.
     */
    open fun createListHandler(): Any = Any()

    /**
     * 获取过滤的 UID
     */
    open fun getFilterUid(): Long = -1

    /**
     * Besides the layout and ViewModel, this binds the list handler under BR.proxy and the adapter
     * under variable id 1; the adapter also receives the moment type and getFilterUid().
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        requestCode = getMomentType()
        adapter = MediaShowAdapter(requireContext(), this, requestCode, getFilterUid())
        return DataBindingConfig(getLayoutResId(), viewModel)
            .addBindingParam(BR.proxy, getListHandler())
            .addBindingParam(1, adapter)
    }

    override fun initData() {
        viewModel = getFragmentViewModel(MomentViewModel::class.java)
    }

    /**
     * Only results for this screen's request code with RESULT_OK and non-null data are handled;
     * anything else leaves the selection untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null) {
            // The cast allows a missing "data" extra; then the update branch below does nothing.
            val momentEntity = data.getSerializableExtra("data") as MomentEntity?
            val isRemove = data.getBooleanExtra("remove", false)

            if (selectedPosition >= 0) {
                if (isRemove) {
                    // A missing "uid_remove" gives 0, and removeMomentsByUid filters nothing for
                    // 0, so the list is only resubmitted.
                    val uid = data.getLongExtra("uid_remove", 0L)
                    removeMomentsByUid(selectedPosition, uid)
                } else {
                    momentEntity?.let {
                        // Five fields are copied onto the instance already in the list rather than
                        // swapping the object, so the adapter's item stays the same reference and
                        // just its row is redrawn.
                        selectedMoment?.apply {
                            fansRelation = it.fansRelation
                            comments = it.comments
                            giftValue = it.giftValue
                            likes = it.likes
                            isLike = it.isLike
                            notifyItemChanged(selectedPosition)
                        }
                    }
                }
            }

            resetSelection()
        }
    }

    /**
     * 关注成功
     */
    @CoreEvent(coreClientClass = IPraiseClient::class)
    fun onPraise(uid: Long) {
        // The uid argument is not read; the follow is applied to the recorded selection instead.
        dialogManager.dismissLoading()

        if (selectedPosition < 0 && selectedMoment == null) {
            return
        }
        val moment = selectedMoment!!
        // Marks the author as followed on the recorded item only; other rows by the same author
        // keep their old fansRelation.
        moment.fansRelation = 1
        notifyItemChanged(selectedPosition)
        ToastUtil.showToast(getString(R.string.suc_observe_anchor))
        resetSelection()
    }

    /**
     * 关注失败
     */
    @CoreEvent(coreClientClass = IPraiseClient::class)
    fun onPraiseFaith(error: String) {
        // Clearing the selection on failure keeps a later success event from being applied to this
        // stale item.
        dialogManager.dismissLoading()
        ToastUtil.showToast(getString(R.string.fail_observe_anchor))
        resetSelection()
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, so the AudioUtils singleton is released whenever this fragment
        // leaves the foreground.
        AudioUtils.getInstance().release()
    }

    protected fun initAdapterListener() {
        adapter.setOnItemClickListener { moment, position -> onItemClickCallback(moment, position) }
        adapter.setOnItemChildListener { moment, position, view, type ->
            onItemChildClickCallback(moment, position, view, type)
        }
    }

    /**
     * This and the next three members only forward to other members under different names.
     */
    protected fun bindingAs(): ViewDataBinding? = binding

    protected fun bindItemListeners() = initAdapterListener()

    protected fun observeBaseData() = observeViewModel()

    protected fun showNoMoments() = showEmptyState()

    protected fun observeViewModel() {
        // Message and exception results both end the loading dialog, show their text if present
        // and drop the selection, whatever action was pending.
        viewModel.messageLiveData.observe(viewLifecycleOwner) {
            dialogManager.dismissLoading()
            it?.let { message ->
                ToastUtil.showToast(message)
            }
            resetSelection()
        }
        viewModel.exceptionLiveData.observe(viewLifecycleOwner) {
            dialogManager.dismissLoading()
            it?.let { exception ->
                ToastUtil.showToast(exception.errorMessage)
            }
            resetSelection()
        }
        viewModel.statusLiveData.observe(viewLifecycleOwner) {
            // Only status 200 applies the pending action; every other value, null included, just
            // clears the selection on the resetSelection call below.
            if (it != null && it == 200) {
                when (pendingAction) {
                    4 -> { // 赞/取消赞
                        selectedMoment?.let { moment ->
                            if (moment.isLike == 1) {
                                // Toggle example: isLike 1 with likes 10 becomes isLike 0 with
                                // likes 9; the reverse adds one and shows a toast.
                                moment.isLike = 0
                                moment.likes -= 1L
                            } else {
                                moment.isLike = 1
                                moment.likes += 1L
                                ToastUtil.showToast(getString(R.string.info_zan_has))
                            }
                            notifyItemChanged(selectedPosition)
                        }
                    }
                    5 -> { // 不推荐
                        ToastUtil.showToast(getString(R.string.comment_back_recommend_decrease))
                        // Removes the item from the list object the LiveData already holds without
                        // setting a new value, then resubmits that same list through
                        // removeMomentsByUid with no uid filter.
                        val moments = viewModel.momentsLiveData.value!! as MutableCollection<MomentEntity?>
                        moments.remove(selectedMoment)
                        removeMomentsByUid(selectedPosition, null)
                    }
                    6 -> { // 删除朋友圈
                        ToastUtil.showToast(getString(R.string.comment_delete_success))
                        val moments = viewModel.momentsLiveData.value!! as MutableCollection<MomentEntity?>
                        moments.remove(selectedMoment)
                        removeMomentsByUid(selectedPosition, null)
                    }
                    7 -> { // 加入黑名单
                        ToastUtil.showToast(getString(R.string.comment_back_add_blacklist))
                        // Unlike the other removals this filters by author, so every moment from
                        // the blacklisted uid leaves the list.
                        removeMomentsByUid(selectedPosition, selectedMoment?.uid)
                    }
                    8 -> { // 屏蔽
                        ToastUtil.showToast(getString(R.string.operate_success))
                        val moments = viewModel.momentsLiveData.value!! as MutableCollection<MomentEntity?>
                        moments.remove(selectedMoment)
                        removeMomentsByUid(selectedPosition, null)
                    }
                }
            }
            resetSelection()
        }
    }

    /**
     * Called after every outcome path so one result can never be applied to a later tap's item.
     */
    protected fun resetSelection() {
        selectedPosition = -1
        selectedMoment = null
        pendingAction = -1
    }

    private fun onItemClickCallback(moment: MomentEntity, position: Int) {
        selectedMoment = moment
        selectedPosition = position
        // Passing requestCode routes the detail screen's result back to onActivityResult above.
        MomentDetailActivity.startFromFragment(this, moment.id, requestCode)
    }

    private fun onItemChildClickCallback(moment: MomentEntity, position: Int, view: View, type: Int) {
        selectedMoment = moment
        selectedPosition = position

        // Child type codes: 2 like toggle, 3 detail opened with an extra true flag, 4 follow the
        // author, 5 overflow menu, 6 media player.
        when (type) {
            2 -> {
                pendingAction = 4
                dialogManager.showLoading(context, getString(R.string.loading_toast_02))
                // isLike 0 sends a like; any other value sends a cancel.
                if (moment.isLike == 0) {
                    viewModel.likeMoment(moment.id)
                } else {
                    viewModel.cancelMomentLike(moment.id)
                }
            }
            3 -> {
                MomentDetailActivity.startFromFragment(this, moment.id, requestCode, true)
            }
            4 -> {
                dialogManager.showLoading(context, getString(R.string.loading_toast_02))
                // No pendingAction is set; the outcome comes back through onPraise or
                // onPraiseFaith instead of the status LiveData.
                ServiceManager.getService(IPraiseService::class.java).praise(moment.uid)
            }
            5 -> {
                val currentUid = ServiceManager.getService(IAuthService::class.java).currentUid
                // The author of the moment gets only the delete entry; everyone else gets the
                // moment, not-recommend and blacklist entries.
                if (moment.uid == currentUid) {
                    dialogManager.showMenu(arrayListOf(
                        ChatMenuBuilder.deleteItem {
                            dialogManager.showLoading(context, getString(R.string.loading_toast_02))
                            // pendingAction is set inside the menu callback, so dismissing the
                            // menu leaves it at -1 while the selection stays recorded.
                            pendingAction = 6
                            viewModel.deleteMoment(moment.id)
                        },
                    ), getString(R.string.loading_cancel))
                } else {
                    val menus = mutableListOf<ChatMenuItem>()
                    menus.add(ChatMenuBuilder.momentItem(context, moment))
                    menus.add(ChatMenuBuilder.notRecommendItem {
                        dialogManager.showLoading(context, getString(R.string.loading_toast_02))
                        pendingAction = 5
                        viewModel.unlikeMoment(moment.id)

                    })
                    menus.add(ChatMenuBuilder.blacklistItem {
                        dialogManager.showLoading(context, getString(R.string.loading_toast_02))
                        pendingAction = 7
                        viewModel.hideMomentFromUser(moment.uid)
                    })
                    val cacheUserInfo = ServiceManager.getService(IUserService::class.java).getCacheUserInfoByUid(currentUid)
                    // The ban entry appears only when cached info for the current uid exists and
                    // its defUser equals 9.
                    val isAdmin = cacheUserInfo != null && cacheUserInfo.defUser == 9
                    if(isAdmin) {
                        menus.add(ChatMenuBuilder.banItem {
                            dialogManager.showLoading(context, getString(R.string.loading_toast_02))
                            pendingAction = 8
                            viewModel.banMoment(moment.id)
                        })
                    }
                    dialogManager.showMenu(menus, getString(R.string.loading_cancel))
                }
            }
            6 -> {
                // The tapped view's tag supplies the media index; with no tag it starts at 0, and
                // a non-Int tag makes the cast throw.
                val index = if (view.tag != null) view.tag as Int else 0
                MomentPlayerActivity.startFromFragment(this, moment, requestCode, index)
            }
        }
    }

    private fun notifyItemChanged(i: Int) {
        adapter.notifyItemChanged(i)
    }

    private fun removeMomentsByUid(position: Int, uid: Long?) {
        // A null or non-positive uid skips filtering; for example, uid 42 makes a fresh list
        // without every item whose uid is 42 and sets it as the LiveData value.
        if ((uid ?: 0L) > 0L) {
            var m = viewModel.momentsLiveData.value!!.filterNot { it.uid == uid }.toMutableList()
            viewModel.momentsLiveData.value = m
        }
        // Always submits the current LiveData list, so it also refreshes the adapter after the
        // in-place removals above.
        adapter.submitList(viewModel.momentsLiveData.value)
    }
}

// The list screens read a result's codes in the getter form.
internal fun ApiResult<*>.getRequestType(): Int = requestType

/**
 * Exposes the result's resultType through a function call.
 */
internal fun ApiResult<*>.getResultType(): Int = resultType
