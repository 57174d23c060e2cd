/*
 * Handles the chat-input voice button much like the video action. The difference is what happens
 * when a media chat is already active: it publishes a mini-self-enter ChatEvent on the shared
 * observable and returns without starting a new chat.
 */
package com.galderia.su.im.actions

import com.linkedaudio.channel.R
import com.netease.nim.uikit.session.actions.BaseAction
import com.renlabex.live.ui.page.onechat.OneChatAction
import com.torsabex.manager.OneChatEngine.ChatEvent
import com.torsabex.manager.OneChatEngine.ChatLinkEventManager

class ChatVoiceAction : BaseAction(R.drawable.ic_im_chat_voice, R.string.chat_voice_action),
    OneChatAction.ResetSignListener {
    @Transient
    private var chatSponsorHelp: OneChatAction? = null
    private var clickAble = true

    override fun onClick() {
        if (chatSponsorHelp == null) {
            chatSponsorHelp = OneChatAction(activity, container.account.toLong(), 1)
            chatSponsorHelp?.setListener(this)
        }
        // The helper is created before this check, so its listener is already set even when this
        // branch returns early.
        if (ChatLinkEventManager.instance.mediaChatStatus) {
            val event = ChatEvent().apply {
                this.event = ChatEvent.CHAT_EVENT_MINI_SELF_ENTER
            }
            ChatLinkEventManager.instance.chatEventObservable.onNext(event)
            return
        }
        if (clickAble) {
            container.proxy.onClickChatVoice()
            chatSponsorHelp?.startChat()
        }
    }

    override fun resetSign(clickAble: Boolean) {
        this.clickAble = clickAble
    }
}
