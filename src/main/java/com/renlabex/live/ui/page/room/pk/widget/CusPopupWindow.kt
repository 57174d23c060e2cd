/*
 * Shows a draggable PK battle panel in an inner PopupWindow, built from a data-bound layout whose
 * view model comes from the activity's ViewModelProvider. The class is its own LifecycleOwner:
 * init sets it to RESUMED so bindings and LiveData observers are live at once, and dismissing the
 * inner window sets it to DESTROYED and releases the ticker, dialog and binding. show() creates
 * the inner window, so dismiss() and the position updates need it to have run first; it then calls
 * onResume() to register observers. PK info drives the score bar, PAG animations and a one-second
 * countdown, while ClickHandler and the dialog callbacks handle taking a mic and accepting the PK.
 */
package com.renlabex.live.ui.page.room.pk.widget

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.linkedaudio.channel.BR
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.LogUtil
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.data.bean.room.RoomPkInfoBean
import com.renlabex.live.utils.DurationUtil
import com.renlabex.live.utils.PAGUtil
import com.torsabex.auth.IAuthService
import com.torsabex.gift.IGiftService
import com.torsabex.manager.AvRoomDataManager
import com.torsabex.manager.IMSendCallBack
import com.torsabex.manager.ReUsedSocketManager
import com.galderia.su.RenlaBexApplication
import com.galderia.su.room.MeetRoomActivity
import app.activity.CurrentUserChecker
import app.widget.DialogManager
import app.binding.PkBattleBaseBinding
import viewmodel.PkBattleViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class CusPopupWindow(private var activity: FragmentActivity) : PopupWindow(),
    LifecycleOwner {
    private val tag = "PkCustomView"
    /**
     * The window actually on screen; it is assigned only in show(), which is why isPopupShowing
     * checks isInitialized.
     */
    private lateinit var mPopupWindow: PopupWindow
    private var listener: PkActionListener? = null
    private var viewModelProvider: ViewModelProvider? = null
    /**
     * Countdown ticker; replaced on each PK info update and disposed in release().
     */
    private var disposable: Disposable? = null
    private var binding: PkBattleBaseBinding
    private val lifecycleRegistry = LifecycleRegistry(this)
    private var dialogManager: DialogManager? = null
    /**
     * Uid last picked through ClickHandler; the pk-uid observer matches it against creator and
     * receiver to choose which side to report.
     */
    private var clickedUid: Long? = 0L
    /**
     * Runs before init with viewModelProvider still null, so getViewModel creates an
     * activity-scoped provider and this instance is shared across the activity.
     */
    private var viewModel: PkBattleViewModel = getViewModel(PkBattleViewModel::class.java)

    /**
     * Dismissing the inner window fires its dismiss listener (listener cancel, lifecycle
     * destroyed, release) before the outer PopupWindow is dismissed.
     */
    override fun dismiss() {
        mPopupWindow.dismiss()
        super.dismiss()
    }

    /**
     * The inner window is the one show() displays, so its state is checked alongside the outer
     * PopupWindow's.
     */
    override fun isShowing(): Boolean {
        return super.isShowing() || isPopupShowing
    }

    /**
     * The -1 sizes keep the current width and height, and true forces the update.
     */
    fun updatePositionNear() {
        mPopupWindow.update(
            ScreenUtil.dip2px(20f),
            ScreenUtil.dip2px(10f), -1, -1, true
        )
    }

    fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        if (viewModelProvider == null) {
            viewModelProvider = ViewModelProvider(activity)
        }
        return viewModelProvider!![modelClass]
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Observers are tied to this popup's lifecycle, so they detach when the dismiss listener moves
     * it to DESTROYED.
     */
    fun onResume() {
        viewModel.getPkInfo().observe(this) {
            if (null != it) {
                updateView(it)
                // Status 3 closes the panel without starting a countdown.
                if (it.pkStatus == 3) {
                    mPopupWindow.dismiss()
                    return@observe
                }
                val endTime = it.endTime
                // Each update restarts the ticker, so only one countdown runs against the newest
                // endTime.
                if (null != disposable && !disposable!!.isDisposed) {
                    disposable?.dispose()
                }
                // Ticks every second to refresh the countdown until the PK ends
                disposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { _: Long? ->
                        val duration = endTime - System.currentTimeMillis()
                        // Once endTime passes the window closes and release() disposes this
                        // ticker; with endTime 5 s ahead the first tick, fired at once because the
                        // initial delay is 0, sees about 5000 ms.
                        if (duration <= 0) {
                            mPopupWindow.dismiss()
                        } else {
                            val timeStr = DurationUtil.formatDuration(duration)
                            viewModel.getCountdown().setValue(timeStr)
                        }
                    }
            }
        }
        // If the observed uid equals the current room's uid, whichever side has uid clickedUid is
        // passed to the listener, and nothing happens if neither matches; any other uid opens
        // MeetRoomActivity for it and closes the panel.
        viewModel.getPkUid().observe(this) {
            LogUtil.info(tag, ": it=$it")
            if (it == null) return@observe
            val pkBean = viewModel.getPkInfo().value
            LogUtil.info(tag, ": pkInfo= c=${pkBean?.creatorUid},r=${pkBean?.receiverUid},clickUid=${clickedUid}")
            val uid = AvRoomDataManager.get().mCurrentRoomInfo.uid.toString()
            if (uid == it) {
                if (pkBean != null && pkBean.creatorUid == clickedUid){
                    listener?.onUserInfo(pkBean.creatorAvatar,pkBean.creatorNick, pkBean.creatorUid)
                }else if (pkBean != null && pkBean.receiverUid == clickedUid){
                    listener?.onUserInfo(pkBean.receiverAvatar,pkBean.receiverNick, pkBean.receiverUid)
                }
            } else {
                MeetRoomActivity.start(activity, it.toLong())
                mPopupWindow.dismiss()
            }
        }
        // The current PK value is also applied at once, and its giftId picks the gift image; the
        // URL stays unchanged when the gift service has no match.
        val pkBean = viewModel.getPkInfo().value
        if (null != pkBean) {
            updateView(pkBean)
            val giftInfo = ServiceManager.get(IGiftService::class.java)
                .findGiftInfoById(pkBean.giftId)
            if (null != giftInfo) {
                viewModel.getGiftUrl().setValue(giftInfo.giftUrl)
            }
        }
    }

    fun updatePositionFar() {
        mPopupWindow.update(
            ScreenUtil.dip2px(20f),
            ScreenUtil.dip2px(200f), -1, -1, true
        )
    }

    fun setListener(listener: PkActionListener?) {
        this.listener = listener
    }

    /**
     * Full screen width and 300dp tall, anchored at the top with a 20dp/200dp offset; it is not
     * focusable and outside taps do not close it.
     */
    fun show() {
        mPopupWindow = PopupWindow(
            binding.root,
            ScreenUtil.getScreenWidth(
                RenlaBexApplication.getAppContext()
            ),
            ScreenUtil.dip2px(300f),
            true
        )
        mPopupWindow!!.isFocusable = false
        mPopupWindow!!.isOutsideTouchable = false
        mPopupWindow!!.setBackgroundDrawable(ColorDrawable())
        mPopupWindow!!.isClippingEnabled = true
        mPopupWindow!!.showAtLocation(
            binding.root, Gravity.TOP, ScreenUtil.dip2px(20f),
            ScreenUtil.dip2px(200f)
        )
        // Runs however the window closes; cancel() is called before release() clears the listener.
        mPopupWindow!!.setOnDismissListener {
            listener?.cancel()
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
            release()
        }
        onResume()
        // Lets the user drag the popup around the screen
        binding.root.setOnTouchListener(object : View.OnTouchListener {
            private var downX = 0
            private var downY = 0
            private var offsetX = 0
            private var offsetY = 0
            // DOWN stores the touch point inside the view and each MOVE puts the window's top-left
            // at the raw point minus it, so a grab at (40,10) with the finger at raw (300,500)
            // places it at (260,490); every event is consumed.
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.x.toInt()
                        downY = event.y.toInt()
                    }

                    MotionEvent.ACTION_MOVE -> {
                        offsetX = event.rawX.toInt() - downX
                        offsetY = event.rawY.toInt() - downY
                        mPopupWindow!!.update(offsetX, offsetY, -1, -1, true)
                    }
                }
                return true
            }
        })
    }

    /**
     * False until show() has assigned the inner window.
     */
    val isPopupShowing: Boolean
        get() = if (!this::mPopupWindow.isInitialized) {
            false
        } else mPopupWindow.isShowing

    /**
     * source reaches SendCallback: 0 only toasts on success, 1 follows the mic join with the
     * accept prompt for pkInfo as captured here.
     */
    private fun requestOnMic(source: Int, pkInfo: RoomPkInfoBean?) {
        dialogManager?.showConfirmDialog(
            RenlaBexApplication.getAppContext().getString(R.string.pk_on_mic),
            true, 1, object : DialogManager.DialogCallback() {
                override fun onOk() {
                    val mic = AvRoomDataManager.get().findFreeMicPosition()
                    // Int.MIN_VALUE is treated as no free seat; this return and the missing-room
                    // return leave the dialog undismissed.
                    if (mic == Int.MIN_VALUE) {
                        ToastUtil.showToast(
                            RenlaBexApplication.getAppContext().getString(R.string.pk_not_mic)
                        )
                        return
                    } else {
                        val roomInfo = AvRoomDataManager.get().mCurrentRoomInfo ?: return
                        ReUsedSocketManager.get().updateQueue(
                            roomInfo.roomId.toString(),
                            mic,
                            ServiceManager.get(
                                IAuthService::class.java
                            ).currentUid, SendCallback(source, this@CusPopupWindow, pkInfo)
                        )
                    }
                    dialogManager?.dismiss()
                }
            })
    }

    /**
     * Each side's PAG view is shown only when it has a URL and hidden otherwise, then the bar is
     * set from the scores.
     */
    private fun updateView(pkInfo: RoomPkInfoBean) {
        if (pkInfo.creatorPagUrl.isNullOrEmpty()) {
            binding.pagCreator.visibility = View.GONE
        } else {
            binding.pagCreator.visibility = View.VISIBLE
            PAGUtil.instance
                .showPag(binding.pagCreator, pkInfo.creatorPagUrl ?: "")
        }
        if (pkInfo.receiverPagUrl.isNullOrEmpty()) {
            binding.pagReceiver.visibility = View.GONE
        } else {
            binding.pagReceiver.visibility = View.VISIBLE
            PAGUtil.instance
                .showPag(binding.pagReceiver, pkInfo.receiverPagUrl ?: "")
        }
        binding.pagCreator
        // When both scores truncate to zero the bar sits at the midpoint 50 rather than dividing
        // by a zero total.
        if (pkInfo.receiverScore.toInt() == 0 && pkInfo.creatorScore.toInt() == 0) {
            viewModel.getProgress().value = 50
        } else {
            // Otherwise progress is the creator's share of the combined score times 100.
            val progress =
                (pkInfo.creatorScore / (pkInfo.receiverScore + pkInfo.creatorScore) * 100).toInt()
            viewModel.getProgress().value =  progress
        }
    }

    /**
     * Called from the dismiss listener: stops the countdown, drops listener and provider, closes
     * any showing confirm dialog and unbinds the layout.
     */
    private fun release() {
        if (null != disposable && !disposable!!.isDisposed) {
            disposable?.dispose()
        }
        listener = null
        viewModelProvider = null
        if (null != dialogManager && dialogManager!!.isShowing()) {
            dialogManager?.dismiss()
        }
        dialogManager = null
        binding.unbind()
    }

    /**
     * Bound to the layout as the proxy variable in init.
     */
    inner class ClickHandler {
        /**
         * An owner already on a mic needs one confirmation; otherwise a free mic is requested
         * first and the accept prompt follows its success.
         */
        fun onAccept() {
            if (AvRoomDataManager.get().isOwnerOnMic()) {
                dialogManager?.showConfirmDialog(RenlaBexApplication.getAppContext().getString(R.string.accept_pk_tips),
                    true, 1, ConfirmCallback(this@CusPopupWindow))
            } else {
                requestOnMic(1, viewModel.getPkInfo().value)
            }
        }

        fun onClose() {
            mPopupWindow.dismiss()
        }

        fun onUserClick(uid: Long) {
            val pkBean = viewModel.getPkInfo().value
            // Records a target only for another user, when the current user is not the broadcast
            // room owner and a PK exists whose status is not 0.
            if (!CurrentUserChecker.isCurrentUser(uid) && !AvRoomDataManager.get().isBroadCastRoomOwner() && pkBean != null && pkBean.pkStatus != 0) {
                viewModel.setPkTarget(uid.toString())
                clickedUid = uid
            }
        }

        fun onUserClickNoPk(uid: Long) {
            if (!CurrentUserChecker.isCurrentUser(uid) && !AvRoomDataManager.get().isBroadCastRoomOwner()) {
                viewModel.setPkTarget(uid.toString())
                clickedUid = uid
            }
        }
    }

    /**
     * onUserInfo gets the matched side from the pk-uid observer; cancel is called whenever the
     * inner window is dismissed.
     */
    interface PkActionListener {
        fun onUserInfo(avatar:String?,nick:String?,uid:Long)
        fun cancel()
    }

    /**
     * Accepts the view model's current PK info, if any, and closes the dialog either way.
     */
    class ConfirmCallback(var window: CusPopupWindow) : DialogManager.DialogCallback() {
        override fun onOk() {
            val info = window.viewModel.getPkInfo().value
            if (info != null) {
                window.viewModel.acceptPk(info)
            }
            window.dialogManager?.dismiss()
        }
    }

    class SendCallback(var type: Int, var window: CusPopupWindow, var pkInfo: RoomPkInfoBean?) :
        IMSendCallBack() {
        override fun onSuccess(data: String) {
            if (type == 0) {
                ToastUtil.showToast(
                    RenlaBexApplication.getAppContext().getString(R.string.on_mic_success)
                )
            } else if (type == 1) {
                window.dialogManager?.showConfirmDialog(
                    RenlaBexApplication.getAppContext().getString(R.string.accept_pk_tips),
                    true,
                    1,
                    AcceptCallback(pkInfo, window)
                )
            }
        }

        /**
         * A failure only shows the server message; no accept prompt follows.
         */
        override fun onError(code: Int, errorMsg: String) {
            ToastUtil.showToast(errorMsg)
        }

        /**
         * Accepts the PK info captured at mic request time, not the latest value; with null info
         * the dialog stays open.
         */
        class AcceptCallback(var pkInfo: RoomPkInfoBean?, var window: CusPopupWindow) :
            DialogManager.DialogCallback() {
            override fun onOk() {
                if (pkInfo != null) {
                    window.viewModel.acceptPk(pkInfo!!)
                    window.dialogManager?.dismiss()
                }
            }
        }
    }


    companion object {
        fun create(activity: FragmentActivity): CusPopupWindow {
            return CusPopupWindow(activity)
        }
    }

    /**
     * The lifecycle becomes RESUMED only after the binding has this as its lifecycle owner, so
     * bound LiveData and observers added in onResume() get values at once.
     */
    init {
        binding = DataBindingUtil.inflate<PkBattleBaseBinding>(
            LayoutInflater.from(activity), R.layout.fragment_pk_dialog, null, false
        )
        binding.setVariable(BR.vm, viewModel)
        binding.setVariable(BR.proxy, ClickHandler())
        binding.lifecycleOwner = this
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        dialogManager = DialogManager(activity)
    }
}
