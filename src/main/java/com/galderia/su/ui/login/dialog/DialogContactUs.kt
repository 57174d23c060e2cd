/*
 * Shows contact details from ConfigVm and copies them to the clipboard on tap. The dialog resets
 * the config in initViews, requests it in initListeners, and in initParams observes configs to
 * write the Email and WhatsApp labels. The labels are filled only when configs emits, and the
 * close button dismisses the dialog.
 */
package com.galderia.su.ui.login.dialog

import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.linkedaudio.channel.R
import com.vm.ConfigVm
import com.renlabex.framework.base.BaseDialogFragment
import com.renlabex.framework.extentions.setSafeClick
import com.renlabex.framework.util.util.ToastUtil
import app.binding.CoinItemBinding as DialogContactUsBinding

class DialogContactUs : BaseDialogFragment<DialogContactUsBinding>() {

    private var configVm : ConfigVm = ConfigVm()

    override fun initViews(view: View, dialog: BaseDialogFragment<DialogContactUsBinding>) {
        configVm?.resetConfig()
    }

    override fun initListeners() {
        configVm?.fetchClientConfig()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_contact_us
    }

    override fun initClick() {
        getBinding()?.apply {
            // Both copy taps read ConfigVm at tap time, so a tap before configs emits copies
            // whatever getEmail or getWhatsapp returns then.
            coinText.setSafeClick {
                ClipboardUtils.copyText(configVm!!.getEmail())
                ToastUtil.showToast(getString(R.string.copy_success))
            }
            nameText.setSafeClick {
                ClipboardUtils.copyText(configVm!!.getWhatsapp())
                ToastUtil.showToast(getString(R.string.copy_success))
            }
            actionButton.setSafeClick {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initData() {
    }

    override fun initParams() {
        // Observed with the dialog as lifecycle owner. Each emission rereads both values from
        // configVm rather than from the emitted configs.
        configVm?.configs?.observe(this) {
            getBinding()?.apply {
                levelText.text = "Email: ${configVm!!.getEmail()}"
                countText.text = "WhatsApp: ${configVm!!.getWhatsapp()}"
            }
        }
    }
}
