/*
 * Dialog in which the user chooses among three gift slots and starts a PK. It binds a
 * fragment-scoped PkViewModel2 and the activity-scoped GiftViewModel, the same type
 * PkGiftListFragment writes its chosen gift into. On view creation it observes createResultLive
 * and sets the idle status text. The result code then leads to a success toast and dismissal, a
 * recharge dialog, or an error toast. A listener set by the caller runs from the confirm button.
 */
package com.renlabex.live.ui.page.room.pk

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.linkedaudio.channel.R
import com.linkedaudio.channel.BR
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.base.BaseDialogFragment
import com.renlabex.live.ui.base.DataBindingConfig
import com.renlabex.live.utils.ScreenUtils
import com.renlabex.live.utils.ViewHelper
import com.galderia.su.utils.ActivityNavigator
import app.dialog.ChargeEnterRoomDialog

/**
 * PK Gift Selection Dialog - Pick a gift to use in PK match
 */
class RoomPkSelGiftFragment : BaseDialogFragment() {

    lateinit var pkSelVm: PkViewModel2
    lateinit var shareVm: GiftViewModel
    private var tag = RoomPkSelGiftFragment::class.java.simpleName
    private var listener: ConfirmListener? = null

    fun getListener(): ConfirmListener? {
        return listener
    }

    fun setListener(listener: ConfirmListener) {
        this.listener = listener
    }

    interface ConfirmListener {
        fun onConfirm()
    }

    override fun getBindingConfig(): DataBindingConfig {
        // shareVm is bound to variable 19 by raw number, next to the view model and the click
        // handler.
        return DataBindingConfig(R.layout.fragment_room_pk_select_gift, pkSelVm)
            .addBindingParam(19, shareVm)
            .addBindingParam(BR.proxy, GiftSelectHandler())
    }

    override fun loadData() {
        dialog?.window?.let { window ->
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Width is screen width minus 30dp; for example, a 1080px screen at density 3 gives
            // 1080 - 90 = 990px, with height wrapping content.
            val width = ScreenUtils.getScreenWidth() - ViewHelper.dpToPx(requireContext(), 30F)
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun initView() {
        pkSelVm = getFragmentViewModel(PkViewModel2::class.java)
        shareVm = getActivityViewModel(GiftViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeStartPkResult()
        updateLoadingState()
    }

    /**
     * true is the idle state, with the start tip shown and the extra wait view hidden; false is
     * the waiting state, with the wait view shown and loading text. onSendClicked passes false,
     * and each create result sets it back to true.
     */
    private fun updateLoadingState(state: Boolean = true) {
        if (state) {
            pkSelVm.findTaResultLive.setValue(getString(R.string.start_pk_tips))
            pkSelVm.showMoreWaitLive.setValue(false)
        } else {
            pkSelVm.showMoreWaitLive.setValue(true)
            pkSelVm.findTaResultLive.setValue(getString(R.string.loading_toast_02))
        }
    }

    private fun observeStartPkResult() {
        // Observed with the fragment as owner; even a null result resets the status text before
        // being ignored.
        pkSelVm.createResultLive.observe(this) { result: ServiceResult<Any>? ->
            updateLoadingState()
            if (result != null) {
                when (result.code) {
                    200 -> {
                        ToastUtil.show(getString(R.string.start_pk_success))
                        dismiss()
                    }
                    // Code 2103 opens a recharge prompt. Its title and content are set after show,
                    // and its confirm action opens the wallet and dismisses only that prompt,
                    // leaving this dialog open.
                    2103 -> {
                        val dialog = ChargeEnterRoomDialog.newInstance()
                        dialog.show(childFragmentManager, "chargeEnterRoom")
                        dialog.setTitleAndContent(
                            getString(R.string.charm_gold_tips),
                            getString(R.string.recharge)
                        )
                        dialog.setListener {
                            ActivityNavigator.openWallet(context)
                            dialog.dismiss()
                        }
                    }
                    else -> {
                        ToastUtil.show(result.errorMessage)
                    }
                }
            }
        }
    }

    inner class GiftSelectHandler {
        fun selectGiftType(index: Int) {
            shareVm.selectedIndex.setValue(index)
        }

        fun onConfirmClicked() {
            // With no listener set, the confirm button neither calls anything nor dismisses the
            // dialog.
            getListener()?.run {
                onConfirm()
                dismiss()
            }
        }

        fun onSendClicked() {
            // Index 0 maps to slot 1 and 1 to slot 2; any other value, including null, falls to
            // slot 3.
            val selectedIndex = shareVm.selectedIndex.getValue()
            val giftId = when (selectedIndex) {
                0 -> shareVm.giftSlot1.getValue()?.giftId
                1 -> shareVm.giftSlot2.getValue()?.giftId
                else -> shareVm.giftSlot3.getValue()?.giftId
            }
            updateLoadingState(false)
        }
    }

    companion object {
        fun newInstance(): RoomPkSelGiftFragment {
            return RoomPkSelGiftFragment()
        }
    }
}
