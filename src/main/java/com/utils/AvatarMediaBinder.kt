/*
 * Binds a static avatar picture plus at most one animated overlay onto a fixed set of views. The
 * picture is set first, then the first non-empty source in the order SVGA, PAG, GIF picks the
 * overlay to show, while the other two views are hidden and paused or stopped. The PAG and GIF
 * views keep their current source in the view tag, so binding the same value again skips the
 * reload.
 */
package com.utils

import android.view.View
import android.widget.ImageView
import com.linkedaudio.channel.R
import com.opensource.svgaplayer.SVGAImageView
import com.renlabex.framework.extentions.isNotEmpty
import com.renlabex.framework.extentions.playSvga
import com.renlabex.framework.util.util.LogUtil
import com.renlabex.live.utils.PAGUtil
import com.galderia.su.utils.AvatarLoader
import org.libpag.PAGImageView

/**
 * 通用头像媒体绑定。
 */
object AvatarMediaBinder {

    fun bindAvatarMedia(
        ivAvatar: ImageView,
        gifIv: ImageView,
        pagIv: PAGImageView,
        svgaIv: SVGAImageView,
        headPic: String?,
        headGif: String?,
        headWear: String?,
        headSvga: String?,
        defaultAvatar: Int,
    ) {
        // The resource is used only when the picture is null or empty and a nonzero default is
        // given; with a default of 0 the loader runs even for an empty picture, using the square
        // placeholder.
        if (headPic.isNullOrEmpty() && defaultAvatar != 0) {
            ivAvatar.setImageResource(defaultAvatar)
        } else {
            AvatarLoader.loadCenterCrop(
                ivAvatar.context,
                headPic,
                ivAvatar,
                R.drawable.ic_place_holder_square
            )
        }
        when {
            // Branch order sets the priority: with headSvga "a.svga" and headWear "b.pag" both
            // set, only the SVGA view is shown and the PAG view is paused.
            headSvga.isNotEmpty() -> {
                // Replay is skipped when the tag already equals the source; this branch does not
                // write the tag itself.
                if (svgaIv.tag != headSvga) {
                    LogUtil.logWithDefaultTag("头像测试 播放svga")
                    svgaIv.playSvga(headSvga, true)
                }
                gifIv.visibility = View.GONE
                pagIv.visibility = View.GONE
                pagIv.pause()
                svgaIv.visibility = View.VISIBLE
            }

            headWear.isNotEmpty() -> {
                if (pagIv.tag != headWear) {
                    LogUtil.logWithDefaultTag("头像测试 播放pag")
                    PAGUtil.instance.showPag(pagIv, headWear ?: "")
                    // Storing the source here lets the next bind with the same headWear skip
                    // showPag.
                    pagIv.tag = headWear
                }
                gifIv.visibility = View.GONE
                pagIv.visibility = View.VISIBLE
                svgaIv.visibility = View.GONE
                svgaIv.stopAnimation(true)
            }

            headGif.isNotEmpty() -> {
                if (gifIv.tag != headGif) {
                    AvatarLoader.loadGifWithFallback(
                        gifIv.context,
                        headGif,
                        gifIv,
                    )
                    gifIv.tag = headGif
                }
                gifIv.visibility = View.VISIBLE
                svgaIv.visibility = View.GONE
                svgaIv.stopAnimation(true)
                pagIv.visibility = View.GONE
                pagIv.pause()
            }

            else -> {
                // With no overlay source at all, every overlay view is hidden and stopped, so
                // nothing from an earlier bind keeps playing.
                gifIv.visibility = View.GONE
                svgaIv.visibility = View.GONE
                svgaIv.stopAnimation(true)
                pagIv.visibility = View.GONE
                pagIv.pause()
            }
        }
    }
}
