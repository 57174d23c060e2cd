/*
 * Shows one clan's details and lets the user send a text application to join it. start puts a
 * ClanData under "DATA", and onCreate reads it back. observeViewModel registers the result
 * observer before init fills the header views. The layout calls ApplyHandler.submit, bound as
 * proxy, which checks the input, shows a progress dialog and calls applyUnion. The listLiveData
 * observer dismisses that dialog, shows a toast and closes the screen on a 200 result.
 */
package com.galderia.su.ui.me.clan.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.binding.ApplyClanBinding
import app.clan.ClanViewModel
import com.linkedaudio.channel.BR
import com.linkedaudio.channel.R
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.base.BaseActivity
import com.renlabex.live.ui.base.DataBindingConfig
import com.galderia.su.ui.me.clan.ClanData
import com.galderia.su.utils.AvatarLoader

class ApplyClanActivity : BaseActivity() {

    companion object {
        fun start(context: Context, data: ClanData) {
            val intent = Intent(context, ApplyClanActivity::class.java)
            intent.putExtra("DATA", data)
            context.startActivity(intent)
        }
    }

    private val tag = ApplyClanActivity::class.java.simpleName

    private lateinit var mViewModel: ClanViewModel

    private lateinit var clanInfo: ClanData
    private lateinit var mBind: ApplyClanBinding

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Reads mViewModel, which is lateinit, so initViews must already have assigned it or this
     * access throws.
     */
    override fun getBindingConfig(): DataBindingConfig {
        // 5 is the data binding variable id of the handler
        return DataBindingConfig(R.layout.activity_apply_clan, mViewModel)
            .addBindingParam(BR.proxy, ApplyHandler())
    }

    override fun applyStatusBar() {
        super.applyStatusBar()
        ServiceManager.register(this)
    }

    override fun initViews() {
        mViewModel = getViewModel(ClanViewModel::class.java)
    }

    override fun blackStatusBar(): Boolean {
        return true
    }

    inner class ApplyHandler {
        fun submit() {
            val input = mBind.inputEdit.text.toString()
            // TextUtils.isEmpty only rejects null or zero-length text, so input of spaces alone
            // still goes to applyUnion.
            if (TextUtils.isEmpty(input)) {
                ToastUtil.show(getString(R.string.not_allow_empty))
                return
            }
            dialogManager.showProgressDialog(this@ApplyClanActivity, getString(R.string.loading_toast_02))
            mViewModel.applyUnion(clanInfo.id.toString(), input)
        }
    }

    private fun observeViewModel() {
        mViewModel.listLiveData.observe(this) { result ->
            dialogManager.dismissDialog()
            // Result type -200 shows the exception message, and any other type shows data as text.
            // Only 200 also closes the screen, so a type of 201 toasts its data but leaves the
            // form open.
            if (result != null) {
                // -200 marks a failed request carrying an exception
                if (result.resultType == -200) {
                    ToastUtil.show(result.exception?.errorMessage)
                } else {
                    ToastUtil.show(result.data?.toString())
                }
                if (result.resultType == 200) {
                    finish()
                }
            }
        }
    }

    private fun init() {
        mBind.toolbar.setOnBackBtnListener { view -> onBackClick(view) }
        val logo = clanInfo.unionImage
        AvatarLoader.loadCenterCrop(this, logo, mBind.logoImage, R.drawable.ic_place_holder_square)
        mBind.titleText.text = "ID:" + clanInfo.unionErbanNo

        mBind.hintText.text = clanInfo.unionName
        val memberCount = clanInfo.unionNum
        // With unionNum 12 and totalNum 50 this shows "12/50".
        mBind.rightText.text = "$memberCount/" + clanInfo.totalNum
        val level = clanInfo.expLevel

        mBind.clanView.setClanName(clanInfo.unionName)
        // A level of 0 or 4 skips this block, leaving clanView's level and avatarImage unchanged.
        if (level in 1..3) {
            mBind.clanView.setClanLevel(level)
            // Level 2 looks up "ic_clan_pad_level2". getIdentifier returns 0 when no such mipmap
            // exists.
            val name = "ic_clan_pad_level$level"
            val icId = resources.getIdentifier(name, "mipmap", packageName)
            mBind.avatarImage.setImageResource(icId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = getBinding() as ApplyClanBinding
        // The cast throws if "DATA" is missing, so the screen must be opened through start.
        clanInfo = intent.getSerializableExtra("DATA") as ClanData

        observeViewModel()

        init()
    }
}
