/*
 * Shows a live room's PK screen, built from PkViewModel LiveData: a paged list of waiting PK
 * invites, a list of ongoing PKs with countdowns, and a scrolling marquee of winners. Data comes
 * from pkVM.loadPkLists, from a ten-minute winner poll, and from two IM listeners. The listeners
 * turn custom PK messages into RoomPkInfoBean and pass them to handlePkInfo, which edits
 * pkInvites, pkHistory and pkRanking. Observers then derive the visible invite slice pkRecords
 * with the help of showWaitSize, and a one-second timer moves pkRanking into pkHistory while
 * dropping PKs that have ended. Starting or accepting a PK may first require taking a free mic
 * seat and then choosing a duration; listeners and timers are registered in onViewCreated and
 * released in onDestroyView.
 */
package com.renlabex.live.ui.page.room.pk

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.linkedaudio.channel.R
import com.linkedaudio.channel.BR
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.widget.marqueeview.BaseMarqueeAdapter
import app.binding.PkBinding as FragmentPkMainBinding
import app.binding.RoomPkBinding
import app.binding.RoomPkInfoBinding
import com.renlabex.framework.extentions.playSvga
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.LogUtil
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.data.bean.room.RoomPkInfoBean
import com.renlabex.live.data.bean.room.RoomPkWinBean
import com.renlabex.live.ui.base.BaseBindingAdapter
import com.renlabex.live.ui.base.BaseFragment
import com.renlabex.live.ui.base.DataBindingConfig
import com.renlabex.live.ui.page.room.pk.widget.PkWinItemAdapter
import com.renlabex.live.utils.DurationUtil
import com.torsabex.auth.IAuthService
import com.torsabex.im.custom.bean.CustomAttachment
import com.torsabex.im.custom.bean.PkInfoAttachment
import com.torsabex.im.custom.bean.PkInfoIMAttachment
import com.torsabex.im.message.IMMessageServiceImpl
import com.torsabex.im.message.IMMsgListener
import com.torsabex.manager.AvRoomDataManager
import com.torsabex.manager.IMSendCallBack
import com.torsabex.manager.ReUsedSocketManager
import com.torsabex.manager.SocketNetEaseManager
import com.galderia.su.room.MeetRoomActivity
import com.galderia.su.ui.web.WSWebViewActivity
import com.galderia.su.utils.ActivityNavigator
import app.dialog.ChargeEnterRoomDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import menu.ChatMenuItem
import app.network.PkArenaUrls
import util.ButtonItemFactory
import app.widget.DialogManager
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 *  PK主页，也就是列表
 */
class PkMainFragment : BaseFragment() {
    val TAG = PkMainFragment::class.java.simpleName

    /**
     * Number of invites visible just before an IM message changed pkInvites. The pkInvites
     * observer uses it to keep the same slice size instead of falling back to the first five rows.
     * handlePkInfo and removeFromWaitingList set it from pkRecords' size.
     */
    private var showWaitSize: Int = 0
    /**
     * Durations offered in showDurationSelector, passed to pkVM.startPk as decimal strings such as
     * "30".
     */
    private val duration5 = 5
    private val duration10 = 10
    private val duration30 = 30
    private val duration60 = 60
    /**
     * Assigned in onViewCreated and read again in onDestroyView to remove imMsgListener.
     */
    lateinit var imMessageCore: IMMessageServiceImpl
    /**
     * Ten-minute winner poll started in onViewCreated and disposed in onDestroyView.
     */
    private var winListDisposable: Disposable? = null
    /**
     * One-second timer that moves pkRanking into pkHistory. The pkHistory observer starts it, and
     * it is disposed when pkHistory becomes empty or the view is destroyed.
     */
    private var onGoListDisposable: Disposable? = null

    /**
     * Typed view binding cast from the base class binding in onViewCreated. It is null before
     * that, so every use goes through a safe call.
     */
    var pkBinding: FragmentPkMainBinding? = null
        private set

    /**
     * pkVM comes from getFragmentViewModel while shareVm comes from getActivityViewModel; the gift
     * slots and quantity written by the giftResult observer go into shareVm.
     */
    lateinit var pkVM: PkViewModel
    lateinit var shareVm: GiftViewModel

