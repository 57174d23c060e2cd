/*
 * Lets a member turn two privileges on and off: bannerPower on pushSwitch and cloakingPower on
 * soundSwitch. Cached user info fills the switches in onCreate. Every onResume shows a progress
 * dialog and asks IUserService for fresh info, which comes back through the CoreEvent handlers. A
 * tap goes to onClick, which sets the switch back and then either clears the power at once or, for
 * enabling, checks memberLevel and offers a confirmation or the member page. onChangePowerSuccess
 * and onChangePowerFail close the progress dialog opened by requestPowerChange, and the success
 * handler redraws from the returned user info.
 */
package com.galderia.su.ui.me.setting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.SettingsBinding
import com.linkedaudio.channel.R
import com.renlabex.framework.service.CoreEvent
import com.renlabex.framework.service.ServiceManager
import com.renlabex.live.ui.page.member.MemberActivity
import com.torsabex.auth.IAuthService
import com.torsabex.user.IUserClient
import com.torsabex.user.IUserService
import com.torsabex.user.bean.UserInfo
import com.galderia.su.base.activity.BaseActivity

class VipSpecialActivity : BaseActivity() {

    companion object {
        /**
         * Starts the screen with no extras, so it always shows the logged-in user.
         */
        fun start(context: Context) {
            val intent = Intent(context, VipSpecialActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val tag: String = VipSpecialActivity::class.java.simpleName
    private lateinit var mBinding: SettingsBinding
    /**
     * Stays 0 until onCreate reads the logged-in uid; all later requests and the uid check in
     * onRequestUserInfo use it.
     */
    private var currentUid: Long = 0L
    private var userInfo: UserInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.mBinding = DataBindingUtil.setContentView(this, R.layout.activity_vip_special)
        setupListeners()
        currentUid = ServiceManager.getService(IAuthService::class.java).currentUid
        userInfo = ServiceManager.getService(IUserService::class.java).getUserInfoByUid(currentUid)
        // Without cached info the switches keep their layout state until onRequestUserInfo
        // arrives.
        if (userInfo != null) {
            initData()
        }
    }

    private fun setupListeners() {
        mBinding.toolbar.setOnBackBtnListener {
            closeOnBack(it)
        }
        mBinding.pushSwitch.setOnClickListener(this)
        mBinding.soundSwitch.setOnClickListener(this)
    }

    /**
     * Refetches on each resume, so memberLevel is reloaded after coming back from the member page.
     */
    override fun onResume() {
        super.onResume()
        getDialogManager().showProgressDialog(this, getString(R.string.loading_toast_02))
        ServiceManager.getService(IUserService::class.java).requestUserInfo(currentUid)
    }

    @CoreEvent(coreClientClass = IUserClient::class)
    fun onRequestUserInfo(userInfo: UserInfo) {
        // Dismisses the loading dialog for any uid, but only a result for currentUid replaces
        // userInfo and redraws the switches.
        getDialogManager().dismissDialog()
        if (userInfo.uid == currentUid) {
            this.userInfo = userInfo
            initData()
        }
    }

    @CoreEvent(coreClientClass = IUserClient::class)
    fun onRequestUserInfoError(error: String?) {
        getDialogManager().dismissDialog()
        toast(error)
    }

    @CoreEvent(coreClientClass = IUserClient::class)
    fun onChangePowerSuccess(userInfo: UserInfo?) {
        getDialogManager().dismissDialog()
        ServiceManager.getService(IUserService::class.java).getCacheUserInfoByUid(currentUid, true)
        toast(R.string.set_success)
        // The event value may be null, and a null result shows both switches off in initData.
        this.userInfo = userInfo
        initData()
    }

    @CoreEvent(coreClientClass = IUserClient::class)
    fun onChangePowerFail(error: String?) {
        getDialogManager().dismissDialog()
        toast(error)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.s_select1 -> {
                // Sets the switch back, so from here isChecked is the state before the tap; false
                // means the user is asking to enable bannerPower.
                mBinding.pushSwitch.isChecked = !mBinding.pushSwitch.isChecked
                if (!mBinding.pushSwitch.isChecked) {
                    //开启
                    if ((userInfo?.memberLevel ?: 0) >= 4) {
                        getDialogManager().showOkCancelDialog(
                            getString(R.string.vip_banner_off),
                            getString(R.string.vip_banner_msg),
                            getString(R.string.ok),
                            getString(R.string.cancel),
                            false,
                            1
                        ) {
                            enableBannerPower()
                        }
                    } else {
                        getDialogManager().showOkCancelDialog(
                            getString(R.string.vip_banner_off),
                            getString(R.string.vip_banner_msg_limit),
                            getString(R.string.open_vip),
                            getString(R.string.cancel),
                            false,
                            1
                        ) {
                            openBannerMemberPage()
                        }
                    }
                } else {
                    // Turning the power off needs no level check or confirmation and sends 0 at
                    // once.
                    requestPowerChange("bannerPower", 0)
                }
            }

            R.id.s_select2 -> {
                // Same pattern for cloakingPower, with a threshold of level 5 and member page
                // level 5.
                mBinding.soundSwitch.isChecked = !mBinding.soundSwitch.isChecked
                if (!mBinding.soundSwitch.isChecked) {
                    //开启
                    if ((userInfo?.memberLevel ?: 0) >= 5) {
                        getDialogManager().showOkCancelDialog(
                            getString(R.string.vip_online_hidden),
                            getString(R.string.vip_online_msg),
                            getString(R.string.ok),
                            getString(R.string.cancel),
                            false,
                            1
                        ) {
                            enableCloakingPower()
                        }
                    } else {
                        getDialogManager().showOkCancelDialog(
                            getString(R.string.vip_online_hidden),
                            getString(R.string.vip_online_msg_limit),
                            getString(R.string.open_vip),
                            getString(R.string.cancel),
                            false,
                            1
                        ) {
                            openCloakingMemberPage()
                        }
                    }
                } else {
                    requestPowerChange("cloakingPower", 0)
                }
            }
        }
    }

    private fun initData() {
        // Elvis binds tighter than ==, so this reads (bannerPower ?: 0) == 1. Only exactly 1 shows
        // on; null info or any other value shows off.
        mBinding.pushSwitch.isChecked = userInfo?.bannerPower ?: 0 == 1

        mBinding.soundSwitch.isChecked = userInfo?.cloakingPower ?: 0 == 1
    }

    private fun closeOnBack(view: View) {
        finish()
    }

    private fun enableBannerPower() {
        requestPowerChange("bannerPower", 1)
    }

    private fun openBannerMemberPage() {
        openMemberPage(4)
    }

    private fun enableCloakingPower() {
        requestPowerChange("cloakingPower", 1)
    }

    private fun openCloakingMemberPage() {
        openMemberPage(5)
    }

    private fun openMemberPage(type: Int) {
        MemberActivity.startWithLevel(this, type)
    }

    /**
     * The progress dialog shown here is closed only by onChangePowerSuccess or onChangePowerFail,
     * because the result arrives through those events, not as a return value.
     */
    private fun requestPowerChange(power: String, value: Int) {
        getDialogManager().showProgressDialog(this, getString(R.string.str_change_wait))
        ServiceManager.getService(IUserService::class.java).changePowerStatus(power, value)
    }
}
