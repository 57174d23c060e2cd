/*
 * Drives one call screen from setup to exit. onCreate adds the voice or video fragment and
 * registers for signalling callbacks. It then either places the call or, on the invited side,
 * loads the caller's channel and counts as linked at once. The callbacks move state forward:
 * chatSuccess marks the call linked, while callFail, callReject and chatHasCancel close the
 * screen. linked and linkTime tell sendRecord whether to write a duration or a no-link reason, and
 * tell hangUp whether to settle the call as finished or failed.
 */
package com.renlabex.live.ui.page.onechat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.OneChatBinding
import com.linkedaudio.channel.R
import com.linkedaudio.channel.BR
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.base.BaseActivity
import com.renlabex.live.ui.base.DataBindingConfig
import com.renlabex.live.ui.page.me.UserInfoActivity
import com.torsabex.auth.IAuthService
import com.torsabex.manager.OneChatEngine.BaseOneChatEngine
import com.torsabex.manager.OneChatEngine.ChatLinkEventManager
import com.torsabex.im.custom.bean.nim.RecordOneChatAttachment
import com.torsabex.manager.OneChatEngine.ISignallingListener
import com.torsabex.manager.OneChatEngine.RecorderMsgHelper
import com.torsabex.manager.OneChatEngine.SignallingManager

/**
 * The one-to-one voice or video call. The caller's screen comes with the product it ordered
 * ("oneChat_prodId") and places the call through signalling; the invited side's screen comes
 * after it accepted and joins the caller's channel at once. "oneChat_link_video" picks the video
 * fragment, else the voice one.
 */
class OneChatActivity : BaseActivity(), ISignallingListener {

    private lateinit var viewModel: OneChatViewModel
    private var isVideo = false
    private var recordId = ""
    private var isCaller = false
    private var linked = false
    private var linkTime = 0L

    override fun initViews() {
        viewModel = getViewModel(OneChatViewModel::class.java)
        val extras = intent.extras ?: Bundle()
        isVideo = extras.getBoolean("oneChat_link_video")
        recordId = extras.getString("oneChat_recordId") ?: ""
        // A non-empty product id marks the caller; an absent or empty one means this screen
        // belongs to the side that accepted.
        isCaller = !extras.getString("oneChat_prodId").isNullOrEmpty()
        viewModel.targetId.value = extras.getString("oneChat_targetId")
    }

