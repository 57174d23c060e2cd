/*
 * Runs an account deletion flow in two stages tracked by stage. Stage 0 shows the account's login
 * type and nickname loaded by initData, and LogoffHandler, bound to the layout, reveals the
 * condition section. Its showWarning inflates the warning page from a view stub and moves to stage
 * 1. That page counts down five seconds before its confirm view becomes clickable, and confirming
 * also needs the agreement text toggled on. Confirmation opens a dialog whose action calls the
 * deletion API, logs out through IAuthService on success and closes the activity, while back, from
 * the system or the toolbar, leaves stage 1 first and finishes only from stage 0.
 */
package com.galderia.su.ui.me.setting.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.google.gson.reflect.TypeToken
import com.linkedaudio.channel.R
import com.renlabex.client.libcommon.net.rxnet.RetrofitFactory
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.LogUtil
import com.torsabex.WebUrl
import com.torsabex.auth.IAuthService
import com.torsabex.user.IUserService
import com.torsabex.user.bean.UserInfo
import com.galderia.su.base.activity.BaseActivity
import com.galderia.su.ui.web.WSWebViewActivity
import app.binding.AccountLogoffBinding
import app.binding.ProfileInfoBinding as LayoutLogoffAlertWarningBinding
import app.network.ApiService
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers

class AccountLogoffActivity : BaseActivity() {
    private lateinit var binding: AccountLogoffBinding
    private lateinit var warningBinding: LayoutLogoffAlertWarningBinding
    private var userInfo: UserInfo? = null
    // 1 while the warning page is shown
    private @Volatile
    var stage = 0
    /**
     * Holds the countdown subscription so that leaving stage 1 or destroying the activity can stop
     * it.
     */
    private var timerDisposable: Disposable? = null

    /**
     * Routes system back through the same stage-aware logic as the toolbar back button.
     */
    override fun onBackPressed() {
        handleBack()
    }

    private fun handleBack() {
        // Leaving stage 1 hides the inflated warning page rather than removing it, so showWarning
        // can reuse it; the timer is stopped so its ticks stop rewriting nameView while hidden.
        if (stage == 1) {
            warningBinding.root.visibility = View.GONE
            binding.toolbar.title = getString(R.string.logoff_condition)
            stage = 0
            timerDisposable?.let {
                if (!it.isDisposed) {
                    it.dispose()
                    timerDisposable = null
                }
            }
        } else {
            finish()
        }
    }

    /**
     * Toggled by clicks on the agreement text and required before the confirm dialog opens.
     */
    private var agreed = false

