/*
 * Shows the wallet's balance, gold and diamond figures and links to other wallet screens. Each
 * time the screen resumes it asks the view model to fetch the purse info. The observer then copies
 * the latest values into the views. The first two views open the wallet tab screen at index 0 or
 * 1, and the third opens a full-screen web page.
 */
package com.galderia.su.ui.me.wallet.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.binding.ToolbarGroupBinding
import com.linkedaudio.channel.R
import com.vm.WalletVm
import com.renlabex.framework.base.MyBaseActivity
import com.renlabex.framework.extentions.orZero
import com.renlabex.framework.extentions.setSafeClick
import com.renlabex.framework.extentions.toDoubleOrZero
import com.torsabex.UriProvider
import com.galderia.su.utils.ActivityNavigator

class WalletActivity2 : MyBaseActivity<ToolbarGroupBinding>() {
    private val vmLazy by viewModels<WalletVm>()
    val walletVm get() = vmLazy

    override fun getLayoutId(): Int {
        return R.layout.activity_wallet
    }

    override fun initListeners() {
        binding?.run {
            toolbar.setOnBackBtnListener {
                finish()
            }
            viewFirst.setSafeClick {
                ActivityNavigator.openWalletTab(this@WalletActivity2, 0)
            }

            viewSecond.setSafeClick {
                ActivityNavigator.openWalletTab(this@WalletActivity2, 1)
            }

            viewThird.setSafeClick {
                ActivityNavigator.openFullScreenWebView(
                    UriProvider.getCsExchange(),
                )
            }
        }

    }

    override fun initData() {

    }

    override fun initObservers() {
        // The observer is bound to this activity's lifecycle, so it stops getting updates once the
        // activity is destroyed.
        walletVm.purseInfo.observe(this){
            binding?.run {
                tvThird.text = it.goldNum.orZero().toString()
                tvFifth.text = it.diamondNum.toDoubleOrZero().toString()
                tvTitle.text = it.balanceNum.toDoubleOrZero().toString()
                // Only an exact true shows the group; false or null hides it.
                groupContent.isVisible = it.balanceStatus == true

            }
        }
    }

    override fun initViews() {

    }

    override fun initParams() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupStatusBar()
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here rather than once at creation updates the figures after the user comes
        // back from the tab screen or web page.
        walletVm.fetchPurseInfo()
    }
}
