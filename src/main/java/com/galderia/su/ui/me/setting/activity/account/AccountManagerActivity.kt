/*
 * Shows which sign-in methods (phone, mail, Google) the current account has bound, with the stored
 * values masked, and sends the user to the matching bind, modify or password-reset screen.
 * onCreate shows a progress dialog and asks IAuthService for the bind status. The answer arrives
 * later through the @CoreEvent callbacks: onBindStatus stores it in bindInfo and renders the rows,
 * and onBindStatusFail closes the screen. Until bindInfo is set, the bind, reset and modify
 * actions only toast a data error. Google binding runs through GoogleSignInHelper, which needs
 * onActivityResult forwarded to it, and a successful bind reloads the status.
 */
package com.galderia.su.ui.me.setting.activity.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.linkedaudio.channel.R
import com.renlabex.framework.service.CoreEvent
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.util.ToastUtil
import com.torsabex.auth.AccountBind
import com.torsabex.auth.IAuthClient
import com.torsabex.auth.IAuthService
import com.galderia.su.base.activity.BaseActivity
import com.galderia.su.ui.me.setting.activity.AccountLogoffActivity
import app.binding.AccountManagerBinding
import login.GoogleSignInHelper
import menu.ChatMenuItem

class AccountManagerActivity : BaseActivity() {

    private val TAG = AccountManagerActivity::class.java.simpleName

