/*
 * Forwards a tap on the face button straight to the container proxy.
 */
package com.galderia.su.im.actions

import com.linkedaudio.channel.R
import com.netease.nim.uikit.session.actions.BaseAction

class FaceAction : BaseAction(R.drawable.ic_im_face_normal, R.string.face_action) {
    override fun onClick() {
        container.proxy.onClickFace()
    }
}
