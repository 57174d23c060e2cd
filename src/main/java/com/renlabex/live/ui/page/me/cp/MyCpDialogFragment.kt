/*
 * Shows a dialog for one CP whose layout is bound to CpViewModel and to DialogClickHandler as the
 * proxy variable. When the view is created, it reads the selected CP once and switches between
 * remove and keep labels using the same removeCpTime rule as CpViewModel. The action button only
 * forwards the CP to a CpActionListener and does not dismiss the dialog.
 */
package com.renlabex.live.ui.page.me.cp

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.binding.CpBinding
import com.linkedaudio.channel.R
import com.linkedaudio.channel.BR
import com.renlabex.live.ui.base.BaseDialogFragment
import com.renlabex.live.ui.base.DataBindingConfig

class MyCpDialogFragment : BaseDialogFragment() {
    private var cpBinding: CpBinding? = null
    private var cpViewModel:CpViewModel?=null
    private var cpDialogHelper: CpActionListener? = null

    fun setCpDialogHelper(listener: CpActionListener?) {
        cpDialogHelper = listener
    }

    override fun getBindingConfig(): DataBindingConfig {
        // cpViewModel is passed as it is when this runs; it stays null until initView assigns it.
        return DataBindingConfig(R.layout.fragment_my_cp_dialog,cpViewModel).addBindingParam(BR.proxy, DialogClickHandler())
    }

    override fun loadData() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun initView() {
        cpViewModel = getActivityViewModel(CpViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cpBinding = getBinding() as CpBinding
        // The value is read once, so later changes to cpInfoLiveData do not update these labels.
        val cpInfo = cpViewModel?.cpInfoLiveData?.value
        if (!TextUtils.isEmpty(cpInfo?.removeCpTime)) {
            cpBinding?.group?.visibility = View.VISIBLE
            cpBinding?.tvStatus?.text = getString(R.string.keep_cp)
        cpBinding?.tvTip?.text = cpInfo?.removeCpTime

        } else {
            cpBinding?.tvStatus?.text = getString(R.string.remove_cp)
            cpBinding?.group?.visibility = View.GONE
        }

    }

    inner class DialogClickHandler {
        fun onCloseClick() {
            this@MyCpDialogFragment.dismiss()
        }

        fun onRemoveClick(cpInfo: CpInfoBean){
            // Does nothing when no listener was set through setCpDialogHelper.
            cpDialogHelper?.onCpAction(cpInfo)
        }
    }

    interface CpActionListener{
        fun onCpAction(cpInfo:CpInfoBean)
    }

    companion object Factory {
        fun newInstance(): MyCpDialogFragment {
            return MyCpDialogFragment()
        }
    }
}
