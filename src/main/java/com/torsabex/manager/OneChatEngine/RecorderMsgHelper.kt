/*
 * Builds and sends the one-on-one call record message over NIM. buildMsg creates the attachment
 * for the current user, and cluEndDuration formats how long the call lasted. sendMsg wraps an
 * attachment in a P2P custom message, fills in the push fields, sends it and adds it to the local
 * message list.
 */
package com.torsabex.manager.OneChatEngine

import com.netease.nim.uikit.CustomPushContentProvider
import com.netease.nim.uikit.NimUIKit
import com.netease.nim.uikit.session.helper.MessageListPanelHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.renlabex.framework.service.ServiceManager
import com.renlabex.live.utils.DurationUtil
import com.torsabex.auth.IAuthService
import com.torsabex.im.custom.bean.nim.RecordOneChatAttachment

 class RecorderMsgHelper {

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RecorderMsgHelper()
        }

    }
    private val TAG = RecorderMsgHelper::class.java.simpleName
    private fun appendPushConfig(message: IMMessage) {
        // Without a registered provider, the message is sent with no custom push content or
        // payload.
        val provider: CustomPushContentProvider? = NimUIKit.getCustomPushContentProvider()
        if (provider != null) {
            val content = provider.getPushContent(message)
            val payload = provider.getPushPayload(message)
            message.setPushContent(content)
            message.setPushPayload(payload)
        }
    }

    fun buildMsg( video:Boolean): RecordOneChatAttachment {
        return RecordOneChatAttachment(7, 71).apply {
            this.isVideo = video
            // The current user's id from IAuthService, stored as a string.
            uid = ServiceManager.getService(IAuthService::class.java).getCurrentUid().toString()
        }
    }
    fun cluEndDuration(timeStamp:Long,startTime:Long):String{
        val currentTimeMillis = System.currentTimeMillis()
        // Caps the end at now. For example, timeStamp 9000, now 5000 and startTime 1000 give 4000
        // ms. A start later than the end yields a negative span.
        val endTime = if(timeStamp > currentTimeMillis)currentTimeMillis else timeStamp
        val cluEndTime = endTime - startTime
        return DurationUtil.formatDuration(cluEndTime)
    }
    fun sendMsg(msgAttch: MsgAttachment, targetId: String) {
        val customMessageConfig = CustomMessageConfig()
        customMessageConfig.enablePush = false

        val chatMessage = MessageBuilder.createCustomMessage(
            "" + targetId, SessionTypeEnum.P2P,
            "", msgAttch, customMessageConfig
        )
        // Push fields are set before sendMessage takes the message.
        appendPushConfig(chatMessage!!)
        NIMClient.getService(MsgService::class.java).sendMessage(chatMessage, false)
        //更新本地时间轴
        MessageListPanelHelper.getInstance().notifyAddMessage(chatMessage)
    }
 }
