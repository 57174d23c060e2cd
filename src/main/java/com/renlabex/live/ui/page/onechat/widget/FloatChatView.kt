/*
 * Keeps a one-to-one voice call going in a small overlay window after its chat screen is left, and
 * from there either hangs the call up or reopens that screen. setChatInfo fills in the call ids
 * and times; show then adds the overlay, moves the lifecycle to RESUMED, starts a one-second
 * countdown to endTime and subscribes to chat events and signalling callbacks. Chat events are
 * queued through a Handler that holds the view weakly, and reach dealChatEvent only while the
 * overlay is attached. Timer expiry, hangups, network loss, a record result and reopening the
 * activity all end in release, which stops the handler and timers and removes the overlay.
 */
package com.renlabex.live.ui.page.onechat.widget

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.renlabex.framework.util.LogUtil
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.LiveApplication
import com.renlabex.live.ui.page.onechat.OneChatActivity
import com.renlabex.live.ui.page.onechat.OneChatViewModel
import com.torsabex.manager.OneChatEngine.ChatEvent
import com.torsabex.manager.OneChatEngine.ChatLinkEventManager
import com.torsabex.manager.OneChatEngine.ISignallingListener
import com.torsabex.manager.OneChatEngine.RecorderMsgHelper
import com.torsabex.manager.OneChatEngine.SignallingManager
import app.activity.ActivityStackManager
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import callbacks.DisposableOwner
import io.reactivex.android.schedulers.AndroidSchedulers
import model.ChatFeeItem

