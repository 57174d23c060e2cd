/*
 * Shows one switch for the one-to-one call status and keeps it in step with the server and the
 * local user record. After a tap, onSwitchChanged puts the switch back to its previous state. It
 * then either asks for confirmation before turning the feature off or sends status 1 straight
 * away. changeStaus posts the status through ApiService on an IO thread behind a progress dialog.
 * On success, saveOneCallStatus writes it to the user database and calls refreshSwuitchState,
 * which redraws the switch from the stored user info and closes the screen when no info exists for
 * the current uid.
 */
package com.galderia.su.ui.me.setting.activity

import android.os.Bundle
import com.kyleduo.switchbutton.SwitchButton
import com.linkedaudio.channel.R
import com.renlabex.client.libcommon.net.rxnet.RetrofitFactory
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.LogUtil
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.library_ui.widget.AppToolBar
import com.torsabex.auth.IAuthService
import com.torsabex.user.IUserDbService
import com.torsabex.user.IUserService
import com.galderia.su.base.activity.BaseActivity
import app.network.ApiService
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.SingleObserver

class OneChatSwitchActivity : BaseActivity() {

    private val tag: String = OneChatSwitchActivity::class.java.simpleName
    private lateinit var switchChat: SwitchButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_one_chat_switch)

        findViewById<AppToolBar>(R.id.toolbar).setOnBackBtnListener {
            finish()
        }

        this.switchChat = findViewById(R.id.switch_chat)
        // The click listener reads isChecked and takes it as the state the user is asking for.
        switchChat.setOnClickListener {
            val nowOpen = switchChat.isChecked
            this.onSwitchChanged(nowOpen)
        }
        refreshSwuitchState()
    }

    private fun onSwitchChanged(nowOpen: Boolean) {
        // Undoes the tap, so the switch keeps showing the old state until a successful save calls
        // refreshSwuitchState, and stays that way if the request fails or the dialog is cancelled.
        // Example: the switch is on, the tap reads false, the switch is set back to true and the
        // turn-off dialog appears; only its OK runs changeStaus(0).
        switchChat.isChecked = !nowOpen
        if (!nowOpen) {
            getDialogManager().showOkCancelDialog(
                getString(R.string.chat_manager_invite), getString(R.string.manager_chat_info1),
                getString(R.string.ok), getString(R.string.cancel), false, 1
            ) {
                changeStaus(0)
            }
        } else {
            changeStaus(1)
        }
    }

    /**
     * Sends 0 or 1 to setOneCallStatus. The progress dialog shown first is dismissed on every
     * outcome: by saveOneCallStatus on success, or by the failure and error branches, which only
     * log and leave the switch unchanged.
     */
    private fun changeStaus(status: Int) {
        getDialogManager().showProgressDialog(this, getString(R.string.str_change_wait))
        RetrofitFactory.getInstance()
            .create(ApiService::class.java)
            .setOneCallStatus(status)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<Any>> {
                override fun onSuccess(data: ServiceResult<Any>) {
                    // The envelope is decrypted using the full ServiceResult<Any> type before
                    // isSuccess is read.
                    data.decryptEnvelope(ServiceResultTypeToken().type)
                    if (data.isSuccess) {
                        saveOneCallStatus(status)
                    } else {
                        getDialogManager().dismissDialog()
                        LogUtil.info(
                            tag,
                            "changeStaus not success code=${data.code},msg=${data.message}"
                        )
                    }
                }

                override fun onError(t: Throwable) {
                    getDialogManager().dismissDialog()
                    LogUtil.info(tag, "changeStaus error info=${t.message}")
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    /**
     * Maps the stored oneCallStatus to the switch: any value of 1 or more shows on, so 2 is on and
     * 0 is off. Called from onCreate and after each successful save.
     */
    private fun refreshSwuitchState() {
        val uid = ServiceManager.getService(IAuthService::class.java).currentUid
        val userInfo = ServiceManager.getService(IUserService::class.java).getUserInfoByUid(uid)
        if (userInfo == null) {
            finish()
            return
        }
        this.switchChat.isChecked = userInfo.oneCallStatus >= 1
    }


    /*
     保存一对一通话开关状态
     */
    private fun saveOneCallStatus(status: Int) {
        // Dismisses the progress dialog from changeStaus first. The database update, toast and
        // redraw happen only when a cached login user exists; otherwise the switch is not redrawn.
        getDialogManager().dismissDialog()
        val userInfo = ServiceManager.getService(IUserService::class.java).cacheLoginUserInfo
        if (userInfo != null) {
            ServiceManager.getService(IUserDbService::class.java)
                .updateOneCallStatus(userInfo, status)
            // Status 0 gives the closed message, and 1 the opened one.
            val toastStringResId =
                if (status < 1) R.string.manager_invite_close else R.string.manager_invite_open
            ToastUtil.show(this, getString(toastStringResId))
            refreshSwuitchState()
        } else {
            toast(getString(R.string.task_binder_phone_tips_08))
        }
    }

}
