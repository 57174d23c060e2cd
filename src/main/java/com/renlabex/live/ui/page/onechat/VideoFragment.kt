/*
 * Runs the video side of a one-to-one call: it shares the activity's OneChatViewModel, places the
 * remote and local video streams into two containers, lets the user swap them or toggle video
 * quality, and shows a scrolling strip of gifts. Gifts reach the strip by two routes. Incoming NIM
 * P2P messages with a NimGiftAttachment arrive through the registered observer, and the handler's
 * case 2 takes an IMMessage from obj, sends it and shows it locally. Both routes end in
 * appendGiftItems, which adds the items and posts a delayed case 1 to trim them. Observers and
 * pending handler messages are released in onDestroy.
 */
package com.renlabex.live.ui.page.onechat

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import com.linkedaudio.channel.R
import com.linkedaudio.channel.BR
import com.netease.nim.uikit.NimUIKit
import com.netease.nim.uikit.session.helper.MessageListPanelHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.LogUtil
import com.renlabex.live.ui.base.BaseFragment
import com.renlabex.live.ui.base.DataBindingConfig
import com.renlabex.live.ui.page.onechat.widget.VideoChatGiftAdapter
import com.torsabex.auth.IAuthService
import com.torsabex.gift.GiftInfo
import com.torsabex.gift.GiftReceiveInfo
import com.torsabex.gift.IGiftService
import com.torsabex.im.custom.bean.nim.NimGiftAttachment
import com.torsabex.manager.OneChatEngine.ChatLinkEventManager
import com.galderia.su.ui.me.wallet.activity.WalletActivity
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import app.binding.OneChatVideoBinding
import gift.GiftPanelDialog

class VideoFragment : BaseFragment(), GiftPanelDialog.GiftPanelListener {

    /**
     * Set once in onViewCreated. Every later videoBinding!! assumes the view has been created, so
     * calling these methods earlier throws.
     */
    var videoBinding: OneChatVideoBinding? = null
        private set
    private var giftAdapter: VideoChatGiftAdapter? = null
    private var userInfoDialog: GiftPanelDialog? = null
    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the fragment.
     */
    private val mHandler = VideoFragmentHandler(this)
    private val TAG = VideoFragment::class.java.simpleName

