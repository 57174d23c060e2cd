/*
 * Starts a one-to-one audio or video chat with one target user, using audio when chatType is 1 and
 * video for any other value. startChat is the entry point. It refuses broadcast room owners and
 * asks a user who is in a room to leave it first, through exitRoom, whose callback then runs
 * checkStatus; anyone else gets the status check at once. The check can open OneChatActivity with
 * a returned record, show a product list whose choice places a new order through requestOrder, or
 * show a VIP dialog. Throughout, resetSign tells the registered listener false when a check starts
 * and true when the flow ends or waits on the user.
 */
package com.renlabex.live.ui.page.onechat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.linkedaudio.channel.R
import com.renlabex.client.libcommon.net.rxnet.RetrofitFactory
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.framework.im.IMProCallBack
import com.renlabex.framework.im.IMReportBean
import com.renlabex.framework.util.LogUtil
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.data.bean.OcCheckBean
import com.renlabex.live.data.bean.OcOrderBean
import com.renlabex.live.data.bean.OcVideoCheckBean
import com.renlabex.live.ui.page.member.MemberActivity
import com.torsabex.manager.AvRoomDataManager
import com.torsabex.manager.ReUsedSocketManager
import com.torsabex.manager.RoomEvent
import com.torsabex.manager.SocketNetEaseManager
import com.galderia.su.utils.ActivityNavigator
import app.dialog.ChatFeeDialog
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import model.ChatFeeItem
import app.network.ApiService
import io.reactivex.schedulers.Schedulers
import io.reactivex.SingleObserver
import app.widget.DialogManager

/**
 * activity hosts every dialog, toast and launched screen. targetId is sent to the server as a
 * string and passed on to OneChatActivity. chatType 1 selects the audio endpoints and extras; any
 * other value selects the video ones.
 */
