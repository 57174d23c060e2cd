/*
 * Alert dialog with two actions: ivIcon opens login through ActivityNavigator, and tvTag starts
 * SetPasswordActivity with false. It closes itself when an ON_PASSWORD_SET event is posted on
 * LiveEventBus.
 */
package com.galderia.su.ui.login.dialog

import android.view.View
import com.renlabex.framework.util.liveeventbus.LiveEventBus
import com.linkedaudio.channel.R
import com.renlabex.framework.base.BaseDialogFragment
import com.renlabex.framework.extentions.setSafeClick
import com.galderia.su.ui.login.activity.SetPasswordActivity
import com.galderia.su.utils.ActivityNavigator
import app.binding.ItemTagBinding as DialogSetPswAlertBinding

class SetPswAlertDialog : BaseDialogFragment<DialogSetPswAlertBinding>() {

    override fun initViews(view: View, dialog: BaseDialogFragment<DialogSetPswAlertBinding>) {}

    override fun initListeners() {}

    override fun getLayoutId(): Int {
        // setCancelable2(false) runs every time the layout id is requested, before the id is
        // returned.
        setCancelable2(false)
        return R.layout.dialog_set_psw_alert
    }

    override fun initClick() {
        getBinding()?.apply {
            ivIcon.setSafeClick { ActivityNavigator.openLogin() }
            tvTag.setSafeClick { SetPasswordActivity.start(context, false) }
        }
    }

    override fun initData() {
        // The observer is bound to the dialog's lifecycle. dismissAllowingStateLoss lets the
        // dialog close even if the event arrives after its state has been saved.
        LiveEventBus.get().with("ON_PASSWORD_SET").observe(this) {
            dismissAllowingStateLoss()
        }
    }

    override fun initParams() {}
}