    /**
     * False means remote video is in rightContainer and local video is in leftContainer. True
     * means the reverse. Only switchVideoViews flips it, and the refreshSignal observer reads it.
     */
    @Volatile
    private var isSwapped = false
    /**
     * Assigned in initData. getDataBindingConfig reads it, so that call throws if it runs before
     * initData.
     */
    lateinit var oneChatVM: OneChatViewModel

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_video, oneChatVM)
            .addBindingParam(BR.vm, oneChatVM)
            .addBindingParam(BR.proxy, VideoFragmentClickHandler())
    }

    override fun initData() {
        oneChatVM = getActivityViewModel(OneChatViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps the host window's screen on while the call is shown.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Later steps use videoBinding!!, so it must be cast first. The adapter is set up before
        // observers register, because appendGiftItems silently drops gifts while giftAdapter is
        // null.
        videoBinding = binding as OneChatVideoBinding
        initOneChat()
        observeViewModel()
        setupGiftAdapter()
        updateVideoQualityLabel()
        registerObservers(true)
    }

    // 初始化聊天数据
    private fun initOneChat() {
        oneChatVM.loadUserInfo()
    }

    // 设置礼物适配器
    private fun setupGiftAdapter() {
        giftAdapter = VideoChatGiftAdapter().apply {
            // The adapter starts empty, and new gifts are appended to this list.
            val list = CopyOnWriteArrayList<GiftReceiveInfo?>()
            setNewData(list)
        }
        videoBinding!!.recyclerView.adapter = giftAdapter
    }

    private fun observeViewModel() {
        // Rebinds only the local preview, into whichever container currently holds it.
        oneChatVM.refreshSignal.observe(viewLifecycleOwner) {
            val uid = ServiceManager.getService(IAuthService::class.java).currentUid
            ChatLinkEventManager.instance
                .setupLocalVideo(
                    uid,
                    if (isSwapped) videoBinding!!.rightContainer else videoBinding!!.leftContainer,
                    requireContext()
                )
        }

        // Only a true value acts on the view. It hides the overlay group and sets the default
        // layout, remote on the right and local on the left. This does not reset isSwapped. Null
        // or false does nothing.
        oneChatVM.loading.observe(viewLifecycleOwner) { isInCall ->
            if (isInCall != null && isInCall) {
                videoBinding!!.group.visibility = View.INVISIBLE
                // targetId must already hold a value. The !! throws otherwise, and the value is
                // converted with toLong.
                ChatLinkEventManager.instance
                    .setupRemoteVideo(
                        oneChatVM.targetId.value!!.toLong(),
                        videoBinding!!.rightContainer,
                        requireContext()
                    )

                val uid = ServiceManager.getService(IAuthService::class.java).currentUid
                ChatLinkEventManager.instance
                    .setupLocalVideo(
                        uid,
                        videoBinding!!.leftContainer,
                        requireContext()
                    )
            }
        }
    }


    inner class VideoFragmentClickHandler {
        // 点击切换视频质量
        fun onQualityClick() {
            // The quality is toggled first, so the label below reads the new state.
            ChatLinkEventManager.instance.switchVideoQuality()
            updateVideoQualityLabel()
        }

        // 点击显示礼物面板弹窗
        fun onUserInfoClick() {
            showUserInfoDialog()
        }

        // 点击切换视频视图
        fun onSwitchClick() {
            switchVideoViews()
        }
    }

    /**
     * The dialog is cached and built lazily. If user info has not loaded yet, the click is
     * ignored. The dismiss listener clears the field, so the next click builds a fresh dialog from
     * the current user info.
     */
    private fun showUserInfoDialog() {
        if (userInfoDialog == null) {
            val userInfo = oneChatVM.userInfo.value ?: return
            userInfoDialog = GiftPanelDialog(activity, userInfo.uid, userInfo.nick, userInfo.avatar).apply {
                setListener(this@VideoFragment)
                setOnDismissListener { userInfoDialog = null }
            }
        }
        // Avoids calling show on a dialog that is already visible.
        if (!userInfoDialog!!.isShowing) {
            userInfoDialog?.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the same lazy observer instance that was registered with true. Passing null
        // to removeCallbacksAndMessages drops pending gift trims and any queued case 2 messages.
        registerObservers(false)
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Swaps the two streams between containers. For example, with isSwapped false, local goes to
     * the right and remote to the left, and the flag becomes true. A second call restores remote
     * to the right and local to the left.
     */
    private fun switchVideoViews() {
        if (isSwapped) {
            ChatLinkEventManager.instance
                .setupRemoteVideo(
                    oneChatVM.targetId.value!!.toLong(),
                    videoBinding!!.rightContainer,
                    requireContext()
                )

            val uid = ServiceManager.getService(IAuthService::class.java).currentUid
            ChatLinkEventManager.instance
                .setupLocalVideo(
                    uid,
                    videoBinding!!.leftContainer,
                    requireContext()
                )
        } else {
            val uid = ServiceManager.getService(IAuthService::class.java).currentUid
            ChatLinkEventManager.instance
                .setupLocalVideo(
                    uid,
                    videoBinding!!.rightContainer,
                    requireContext()
                )

            ChatLinkEventManager.instance
                .setupRemoteVideo(
                    oneChatVM.targetId.value!!.toLong(),
                    videoBinding!!.leftContainer,
                    requireContext()
                )
        }
        // The flag is flipped only after both streams are rebound, so refreshSignal uses the new
        // layout afterwards.
        isSwapped = !isSwapped
    }

    override fun onRechargeBtnClick() {
        WalletActivity.start(activity)
    }

    override fun onLuckyPoolClick() {
    }

    override fun onSendGiftBtnClick(
        giftInfo: GiftInfo?,
        uid: Long,
        count: Int,
        sendType: Int
    ) {
        // A null gift is ignored. mHandler is passed to the gift service, and the handler's case 2
        // expects an IMMessage in obj.
        if (giftInfo != null) {
            ServiceManager.getService(IGiftService::class.java).sendPersonalGiftInVideoChat(
                giftInfo.giftId,
                uid,
                count,
                giftInfo.goldPrice,
                sendType,
                mHandler
            )
        }
    }

    /**
     * Push content and payload are filled in only when a custom push provider is registered.
     * Otherwise the message keeps whatever it already had.
     */
    private fun appendPushConfig(imMessage: IMMessage) {
        val pushProvider = NimUIKit.getCustomPushContentProvider()
        if (pushProvider != null) {
            imMessage.pushContent = pushProvider.getPushContent(imMessage)
            imMessage.pushPayload = pushProvider.getPushPayload(imMessage)
        }
    }

    private fun sendMessageAndNotify(imMessage: IMMessage) {
        // Push fields are set before sending so they go out with the message. notifyAddMessage
        // then adds it to the message list panel.
        appendPushConfig(imMessage)
        NIMClient.getService(MsgService::class.java).sendMessage(imMessage, false)
        MessageListPanelHelper.getInstance().notifyAddMessage(imMessage)
    }

    private fun registerObservers(register: Boolean) {
        val service = NIMClient.getService(MsgServiceObserve::class.java)
        // The same observer object must be used for both true and false, or unregistering would
        // not match the registration.
        service.observeReceiveMessage(incomingMessageObserver, register)
    }

    /**
     * lazy gives one shared instance for registration and unregistration.
     */
    private val incomingMessageObserver: Observer<List<IMMessage>> by lazy {
        Observer<List<IMMessage>> { imMessages ->
            if (imMessages!=null && imMessages.isNotEmpty()){
                val message = imMessages[0]
                // Only the first message's session type decides whether the batch is processed.
                // dealGiftMessage then filters each message again.
                if (message.sessionType == SessionTypeEnum.P2P) {
                    dealGiftMessage(imMessages)
                }
            }
        }
    }

    private class VideoFragmentHandler(act: VideoFragment) : Handler() {
        /**
         * A weak reference, so delayed messages do not keep a destroyed fragment reachable. Each
         * case copes with it being cleared.
         */
        private val fragmentRef = WeakReference(act)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> { // 延时清理已展示的礼物
                    // arg1 carries how many gifts appendGiftItems added in that batch, and the
                    // count is passed to trimData.
                    val size = msg.arg1
                    val fragment = fragmentRef.get() ?: return
                    fragment.giftAdapter?.trimData(size)
                }
                2 -> { // 处理礼物发送成功逻辑
                    // The cast throws if obj is not an IMMessage.
                    val chatMessage = msg.obj as IMMessage
                    val fragment = fragmentRef.get()
                    LogUtil.debug("VideoFragment","handMsg suc frag=${fragment}")
                    // If the fragment is gone, the message is neither sent nor shown, only logged.
                    fragment?.sendMessageAndNotify(chatMessage)
                    fragment?.dealGiftMessage(listOf(chatMessage))
                }
            }
        }
    }

    /**
     * Collects the gift payload of each P2P message whose attachment is a NimGiftAttachment and
     * skips all others. An empty result makes appendGiftItems return at once.
     */
    private fun dealGiftMessage(imMessages: List<IMMessage>) {
        LogUtil.debug(TAG,"dealGiftMessage=size=${imMessages.size}")
        val newGifts = mutableListOf<GiftReceiveInfo>()
        if (imMessages.isNotEmpty()) {
            for (message in imMessages) {
                val att = message.attachment
                if (message.sessionType == SessionTypeEnum.P2P
                    && att != null && att is NimGiftAttachment
                ) {
                    val giftReceiveInfo = (message.attachment as NimGiftAttachment).giftRecieveInfo
                    newGifts.add(giftReceiveInfo)
                }
            }
        }
        appendGiftItems(newGifts)
    }

    /**
     * Returns without effect when there is no adapter or no gifts. For example, adding 3 gifts to
     * 2 existing items gives itemCount 5. The list scrolls to position 4, and after 3000 ms a case
     * 1 message with arg1 = 3 is handled.
     */
    private fun appendGiftItems(newGifts: Collection<GiftReceiveInfo>) {
        giftAdapter?.let { adapter ->
            if (newGifts.isEmpty()) return
            val count = newGifts.size
            adapter.addData(newGifts)

            val positionEnd = giftAdapter!!.itemCount - 1

            if (positionEnd >= 0) {
                videoBinding!!.recyclerView.smoothScrollToPosition(positionEnd)
                val msg = mHandler.obtainMessage(1).apply {
                    arg1 = count
                }
                mHandler.sendMessageDelayed(msg, 3000)
            }
        }
    }

    private fun updateVideoQualityLabel() {
        // true selects the high-quality text and icon, and false selects the low-quality ones.
        // This runs at view creation and after each toggle.
        val isHighQuality = ChatLinkEventManager.instance.videoQuality

        if (isHighQuality) {
            videoBinding!!.nameText.text = getString(R.string.img_quality_high)
            val drawable = ResourcesCompat.getDrawable(resources, R.mipmap.ic_quality_img_h, null)
            // setCompoundDrawables uses the drawable's current bounds, so the bounds are set to
            // the intrinsic size first. Without this, the icon would have empty bounds.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            videoBinding!!.nameText.setCompoundDrawables(null, drawable, null, null)
        } else {
            videoBinding!!.nameText.text = getString(R.string.img_quality_low)
            val drawable = ResourcesCompat.getDrawable(resources, R.mipmap.ic_quality_img_l, null)
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            videoBinding!!.nameText.setCompoundDrawables(null, drawable, null, null)
        }
    }
}