class OneChatAction(private val activity: Activity,
                    private val targetId: Long,
                    private val chatType: Int) {
    /**
     * Products from the latest status check, filled only after a successful check;
     * startOneChatActivity passes them on as the oneChat_prods extra.
     */
    private var prodList: ArrayList<ChatFeeItem> = ArrayList()
    /**
     * Created lazily by getDialog and reused for the VIP, no-gold and leave-room prompts.
     */
    private var dialog: DialogManager? = null
    /**
     * Optional; while it is null, resetSign does nothing.
     */
    private var listener: ResetSignListener? = null
    private var apiService: ApiService? = null

    /**
     * Receives false when a status check starts and true when the flow finishes or hands control
     * to the user, so the caller can tell whether a check is in progress.
     */
    interface ResetSignListener {
        fun resetSign(reset: Boolean)
    }

    /**
     * Creates the DialogManager on first use and marks it not cancelable, then returns the same
     * instance on later calls.
     */
    private fun getDialog(): DialogManager? {
        if (dialog == null) {
            dialog = DialogManager(this.activity)
            dialog!!.setCancelable(false)
        }
        return dialog
    }

    /**
     * Builds the Retrofit service once and caches it. RetrofitFactory.getInstance() is called
     * before create, and its return value is not used.
     */
    private fun getApiService(): ApiService {
        if (apiService == null) {
            RetrofitFactory.getInstance()
            apiService = RetrofitFactory.create(ApiService::class.java)
        }
        return apiService!!
    }

    private fun requestOrder(prodId: String) {
        // Called only so that apiService is set before the non-null assertions below.
        getApiService()
        val targetId = this.targetId.toString()
        // chatType 1 creates an audio order and any other value a video order; both take the
        // product id and the target id as strings.
        val orderRequest = if (chatType == 1) apiService!!.createAudioOrder(prodId, targetId) else apiService!!.createVideoOrder(prodId, targetId)
        // The request runs on the IO scheduler and OrderCheckCallback handles it on the main
        // thread, where it can show dialogs and start activities.
        orderRequest.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(OrderCheckCallback(prodId, this))
    }

    /**
     * Releases the local room data, then asks ReUsedSocketManager to leave the room;
     * ExitRoomCallback continues with checkStatus only on a successful report.
     */
    private fun exitRoom(roomId: Long) {
        if (!TextUtils.isEmpty(roomId.toString())) {
            AvRoomDataManager.get().release()
            LogUtil.debug("exitRoom", "exitRoom($roomId) 云信的房间退出")
        }
        ReUsedSocketManager.get().exitRoom(roomId, ExitRoomCallback(roomId, this))
    }

    private fun checkStatus() {
        if (chatType == 1) {
            checkAudioStatus()
        } else {
            checkVideoStatus()
        }
    }

    private fun checkAudioStatus() {
        // Reports false while the check runs. The error handler, an unsuccessful result, the
        // dialog callbacks and startOneChatActivity report true again.
        resetSign(false)
        // A new list per check, so products from an earlier check are not carried over.
        prodList = ArrayList()
        getApiService().checkAudioOrder(targetId.toString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ServiceResult<OcCheckBean>> {
                    override fun onSuccess(result: ServiceResult<OcCheckBean>) {
                        val type = AudioCheckTypeToken().type
                        // The TypeToken subclass carries the full type ServiceResult<OcCheckBean>,
                        // which decryptEnvelope receives before any field of result is read.
                        result.decryptEnvelope(type)
                        LogUtil.debug("oneChatCheck", "netRequest success thread.name=" + Thread.currentThread())
                        // Code 1333 is tested before isSuccess, so it leads to the VIP dialog
                        // whatever isSuccess would say.
                        if (result.code == 1333) {
                            showVipDialog()
                        } else if (result.isSuccess) {
                            prodList.addAll((result.data).prodList)
                            val audioOrder: OcOrderBean = result.data.audioOrder
                            // Status 1 uses the returned audioOrder, whose product and record ids
                            // go into the bundle. Status 0 lets the user pick a product, and any
                            // other status only shows the message.
                            if ((result.data).status == 1) {
                                val bundle = Bundle()
                                bundle.putString("oneChat_prodId", audioOrder.audioProdId.toString())
                                bundle.putString("oneChat_recordId", audioOrder.audioRecordId)
                                startOneChatActivity(bundle)
                            } else {
                                if ((result.data).status == 0) {
                                    showProdListDialog((result.data).prodList)
                                } else {
                                    ToastUtil.show(result.message)
                                }
                            }
                        } else {
                            ToastUtil.show(result.message)
                            resetSign(true)
                        }
                    }

                    // Network or conversion failures show the exception message and report the
                    // flow idle.
                    override fun onError(e: Throwable) {
                        ToastUtil.show(e.message)
                        resetSign(true)
                        LogUtil.debug("oneChatCheck", "netRequest fail msg=" + e.message)
                    }

                    override fun onSubscribe(d: Disposable) {
                    }
                })
    }

    private fun checkVideoStatus() {
        resetSign(false)
        prodList = ArrayList()
        getApiService().checkVideoOrder(this.targetId.toString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ServiceResult<OcVideoCheckBean>> {
                    override fun onSuccess(result: ServiceResult<OcVideoCheckBean>) {
                        val type = VideoCheckTypeToken().type
                        result.decryptEnvelope(type)
                        if (result.code == 1333) {
                            showVipDialog()
                        } else if (result.isSuccess) {
                            // Filled before the status test, so both the product dialog at status
                            // 0 and the activity at status 1 see these items.
                            prodList.addAll((result.data).prodList)
                            val videoOrder: OcOrderBean = result.data.videoOrder
                            // Same status handling as the audio check, except that statuses
                            // other than 0 and 1 show nothing.
                            if ((result.data).status == 1) {
                                val bundle = Bundle()
                                bundle.putString("oneChat_prodId", videoOrder.videoProdId.toString())
                                bundle.putString("oneChat_recordId", videoOrder.videoRecordId)
                                startOneChatActivity(bundle)
                            } else {
                                if ((result.data).status == 0) {
                                    // Passes the field just filled, which holds the same items as
                                    // result.data.prodList that the audio branch passes.
                                    showProdListDialog(prodList)
                                }
                            }
                        } else {
                            ToastUtil.show(result.message)
                            resetSign(true)
                        }
                    }

                    override fun onError(e: Throwable) {
                        resetSign(true)
                        ToastUtil.show(e.message)
                        LogUtil.debug("ChatVideoAction", " oneChatCheck netRequest fail msg=" + e.message)
                    }

                    override fun onSubscribe(d: Disposable) {

                    }
                })
    }

    /**
     * Callers put oneChat_prodId and oneChat_recordId in the bundle first. oneChat_link_video is
     * false for audio and true for video, and oneChat_test is false in both branches. The product
     * list and target id are added before OneChatActivity opens, and the flow is then reported
     * idle.
     */
    private fun startOneChatActivity(bundle: Bundle) {
        if (chatType == 1) {
            bundle.putBoolean("oneChat_link_video", false)
            bundle.putBoolean("oneChat_test", false)
        } else {
            bundle.putBoolean("oneChat_link_video", true)
            bundle.putBoolean("oneChat_test", false)
        }
        bundle.putParcelableArrayList("oneChat_prods", prodList)
        bundle.putString("oneChat_targetId", targetId.toString())
        OneChatActivity.start(activity, bundle)
        resetSign(true)
    }

    /**
     * Public entry point. A broadcast room owner gets only a toast. A user in a room is asked to
     * leave, and the dialog callback calls exitRoom, whose success path runs the status check.
     * Everyone else gets the check at once.
     */
    fun startChat() {
        // Read before the owner test; a non-null room means the user is still in one.
        val room = AvRoomDataManager.get().mCurrentRoomInfo
        if (AvRoomDataManager.get().isBroadCastRoomOwner()) {
            ToastUtil.show(activity.getString(R.string.live_not_use_this))
        } else if (room != null) {
            getDialog()?.showOkCancelDialog(activity.getString(R.string.dialog_tips_chat_title), activity.getString(R.string.dialog_tips_exit_room), activity.getString(R.string.ok), activity.getString(R.string.cancel), true, 1) {
                exitRoom(room.roomId)
            }
        } else {
            checkStatus()
        }
    }

    /**
     * Subclassing TypeToken keeps ServiceResult's type argument available at runtime for
     * decryptEnvelope.
     */
    private class AudioCheckTypeToken : TypeToken<ServiceResult<OcCheckBean>>()
    private class VideoCheckTypeToken : TypeToken<ServiceResult<OcVideoCheckBean>>()

    /**
     * Shown when a status check returns code 1333, with a title that depends on chatType. Both
     * buttons report the flow idle, and OK also opens MemberActivity.
     */
    private fun showVipDialog() {
        val title = if (chatType == 1) activity.getString(R.string.chat_voice_action) else activity.getString(R.string.chat_video_action)
        val message = activity.getString(R.string.open_vip_chat)
        val tips = activity.getString(R.string.vip_buy_tips_06)
        val balance = activity.getString(R.string.cancel)
        getDialog()?.showOkCancelDialog(title, message, tips, balance, true, 1, object : DialogManager.ConfirmDialogListener {

            override fun onCancel() {
                resetSign(true)
            }

            override fun onOk() {
                resetSign(true)
                activity.startActivity(Intent(activity, MemberActivity::class.java))
            }

        })
    }

    /**
     * Shown only from OrderCheckCallback when an order returns code 2103. Both buttons report
     * idle, and OK also opens the wallet.
     */
    private fun showNoGoldDialog() {
        val title = activity.getString(R.string.no_enough_gold_title)
        val message = activity.getString(R.string.recharge_gold_tips)
        val tips = activity.getString(R.string.balance_tips4)
        val balance = activity.getString(R.string.cancel)
        getDialog()?.showOkCancelDialog(title, message, tips, balance, true, 1, object : DialogManager.ConfirmDialogListener {

            override fun onCancel() {
                resetSign(true)
            }

            override fun onOk() {
                resetSign(true)
                ActivityNavigator.openWallet(activity)
            }

        })
    }

    /**
     * The listener runs on a product choice: it reports idle, then orders with the item's audio or
     * video product id. Dismissing the dialog also reports idle, so one choice can lead to two
     * true reports.
     */
    private fun showProdListDialog(prodList: List<ChatFeeItem>) {
        val dialog = ChatFeeDialog(activity, prodList)
                .setListener { chatFeeItem ->
                    resetSign(true)
                    if (chatType == 1) {
                        requestOrder(chatFeeItem.audioProdId.toString())
                    } else {
                        requestOrder(chatFeeItem.videoProdId.toString())
                    }
                }
        dialog.setOnDismissListener {
            resetSign(true)
        }
        // Cancel label, start label and title follow chatType, like the order endpoint chosen in
        // the listener.
        if (chatType == 1) {
            dialog.setTexts(activity.getString(R.string.cancel), activity.getString(R.string.start_voice), activity.resources.getString(R.string.chat_voice_action))
        } else {
            dialog.setTexts(activity.getString(R.string.cancel), activity.getString(R.string.start_video), activity.getString(R.string.chat_video_action))
        }
        dialog.show()
    }

    fun setListener(listener: ResetSignListener) {
        this.listener = listener
    }

    /**
     * Forwards the state to the listener when one is set; with no listener the state is dropped.
     */
    private fun resetSign(isReset: Boolean) {
        if (listener != null) {
            listener!!.resetSign(isReset)
        }
    }

    /**
     * Keeps a reference to the action so its success path can continue the flow with checkStatus.
     */
    private class ExitRoomCallback
    constructor(private val roomId: Long,
                private val oneChatAction: OneChatAction) : IMProCallBack() {

        override fun onSuccessPro(reportBean: IMReportBean?) {
            // A null report or a non-zero errno only logs, and no status check follows.
            if (reportBean == null || reportBean.reportData.errno != 0) {
                LogUtil.debug("exitRoom", "exitRoom($roomId) :onSuccessPro fail")
                return
            }
            // Publishes a RoomEvent with event 20 on chatRoomEventObservable before running the
            // status check.
            val roomEvent = RoomEvent()
            roomEvent.setEvent(20)
            SocketNetEaseManager.get().chatRoomEventObservable.onNext(roomEvent)
            oneChatAction.checkStatus()
        }

        // Logs the code and message but toasts only the numeric code; the status check does not
        // run.
        override fun onError(code: Int, error: String?) {
            LogUtil.debug("exitRoom", "exitRoom($roomId) :error =$code,errorMsg=$error")
            ToastUtil.show("code=$code")
        }

    }

    /**
     * 接口回调
     */
    private class OrderCheckCallback constructor(private val prodId: String, private val oneChatAction: OneChatAction) : SingleObserver<ServiceResult<OcOrderBean>> {

        /**
         * Code 2103 shows the no-gold dialog, any other non-success code shows the message, and
         * success opens the chat with the chosen prodId and the record id for the chat type.
         */
        override fun onSuccess(result: ServiceResult<OcOrderBean>) {
            LogUtil.debug("oneChatCheck", "netRequest success thread.name=" + Thread.currentThread())
            val typeToken = OrderResultTypeToken().type
            result.decryptEnvelope(typeToken)
            if (result.code == 2103) {
                oneChatAction.showNoGoldDialog()
            } else if (result.code != ServiceResult.SUCCESS) {
                ToastUtil.show(result.message)
            } else {
                val bundle = Bundle()
                bundle.putString("oneChat_prodId", prodId)
                // Example: chatType 1 with prodId "5" sends oneChat_prodId "5" together with
                // result.data.audioRecordId.
                bundle.putString("oneChat_recordId", if (oneChatAction.chatType == 1) {
                    result.data.audioRecordId
                } else {
                    result.data.videoRecordId
                })
                oneChatAction.startOneChatActivity(bundle)
            }
        }

        /**
         * Only logs; no toast is shown and the listener is not told.
         */
        override fun onError(e: Throwable) {
            LogUtil.debug("oneChatCheck", "netRequest fail msg=" + e.message)
        }

        override fun onSubscribe(d: Disposable) {

        }
    }

    /**
     * Gives decryptEnvelope the full type ServiceResult<OcOrderBean> for order results.
     */
    private class OrderResultTypeToken : TypeToken<ServiceResult<OcOrderBean>>()

    companion object
}