    override fun getBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_one_chat, viewModel)
            .addBindingParam(BR.proxy, ClickHandler())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, so adding again would
        // stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, if (isVideo) VideoFragment() else VoiceFragment())
                .commit()
        }
        viewModel.userInfo.observe(this) { user ->
            (binding as OneChatBinding).tvName.text = user?.nick
        }
        viewModel.enabled.value = true
        SignallingManager.get().addSignallingListener(this)
        val mode = if (isVideo) BaseOneChatEngine.VovMode.ONE_CHAT_VIDEO else BaseOneChatEngine.VovMode.ONE_CHAT_VOICE
        // Caller and invited side differ only here. The caller rings the target through signalling
        // and loads the channel with an empty id. The invited side loads it with the caller's id
        // and is linked without waiting for a callback.
        if (isCaller) {
            viewModel.desc.value = getString(R.string.one_chat_calling)
            val selfId = ServiceManager.getService(IAuthService::class.java).currentUid.toString()
            SignallingManager.get().call(selfId, viewModel.targetId.value ?: "", recordId, mode, this)
            viewModel.loadChannel("", isVideo)
        } else {
            viewModel.loadChannel(viewModel.targetId.value ?: "", isVideo)
            onLinked()
        }
    }

    private fun onLinked() {
        linked = true
        // Start of the talk time; sendRecord later passes it with the end time to compute the
        // duration.
        linkTime = System.currentTimeMillis()
        viewModel.desc.value = getString(R.string.one_chat_connected)
        viewModel.loading.value = true
    }

    /**
     * The caller leaves a record of the call in the chat: its length once linked, else why it did
     * not link (RecordOneChatAttachment.LINK_CANNEL, LINK_REJECT or LINK_BUSY).
     */
    private fun sendRecord(noLinkType: Int) {
        // Only the caller writes a record, so the invited side leaves none.
        if (!isCaller) return
        val record = RecorderMsgHelper.instance.buildMsg(isVideo)
        // Once linked, noLinkType is ignored: a hang-up after linking passes LINK_CANNEL here, but
        // the record carries a duration instead.
        if (linked) {
            record.duration = RecorderMsgHelper.instance.cluEndDuration(System.currentTimeMillis(), linkTime)
            record.content = String.format(getString(R.string.record_chat_duration),
                getString(if (isVideo) R.string.video_action else R.string.voice_action))
        } else {
            record.noLinkType = noLinkType
        }
        RecorderMsgHelper.instance.sendMsg(record, viewModel.targetId.value ?: "")
    }

    /** Leaves the call: a linked call is settled as finished, a call still ringing as failed. */
    private fun hangUp() {
        // Sent before the channel closes, while linked and linkTime still describe the call.
        sendRecord(RecordOneChatAttachment.LINK_CANNEL)
        if (linked) {
            if (isVideo) viewModel.loadVideoRecordResult(recordId) else viewModel.loadAudioRecordResult(recordId)
        } else {
            if (isVideo) viewModel.loadVideoRecordInfo(recordId) else viewModel.loadAudioRecordInfo(recordId)
        }
        SignallingManager.get().closeChannel()
        finish()
    }

    /** However the screen closes, the call's signalling and voice channel are left with it. */
    override fun finish() {
        // Every exit through finish, from a button or a signalling callback, ends here, so the
        // callers need not repeat listener removal or leaving the channel.
        SignallingManager.get().removeSignalListener(this)
        ChatLinkEventManager.instance.leaveChannel()
        super.finish()
    }

    override fun onDestroy() {
        // Covers a screen destroyed without passing through finish, such as one closed by the
        // system.
        SignallingManager.get().removeSignalListener(this)
        super.onDestroy()
    }

    override fun callSuccess() {
    }

    override fun callFail(failed: Boolean) {
        // Only failed == false leaves a LINK_BUSY record; either way the offline tip shows and the
        // screen closes.
        if (!failed) sendRecord(RecordOneChatAttachment.LINK_BUSY)
        ToastUtil.show(getString(R.string.tips_chat_offline))
        finish()
    }

    override fun chatSuccess() {
        onLinked()
    }

    override fun callReject() {
        sendRecord(RecordOneChatAttachment.LINK_REJECT)
        ToastUtil.show(getString(R.string.record_chat_reject_other))
        finish()
    }

    override fun chatHasCancel() {
        finish()
    }

    override fun closeSuc() {
    }

    override fun operationFailCode(code: Int) {
        ToastUtil.show("Singnalling FailCode:$code")
    }

    override fun reciveCusInfo(info: String?) {
    }

    inner class ClickHandler {
        fun onAvatarClick() {
            openTargetInfo()
        }

        fun onNameClick() {
            openTargetInfo()
        }

        /** Hangs up, or withdraws the call while it still rings. */
        fun onCallClick() {
            hangUp()
        }

        /** Switches the microphone. */
        fun onChatClick() {
            // The state is read after switching, so the button shows the new microphone state.
            ChatLinkEventManager.instance.switchMic()
            (binding as OneChatBinding).bChat.setSelectedState(ChatLinkEventManager.instance.micStatus)
        }

        /** Switches the speaker. */
        fun onFollowClick() {
            ChatLinkEventManager.instance.switchSpeaker()
            (binding as OneChatBinding).llFollow.setSelectedState(ChatLinkEventManager.instance.speakerStatus)
        }
    }

    private fun openTargetInfo() {
        // A missing or non-numeric target id opens nothing.
        viewModel.targetId.value?.toLongOrNull()?.let { UserInfoActivity.start(this, it) }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, bundle: Bundle) {
            val intent = Intent(context, OneChatActivity::class.java)
            intent.putExtras(bundle)
            // Starting an activity from a non-Activity context, such as the application, requires
            // a new task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
