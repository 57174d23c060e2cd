/*
 * Handles the voice-message button. The click reaches the container proxy only when neither check
 * refuses it.
 */
package com.galderia.su.im.actions

import com.linkedaudio.channel.R
import com.netease.nim.uikit.session.actions.BaseAction
import com.renlabex.framework.util.util.ToastUtil
import com.torsabex.manager.AvRoomDataManager
import com.torsabex.manager.OneChatEngine.ChatLinkEventManager

class VoiceAction : BaseAction(R.drawable.ic_im_voice_normal, R.string.voice_action) {
    override fun onClick() {
        // This owner check runs first, so a broadcast room owner gets this toast even during an
        // active media chat.
        if (AvRoomDataManager.get().isBroadCastRoomOwner) {
            ToastUtil.show(activity.getString(R.string.live_not_use_this))
            return
        }

        if (ChatLinkEventManager.instance.mediaChatStatus) {
            ToastUtil.show(activity.resources.getString(R.string.not_use_this))
            return
        }


        container.proxy.onClickVoice()
    }

}
