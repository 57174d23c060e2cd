/*
 * Handles the unfollow confirmation on the profile page: cancel only closes the dialog, while OK
 * closes it, shows loading and calls requestFollow(2) to unfollow.
 */
package com.renlabex.live.ui.page.me

import com.linkedaudio.channel.R
import app.widget.DialogManager

class FollowDialogListener(private val activity: UserInfoActivity) : DialogManager.ConfirmDialogListener {

    override fun onCancel() {
        activity.getDialogManager().dismiss()
    }

    override fun onOk() {
        activity.getDialogManager().dismiss()
        activity.getDialogManager().showLoading(
            activity,
            activity.getString(R.string.loading_toast_02)
        )
        activity.requestFollow(2)
    }
}
