/*
 * Shows an incoming one-to-one call invitation as a draggable popup at the top of the screen,
 * letting the user accept or reject it, and opens the chat screen once the signalling layer
 * reports acceptance. The class acts as its own LifecycleOwner and ViewModelStoreOwner so that a
 * data-bound layout and a view model can live inside a PopupWindow. Callers must call show() to
 * display the popup, bind the buttons, load the caller's info, start a 30-second timeout and
 * ringing, and register for signalling callbacks. The callbacks chatAccept, chatCancel, chatReject
 * and operationFailCode act only when their request id matches the held invitation. dismissPopup
 * cancels the timer, unregisters the listener and closes the window, and the dismiss listener then
 * stops ringing and marks the lifecycle destroyed.
 */
package com.renlabex.live.ui.page.onechat.widget

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.binding.OneChatItemBinding2 as LayoutHasInviteBinding
import app.widget.DialogManager
import com.linkedaudio.channel.R
import com.linkedaudio.channel.BR
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent
import com.renlabex.framework.im.IMProCallBack
import com.renlabex.framework.im.IMReportBean
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.LogUtil
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.LiveApplication
import com.renlabex.live.ui.page.onechat.OneChatActivity
import com.renlabex.live.ui.page.onechat.OneChatViewModel
import com.torsabex.auth.IAuthService
import com.torsabex.manager.AvRoomDataManager
import com.torsabex.manager.OneChatEngine.IbeInvitedListener
import com.torsabex.manager.OneChatEngine.MediaTipHelper
import com.torsabex.manager.OneChatEngine.SignallingManager
import com.torsabex.manager.ReUsedSocketManager
import com.torsabex.manager.RoomEvent
import com.torsabex.manager.SocketNetEaseManager
import com.torsabex.room.IRoomService
import com.galderia.su.RenlaBexApplication
import com.galderia.su.room.MeetRoomActivity