    private var waitAdapter: WaitPkAdapter? = null

    /**
     * getDataBindingConfig and every observer read pkVM, so both lateinit view models must be set
     * here first.
     */
    override fun initData() {
        pkVM = getFragmentViewModel(PkViewModel::class.java)
        shareVm = getActivityViewModel(GiftViewModel::class.java)
    }

    /**
     * Builds both list adapters with their click handlers and passes them, together with pkVM and
     * a PkMainActions proxy, to the layout. When context is null, the adapters are null and the
     * layout receives null params.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        // Accept tap on a waiting invite. Storing the position in selectedIndex lets the
        // actionResult observer remove that row later. An invite the user created is refused with
        // a toast. If the owner is already on mic, a confirm dialog calls invitePk; otherwise
        // showPkOnMic(1, item) first takes a seat and then asks again.
        waitAdapter = context?.let { WaitPkAdapter(it) }?.apply {
            setOnItemChildListener { item, position, view, viewType ->
                selectedIndex = position
                if (ServiceManager.getService(IAuthService::class.java).currentUid == item.creatorUid) {
                    ToastUtil.showToast(getString(R.string.cannot_accept_pk))
                } else {
                    if (AvRoomDataManager.get().isOwnerOnMic) {
                        dialogManager.showOkCancelDialog(
                            getString(R.string.accept_pk_tips),
                            true,
                            1,
                            object : DialogManager.DialogCallback() {
                                override fun onOk() {
                                    pkVM.invitePk(item)
                                    dialogManager.dismiss()
                                }
                            }
                        )
                    } else {
                        showPkOnMic(1, item)
                    }
                }
            }
        }

        // Avatar tap on an ongoing PK. viewType 0 comes from imageView1 and selects the creator's
        // uid, 1 comes from imageView2 and selects the receiver's. The status result arrives
        // through pkStatusText. Taps from a broadcast room owner are ignored.
        val ongoPkAdapter = context?.let { OngoPkAdapter(it) }?.apply {
            setOnItemChildListener { item, position, view, viewType ->
                if (AvRoomDataManager.get().isBroadCastRoomOwner) {
                    return@setOnItemChildListener
                }
                val uid = if (viewType == 0) {
                    item.creatorUid.toString()
                } else {
                    item.receiverUid.toString()
                }
                pkVM.loadPkStatus(uid)
            }
        }
        //绑定变量id
        return DataBindingConfig(R.layout.fragment_pk_main, pkVM)
            .addBindingParam(25, waitAdapter)
            .addBindingParam(15, ongoPkAdapter)
            .addBindingParam(BR.proxy, PkMainActions())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cast first so the helpers below can reach views; loading, winner polling and observers
        // follow, and both IM listeners added here must be removed in onDestroyView.
        pkBinding = binding as FragmentPkMainBinding
        pkVM.loadPkLists()
        startWinListPolling()

        showProgressBar()
        observeViewModel()
        setStartButtonEnabled()
        imMessageCore = IMMessageServiceImpl()
        imMessageCore.addIMMsgListener(imMsgListener)
        SocketNetEaseManager.get().addOnImMsgListener(onImMsgListener)
        // Loops the winner banner animation.
        pkBinding?.svgaH.playSvga("ws_banner_pk_win.svga", true)
    }

    /**
     * Position in pkInvites of the invite being accepted; -1 means none. It is reset after a
     * handled actionResult so a later result cannot remove a row again.
     */
    private var selectedIndex = -1
    private fun observeViewModel() {
        // Result of invitePk. It is ignored unless a row is selected and still in range; for
        // example, selectedIndex 3 with only three invites returns early. Code 200 closes the
        // activity through back(). Codes 4602 and 4603 remove the selected row, and the pkInvites
        // observer then re-slices pkRecords.
        pkVM.actionResult.observe(viewLifecycleOwner) {
            val list = pkVM.pkInvites.value?.toMutableList()
            if (selectedIndex == -1 || (list?.size ?: 0) <= selectedIndex) return@observe
            when (it.code) {
                200 -> {
                    PkMainActions().back()
                }
                4602, 4603 -> {
                    list?.removeAt(selectedIndex)
                    pkVM.pkInvites.value = list
                }
            }
            this.selectedIndex = -1
        }

        // Derives pkRecords, the visible slice of all invites, and pkLoading, which marks whether
        // more invites remain hidden.
        pkVM.pkInvites.observe(viewLifecycleOwner) {
            if (it != null) {
                hideStatusViews()
                LogUtil.info(
                    TAG,
                    ":allWaitingList.size=" + it.size + " ---,showWaitSize=" + showWaitSize
                )
                // Example: if loadMore has shown 10 rows, a new invite sets showWaitSize to 10 and
                // makes 13 invites. Since 10 < 13 and 10 > 5, the first 10 are shown and loading
                // stays true. If showWaitSize were 5, only 5 would show. When showWaitSize is at
                // least the total, everything shows.
                if (showWaitSize >= it.size) {
                    pkVM.pkRecords.value = it
                    pkVM.pkLoading.value = false
                } else {
                    if (showWaitSize > 5) {
                        pkVM.pkRecords.value = it.subList(0, showWaitSize)
                        pkVM.pkLoading.value = true
                    } else {
                        if (it.size > 5) {
                            pkVM.pkRecords.value = it.subList(0, 5)
                            pkVM.pkLoading.value = true
                        } else {
                            pkVM.pkRecords.value = it
                            pkVM.pkLoading.value = false
                        }
                    }
                }
            }
        }
        pkVM.pkHistory.observe(viewLifecycleOwner) {
            // Ensures the one-second timer runs. Each tick republishes pkHistory and re-enters
            // this observer, so the timer is stopped here once the list is empty. A later direct
            // write to pkHistory starts it again.
            startOnGoListUpdatesHelper()
            hideProgressBar()
            val waitAllSize = pkVM.pkInvites.value?.size ?: 0
            val winAllSize = pkVM.pkWinners.value?.size ?: 0
            if (onGoListDisposable != null && !onGoListDisposable!!.isDisposed) {
                if (it.size == 0) {
                    onGoListDisposable!!.dispose()
                }
            }
            LogUtil.info(
                TAG,
                ":ongoingList.size=" + it.size + "，waitSize=" + waitAllSize + " ，--winSize=" + winAllSize
            )
            // The empty view appears only when there are neither ongoing nor waiting PKs;
            // pkRefreshing turns true only if winners exist.
            if (it.size == 0 && waitAllSize == 0) {
                if (winAllSize > 0) {
                    pkVM.pkRefreshing.value = true
                }
                showNetworkErrorOrNoDataContent(
                    noDataTips = getString(R.string.empty_pk_tips),
                    showNoDataTips = true
                )
            } else {
                hideStatusViews()
            }
        }
        pkVM.pkStatusText.observe(viewLifecycleOwner) {
            // pkStatusText holds a room uid as text. If it is the current room, the PK activity
            // just closes to return there; otherwise that room is entered.
            if (AvRoomDataManager.get().mCurrentRoomInfo.uid.toString() == it) {
                (activity as RoomPKActivity).finish()
                return@observe
            }
            MeetRoomActivity.enterRoom(activity, it!!.toLong())
        }
        pkVM.giftResult.observe(viewLifecycleOwner) {
            if (it != null) {
                // Proceeds only on success with exactly three gifts. Slot 1 is filled only while
                // it is empty, so an earlier choice survives, while slots 2 and 3 and the quantity
                // are overwritten. The picker sheet then opens, and confirming it navigates to the
                // gift list.
                if (it.isSuccess && it.data != null && it.data.gifts.size == 3) {
                    if (shareVm.giftSlot1.value == null) {
                        shareVm.giftSlot1.value = it.data.gifts[0]
                    }
                    shareVm.giftSlot2.value = it.data.gifts[1]
                    shareVm.giftSlot3.value = it.data.gifts[2]

                    shareVm.quantity.value = it.data.goldNum
                    setStartButtonEnabled()
                    val selectGiftFragment = RoomPkSelGiftFragment.newInstance()
                    selectGiftFragment.show(childFragmentManager, "pksel");
                    selectGiftFragment.setListener(object : RoomPkSelGiftFragment.ConfirmListener {
                        override fun onConfirm() {
                            getNavController().navigate(R.id.action_pkMainFragment_to_pkGiftListFragment)
                        }
                    })
                } else {
                    // Code 4600 goes through the mic-seat dialog for starting a PK; any other
                    // failure re-enables the button and shows the server message.
                    if (4600 == it.code) {
                        showPkOnMic(0, null)
                    } else {
                        setStartButtonEnabled()
                        ToastUtil.showMessage(it.errorMessage)
                    }
                }
            }
        }

        pkVM.exceptionLiveData.observe(viewLifecycleOwner) { throwable ->
            LogUtil.info(TAG, ":it code =" + throwable.errorCode + " ")
            hideProgressBar()
            pkVM.pkRefreshing.value = false
            // errorCode 100 shows the empty state; any other error shows an error image whose
            // retry reloads the lists.
            if (throwable.errorCode == 100) {
                showNetworkErrorOrNoDataContent(
                    noDataTips = getString(R.string.empty_pk_tips),
                    showNoDataTips = true
                )
            } else {
                showNetworkErrorOrNoDataContent(
                    imageRes = R.mipmap.ic_fetch_data_error,
                    showRetry = true
                ) {
                    showProgressBar()
                    pkVM.loadPkLists()
                }
            }
        }

        pkVM.pkWinners.observe(viewLifecycleOwner) {
            LogUtil.info(TAG, ":winList ")
            hideProgressBar()
            // Creates a new marquee adapter on each update and starts flipping; empty results
            // leave the marquee unchanged.
            if (it.size > 0) {
                context?.let { mContext ->
                    val marqueeAdapter: BaseMarqueeAdapter<ConstraintLayout, RoomPkWinBean> =
                        PkWinItemAdapter(mContext)
                    pkBinding?.marqueeL?.setMarqueeFactory(marqueeAdapter)
                    pkBinding?.marqueeL?.startFlipping()
                    marqueeAdapter.setData(it)

                    val waitAllSize = pkVM.pkInvites.value?.size ?: 0
                    val pkIngSize = pkVM.pkHistory.value?.size ?: 0

                    // Same empty check as the pkHistory observer, so the empty state does not
                    // depend on which of the two loads finishes last.
                    if (pkIngSize == 0 && waitAllSize == 0) {
                        pkVM.pkRefreshing.value = true
                        showNetworkErrorOrNoDataContent(
                            noDataTips = getString(R.string.empty_pk_tips),
                            showNoDataTips = true
                        )
                    }
                }
            }
        }

        // Answer to startPk. The button is re-enabled on any result. 200 shows a success toast,
        // 2103 opens a recharge dialog whose button opens the wallet, and other codes show the
        // server message.
        pkVM.pkStartEvent.observe(viewLifecycleOwner) {
            setStartButtonEnabled()
            if (it != null) {
                when (it.code) {
                    200 -> ToastUtil.showMessage(getString(R.string.start_pk_success))
                    2103 -> {
                        val dialog = ChargeEnterRoomDialog.newInstance();
                        dialog.show(childFragmentManager, "chargeEnterRoom");
                        dialog.setTitleAndContent(
                            getString(R.string.charm_gold_tips),
                            getString(R.string.recharge)
                        );
                        dialog.setListener {
                            ActivityNavigator.openWallet(context);
                            dialog.dismiss();
                        }
                    }
                    else -> ToastUtil.showMessage(it.errorMessage)

                }
            }
        }
    }

