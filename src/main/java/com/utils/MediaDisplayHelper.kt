/*
 * Shows one gift media item out of four possible formats and reports whether one was started.
 * Every view is hidden first. Then the first non-empty source wins in the order MP4, PAG (read
 * from giftWebp), SVGA, static picture, and only that view is shown. showMediaDelegate forwards
 * the same arguments unchanged and returns the same result.
 */
package com.utils

import android.widget.ImageView
import com.opensource.svgaplayer.SVGAImageView
import com.renlabex.framework.extentions.hide
import com.renlabex.framework.extentions.isNotEmpty
import com.renlabex.framework.extentions.loadCircleImage
import com.renlabex.framework.extentions.playSvga
import com.renlabex.framework.extentions.show
import com.renlabex.live.ui.widget.CusMP4ImageView
import com.renlabex.live.ui.widget.CusPAGImageView
import com.renlabex.live.utils.Mp4Utils
import com.renlabex.live.utils.PAGUtil

object MediaDisplayHelper {

    fun showMedia(
        imageView: ImageView?,
        svgaImageView: SVGAImageView?,
        pagImageView: CusPAGImageView?,
        mp4ImageView: CusMP4ImageView?,
        giftPic: String?,
        giftSvga: String?,
        giftWebp: String?,
        giftMp4: String?
    ): Boolean {
        // 播放前全部隐藏
        imageView?.hide()
        svgaImageView?.hide()
        pagImageView?.hide()
        mp4ImageView?.hide()
        // Stays false when every source is empty; because the when stops at its first match, a
        // non-empty giftWebp with a null pagImageView also returns false without trying SVGA or
        // the picture.
        var mediaState = false
        when {
            giftMp4.isNotEmpty() -> {
                // Unlike the PAG branch, this sets true without checking mp4ImageView for null.
                mediaState = true
                mp4ImageView.show()
                Mp4Utils.instance.playVap(mp4ImageView, giftMp4, true)
            }

            giftWebp.isNotEmpty() -> {
                if (pagImageView != null) {
                    mediaState = true
                    pagImageView.show()
                    PAGUtil.instance.showPag(
                        pagImageView,
                        giftWebp!!,
                        -1,
                        null,
                        true
                    )
                }
            }

            giftSvga.isNotEmpty() -> {
                // The view is shown before the null check, but mediaState turns true only when the
                // view exists.
                svgaImageView.show()
                svgaImageView?.apply {
                    mediaState = true
                    playSvga(giftSvga, true)
                }
            }

            giftPic.isNotEmpty() -> {
                mediaState = true
                // The picture is loaded before the view is made visible, in a circular crop.
                imageView.loadCircleImage(giftPic)
                imageView.show()
            }
        }
        return mediaState
    }

    fun showMediaDelegate(
        imageView: ImageView?,
        svgaImageView: SVGAImageView?,
        pagImageView: CusPAGImageView?,
        mp4ImageView: CusMP4ImageView?,
        giftPic: String?,
        giftSvga: String?,
        giftWebp: String?,
        giftMp4: String?
    ) = showMedia(
        imageView, svgaImageView, pagImageView, mp4ImageView,
        giftPic, giftSvga, giftWebp, giftMp4
    )
}
