/*
 * A preview dialog for a profile card bean that is passed in at construction. initViews shows the
 * card's picture, pag and vap media through MediaDisplayHelper. It then starts a coroutine that
 * dismisses the dialog after a fixed delay. There are no listeners or click handlers, so the
 * dialog closes only through that timer or the base dialog's own behaviour.
 */
package com.renlabex.live.ui.page.mall

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.MediaOverlayBinding
import com.linkedaudio.channel.R
import com.utils.MediaDisplayHelper
import com.renlabex.framework.base.BaseDialogFragment
import com.torsabex.bean.BeanProfileCard
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProfileCardPreviewDialog(private val bean: BeanProfileCard): BaseDialogFragment<MediaOverlayBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_profile_card_preview
    }

    override fun initViews(view: View, dialog: BaseDialogFragment<MediaOverlayBinding>) {
        binding?.apply {
            // The pag URL goes in the giftWebp slot, and no SVGA view is given.
            MediaDisplayHelper.showMedia(imageLeft,
                    svgaImageView = null,
                    pagImageView = pagImage,
                    mp4ImageView = mp4Image,
                    giftPic = bean.picUrl,
                    giftSvga = null,
                    giftWebp = bean.pagUrl,
                    giftMp4 = bean.vapUrl)
        }

        // close the preview automatically after five seconds
        lifecycleScope.launch {
            // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if the
            // fragment is destroyed first and never dismisses a dialog that is already gone.
            delay(5000)
            this@ProfileCardPreviewDialog.dismissAllowingStateLoss()
        }
    }

    override fun initListeners() {
    }

    override fun initData() {
    }

    override fun initParams() {
    }

    override fun initClick() {
    }
}