class FloatChatView(private val context: Context) : LifecycleOwner, ViewModelStoreOwner,
    ISignallingListener, DisposableOwner {

    /**
     * Holds the view weakly, so queued messages don't keep a released view alive; a message whose
     * obj isn't a ChatEvent, or that arrives after the view is collected, is dropped.
     */
    private class ViewHandler(fv: FloatChatView) : Handler() {
        private val viewRef = WeakReference(fv)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            viewRef.get()?.let {
                (msg.obj as? ChatEvent)?.apply { it.dealChatEvent(this) }
            }
        }
    }

    /**
     * Drops the event when obj is null or the overlay isn't attached, so nothing is handled before
     * show or after release has removed the view.
     */
    private fun postChatEvent(obj: ChatEvent?) {
        obj?.let {
            if (floatView?.isAttachedToWindow == true) {
                handler.sendMessage(handler.obtainMessage().apply {
                    this.obj = it
                })
            }
        }
    }

    private var windowManager: WindowManager? = null
    private var floatView: View? = null
    private var viewModelProvider: ViewModelProvider? = null

    private val TAG: String = this::class.java.simpleName
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Resolved while the object is built, so viewModelProvider must be declared, and thus
     * initialised to null, above this line; otherwise its initialiser would later overwrite the
     * provider that getViewModel creates.
     */
    private val viewModel = getViewModel(OneChatViewModel::class.java)

    /**
     * Optional: openChatActivity passes it on only if it has been assigned.
     */
    lateinit var prods: List<ChatFeeItem>
    private val handler = ViewHandler(this)
    private var prodId: String = ""
    private var recordId: String = ""
    private var targetId: String = ""

    /**
     * Set by chatSuccess, by a LINK_JOIN from targetId, or by setChatInfo; it decides whether
     * hangUp records a duration and which record request follows.
     */
    @Volatile private var hasLink: Boolean = false
    /**
     * Epoch milliseconds; endTime is both the countdown deadline and, with createTime, the basis
     * of the recorded duration.
     */
    @Volatile private var createTime: Long = 0L
    @Volatile private var endTime: Long = 0L
    private var timerDisposable: Disposable? = null
    private var compositeDisposable: CompositeDisposable? = null

    init {
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        initWindowManager()
    }

    private fun initWindowManager() {
        windowManager = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    private fun dealChatEvent(event: ChatEvent) {
        when (event.event) {
            ChatEvent.CHAT_EVENT_ADD_TIME -> {
                // Replaces the deadline in place; the running timer reads this.endTime on each
                // tick, so the extension takes effect without a restart. Throws if time is null.
                endTime = event.time!!.toLong()
            }
            ChatEvent.CHAT_EVENT_LINK_JOIN -> {
                LogUtil.info(TAG, "dealChatEvent 主叫? deal call uid=" + event.uid)
                // Only a join by the expected peer counts as connected; joins by other uids are
                // only logged.
                if (targetId == event.uid) {
                    hasLink = true
                    viewModel.loadAudioRecordOrder(recordId)
                }
            }
            ChatEvent.CHAT_EVENT_LINK_OFFLINE -> { // 通话被挂断，对方挂断
                ToastUtil.show(LiveApplication.getAppContext().getString(R.string.tips_chat_end))
                //对方挂断,挂断即可
                if (endTime - System.currentTimeMillis() > 1500) hangUp(true)
            }
            ChatEvent.CHAT_EVENT_NET_OFFLINE -> {
                ToastUtil.show(LiveApplication.getAppContext().getString(R.string.tips_chat_offline))
                //对方断网，挂断不计算时间
                hangUp(false)
            }
            ChatEvent.CHAT_EVENT_NET_OFFLINE_SELF -> {
                ToastUtil.show(LiveApplication.getAppContext().getString(R.string.tips_chat_offline_self))
                hangUp(false)
            }
            ChatEvent.CHAT_EVENT_EXIT -> {
                //自己挂断,挂断即可
                hangUp(true)
            }
            ChatEvent.CHAT_EVENT_MINI_SELF_ENTER -> {
                openChatActivity()
            }
        }
    }

    /**
     * Clearing prodId means a later hangUp sends no record message; release then removes the
     * overlay.
     */
    private fun resetState() {
        prodId = ""
        recordId = ""
        targetId = ""
        endTime = 0L
        release()
    }

    /**
     * TYPE_APPLICATION_OVERLAY is required from O on and needs the draw-over-other-apps
     * permission; older releases use TYPE_PHONE. FLAG_NOT_FOCUSABLE leaves key input with the
     * window underneath.
     */
    private fun createLayoutParams(fullScreen: Boolean, isTouchable: Boolean): WindowManager.LayoutParams {
        val params = WindowManager.LayoutParams()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Lets the overlay extend into the short-edge display cutout from P on.
                CutoutUtil.setCutoutMode(params, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES)
            }
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE
        }

        params.packageName = context.packageName
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        params.flags = (params.flags
                or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE //不获取焦点
                or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                )
        if (fullScreen) {
            params.flags = params.flags or (WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                    or WindowManager.LayoutParams.FLAG_FULLSCREEN
                    or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
        } else {
            params.flags = params.flags or (WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                    or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
        }

        // 悬浮窗透明
        params.format = PixelFormat.TRANSPARENT
        return params
    }

    /**
     * Creates the provider lazily on this owner and reuses it for later lookups.
     */
    private fun <T : ViewModel> getViewModel(c: Class<T>): T {
        if (viewModelProvider == null) {
            viewModelProvider = ViewModelProvider(this)
        }
        return viewModelProvider!!.get(c)
    }

    /**
     * A record message is sent only while prodId is set, so a repeat hangup after resetState sends
     * nothing. The record request runs only when leaveChannel returns 0: isNormal and linked gives
     * loadAudioRecordResult, isNormal without a link gives loadAudioRecordInfo, and not isNormal
     * gives loadAudioRecord.
     */
    private fun hangUp(isNormal: Boolean) {
        LogUtil.debug(TAG, "handUp=isNormal=$isNormal,prodId=$prodId,recordId=$recordId")
        if (prodId.isNotEmpty()) {
            val recordOneChatAttachment = RecorderMsgHelper.instance.buildMsg(false)
            //如果还显示通话中，必然是已经连接上
            if (hasLink) {
                recordOneChatAttachment.duration = RecorderMsgHelper.instance.cluEndDuration(endTime, createTime)
                val record = LiveApplication.getAppContext().getString(R.string.voice_action)
                val duration = LiveApplication.getAppContext().getString(R.string.record_chat_duration)
                val contentString = String.format(duration, record)
                recordOneChatAttachment.content = contentString
            } else {
                recordOneChatAttachment.noLinkType = 1
            }
            RecorderMsgHelper.instance.sendMsg(recordOneChatAttachment, targetId)
        }
        val leaveChannel = ChatLinkEventManager.instance.leaveChannel()
        if (leaveChannel == 0) {
            SignallingManager.get().closeChannel()
        }
        if (leaveChannel == 0) {
            if (isNormal) {
                if (hasLink) {
                    viewModel.loadAudioRecordResult(recordId)
                } else {
                    viewModel.loadAudioRecordInfo(recordId)
                }
            } else {
                viewModel.loadAudioRecord(recordId)
            }
        }
        // Runs whatever leaveChannel returned, so the overlay is removed even when leaving the
        // channel fails.
        resetState()
    }

    /**
     * Passes the current call state to OneChatActivity and then releases the overlay; if there is
     * no top activity, only a log line is written and the overlay stays.
     */
    private fun openChatActivity() {
        val bundle = Bundle().apply {
            putBoolean("oneChat_test", false)
            putBoolean("oneChat_mini_enter", true)
            putString("oneChat_prodId", prodId)
            putString("oneChat_recordId", recordId)
            if (this@FloatChatView::prods.isInitialized) {
                putParcelableArrayList("oneChat_prods", arrayListOf<ChatFeeItem>().apply {
                    addAll(prods)
                })
            }

            putString("oneChat_targetId", targetId)
            putBoolean("oneChat_link_video", false)
            putBoolean("oneChat_has_link", hasLink)
            // Remaining wait time is sent only for a pending unanswered call; with endTime 20 s
            // ahead it is about 20000.
            if (!hasLink && prodId.isNotEmpty()) {
                putLong("oneChat_waiting_time", endTime - System.currentTimeMillis())
            }
        }
        ActivityStackManager.getTopActivity()?.let {
            OneChatActivity.start(it, bundle)
            release()
        } ?: let {
            LogUtil.debug("FloatChatView","start OneChatActivity Fail," +
                    "because ActivityStackManager fetchCurrentActivity is null")
        }
    }

    /**
     * Observers are bound to this lifecycle, so they stop when release sets it to DESTROYED.
     */
    private fun observeViewModel() {
        viewModel.orderResult.observe(this) {
            if (it != null) {
                createTime = it.createTime
                // duration is in minutes: createTime 1000000 with duration 5 gives endTime 1000000
                // + 300000 = 1300000.
                endTime = it.createTime + it.duration * 60 * 1000
            }
        }
        // Any emitted value removes the overlay; only true also leaves the channel and closes
        // signalling.
        viewModel.hasRecord.observe(this) {
            if (it) ChatLinkEventManager.instance.let { cem ->
                if (cem.leaveChannel() == 0) {
                    SignallingManager.get().closeChannel()
                }
            }
            resetState()
        }
    }

    /**
     * The lifecycle change, listener removal and removeView happen only while the view is
     * attached, so a second call just clears the timers and handler again. Disposables passed
     * through addDisposable are disposed here.
     */
    private fun release() {
        handler.removeCallbacksAndMessages(null)
        if (timerDisposable != null && !timerDisposable!!.isDisposed) timerDisposable!!.dispose()
        if (compositeDisposable != null) {
            compositeDisposable!!.dispose()
            compositeDisposable = null
        }
        if (floatView != null && windowManager != null) {
            if (floatView!!.isAttachedToWindow) {
                lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
                SignallingManager.get().removeSignalListener(this)
                windowManager!!.removeView(floatView)
                floatView = null
            }
        }
    }

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    override val viewModelStore: ViewModelStore get() = ViewModelStore()

    /**
     * Marks the call connected, so a later hangUp records a duration.
     */
    override fun chatSuccess() {
        LogUtil.verbose(TAG, "chatSuccess 已接受邀请")
        hasLink = true
    }

    override fun chatHasCancel() {
        LogUtil.verbose(TAG, "邀请已取消")
    }

    override fun closeSuc() {
        LogUtil.debug(TAG, "信令任务结束，已正确关闭")
    }

    /**
     * The call never connected, so the info request is made without sending a record message.
     */
    override fun callFail(failed: Boolean) {
        LogUtil.verbose(TAG, "连接失败.callFail")
        viewModel.loadAudioRecordInfo(recordId)
    }

    /**
     * Sends a not-linked record with noLinkType 2, then requests the record info.
     */
    override fun callReject() {
        val recordOneChatAttachment = RecorderMsgHelper.instance.buildMsg(false)
        recordOneChatAttachment.noLinkType = 2
        RecorderMsgHelper.instance.sendMsg(recordOneChatAttachment, targetId)
        viewModel.loadAudioRecordInfo(recordId)
    }

    override fun callSuccess() {}

    /**
     * Only these error codes produce a not-linked record message; every other code is ignored.
     */
    override fun operationFailCode(error: Int) {
        if (error == 10407) {
            val recordOneChatAttachment = RecorderMsgHelper.instance.buildMsg(false)
            recordOneChatAttachment.noLinkType = 3
            RecorderMsgHelper.instance.sendMsg(recordOneChatAttachment, targetId)
        }
        else if (error == 10201 || error == 10202) {
            val recordOneChatAttachment = RecorderMsgHelper.instance.buildMsg(false)
            recordOneChatAttachment.noLinkType = 1
            RecorderMsgHelper.instance.sendMsg(recordOneChatAttachment, targetId)
        }
    }

    override fun reciveCusInfo(info: String?) {
        LogUtil.debug(TAG, "reciveCusInfo info=$info")
    }


    /**
     * Must run before show, which pushes targetId to the view model and starts the timer from
     * endTime.
     */
    fun setChatInfo(prodId: String, recordId: String, targetId: String,
                    hasLink: Boolean, createTime: Long, endTime: Long
    ) {
        this.prodId = prodId
        this.recordId = recordId
        this.targetId = targetId
        this.hasLink = hasLink
        this.createTime = createTime
        this.endTime = endTime
    }

    private fun onFloatClick(view: View) {
        openChatActivity()
    }

    /**
     * The view is added before the subscriptions, because postChatEvent drops events until the
     * overlay is attached.
     */
    fun show() {
        floatView = View.inflate(context, R.layout.layout_float_chat, null)
        floatView?.setOnClickListener(::onFloatClick)
        val params = createLayoutParams(false, true)
        params.gravity = Gravity.END or Gravity.TOP
        // With END gravity, x is measured from the right edge, so the overlay sits 20 dp from the
        // right and 100 dp from the top.
        params.x = ScreenUtil.dip2px(20f)
        params.y = ScreenUtil.dip2px(100f)
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        windowManager!!.addView(floatView, params)
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        viewModel.targetId.value = targetId
        observeViewModel()
        startTimer(endTime)
        ChatLinkEventManager.instance.subscribeChatEventObservable({ postChatEvent(it) }, this)
        SignallingManager.get().addSignallingListener(this)
    }

    /**
     * Ticks every second on the main thread and hangs up normally once the deadline passes. With
     * endTime 0 the deadline becomes now + 30000 ms.
     */
    private fun startTimer(endTime: Long) {
        //设置最大结束时间默认为30s
        this.endTime = if (endTime == 0L) System.currentTimeMillis() + 30 * 1000 else endTime
        // When a timer is already running, only the deadline above changes and no second timer
        // starts.
        if (timerDisposable != null && !timerDisposable?.isDisposed!!) return
        timerDisposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (this.endTime - System.currentTimeMillis() <= 0) {
                        if (timerDisposable != null && !timerDisposable!!.isDisposed) timerDisposable!!.dispose()
                        // 挂断电话,计算时长
                        hangUp(true)
                    }
                }
    }

    /**
     * Creates the composite on first use; release sets it to null, so a later add starts a new
     * one.
     */
    override fun addDisposable(disposable: Disposable?) {
        (compositeDisposable ?: CompositeDisposable().also { compositeDisposable = it }).let {
            disposable?.let(it::add)
        }
    }
}
