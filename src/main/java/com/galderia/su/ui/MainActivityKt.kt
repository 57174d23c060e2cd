/*
 * Base activity that pairs the MVP view and presenter with a view model created on first access,
 * and shows the new-user recharge countdown dialog when the view model's promotion data emits.
 */
package com.galderia.su.ui

import androidx.activity.viewModels
import com.vm.MainActivityVm
import com.torsabex.home.presenter.MainPresenter
import com.torsabex.home.view.IMainView
import com.galderia.su.base.activity.BaseMvpActivity
import com.galderia.su.ui.home.dialog.NewUserRechargeKingDialog

open class MainActivityKt : BaseMvpActivity<IMainView, MainPresenter>() {

    private val viewModelDelegate by viewModels<MainActivityVm>()

    /**
     * Public read-only access to the view-model delegate.
     */
    val viewModel: MainActivityVm get() = viewModelDelegate

    fun observeNewUserPromotion() {
        viewModel.getPromotion().observe(this) {
            // Each emission builds a new dialog from that value, shown with an empty tag.
            NewUserRechargeKingDialog.newInstance(it).show(supportFragmentManager, "")
        }
    }
}
