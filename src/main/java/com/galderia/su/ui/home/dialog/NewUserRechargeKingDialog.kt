/*
 * Dialog that counts down to a promotion end time and then closes itself. newInstance puts the end
 * time in the fragment arguments; initViews reads it back, creates the timer and starts it from
 * the current wall-clock time. On each tick the timer callback splits the remaining time and
 * writes the four padded fields; its second callback dismisses the dialog. The recharge view opens
 * a web page and the close view dismisses the dialog.
 */
package com.galderia.su.ui.home.dialog

import android.os.Bundle
import android.view.View
import com.linkedaudio.channel.R
import com.utils.TimeCountDowner2
import com.renlabex.framework.base.BaseDialogFragment
import com.renlabex.framework.extentions.orZero
import com.renlabex.framework.extentions.setSafeClick
import com.renlabex.framework.extentions.toWholeDays
import com.renlabex.framework.extentions.toWholeHours
import com.renlabex.framework.extentions.toWholeMinutes
import com.renlabex.framework.extentions.toWholeSeconds
import com.torsabex.UriProvider
import com.torsabex.bean.BeanNewUserRechargePromotion
import com.galderia.su.utils.ActivityNavigator
import app.binding.MemberInfoBinding as DialogNewUserChargeEventBinding

// The names this dialog gives the views of dialog_new_user_charge_event, joined to the binding's fields.
private val DialogNewUserChargeEventBinding.ivClose get() = avatarBadge
private val DialogNewUserChargeEventBinding.tvRecharge get() = fansText
private val DialogNewUserChargeEventBinding.tvDays get() = nameText
private val DialogNewUserChargeEventBinding.tvHours get() = idText
private val DialogNewUserChargeEventBinding.tvMinutes get() = levelText
private val DialogNewUserChargeEventBinding.tvSeconds get() = followText

class NewUserRechargeKingDialog : BaseDialogFragment<DialogNewUserChargeEventBinding>() {
    companion object {
        fun newInstance(bean: BeanNewUserRechargePromotion): NewUserRechargeKingDialog {
            val dialog = NewUserRechargeKingDialog()
            val bundle = Bundle()
            // Only the end time is passed on, and orZero gives putLong a non-null Long.
            bundle.putLong("endTime", bean.endTime.orZero())
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun getLayoutId(): Int {
        // The full-width ratio is set here, each time the base class asks for the layout id.
        setWidthRatio(1f)
        return R.layout.dialog_new_user_charge_event
    }

    /**
     * Assigned only in initViews, and only when a binding exists.
     */
    lateinit var timer: TimeCountDowner2

    override fun initClick() {
        // With no binding, no click handlers are attached.
        getBinding()?.let { binding ->
            binding.tvRecharge.setSafeClick {
                ActivityNavigator.openWebView(UriProvider.getNewUserRechargeKing())
            }
            binding.ivClose.setSafeClick {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initViews(view: View, dialog: BaseDialogFragment<DialogNewUserChargeEventBinding>) {
        getBinding()?.let { binding ->
            timer = TimeCountDowner2({ _, timeRemaining ->

                // Split the remaining time into days, hours, minutes and seconds
                val days = timeRemaining.toWholeDays()
                // Example for 90061 seconds: days 1, hours 25 minus 24 is 1, minutes 1501 minus
                // 1440 minus 60 is 1, seconds 90061 minus 86400 minus 3600 minus 60 is 1.
                val dayHours = 24 * days
                val hours = timeRemaining.toWholeHours() - dayHours

                val dayMinutes = dayHours * 60
                val hourMinutes = hours * 60
                val minutes = timeRemaining.toWholeMinutes() - dayMinutes - hourMinutes

                val seconds = timeRemaining.toWholeSeconds() - dayMinutes * 60 - hourMinutes * 60 - 60 * minutes

                // padStart only adds leading zeros below two digits, so 100 or more days shows
                // three digits.
                binding.tvDays.text = days.toString().padStart(2, '0')
                binding.tvHours.text = hours.toString().padStart(2, '0')
                binding.tvMinutes.text = minutes.toString().padStart(2, '0')
                binding.tvSeconds.text = seconds.toString().padStart(2, '0')
            }, {
                // Finish callback: the dialog closes itself when the countdown ends.
                dismissAllowingStateLoss()
            })

            // If the arguments are missing, orZero turns the end time into 0.
            timer.startCountDown(System.currentTimeMillis(), arguments?.getLong("endTime").orZero())
        }
    }

    override fun initListeners() {
    }

    override fun initParams() {
    }

    override fun initData() {
    }
}
