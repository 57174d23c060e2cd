/*
 * A dialog shown after buying a card. It shows a description, a validity in days and the item's
 * media. newInstance packs all inputs into the fragment's arguments Bundle, and the private
 * getters read them back on every access, so the values come from the arguments rather than from
 * fields. initViews fills the texts and hands the picture, pag and vap URLs to MediaDisplayHelper.
 * The OK button only dismisses the dialog.
 */
package com.renlabex.live.ui.page.mall

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.binding.MediaGiftBinding
import com.blankj.utilcode.util.StringUtils
import com.linkedaudio.channel.R
import com.utils.MediaDisplayHelper
import com.renlabex.framework.base.BaseDialogFragment
import com.renlabex.framework.extentions.setSafeClick

class BuyInfoCardSuccessDialog : BaseDialogFragment<MediaGiftBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(desc: String?, picUrl: String?, vggUrl: String?, pagUrl: String?, vapUrl: String?, days: Int?): BuyInfoCardSuccessDialog {
            val dialog = BuyInfoCardSuccessDialog()
            val bundle = Bundle()
            bundle.putString("desc", desc)
            bundle.putString("picUrl", picUrl)
            bundle.putString("vggUrl", vggUrl)
            bundle.putString("pagUrl", pagUrl)
            bundle.putString("vapUrl", vapUrl)
            bundle.putSerializable("days", days)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Fragment arguments are kept when the fragment is recreated, so reading them here still works
     * after recreation.
     */
    private val desc get() = arguments?.getString("desc")
    private val picUrl get() = arguments?.getString("picUrl")
    private val vggUrl get() = arguments?.getString("vggUrl")
    private val pagUrl get() = arguments?.getString("pagUrl")
    private val vapUrl get() = arguments?.getString("vapUrl")
    /**
     * Gives null when no days value was stored.
     */
    private val days get() = arguments?.getSerializable("days") as Int?

    override fun getLayoutId(): Int {
        return R.layout.dialog_buy_info_card_success
    }

    @SuppressLint("SetTextI18n")
    override fun initViews(view: View, dialog: BaseDialogFragment<MediaGiftBinding>) {
        binding?.apply {
            mTvDesc.text = desc
            // Seven days shows as "7", a space, then the days string. A null days value shows as
            // "null".
            mTvName.text = days.toString() + " " + StringUtils.getString(R.string.days)
            // pagUrl goes in the giftWebp slot. No SVGA view or source is given, so only the
            // picture, pag and mp4 views get content.
            MediaDisplayHelper.showMedia(mIvBottom,
                    svgaImageView = null,
                    pagImageView = mPagGift,
                    mp4ImageView = mMp4Gift,
                    giftPic = picUrl,
                    giftSvga = null,
                    giftWebp = pagUrl,
                    giftMp4 = vapUrl)
        }
    }

    override fun initListeners() {

    }

    override fun initData() {
    }

    override fun initParams() {
    }

    override fun initClick() {
        binding?.apply {
            tvOk.setSafeClick {
                // Allowing state loss avoids the exception dismiss would throw after the
                // fragment's state has been saved.
                dismissAllowingStateLoss()
            }
        }
    }
}
