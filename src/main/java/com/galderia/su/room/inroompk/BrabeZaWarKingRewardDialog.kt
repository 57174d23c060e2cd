/*
 * Shows a full-width dialog, dimmed behind at 0.7, with the headwear picture and description from
 * the given bean. Tapping dress-now asks HeadWearVm to dress that headwear.
 */
package com.galderia.su.room.inroompk

import android.view.View
import com.linkedaudio.channel.R
import com.vm.HeadWearVm
import com.renlabex.framework.base.BaseDialogFragment
import com.renlabex.framework.extentions.setSafeClick
import com.torsabex.bean.BeanBrabeZaInfo
import com.galderia.su.utils.AvatarLoader
import app.binding.ImageTextBinding
import brabeza.BrabeZaStore

class BrabeZaWarKingRewardDialog(
    val bean: BeanBrabeZaInfo
) : BaseDialogFragment<ImageTextBinding>() {

    private val headWearVm : HeadWearVm = HeadWearVm()

    override fun getLayoutId(): Int {
        setWidthRatio(1f)
        setDimAmount(0.7f)
        return R.layout.dialog_team_pk_king_wear_reward
    }

    override fun initData() {

    }

    override fun initObservers() {
        // Any emitted result closes the dialog, whether or not dressing succeeded.
        headWearVm.resultLiveData.observe(this){
            dismissAllowingStateLoss()
        }
    }

    override fun initViews(view: View, dialog: BaseDialogFragment<ImageTextBinding>) {
        getBinding()?.run {
            AvatarLoader.loadNoAnimation(context, bean.kingSupportHeadwearPicUrl, secondImage)
            // The bean comes in through the constructor, so it has to be supplied each time the
            // dialog is created.
            secondText.text = bean.kingSupportHeadwearDesc
        }
    }

    override fun initClick() {
        getBinding()?.run {
            ivClose.setSafeClick {
                dismissAllowingStateLoss()
            }
            tvDressNow.setSafeClick {
                // The headwear is dressed in the room that BrabeZaStore reports, not one taken from
                // the bean.
                headWearVm.dressWarKingHeadWear(BrabeZaStore.getRoomId(), bean.kingSupportHeadwearId)
            }
        }
    }

    override fun initListeners() {

    }
}
