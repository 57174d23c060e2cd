package uc

import app.widget.DialogManager
import com.blankj.utilcode.util.ActivityUtils

/**
 * One progress dialog over the screen on top, for requests made from a view model: show() opens
 * it (once), dismiss() closes it.
 */
object LoadingDialogUtil {

    private var dialogManager: DialogManager? = null

    @JvmStatic
    fun show() {
        if (dialogManager != null) return
        val activity = ActivityUtils.getTopActivity() ?: return
        dialogManager = DialogManager(activity).also { it.showProgressDialog(activity) }
    }

    @JvmStatic
    fun dismiss() {
        dialogManager?.dismissDialog()
        dialogManager = null
    }
}
