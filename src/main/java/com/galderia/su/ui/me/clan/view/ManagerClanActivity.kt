/*
 * Shows a clan settings screen whose menu depends on whether the signed-in user created the clan,
 * and sends taps from the layout to other clan screens or to a leave-clan request. onCreate must
 * set binding and read ClanData from the intent extra "DATA" before observeViewModel and init run,
 * because both use those fields. getBindingConfig hands viewModel and a MenuActions instance to
 * the layout, so initViews must already have set viewModel. The leave request shows a progress
 * dialog that the exception and toast observers dismiss, and a status of 200 ends the screen with
 * RESULT_OK.
 */
package com.galderia.su.ui.me.clan.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.linkedaudio.channel.BR
import com.linkedaudio.channel.R
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.base.BaseActivity
import com.renlabex.live.ui.base.DataBindingConfig
import com.torsabex.WebUrl
import com.torsabex.auth.IAuthService
import com.galderia.su.ui.me.clan.ClanData
import com.galderia.su.ui.web.WSWebViewActivity
import app.binding.ManagerClanBinding as ActivityManagerClanBinding
import app.clan.ClanViewModel

class ManagerClanActivity : BaseActivity() {
    private lateinit var viewModel: ClanViewModel
    private lateinit var binding: ActivityManagerClanBinding
    /**
     * Set in onCreate and replaced in onActivityResult; screens opened later receive whichever
     * value is current when the tap happens.
     */
    private lateinit var clanData: ClanData
    private val TAG = ManagerClanActivity::class.java.simpleName

    override fun getBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_manager_clan, viewModel)
            .addBindingParam(BR.proxy, MenuActions())

    /**
     * Bound to the layout as BR.proxy; each method reads the activity's clanData at the moment it
     * is called.
     */
    inner class MenuActions {
        fun showExitDialog() {
            // The uid is read when the dialog opens and captured by the lambda below, so the leave
            // request uses that value.
            val currentUser = ServiceManager.getService(IAuthService::class.java).currentUid

            dialogManager.showOkCancelDialog(
                getString(R.string.info_apply_exit),
                getString(R.string.info_exit_detail),
                getString(R.string.ok),
                getString(R.string.cancel),
                false,
                1
            ) {
                exitClan(this@ManagerClanActivity, currentUser)
            }
        }

        private fun exitClan(clanActivity: ManagerClanActivity, currentUser: Long) {
            clanActivity.dialogManager.showProgressDialog(
                clanActivity,
                clanActivity.getString(R.string.loading_toast_02)
            )

            // The reply comes back only through the view model's LiveData, handled in
            // observeViewModel; the clan id is sent as a string.
            clanActivity.viewModel.applyOutUnion(
                clanActivity.clanData.id.toString(),
                currentUser
            )
        }


        fun openEditClan() {
            EditClanActivity.start(
                this@ManagerClanActivity,
                clanData
            )
        }

        fun openClanIncome() {
            ClanIncomeActivity.start(
                this@ManagerClanActivity,
                clanData
            )
        }

        fun openClanDetailWeb() {
            WSWebViewActivity.start(
                this@ManagerClanActivity,
                WebUrl.CLAN_DETAIL_URL_FULL_SCREEN,
                1
            )
        }

        fun openIncomeList() {
            ClanIncomeActivity.start(
                this@ManagerClanActivity,
                clanData
            )
        }

        // Only the clan id is passed here, while the other screens receive the whole ClanData.
        fun openMemberList() {
            MemberListActivity.start(
                this@ManagerClanActivity,
                clanData.id
            )
        }

        fun openClanMessages() {
            ClanMsgActivity.start(
                this@ManagerClanActivity,
                clanData
            )
        }
    }

    private fun closeActivity(view: View) {
        finish()
    }

    override fun initViews() {
        viewModel = getActivityViewModel(ClanViewModel::class.java)
    }

    override fun blackStatusBar(): Boolean {
        return true
    }


    /**
     * Only RESULT_OK results are handled; a cancelled child screen changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                666 -> {
                    // A missing extra leaves the old clanData in place; an extra of another type
                    // would throw at this cast.
                    val updatedData = data?.getSerializableExtra("DATA") as ClanData?
                    if (updatedData != null) {
                        clanData = updatedData
                    }
                }

                // Request code 999 hides the unread dot; any other request code is ignored.
                999 -> {
                    binding.ivUnreadDot.setVisibility(View.GONE)
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = getBinding() as ActivityManagerClanBinding
        // Non-null cast: starting this screen without a ClanData under "DATA" throws here.
        clanData =
            intent.getSerializableExtra("DATA") as ClanData

        observeViewModel()
        init()
    }

    private fun observeViewModel() {
        // Both error paths dismiss the progress dialog before showing their message, so a failed
        // leave request does not leave the dialog on screen.
        viewModel.exceptionLiveData.observe(this) { e ->
            dialogManager.dismissDialog()
            e?.let {
                ToastUtil.show(it.errorMessage)
            }
        }

        viewModel.toastMessage.observe(this) { msg ->
            dialogManager.dismissDialog()
            msg?.let {
                ToastUtil.show(it)
            }
        }

        // Only status 200 closes the screen; any other status leaves it open, and the progress
        // dialog is cleared only by the two observers above.
        viewModel.statusLiveData.observe(this) { status ->
            if (status == 200) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun init() {
        val currentUid = ServiceManager.getService(IAuthService::class.java).currentUid
        // The clan creator sees the management entries, other members see the member entries
        if (clanData.createUid == currentUid) {
            binding.ownerEditItem.setVisibility(View.VISIBLE)
            binding.ownerIncomeItem.setVisibility(View.VISIBLE)
            binding.ownerMembersItem.setVisibility(View.VISIBLE)
            binding.ownerMessagesItem.setVisibility(View.VISIBLE)
            binding.ownerDetailItem.setVisibility(View.VISIBLE)
            binding.memberIncomeItem.setVisibility(View.GONE)
            binding.memberExitItem.setVisibility(View.GONE)
        } else {
            binding.ownerEditItem.setVisibility(View.GONE)
            binding.ownerIncomeItem.setVisibility(View.GONE)
            binding.ownerMembersItem.setVisibility(View.GONE)
            binding.ownerMessagesItem.setVisibility(View.GONE)
            binding.ownerDetailItem.setVisibility(View.GONE)
            binding.memberIncomeItem.setVisibility(View.VISIBLE)
            binding.memberExitItem.setVisibility(View.VISIBLE)
        }
        // The dot shows only for the creator with unread messages; for example, unreadCount 3 for
        // an ordinary member still gives GONE.
        binding.ivUnreadDot.setVisibility(
            if (clanData.unreadCount > 0 && (clanData.createUid == currentUid)
            ) View.VISIBLE else View.GONE
        )
        // Back finishes without calling setResult, so the caller gets no RESULT_OK from this path.
        binding.titleBar.setOnBackBtnListener { closeActivity(it) }
    }

    companion object

}