class OneChatInvitePopupWindow(private val activity: Activity, private val invitedEvent: InvitedEvent) :
    PopupWindow(), LifecycleOwner, ViewModelStoreOwner, IbeInvitedListener {


    val tag = "ChatPopupWindow"

    /**
     * Drives the lifecycle seen by the binding: init moves it to RESUMED so bound LiveData updates
     * reach the views, and dismissal moves it to DESTROYED so they stop.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    private var viewModelProvider: ViewModelProvider? = null

    /**
     * Property initializers run in declaration order, so the provider field is already null and
     * the registry exists when this lazy lookup creates the provider.
     */
    private val viewModel = getViewModel(OneChatViewModel::class.java)
    private var countDownTimer: CountDownTimer? = null


    /**
     * Inflated without a parent; its root becomes the content of the inner popupWindow below.
     */
    private val binding = DataBindingUtil.inflate<LayoutHasInviteBinding>(
        LayoutInflater.from(activity),
        R.layout.layout_has_invite,
        null,
        false
    )

    /**
     * Runs after viewModel and binding are initialized because it follows them in the class body.
     */
    init {
        binding.setVariable(BR.vm, viewModel)
        binding.lifecycleOwner = this
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    /**
     * This inner window is the one actually displayed. It spans the full screen width and is 300dp
     * tall, and show() later overrides its focusable flag.
     */
    private val popupWindow = PopupWindow(
        binding.root,
        (ScreenUtil.getScreenWidth(RenlaBexApplication.getAppContext())),
        ScreenUtil.dip2px(300f),
        true
    )


    /**
     * Reads the request id, the creator and whether the channel is video. It wires icon1 to accept
     * and icon2 to reject, and formats the voice or video action word into the invite text.
     */
    private fun bindViews() {
        val requestId = invitedEvent.requestId
        val creatorId = invitedEvent.channelBaseInfo.creatorAccountId
        val isVideo = invitedEvent.channelBaseInfo.type == ChannelType.VIDEO

        binding.icon1.setOnClickListener {
            handleAccept(creatorId, requestId, isVideo)
        }
        binding.icon2.setOnClickListener {
            rejectCall(creatorId, requestId, isVideo)
        }

        val action = if (isVideo) {
            activity.getString(R.string.video_action)
        } else {
            activity.getString(R.string.voice_action)
        }
        binding.label1.text =
            String.format(activity.getString(R.string.tips_invite_info), action)
    }

    /**
     * Returns silently when the creator id is null or empty. When already in a room, it asks for
     * confirmation, leaves the room and accepts only after a successful exit. Otherwise it accepts
     * at once. Accepting only sends the signal, and the chat screen opens later through
     * chatAccept.
     */
    private fun handleAccept(creatorId: String?, requestId: String, isVideo: Boolean) {
        if (creatorId.isNullOrEmpty()) return

        // 检查已入房否
        val channelInfo = AvRoomDataManager.get().mCurrentRoomInfo
        if (channelInfo != null) {
            createDialog().showConfirm(
                activity.getString(R.string.dialog_tips_chat_title),
                activity.getString(R.string.dialog_tips_exit_room),
                activity.getString(R.string.ok),
                activity.getString(R.string.cancel),
                false,
                1
            ) {
                // 广播房房主先关闭房间
                if (AvRoomDataManager.get().isBroadCastRoomOwner()) {
                    // A broadcast room owner closes the room, keyed by their own uid turned into a
                    // string, before leaving it.
                    ServiceManager.getService(IRoomService::class.java)
                        .closeRoomInfo("" + ServiceManager.getService(IAuthService::class.java).getCurrentUid())
                }
                exitRoom(channelInfo.roomId, requestId)
            }
        } else {
            SignallingManager.get().acceptInvited(requestId)
        }
    }


    /**
     * Releases the local room data first, then asks the socket manager to leave the room.
     */
    private fun exitRoom(roomId: Long, requestId: String) {
        if (!TextUtils.isEmpty(roomId.toString())) {
            AvRoomDataManager.get().release()
            LogUtil.debug("exitRoom", "exitRoom(" + roomId + ") 云信的房间退出")
        }
        ReUsedSocketManager.get().exitRoom(roomId, object : IMProCallBack() {
            override fun onError(code: Int, errorMsg: String?) {
                LogUtil.debug(tag, "exitRoom($roomId) :error =" + code + ",errorMsg=" + errorMsg)
                // On error only a toast appears; the popup stays open and the timeout still
                // applies.
                ToastUtil.showToast("code=$code")
            }

            override fun onSuccessPro(bean: IMReportBean?) {
                // The invitation is accepted only when the report's errno is 0. A RoomEvent is
                // published on the chat room observable before acceptInvited is called.
                if (bean != null && bean.reportData.errno == 0) {

                    val roomEvent = RoomEvent()
                    roomEvent.setEvent(20)
                    SocketNetEaseManager.get().chatRoomEventObservable.onNext(roomEvent)
                    SignallingManager.get().acceptInvited(requestId)
                } else {
                    //退出房间失败
                    LogUtil.debug(tag, "exitRoom($roomId) :onSuccessPro fail")

                }
            }

        })

    }

    /**
     * Sets the target id on the view model before asking it to load that user's info.
     */
    private fun bindCreatorInfo() {
        //绑定用户信息
        viewModel.targetId.value = invitedEvent.channelBaseInfo.creatorAccountId
        viewModel.loadUserInfo()

    }

    /**
     * Sends the rejection, parses the record id from the invitation's custom info, and asks the
     * view model to load video or audio record info. It dismisses right away, without waiting for
     * that load.
     */
    private fun rejectCall(creatorId: String?, requestId: String, isVideo: Boolean) {
        if (creatorId.isNullOrEmpty()) return
        SignallingManager.get().rejectInvited(requestId)
        val recordId = SignallingManager.get().parsePack(invitedEvent.customInfo)
        if (isVideo) {
            viewModel.loadVideoRecordInfo(recordId)
        } else {
            viewModel.loadAudioRecordInfo(recordId)
        }

        LogUtil.info(tag, "popupwindow :您已拒绝 ")
        dismissPopup()
    }


    /**
     * Loads the video or audio order for the parsed record id. It passes the video flag, the
     * creator and the record id to OneChatActivity under the bundle keys below, then closes the
     * popup.
     */
    private fun startP2PChat() {
        val bundle = Bundle()
        val recordId = SignallingManager.get().parsePack(invitedEvent.customInfo)
        val requestId = invitedEvent.requestId
        val creatorId = invitedEvent.channelBaseInfo.creatorAccountId
        val type = invitedEvent.channelBaseInfo.type
        val isVideo = type == ChannelType.VIDEO
        if (isVideo) {
            viewModel.loadVideoOrder(recordId)
        } else {
            viewModel.loadAudioOrder(recordId)
        }
        LogUtil.info(
            tag,
            "popupwindow :startP2PVov info=" + invitedEvent.customInfo + ",recordId=" + recordId + ",type=" + type + ",isVideo=" + isVideo
        )


        bundle.putBoolean("oneChat_link_video", isVideo)
        bundle.putString("oneChat_targetId", creatorId)
        bundle.putString("oneChat_recordId", recordId)
        OneChatActivity.start(activity, bundle)

        // A host MeetRoomActivity is finished only if it is not already finishing or destroyed.
        if (activity is MeetRoomActivity && !activity.isFinishing && !activity.isDestroyed) {
            activity.finish()
        }
        dismissPopup()
    }


    /**
     * Acceptance can be reported for other invitations, so only a matching request id opens the
     * chat.
     */
    override fun chatAccept(requestId: String?) {
        if (invitedEvent.requestId == requestId) {
            startP2PChat()
        }
    }

    override fun chatCancel(requestId: String?) {
        LogUtil.info(tag, "popupwindow :chatCancel ")
        if (invitedEvent.requestId == requestId) {
            dismissPopup()
        }
    }

    override fun chatReject(requestId: String?) {
        LogUtil.info(tag, "popupwindow :chatReject ")
        if (invitedEvent.requestId == requestId) {
            dismissPopup()
        }
    }

    fun show() {
        // A non-focusable, not outside-touchable window lets touches outside the popup reach the
        // activity without dismissing it.
        popupWindow.isFocusable = false
        popupWindow.isOutsideTouchable = false
        popupWindow.setBackgroundDrawable(ColorDrawable())
        popupWindow.showAtLocation(activity.window.decorView, Gravity.TOP, 0, 0)
        // Set after showing. It covers every dismissal path, including timeout, rejection and
        // signalling callbacks.
        popupWindow.setOnDismissListener(onDismissed())
        bindViews()
        bindCreatorInfo()

        startTimeout()
        playRingVibrator()

        // Drag handling keeps the touched point under the finger. For example, pressing at x=100
        // inside the popup and moving to rawX=400 gives offsetX=300, so the popup's left edge
        // moves to 300.
        binding.root.setOnTouchListener(object : View.OnTouchListener {
            private var startX = 0
            private var startY = 0
            private var offsetX = 0
            private var offsetY = 0
            override fun onTouch(view: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = event.x.toInt()
                        startY = event.y.toInt()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        offsetX = event.rawX.toInt()
                        offsetY = event.rawY.toInt()
                        offsetX -= startX
                        offsetY -= startY //上下左右中间偏移量
                        LogUtil.info(tag, ":offsetX=" + offsetX + ",--startX=" + startX + " ")
                        // Width and height of -1 keep the current size, while force=true applies
                        // the new position.
                        popupWindow.update(offsetX, offsetY, -1, -1, true) //实现view跟随手指滑动

                    }
                }

                return true
            }
        })

        // Registered last, so callbacks arrive only once the views, timer and ringing are set up.
        SignallingManager.get().addInvitedListener(this)

    }

    private fun playRingVibrator() {
        MediaTipHelper.instance.playRingVibrator(activity.applicationContext)
    }


    /**
     * Stops the ringing, destroys the lifecycle so bound observers detach, and removes the
     * signalling listener, which dismissPopup may already have done.
     */
    private fun onDismissed() = object : PopupWindow.OnDismissListener {
        override fun onDismiss() {
            MediaTipHelper.instance.stopRingVibrator()
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
            SignallingManager.get().removeListener(this@OneChatInvitePopupWindow)
        }

    }

    /**
     * Creates the timer only when none exists. It runs 30 000 ms with unused one-second ticks and
     * dismisses the popup when it finishes.
     */
    private fun startTimeout() {
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(30 * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    LogUtil.debug(tag, "countdown cultTime waiting deal time over finish")
                    dismissPopup()
                }
            }
            countDownTimer?.start()
        }

    }

    /**
     * Clearing the timer reference after cancelling it means a later startTimeout would create a
     * fresh timer.
     */
    fun dismissPopup() {
        countDownTimer?.cancel()
        countDownTimer = null
        SignallingManager.get().removeListener(this@OneChatInvitePopupWindow)
        popupWindow.dismiss()
    }

    fun isPopupShowing(): Boolean {
        return popupWindow.isShowing
    }


    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Each read returns a new, empty store. getViewModel caches its provider, so view models
     * obtained through it share the one store the provider captured.
     */
    override val viewModelStore: ViewModelStore
        get() = ViewModelStore()


    /**
     * Creates the provider on first use and reuses it on every later call.
     */
    fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        if (viewModelProvider == null) {
            viewModelProvider = ViewModelProvider(this)
        }
        return viewModelProvider!!.get(modelClass)
    }

    /**
     * The confirmation dialog cannot be cancelled, so the user must pick one of its buttons.
     */
    private fun createDialog(): DialogManager {
        val manager = DialogManager(this.activity)
        manager.setCancelable(false)
        return manager
    }

    /**
     * Three known codes map to specific string messages, and any other code shows a generic text
     * containing the code. The popup then closes.
     */
    override fun operationFailCode(requestId: String?, code: Int) {
        if (invitedEvent.requestId == requestId) {
            val msg = when (code) {
                10404 -> {
                    LiveApplication.getInstance().getString(R.string.tips_invite_channel_err)
                }
                10408 -> {
                    LiveApplication.getInstance().getString(R.string.tips_invite_expire)
                }
                10420 -> {
                    LiveApplication.getInstance().getString(R.string.tips_invite_has_in)
                }
                else -> {
                    "Singnalling FailCode:$code"
                }
            }
            ToastUtil.showToast(msg)
            LogUtil.info(tag, "popupwindow :operationFailCode code=" + code + ",msg=" + msg)
            dismissPopup()
        }
    }
}
