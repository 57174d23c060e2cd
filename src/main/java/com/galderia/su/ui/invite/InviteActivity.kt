/*
 * Shows the user's own invite code and lets them enter someone else's code. onCreate sets up
 * observers on InviteViewModel, then asks the view model to load the config and invite info; the
 * results come back through those observers into the bound views. Clicks arrive through
 * InviteClickHandler, which the layout receives as the proxy binding variable. Entering a code
 * takes two steps: submitInviteCode looks up the code and stores it in timeText, and onConfirmBind
 * later submits whatever timeText holds. The copy, link, share and reward actions all read the
 * latest InviteBean and do nothing until one has arrived.
 */
package com.galderia.su.ui.invite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.linkedaudio.channel.BR
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.util.sys.ClipboardUtil
import app.binding.InviteBinding as ActivityInviteBinding
import com.renlabex.framework.util.util.DateUtil
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.base.BaseActivity
import com.renlabex.live.ui.base.DataBindingConfig
import com.torsabex.WebUrl
import com.galderia.su.utils.ResourceImageUtil

class InviteActivity : BaseActivity() {
    private lateinit var mbinding: ActivityInviteBinding
    /**
     * The layout also receives this view model through getBindingConfig, so it has to be assigned
     * in initViews before the binding config is built.
     */
    private lateinit var viewModel: InviteViewModel

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, InviteActivity::class.java))
        }
    }

    override fun initViews() {
        viewModel = getActivityViewModel(InviteViewModel::class.java)
    }

    override fun getBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_invite, viewModel)
            .addBindingParam(BR.proxy, InviteClickHandler())
    }

    override fun blackStatusBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base class's binding is only ready after super.onCreate, and the observers and
        // listeners below use mbinding, so this cast has to come first.
        mbinding = binding as ActivityInviteBinding

        setupObservers()
        init()

        mbinding.toolbar.setOnBackBtnListener {
            closeActivity(it)
        }

        mbinding.toolbar.setOnRightImgBtnClickListener { showInviteRules() }
    }

    /**
     * 设置观察者
     */
    private fun setupObservers() {

        ResourceImageUtil.setBackgroundByName(
            this,
            "bg_invite_insert",
            "drawable",
            mbinding.labelText
        )

        // 观察邀请信息LiveData
        viewModel.inviteBeanLiveData.observe(this) { info  ->
            if (info != null){
                // The creation date is written only when inviteCode2 is non-empty; otherwise
                // actionText keeps its value from the layout.
                if (!TextUtils.isEmpty(info.inviteCode2)){
                    mbinding.actionText?.setText(DateUtil.formatDate(info.createTime,"yyyy/MM/dd"))
                }
                 
            }
        }

        // Each emission only dismisses the loading dialog; the list itself is not used on this
        // screen.
        viewModel.listLiveData.observe(this) {
            dialogManager.hideLoading()
        }

        // Every emission, null included, dismisses the loading dialog. A non-null user switches
        // the texts to the confirm step and hides groupB, while null hides the input header.
        viewModel.userInfoLiveData.observe(this) { userInfo ->
            dialogManager.hideLoading()
            if (userInfo != null) {
                mbinding.subtitleText?.setText(getString(R.string.enter_receive_letter))
                mbinding.statusText?.setText(getString(R.string.info_enter_invite_code))
                mbinding.groupB.visibility = View.GONE
            }else{
                mbinding.headerLayout.visibility = View.GONE
            }
        }
    }

    /**
     * 关闭Activity
     */
    private fun closeActivity(view: View){
        finish()
    }

    /**
     * 显示邀请规则
     */
    private fun showInviteRules(){
        val config = viewModel.configLiveData.value
        if (config != null) {
            val inviteRewardDialog = InviteRewardDialog(this, config)
            inviteRewardDialog.show()
        }
    }

    /**
     * 重置为朋友邀请码状态
     */
    private fun resetToFriendInviteCode() {
        mbinding?.headerLayout?.visibility = View.GONE
        mbinding?.etCode?.setText("")
        // Setting null makes the userInfo observer run its null branch, which hides headerLayout
        // again and dismisses any loading dialog.
        viewModel.userInfoLiveData.value = null
        mbinding.groupB.visibility = View.VISIBLE
        mbinding.subtitleText?.setText(getString(R.string.invite_code_txt))
        mbinding.statusText?.setText(getString(R.string.info_friend_invite_code))
    }
    
     private fun hideIME(view: View) {
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
    }

    private fun init(){
        viewModel.loadInviteConfig()
        viewModel.loadInviteInfo()
    }

    inner class InviteClickHandler {
         fun onConfirmBind() {
             // This reads timeText, which submitInviteCode filled before its lookup, not etCode;
             // an empty value does nothing.
             val inviteCode = mbinding.timeText.text.toString()
             if (!TextUtils.isEmpty(inviteCode)){
                 dialogManager.showLoading(this@InviteActivity,getString(R.string.loading_toast_02))
                 viewModel.submitInviteCode(inviteCode)
             }
         }
         fun onCancelInput() {
             resetToFriendInviteCode()
         }
         fun copyInviteCode() {
             val inviteBean = viewModel.inviteBeanLiveData.value
             if (inviteBean  == null)return
             val inviteCode = inviteBean.inviteCode
             // 复制到剪贴板
             ClipboardUtil.clipboardCopyText(this@InviteActivity, "Clipboard", inviteCode)
             ShareCodeDialog(this@InviteActivity, inviteCode).show()
         }
         fun copyInviteLink() {
             val inviteBean = viewModel.inviteBeanLiveData.value
             if (inviteBean  == null)return
             // For example, inviteCode "AB12CD" and uid 7 give SHARE_INVITE +
             // "?shareCode=AB12CD&uid=7".
             val inviteLink = WebUrl.SHARE_INVITE+"?shareCode=${inviteBean.inviteCode}&uid=${inviteBean.uid}"
             // 复制到剪贴板
             ClipboardUtil.clipboardCopyText(this@InviteActivity, "Clipboard", inviteLink)
             // The app's own toast is shown only when ClipboardUtil.showClipToast returns true.
             if (ClipboardUtil.showClipToast()) {
                 ToastUtil.showToast(getString(R.string.invite_link_info))
             }

         }
         fun openRewardPage() {
             val inviteBean = viewModel.inviteBeanLiveData.value
             if (inviteBean  == null)return
             // invitedNum and gold travel as intent extras and are read back in
             // InviteRewardActivity.parseIntent.
             InviteRewardActivity.start(this@InviteActivity, inviteBean.invitedNum  ,inviteBean.gold)
         }
         fun submitInviteCode() {
             val inviteCode = mbinding.etCode.text.toString()
             if (TextUtils.isEmpty(inviteCode))return
             // Codes shorter than six characters are ignored: "AB12C" stops here, and "AB12CD"
             // goes on to the lookup.
             if (inviteCode.length <6)return
             hideIME(mbinding.etCode)
             // Keeps the looked-up code so that onConfirmBind submits exactly what was queried,
             // even if etCode is edited afterwards.
             mbinding.timeText.text = inviteCode
             dialogManager.showLoading(this@InviteActivity,getString(R.string.loading_toast_02))
             viewModel.queryUserByInviteCode(inviteCode)
         } 

         fun showInputView() {
             mbinding.headerLayout.visibility = View.VISIBLE
         }
         fun shareApp() {
             val inviteBean = viewModel.inviteBeanLiveData.value
             if (inviteBean  == null)return
             val shareCode = inviteBean.inviteCode
             val intent= Intent(Intent.ACTION_SEND)
             //设置消息的内容为文字
             val content = String.format(getString(R.string.invite_share_app), shareCode)
             intent.putExtra(Intent.EXTRA_TEXT, content)
             intent.setType("text/plain")
             //判断是否安装了WhatsApp，如果安装了就直接分享到WhatsApp
             val installed = isAppInstalled(baseContext, "com.whatsapp")
             // With the package set, the chooser lists only WhatsApp targets; otherwise every app
             // that accepts text/plain appears.
             if (installed){
                 intent.setPackage("com.whatsapp")
             }
             //设置弹框标题
             val chooser = Intent.createChooser(intent, "Select app to share")
             //跳转chooser
             startActivity(chooser)
         }
    }
    /**
     * 检查应用是否安装
     */
    private fun isAppInstalled(context: Context,packageName: String?): Boolean {
        if (TextUtils.isEmpty(packageName)){
            return false
        }
        try {
            val packageManager = context.packageManager
            // getPackageInfo throws when the package is not found, so reaching the next line means
            // it is installed; any exception returns false.
            packageManager.getPackageInfo(packageName!!, 0)
            return true
        } catch (e: Exception) {
            return false
        }
    }
}
