/*
 * Binds an email address to the account in two steps. First, the user requests a code for the
 * entered address, which starts a countdown shown on tvTitle. Then the address and code are
 * submitted to IAuthService.bindMail. Results return as @CoreEvent callbacks: a failed code
 * request stops the countdown, a successful bind reopens AccountManagerActivity and closes this
 * form, and a failed bind only shows the message.
 */
package com.galderia.su.ui.me.setting.activity.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.linkedaudio.channel.R
import com.renlabex.framework.service.CoreEvent
import com.renlabex.framework.service.ServiceManager
import com.torsabex.auth.IAuthClient
import com.torsabex.auth.IAuthService
import com.torsabex.utils.AccountCheckUtils
import com.galderia.su.base.activity.BaseActivity
import app.binding.ToolbarFormBinding
import login.CodeCountdownTimer

class BindMailActivity : BaseActivity() {

    private val TAG = BindMailActivity::class.java.simpleName

    companion object{
        fun start(context: Context) {
            val intent = Intent(context, BindMailActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ToolbarFormBinding

    /**
     * Set each time a code is requested, and a new press replaces the previous reference.
     */
    private var codeTimer: CodeCountdownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_mail)

        initViews()
    }



    private fun initViews() {
        binding.toolbar.setOnBackBtnListener { finish() }
        binding.tvTitle.setOnClickListener(this)
        binding.tvSubtitle.setOnClickListener(this)
    }

    /**
     * Does nothing while no code was ever requested. After cancel, onFinish is called directly so
     * that whatever the timer does on completion also happens when it is stopped early.
     */
    private fun cancelTimer() {
        codeTimer?.let {
            codeTimer?.cancel()
            codeTimer?.onFinish()
        }
    }

    override fun onDestroy() {
        dialogManager.dismissDialog()
        super.onDestroy()
        cancelTimer()
    }

    /**
     * Both fields are read up front for either button: etSecond holds the address and etFirst the
     * code.
     */
    override fun onClick(v: View?) {
        val mail = binding.etSecond.text.toString()
        val code = binding.etFirst.text.toString()
        when (v?.id) {
            R.id.btn_get_code -> {
                hideIME()
                // The address is checked before any request, so no code is sent and no countdown
                // starts for an invalid address.
                if (!AccountCheckUtils.checkEmail(mail)) {
                    toast(getString(R.string.login_mail_invalid))
                    return
                }
                ServiceManager.getService(IAuthService::class.java).requestEmailSMSCode(mail)
                codeTimer = CodeCountdownTimer(binding.tvTitle, ContextCompat.getColor(this, R.color.color_8561ff), 60 * 1000, 1000)
                codeTimer?.start()
            }
            R.id.btn_op -> {
                hideIME()
                if(!AccountCheckUtils.checkEmail(mail)) {
                    toast(getString(R.string.login_mail_invalid))
                    return
                }
                // The code is only checked for being non-empty here; whether it is correct is
                // decided by the service.
                if (TextUtils.isEmpty(code)) {
                    toast(getString(R.string.login_forget_pwd_03))
                    return
                }
                dialogManager.showProgressDialog(this, getString(R.string.check_loadding_tips))
                ServiceManager.getService(IAuthService::class.java).bindMail(mail, code)
            }
        }
    }

    @CoreEvent(coreClientClass = IAuthClient::class)
    fun onMailSmsSuccess() {
        toast(getString(R.string.login_forget_pwd_09))
    }

    @CoreEvent(coreClientClass = IAuthClient::class)
    fun onMailSmsFail(error: String?) {
        cancelTimer()
        toast(error)
    }

    @CoreEvent(coreClientClass = IAuthClient::class)
    fun onBindMail() {
        dialogManager.dismissDialog()
        toast(getString(R.string.task_binder_phone_tips_09))
        AccountManagerActivity.start(this)
        finish()
    }

    @CoreEvent(coreClientClass = IAuthClient::class)
    fun onBindMailFail(msg: String) {
        dialogManager.dismissDialog()
        toast(msg)
    }

}