    /**
     * 处理隐私条款及点击开始普通 TextView
     */
    private fun setupAgreement(tv: TextView) {
        val txt1 = getString(R.string.logoff_warning_agreement1)
        val txt2 = getString(R.string.logoff_warning_agreement2)
        // The prefix txt1 gets a fixed color and txt2 becomes the link; with txt1 of length 10 and
        // txt2 of length 6, the color covers 0 to 10 and the link 10 to 16.
        val spanableStr = SpannableString("$txt1$txt2")
        spanableStr.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF999999")),
            0,
            txt1.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spanableStr.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                WSWebViewActivity.start(this@AccountLogoffActivity, WebUrl.WEB_Logoff_URL)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = Color.parseColor("#FF38ea57")
            }
        }, txt1.length, "$txt1$txt2".length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        tv.setText(spanableStr, TextView.BufferType.SPANNABLE)
        // LinkMovementMethod is needed for the ClickableSpan to receive taps, and it also moves
        // the selection that the click listener checks.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.setOnClickListener {
            // Toggle only when the click did not select the link
            if (tv.selectionStart == -1 && tv.selectionEnd == -1) {
                agreed = !agreed
                // The left drawable mirrors agreed, acting as the check box.
                if (agreed) {
                    tv.setCompoundDrawablesWithIntrinsicBounds(
                        resources.getDrawable(R.mipmap.ic_privacy_selected),
                        null,
                        null,
                        null
                    )
                } else {
                    tv.setCompoundDrawablesWithIntrinsicBounds(
                        resources.getDrawable(R.mipmap.ic_privacy_normal),
                        null,
                        null,
                        null
                    )
                }
            }
        }
    }

    private fun setupListeners() {
        // Hands LogoffHandler to the layout's data binding so the layout can call its methods.
        binding.setListener(LogoffHandler())
        binding.toolbar.setOnBackBtnListener {
            handleBack()
        }
    }

    inner class LogoffHandler {
        fun close() {
            finish()
        }

        fun showAgreement() {
            binding.toolbar.title = getString(R.string.logoff_condition)
            binding.clRoot.visibility = View.VISIBLE
        }

        fun showWarning() {
            // Prevents a second tap from starting another countdown while the page is already
            // shown.
            if (stage == 1) {
                return
            }
            stage = 1
            // After a back from stage 1 the stub stays inflated but hidden, so it is shown again;
            // on first use the stub is inflated, which makes its binding available.
            if (binding.vsEmpty.isInflated) {
                warningBinding = (binding.vsEmpty.binding as LayoutLogoffAlertWarningBinding)
                warningBinding.root.visibility = View.VISIBLE
            } else {
                binding.vsEmpty.viewStub?.inflate()
                warningBinding = (binding.vsEmpty.binding as LayoutLogoffAlertWarningBinding)
            }
            // Runs on every entry into stage 1, so the countdown restarts at five and the
            // listeners are set again.
            initWarning()
        }
    }

    private fun initWarning() {
        binding.toolbar.title = getString(R.string.logoff_alert_warning)
        warningBinding.genderView.text = String.format(getString(R.string.logoff_warning1), userInfo?.nick ?: "")
        setupAgreement(warningBinding.ageView)
        // Countdown trace: nameView starts with 5, ticks one second apart show 4, 3, 2 and 1, and
        // the fifth tick reaches 0, switching to the plain label and enabling clicks.
        var times = 5
        warningBinding.nameView.text = String.format(getString(R.string.logoff_txt_f), times)
        // Ticks are produced on the computation scheduler but delivered on the main thread, since
        // the subscriber writes to views.
        timerDisposable = Observable.interval(1000, 1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                times--
                if (times <= 0) {
                    warningBinding.nameView.text = getString(R.string.logoff_txt)
                    warningBinding.nameView.isClickable = true
                } else {
                    warningBinding.nameView.text = String.format(getString(R.string.logoff_txt_f), times)
                }
            }
        warningBinding.titleView.setOnClickListener {
            finish()
        }
        warningBinding.nameView.setOnClickListener {
            // Taps before agreeing do nothing; the dialog's confirm action starts the deletion
            // request.
            if (agreed) {
                dialogManager.showConfirmDialog( getString(R.string.logoff_alert_title),
                getString(R.string.logoff_alert), getString(R.string.logoff_txt),
                getString(R.string.logoff_abandon),true,2) { requestLogoff() }
            }
        }
        // Must follow setOnClickListener, which makes a view clickable; this keeps the confirm
        // view disabled until the countdown reaches zero.
        warningBinding.nameView.isClickable = false
    }

    private val TAG = AccountLogoffActivity::class.java.simpleName
    /**
     * Every failure path dismisses the loading dialog. On success, logoutAndFinish dismisses it before
     * logging out and closing.
     */
    private fun requestLogoff() {
        dialogManager.showLoading(this, "")
        // The factory is initialised before the service proxy is created from it.
        RetrofitFactory.init()
        val apiService = RetrofitFactory.create(ApiService::class.java)
        // The request is keyed by the current uid as a string; work runs on the io scheduler and
        // results return on the main thread for the dialog calls.
        apiService.applyAccountDeletion(ServiceManager.getService(IAuthService::class.java).currentUid.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<Any>?> {
                override fun onSuccess(t: ServiceResult<Any>) {
                    // Called before isSuccess is read, with a type token naming the result's own
                    // type.
                    t.decryptEnvelope(object : TypeToken<ServiceResult<Any>?>() {}.type)
                    if (t.isSuccess) {
                        logoutAndFinish()
                    } else {
                        dialogManager.dismiss()
                        LogUtil.info(TAG, "logoff not success code=" + t.code +",msg=" + t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    dialogManager.dismiss()
                    LogUtil.info(TAG, "logoff error info=" + e.message)
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    private fun logoutAndFinish() {
        dialogManager.dismiss()
        // Logout goes through the same IAuthService that supplied the uid for the request.
        ServiceManager.getService(IAuthService::class.java).logout()
        finish()
    }

    private fun initData() {
        val userInfo: UserInfo? = ServiceManager.getService(IUserService::class.java)
            .getUserInfoByUid(ServiceManager.getService(IAuthService::class.java).currentUid)
        // Without user info the stage 0 views keep their layout defaults and userInfo stays null,
        // so the warning text later falls back to an empty nickname.
        if (userInfo == null) {
            return
        }
        this.userInfo = userInfo
        // loginType 2 selects the apple icon and name, 3 the google ones, and any other value the
        // phone number ones.
        if (userInfo!!.loginType == 2) {
            binding.ivBack.setImageResource(R.mipmap.login_type_apple)
            binding.tvCountdown.text =
                String.format(getString(R.string.logoff_check_info), getString(R.string.apple))
        } else if (userInfo!!.loginType == 3) {
            binding.ivBack.setImageResource(R.mipmap.login_type_google)
            binding.tvCountdown.text =
                String.format(getString(R.string.logoff_check_info), getString(R.string.google))
        } else {
            binding.ivBack.setImageResource(R.mipmap.login_type_phone)
            binding.tvCountdown.text =
                String.format(getString(R.string.logoff_check_info), getString(R.string.phone_number))
        }
        binding.tvWarning.text = userInfo.nick
    }

   override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_account_logoff
        )
        // Both calls need binding, so they must follow setContentView.
        setupListeners()
        initData()

    }

    override fun onDestroy() {
        // Stops the countdown so its main-thread ticks do not touch the views of a destroyed
        // activity.
        timerDisposable?.dispose()
        timerDisposable = null
        super.onDestroy()
    }

    companion object {
        /**
         * Launches with no extras, since the activity reads the current user from the services
         * itself.
         */
        fun start(context: Context) {
            val intent = Intent(context, AccountLogoffActivity::class.java)
            context.startActivity(intent)
        }

    }
}