    /**
     * Does nothing if the timer is already running. Otherwise it fires at once and then every
     * second, observed on the main thread. Each tick takes the pending PKs from pkRanking, appends
     * the current ongoing PKs whose endTime is still ahead, and publishes the result as pkHistory.
     * Example: pkRanking [C] and pkHistory [A ended, B running] become pkHistory [C, B].
     */
    private fun startOnGoListUpdatesHelper() {
        if (onGoListDisposable != null && !onGoListDisposable!!.isDisposed) {
            return
        }
        onGoListDisposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                var list = pkVM.pkRanking.value?.toMutableList()
                LogUtil.info(TAG, ":addOnGoList size= " + list?.size)
                if (list == null) {
                    list = mutableListOf()
                }
                // Cleared before merging so the same pending PKs are not added again on the next
                // tick.
                pkVM.pkRanking.value = null
                //保留未结束的进行中PK
                val onGoingList = pkVM.pkHistory.value
                if (onGoingList != null) {
                    for (bean in onGoingList) {
                        if (bean.endTime > System.currentTimeMillis()) {
                            list.add(bean)
                        }
                    }
                }
                pkVM.pkHistory.value = list
            }
    }

    /**
     * First load happens after ten minutes, then every ten minutes. interval emits on RxJava's
     * computation scheduler and there is no observeOn, so loadWinners is called off the main
     * thread.
     */
    @SuppressLint("CheckResult")
    private fun startWinListPolling() {
        val loadData = {
            pkVM.loadWinners();
        }
        winListDisposable =
            Observable.interval(10, 10, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io()).subscribe { loadData() }
    }

    /**
     * Handles message batches from IMMessageServiceImpl for event 0. Custom messages whose
     * CustomAttachment second is 651 are cast to PkInfoAttachment and copied into a
     * RoomPkInfoBean, with the three numeric fields between receiverUid and endTime set to zero.
     */
    private val imMsgListener =
        IMMsgListener { what, data ->
            when (what) {
                0 -> {
                    val current = Date().time
                    LogUtil.info(TAG, ": ImMessageListener=")
                    for (message in data) {
                        val targetTime = message.time
                        // The scan stops at the first message older than 60000 ms. For example, a
                        // message 61000 ms old ends the loop, and later entries in the batch are
                        // not checked.
                        if (current - targetTime > 60000) {
                            break
                        }
                        val msgType = message.msgType
                        if (msgType == MsgTypeEnum.custom) {
                            val attachment = message.attachment
                            var action = 0
                            if (attachment is CustomAttachment) {
                                action = attachment.second
                            }
                            //PK信息自定义消息
                            if ((action == 651)) {
                                LogUtil.info(
                                    TAG,
                                    ": CUSTOM_MSG_PK_MALL_INFO"
                                )
                                val bean = message.attachment as PkInfoAttachment
                                val pkInfoBean = RoomPkInfoBean(
                                    bean.createTimeMill,
                                    bean.creatorAvatar,
                                    bean.creatorErBanNo,
                                    bean.creatorNick,
                                    bean.creatorRoomUid,
                                    bean.creatorUid,
                                    bean.giftId,
                                    bean.pkRecordId,
                                    bean.pkStatus,
                                    bean.receiverAvatar,
                                    bean.receiverErBanNo,
                                    bean.receiverNick,
                                    bean.receiverRoomUid,
                                    bean.receiverUid,
                                    0f,
                                    0f,
                                    0L,
                                    bean.endTime,
                                )
                                handlePkInfo(pkInfoBean)
                            }
                        }
                    }
                }
            }
        }

    /**
     * Socket path for the same PK data. s is parsed as JSON, and only seconds 65 with a "second"
     * field of 651 is handled. data is then cast to PkInfoIMAttachment and built into the same
     * bean as on the IM path.
     */
    private val onImMsgListener =
        SocketNetEaseManager.OnImMsgListener { seconds, s, data ->
            val json = JSON.parseObject(s)
            val action = json.getInteger("second")
            if ((seconds == 65 && action != null && action == 651)) {
                val bean = data as PkInfoIMAttachment
                val pkInfoBean = RoomPkInfoBean(
                    bean.createTimeMill,
                    bean.creatorAvatar,
                    bean.creatorErBanNo,
                    bean.creatorNick,
                    bean.creatorRoomUid,
                    bean.creatorUid,
                    bean.giftId,
                    bean.pkRecordId,
                    bean.pkStatus,
                    bean.receiverAvatar,
                    bean.receiverErBanNo,
                    bean.receiverNick,
                    bean.receiverRoomUid,
                    bean.receiverUid,
                    0f,
                    0f,
                    0L,
                    bean.endTime,
                )
                handlePkInfo(pkInfoBean)
            }
        }

    /**
     * Applies a PK status change; statuses other than 0, 1 and 3 are ignored. Status 0 records the
     * visible count and puts the invite at the top of pkInvites; a repeated status-0 message adds
     * a second copy. Status 3 removes the invite and notifies the creator with a toast.
     */
    fun handlePkInfo(pkInfoBean: RoomPkInfoBean) {
        when (pkInfoBean.pkStatus) {
            0 -> {
                val waitAllSize = pkVM.pkRecords.value?.size ?: 0
                showWaitSize = waitAllSize
                LogUtil.info(
                    TAG,
                    "ClickProxy:showWaitSize==" + waitAllSize + " "
                )
                val list = pkVM.pkInvites.value?.toMutableList() ?: mutableListOf()
                list.add(0, pkInfoBean)
                pkVM.pkInvites.value = list
            }
            // Started PK. It goes straight into pkHistory when that is empty, which also starts
            // the timer through the observer. Otherwise it goes into pkRanking for the next tick
            // to merge. The matching invite is then dropped, and the creator is told that the
            // receiver accepted.
            1 -> {
                //接受邀请 正式开始
                val list = pkVM.pkRanking.value?.toMutableList() ?: mutableListOf()
                list.add(0, pkInfoBean)
                if (pkVM.pkHistory.value == null || pkVM.pkHistory.value!!.size == 0) {
                    pkVM.pkHistory.value = list
                } else {
                    pkVM.pkRanking.value = list
                }

                //删除本地缓存的邀请消息
                removeFromWaitingList(pkInfoBean)

                if (pkInfoBean.creatorUid == ServiceManager.getService(IAuthService::class.java).currentUid) {
                    ToastUtil.showMessage(pkInfoBean.receiverNick + getString(R.string.toast_accept_pk))
                }
            }
            3 -> {
                removeFromWaitingList(pkInfoBean)
                val currentUid = ServiceManager.getService(IAuthService::class.java).currentUid
                if (currentUid == pkInfoBean.creatorUid) {
                    ToastUtil.showMessage(getString(R.string.pk_back))
                }
            }
        }
    }

    /**
     * Records the visible count first so the re-slice keeps the same number of rows. It matches on
     * creatorUid plus pkRecordId and removes only the first match. With no match, an unchanged
     * copy is still published. It also sets the passed bean's pkStatus to 0.
     */
    private fun removeFromWaitingList(bean: RoomPkInfoBean) {
        val waitAllSize = pkVM.pkRecords.value?.size ?: 0
        showWaitSize = waitAllSize
        LogUtil.info(
            TAG,
            "ClickProxy:showWaitSize==" + waitAllSize + " "
        )

        val allWaitingList = pkVM.pkInvites.value?.toMutableList()
        bean.pkStatus = 0
        val index = allWaitingList?.indexOfFirst {
            bean.creatorUid == it.creatorUid && bean.pkRecordId == it.pkRecordId
        } ?: -1

        if (index != -1) {
            allWaitingList?.removeAt(index);
        }
        pkVM.pkInvites.value = allWaitingList

    }

    /**
     * Switches the start button between a ready look and a disabled loading look. It does nothing
     * before pkBinding is set. Callers disable it while a start request or dialog is pending, and
     * error, cancel and result paths re-enable it.
     */
    private fun setStartButtonEnabled(enabled: Boolean = true) {
        if (enabled) {
            pkBinding?.let {
                it.btnStartPk.isEnabled = true
                it.tvStartPk.text = getString(R.string.start_pk_tips)
                it.tvStartPk.setTextColor(resources.getColor(R.color.white))
                it.tvStartPk.setBackgroundResource(R.drawable.shape_login_button_selected)
            }
        } else {
            pkBinding?.let {
                it.btnStartPk.isEnabled = false
                it.tvStartPk.text = getString(R.string.loading_toast_02)
                it.tvStartPk.setTextColor(resources.getColor(R.color.color_3e3e3e))
                it.tvStartPk.setBackgroundResource(R.color.color_CCCCCC)
            }
        }
    }

    /**
     * Stops both timers and detaches both IM listeners, which hold this fragment and its view
     * model; a new view registers them again in onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (onGoListDisposable != null && !onGoListDisposable!!.isDisposed) {
            onGoListDisposable?.dispose()
        }
        if (winListDisposable != null && !winListDisposable!!.isDisposed) {
            winListDisposable?.dispose()
        }
        imMessageCore.removeIMMsgListener(imMsgListener)
        SocketNetEaseManager.get().removeOnImMsgListener(onImMsgListener)
    }

    /**
     * Click proxy given to the layout as BR.proxy; the actionResult observer also calls back()
     * directly.
     */
    inner class PkMainActions {
        /**
         * Casts activity to RoomPKActivity, so this fragment must be hosted there.
         */
        fun back() {
            (activity as RoomPKActivity).finish()
        }

        fun showRule() {
            WSWebViewActivity.start(context, PkArenaUrls.pkArenaUrl)
        }

        //加载更多
        fun loadMore() {
            // Reveals five more invites. With 12 in total and 5 shown, 12 - 5 = 7 > 5, so 10 are
            // shown. Next, 12 - 10 = 2, so all 12 show and pkLoading clears. With exactly 10 in
            // total and 5 shown, the difference of 5 is not > 5, so all 10 appear at once.
            val allWaitingList = pkVM.pkInvites.value
            if (allWaitingList != null) {
                val showSize = pkVM.pkRecords.value?.size ?: 0
                //有更多对项
                if (allWaitingList.size - showSize > 5) {
                    pkVM.pkRecords.value = allWaitingList.subList(0, 5 + showSize)
                } else {
                    pkVM.pkRecords.value = allWaitingList
                    pkVM.pkLoading.value = false
                }
            }
        }

        /**
         * Disables the button at once to block repeat taps. An owner already on mic goes straight
         * to choosing a duration; anyone else must take a seat first.
         */
        fun startNewPk() {
            setStartButtonEnabled(false)
            if (AvRoomDataManager.get().isOwnerOnMic) {
                showDurationSelector()
            } else {
                showPkOnMic(0, null)
            }
        }
    }

    /**
     * Re-enables the button while the menu is open. Each option disables it again and calls
     * startPk with 5, 10, 30 or 60, and the answer comes back through pkStartEvent.
     */
    private fun showDurationSelector() {
        setStartButtonEnabled()
        val buttonItems = ArrayList<ChatMenuItem>(4)
        val item5 = ButtonItemFactory.createButtonItem(getString(R.string.pk_duration_1)) {
            setStartButtonEnabled(false)
            pkVM.startPk(duration5.toString())
        }
        val item10 = ButtonItemFactory.createButtonItem(getString(R.string.pk_duration_2)) {
            setStartButtonEnabled(false)
            pkVM.startPk(duration10.toString())
        }
        val item30 = ButtonItemFactory.createButtonItem(getString(R.string.pk_duration_3)) {
            setStartButtonEnabled(false)
            pkVM.startPk(duration30.toString())
        }
        val item60 = ButtonItemFactory.createButtonItem(getString(R.string.pk_duration_4)) {
            setStartButtonEnabled(false)
            pkVM.startPk(duration60.toString())
        }
        buttonItems.add(item5)
        buttonItems.add(item10)
        buttonItems.add(item30)
        buttonItems.add(item60)
        dialogManager.showButtonListDialog(
            getString(R.string.start_pk_sel_duration_title),
            getString(R.string.start_pk_sel_gift_tips),
            buttonItems,
            getString(R.string.loading_cancel)
        )
    }

    /**
     * Asks the user to go on mic. pkType 0 continues to choosing a duration, and 1 asks to confirm
     * accepting item, which must be non-null for type 1. Cancel re-enables the start button.
     */
    private fun showPkOnMic(pkType: Int, item: RoomPkInfoBean?) {
        dialogManager.showOkCancelDialog(
            getString(R.string.pk_on_mic),
            true,
            1,
            object : DialogManager.DialogCallback() {
                override fun onCancel() {
                    super.onCancel()
                    setStartButtonEnabled()
                }

                override fun onOk() {
                    // Int.MIN_VALUE means no free seat. Otherwise the current user is put into
                    // that seat of the current room's mic queue.
                    val freeMicPosition = AvRoomDataManager.get().findFreeMicPosition()
                    if (freeMicPosition == Int.MIN_VALUE) {
                        setStartButtonEnabled()
                        ToastUtil.showToast(getString(R.string.pk_not_mic))
                        return
                    }
                    val roomInfo = AvRoomDataManager.get().mCurrentRoomInfo ?: return
                    ReUsedSocketManager.get().updateQueue(
                        roomInfo.roomId.toString(),
                        freeMicPosition,
                        ServiceManager.getService(IAuthService::class.java).currentUid,
                        object : IMSendCallBack() {
                            override fun onError(i: Int, errorMsg: String) {
                                ToastUtil.showToast(errorMsg)
                                setStartButtonEnabled()
                            }

                            override fun onSuccess(data: String) {
                                if (pkType == 0) {
                                    showDurationSelector()
                                } else if (pkType == 1) {
                                    dialogManager.showOkCancelDialog(
                                        getString(R.string.accept_pk_tips),
                                        true,
                                        1,
                                        object : DialogManager.DialogCallback() {
                                            override fun onOk() {
                                                pkVM.invitePk(item!!)
                                                dialogManager.dismiss()
                                            }
                                        }
                                    )
                                }
                            }
                        })
                    // Dismisses the dialog right after sending, before the socket callback
                    // answers.
                    dialogManager.dismiss()
                }
            })
    }

    /**
     * Row adapter for ongoing PKs. Its DiffUtil callback treats any two items as the same item
     * with changed contents, so a list update rebinds each row. Each rebind recomputes the
     * countdown text as endTime minus the current time.
     */
    class OngoPkAdapter constructor(
        private val adapterContext: Context
    ) : BaseBindingAdapter<RoomPkInfoBean, RoomPkInfoBinding>(
        adapterContext,
        R.layout.adapter_room_pk_ongo_item,
        object : DiffUtil.ItemCallback<RoomPkInfoBean>() {
            override fun areItemsTheSame(
                oldItem: RoomPkInfoBean,
                newItem: RoomPkInfoBean
            ): Boolean {
                return true
            }

            override fun areContentsTheSame(
                oldItem: RoomPkInfoBean,
                newItem: RoomPkInfoBean
            ): Boolean {
                return false
            }
        }
    ) {
        override fun onBindItem(binding: RoomPkInfoBinding, item: RoomPkInfoBean, holder: RecyclerView.ViewHolder) {
            binding.setPkInfo(item)
            val current = item.endTime - System.currentTimeMillis();
            val left = DurationUtil.formatDuration(current);
            binding.textView5.text = left;
            binding.imageView1.setOnClickListener {
                // bindingAdapterPosition is read at click time, so it reflects the row's current
                // position rather than its position at bind time. viewType 0 marks the creator
                // image.
                mOnItemChildListener?.onItemChildClick(item, holder.bindingAdapterPosition, it, 0);
            };

            binding.imageView2.setOnClickListener {
                mOnItemChildListener?.onItemChildClick(item, holder.bindingAdapterPosition, it, 1);
            };
        }
    }

    /**
     * Row adapter for waiting invites; textC is the accept control and reports viewType 1. Its
     * DiffUtil callback treats all items as the same item and compares contents by creatorUid
     * only.
     */
    class WaitPkAdapter(private val adapterContext: Context) :
        BaseBindingAdapter<RoomPkInfoBean, RoomPkBinding>(
        adapterContext,
        R.layout.adapter_room_pk_wait_item,
        object : DiffUtil.ItemCallback<RoomPkInfoBean>() {
            override fun areItemsTheSame(oldItem: RoomPkInfoBean, newItem: RoomPkInfoBean): Boolean {
                return true
            }

            override fun areContentsTheSame(oldItem: RoomPkInfoBean, newItem: RoomPkInfoBean): Boolean {
                return oldItem.creatorUid == newItem.creatorUid
            }
        }
    ) {

        override fun onBindItem(binding: RoomPkBinding, item: RoomPkInfoBean, holder: RecyclerView.ViewHolder) {
            binding.setRoomPkInfo(item)
            binding.textC.setOnClickListener {
                mOnItemChildListener?.onItemChildClick(item, holder.bindingAdapterPosition, it, 1);
            };
        }
    }
}
