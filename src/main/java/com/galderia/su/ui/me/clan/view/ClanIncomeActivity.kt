/*
 * Shows income and microphone-time figures for the clan passed in the intent. start stores a
 * ClanData under "DATA", and onCreate reads it back. onCreate picks the toolbar title by comparing
 * the clan's createUid with the signed-in uid, then registers observers before init begins
 * loading. init shows a progress dialog and calls loadUnionData with the clan id. The exception
 * and toast observers dismiss that dialog on every emission, while clanIncome dismisses it only
 * for non-null values and then fills the today, last week, this month and total text views.
 */
package com.galderia.su.ui.me.clan.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.ClanIncomeBinding3 as ClanIncomeBinding
import app.clan.ClanViewModel
import com.linkedaudio.channel.BR
import com.linkedaudio.channel.R
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.util.LanguageUtils
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.base.BaseActivity
import com.renlabex.live.ui.base.DataBindingConfig
import com.torsabex.auth.IAuthService
import com.galderia.su.ui.me.clan.ClanData
import com.galderia.su.utils.NumberFormatUtils

class ClanIncomeActivity : BaseActivity() {

    companion object {
        fun start(context: Context, data: ClanData) {
            val intent = Intent(context, ClanIncomeActivity::class.java)
            intent.putExtra("DATA", data)
            context.startActivity(intent)
        }
    }

    private val tag = ClanIncomeActivity::class.java.simpleName

    private lateinit var mViewModel: ClanViewModel

    private lateinit var data: ClanData
    private lateinit var mBind: ClanIncomeBinding

    private fun onBackClick(view: View) {
        finish()
    }

    override fun getBindingConfig(): DataBindingConfig {
        // 5 is the data binding variable id of the handler
        return DataBindingConfig(R.layout.activity_clan_income, mViewModel)
            .addBindingParam(BR.proxy, IncomeHandler())
    }

    override fun initViews() {
        mViewModel = getViewModel(ClanViewModel::class.java)
    }

    override fun blackStatusBar(): Boolean {
        return true
    }

    inner class IncomeHandler {
        fun onPageSelected(position: Int) {
        }
    }

    private fun observeViewModel() {
        mViewModel.exceptionLiveData.observe(this) { e ->
            dialogManager.dismissDialog()
            if (e != null) {
                ToastUtil.show(e.errorMessage)
            }
        }
        mViewModel.toastMessage.observe(this) { e ->
            dialogManager.dismissDialog()
            if (e != null) {
               ToastUtil.show(e)
            }
        }
        // A null income value returns before dismissDialog, so on its own it leaves the progress
        // dialog showing.
        mViewModel.clanIncome.observe(this) { i -> i ?: return@observe
            dialogManager.dismissDialog()
            // Charm and gold counts go through formatNumberLabel, and diamond amounts through
            // getDoubleNumberLabel. Mic times get an "H" suffix, and day counts are shown raw.
            mBind.textView9.text = NumberFormatUtils.formatNumberLabel(i.todayCharm)
            mBind.textView10.text = NumberFormatUtils.getDoubleNumberLabel(i.todayDiamond)
            mBind.textView11.text = i.todayMicMinutes.toString()
            mBind.textView1.text = NumberFormatUtils.formatNumberLabel(i.lastWeekCharm)
            mBind.textView2.text = NumberFormatUtils.getDoubleNumberLabel(i.lastWeekDiamond)
            mBind.textView4.text = i.lastWeekMicTime.toString() + "H"
            mBind.textView3.text = i.lastWeekMicDay.toString()
            // This month's charm uses getDoubleNumberLabel, unlike today's and last week's charm.
            mBind.textView5.text = NumberFormatUtils.getDoubleNumberLabel(i.thisMonthCharm)
            mBind.textView6.text = NumberFormatUtils.getDoubleNumberLabel(i.thisMonthDiamond)
            mBind.textView8.text = i.thisMonthMicTime.toString() + "H"
            mBind.textView7.text = i.thisMonthMicDay.toString()
            mBind.textView12.text = NumberFormatUtils.formatNumberLabel(i.totalGold)
            mBind.textView13.text = NumberFormatUtils.getDoubleNumberLabel(i.totalDiamond)
            mBind.textView15.text = i.totalMicTime.toString() + "H"
            mBind.textView14.text = i.totalMicDay.toString()
        }
    }

    private fun init() {
        // In right-to-left languages one auto-mirrored arrow drawable is set on all four image
        // views, so the arrow flips with the layout. If getDrawable returns null, the four views
        // are cleared.
        if (LanguageUtils.isRtlLanguage()) {
            val drawable = ContextCompat.getDrawable(this, R.mipmap.ic_user_support_arrow)
            if (drawable != null) {
                drawable.isAutoMirrored = true
            }
            mBind.imageView3.setImageDrawable(drawable)
            mBind.imageView4.setImageDrawable(drawable)
            mBind.imageView2.setImageDrawable(drawable)
            mBind.imageView1.setImageDrawable(drawable)
        }
        mBind.toolbar.setOnBackBtnListener { viewAction -> onBackClick(viewAction) }
        // The progress dialog stays up until one of the observers dismisses it.
        dialogManager.showProgressDialog(this, getString(R.string.loading_toast_02))
        mViewModel.loadUnionData(data.id.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = getBinding() as ClanIncomeBinding
        data = intent.getSerializableExtra("DATA") as ClanData
        val uid = ServiceManager.getService(IAuthService::class.java).getCurrentUid()
        // Only the clan's creator gets the clan_income title. Everyone else gets clan_income_user,
        // and imageView3 is hidden with INVISIBLE, so it still takes its space in the layout.
        if (data.createUid == uid) {
            mBind.toolbar.setTitle(getString(R.string.clan_income))
        } else {
            mBind.toolbar.setTitle(getString(R.string.clan_income_user))
            mBind.imageView3.visibility = View.INVISIBLE
        }
        // The observers are attached before init starts the load, so its results are shown.
        observeViewModel()
        init()
    }
}
