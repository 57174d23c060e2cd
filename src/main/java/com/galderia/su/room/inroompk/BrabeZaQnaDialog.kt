/*
 * Shows a one-button dialog whose only text is the team PK introduction string, filled from the
 * four constructor values. Tapping OK dismisses it.
 */
package com.galderia.su.room.inroompk

import android.view.View
import com.linkedaudio.channel.R
import com.renlabex.framework.base.BaseDialogFragment
import com.renlabex.framework.extentions.orZero
import com.renlabex.framework.extentions.setSafeClick
import app.binding.CountBinding

class BrabeZaQnaDialog(
    private var startValue: Int?,
    private var endValue: Int?,
    private var redScore: Int?,
    private var blueScore: Int?
) : BaseDialogFragment<CountBinding>() {
    override fun initParams() {
    }

    override fun initViews(
        view: View,
        dialog: BaseDialogFragment<CountBinding>
    ) {
        getBinding()?.run {
            // The second format argument is the span endValue minus startValue, with nulls read as
            // zero, so 10 and 40 give 30. The red and blue scores also fall back to zero.
            titleText.text = getString(R.string.team_pk_introduction, startValue,endValue.orZero()-startValue.orZero(),redScore.orZero(), blueScore.orZero())
        }
    }

    override fun initListeners() {
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_in_room_pk_qna
    }

    override fun initClick() {
        getBinding()?.run {
            tvOk.setSafeClick {
                // dismissAllowingStateLoss lets the dialog close even after the host's state has
                // been saved.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initData() {
    }

}