    companion object{
        fun start(context: Context) {
            val intent = Intent(context, AccountManagerActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: AccountManagerBinding

    /**
     * Null until the first onBindStatus arrives. It is replaced on every reload and read by both
     * the row rendering and the click actions.
     */
    private var bindInfo: AccountBind? = null
    /**
     * Created in initViews and used by bindGoogle. It must also receive onActivityResult so the
     * sign-in result reaches it.
     */
    private var googleHelper: GoogleSignInHelper? = null

    private fun initViews() {
        googleHelper = GoogleSignInHelper().attach(this)
        binding.setClick(AccountActions())
        binding.toolbar.setOnBackBtnListener { finish() }
    }

    /**
     * Click handlers handed to the data-binding layout. As an inner class, each handler reaches
     * the activity's bindInfo and starts screens from it.
     */
    inner class AccountActions {
        fun bindPhone() {
            // The return inside the let leaves bindPhone itself, so an already-bound phone does
            // nothing at all: no screen opens and no toast appears.
            bindInfo?.let {
                if (it.isBindPhone == 1) {
                    return
                }
                val intent = Intent(this@AccountManagerActivity, BindPhoneNumberActivity::class.java)
                startActivity(intent)
            } ?: let {
                ToastUtil.showToast(getString(R.string.data_exception))
            }
        }

        fun bindMail() {
            bindInfo?.let {
                if (it.isBindMail == 1) {
                    return
                }
                BindMailActivity.start(this@AccountManagerActivity)
            } ?: let {
                ToastUtil.showToast(getString(R.string.data_exception))
            }
        }

        fun bindGoogle() {
            bindInfo?.let {
                if (it.isBindGoogle == 1) {
                    return
                }
                googleHelper?.startBindGoogle()
                // the block's result must not be null, or the fallback below would run
                Unit
            } ?: let {
                ToastUtil.showToast(getString(R.string.data_exception))
            }
        }

        /**
         * Chooses the reset route from what is bound. If both mail and phone are bound, the user
         * picks from a menu; if only one is bound, that route opens directly (true means mail,
         * false means phone); if neither is bound, a hint is shown instead.
         */
        fun resetPassword() {
            bindInfo?.let {
                if (it.isBindMail == 1 && it.isBindPhone == 1) {
                    showResetChoices()
                } else if (it.isBindMail == 1) {
                    ResetPasswordActivity.start(this@AccountManagerActivity, true)
                } else if (it.isBindPhone == 1) {
                    ResetPasswordActivity.start(this@AccountManagerActivity, false)
                } else {
                    toast(getString(R.string.account_bind_tips))
                }
            } ?: let {
                ToastUtil.showToast(getString(R.string.data_exception))
            }
        }

        fun openLogoff() {
            AccountLogoffActivity.start(this@AccountManagerActivity)
        }

        /**
         * Only ends the session in the auth service and closes this screen; no other screen is
         * started here.
         */
        fun logout() {
            ServiceManager.getService(IAuthService::class.java).logout()
            finish()
        }

        /**
         * Unlike the bind actions, this only works when a phone is already bound, and otherwise
         * explains why.
         */
        fun modifyPhone() {
            bindInfo?.let {
                if (it.isBindPhone == 1) {
                    val intent =
                        Intent(this@AccountManagerActivity, ModifyPhoneNumberActivity::class.java)
                    startActivity(intent)
                } else {
                    toast(getString(R.string.account_bind_phone_dialog_1))
                }
            } ?: let {
                ToastUtil.showToast(getString(R.string.data_exception))
            }
        }
    }

    /**
     * Same mail/phone flags as resetPassword, chosen from a menu with a cancel entry.
     */
    private fun showResetChoices() {
        val items = ArrayList<ChatMenuItem>(2)
        items.add(ChatMenuItem(getString(R.string.email_reset_pwd)) {
            ResetPasswordActivity.start(this, true)
        })
        items.add(ChatMenuItem(getString(R.string.phone_reset_pwd)) {
            ResetPasswordActivity.start(this, false)
        })
        dialogManager.showMenuDialog(items, getString(R.string.cancel))
    }

    /**
     * Renders the three rows from bindInfo and does nothing while it is null. Bound values are
     * masked; unbound rows show a "not bound" text with a trailing arrow drawable.
     */
    private fun initData() {
        val drawable =
            ContextCompat.getDrawable(this, R.mipmap.ic_back_black_right)
        if (drawable != null) {
            // setCompoundDrawablesRelative draws with the drawable's current bounds, so the bounds
            // must be set here or the arrow would not appear.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicWidth)
        }
        val dp_12 = resources.getDimension(R.dimen.dp_12)

        bindInfo?.apply {
            if (isBindPhone == 1) {
                // Keeps all but the last four characters and appends "****". For example,
                // "13812345678" becomes "1381234****", and a phone of four or fewer characters
                // becomes just "****".
                val sbPhone = StringBuilder(phone.subSequence(0, if (phone.length > 4) phone.length - 4 else 0))
                sbPhone.append("****")
                binding.tvPhone.text = sbPhone
                // Clears the arrow, since a reused row may have shown it before a reload.
                binding.tvPhone.setCompoundDrawablesRelative(null, null, null, null)
            }else {
                binding.tvPhone.text = getString(R.string.bind_not)
                binding.tvPhone.setCompoundDrawablesRelative(null, null, drawable, null)
                binding.tvPhone.compoundDrawablePadding = dp_12.toInt()
            }

            if (isBindGoogle == 1) {
                val googleSbStr =
                    googleMail?.split("@")?.let { googleMailArr ->
                        val sbGoogle = StringBuilder(
                            googleMailArr[0].subSequence(
                                0,
                                if (googleMailArr[0].length > 4) googleMailArr[0].length - 4 else 0
                            )
                        )
                        sbGoogle.append("****")
                        sbGoogle.append(googleMailArr[1])
                        sbGoogle.toString()
                    }
                binding.tvGoogle.text = googleSbStr
                binding.tvGoogle.setCompoundDrawablesRelative(null, null, null, null)
            }else {
                binding.tvGoogle.text = getString(R.string.bind_not)
                binding.tvGoogle.setCompoundDrawablesRelative(null, null, drawable, null)
                binding.tvGoogle.compoundDrawablePadding = dp_12.toInt()
            }

            if (isBindMail == 1) {
                val sbMail = StringBuilder(mail.split("@")[0].subSequence(
                    0,
                    if (mail.split("@")[0].length > 4) mail.split("@")[0].length - 4 else 0
                ))
                sbMail.append("****")
                sbMail.append(mail.split("@")[1])
                binding.tvMail.text = sbMail
                binding.tvMail.setCompoundDrawablesRelative(null, null, null, null)
            }else {
                binding.tvMail.text = getString(R.string.bind_not)
                binding.tvMail.setCompoundDrawablesRelative(null, null, drawable, null)
                binding.tvMail.compoundDrawablePadding = dp_12.toInt()
            }
        }
    }

    /**
     * Fire-and-forget request for the current uid. Its result comes only through onBindStatus or
     * onBindStatusFail, which also dismiss the progress dialog.
     */
    private fun loadData() {
        ServiceManager.getService(IAuthService::class.java).bindStatus(ServiceManager.getService(IAuthService::class.java).currentUid)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_manager)

        // initViews must run before loadData, so googleHelper and the click handlers exist by the
        // time status arrives.
        initViews()
        dialogManager.showProgressDialog(this, getString(R.string.check_loadding_tips))
        loadData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        googleHelper?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * When this instance receives a new intent, for example after another screen starts it again,
     * the status is refetched so the rows reflect any new binding.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        dialogManager.showProgressDialog(this, getString(R.string.check_loadding_tips))
        loadData()
    }

    @CoreEvent(coreClientClass = IAuthClient::class)
    fun onBindStatus(bindInfo: AccountBind) {
        dialogManager.dismissDialog()
        this.bindInfo = bindInfo
        initData()
    }

    @CoreEvent(coreClientClass = IAuthClient::class)
    fun onBindStatusFail(msg: String) {
        dialogManager.dismissDialog()
        toast(msg)
        finish()
    }

    @CoreEvent(coreClientClass = IAuthClient::class)
    fun onBindGoogle() {
        toast(getString(R.string.task_binder_phone_tips_09))
        loadData()
    }

    @CoreEvent(coreClientClass = IAuthClient::class)
    fun onBindGoogleFail(msg: String) {
        dialogManager.dismissDialog()
        toast(msg)
    }

}
