/*
 * Handles the chat-input video button. On click it builds a OneChatAction for the session account
 * if none exists yet. It refuses the click with a toast while a media chat is active. Otherwise it
 * notifies the container proxy and starts the chat. The helper calls resetSign to turn later
 * clicks on or off.
 */
package com.galderia.su.im.actions

import com.linkedaudio.channel.R
import com.netease.nim.uikit.session.actions.BaseAction
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.page.onechat.OneChatAction
import com.torsabex.manager.OneChatEngine.ChatLinkEventManager

class ChatVideoAction : BaseAction(R.drawable.ic_im_chat_video, R.string.chat_video_action),
    OneChatAction.ResetSignListener {
    @Transient
    private var chatSponsorHelp: OneChatAction? = null
    /**
     * This is the click gate, changed only by resetSign. It starts true so the first click can
     * start a chat.
     */
    private var clickAble = true


    override fun onClick() {
        if (chatSponsorHelp == null) {
            chatSponsorHelp = OneChatAction(activity, container.account.toLong(), 2)
            chatSponsorHelp?.setListener(this)
        }
        if (ChatLinkEventManager.instance.mediaChatStatus) {
            ToastUtil.show(activity.resources.getString(R.string.not_use_this))
            return
        }
        if (clickAble) {
            container.proxy.onClickChatVideo()
            chatSponsorHelp?.startChat()
        }
    }

    override fun resetSign(clickAble: Boolean) {
        this.clickAble = clickAble
    }

}
