/*
 * Composite view that inflates view_avatar_and_decoration into itself and exposes its four
 * children: the avatar image, the decoration image, the PAG view and the SVGA view. The init block
 * looks them up once. bind holds no logic of its own and forwards the views, the four URLs and the
 * style to AvatarMediaBinder.
 */
package com.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.linkedaudio.channel.R
import com.opensource.svgaplayer.SVGAImageView
import com.utils.AvatarMediaBinder
import com.renlabex.live.ui.widget.CusPAGImageView

class AvatarAndDecorationView(
    context: Context,
    attributeSet: AttributeSet?,
) : ConstraintLayout(context, attributeSet) {

    /**
     * 头像
     */
    lateinit var ivAvatar: ImageView

    /**
     * 装饰
     */
    lateinit var ivDecoration: ImageView

    /**
     * PAG
     */
    lateinit var pag: CusPAGImageView

    /**
     * SVGA
     */
    lateinit var svga: SVGAImageView

    init {
        // Passing this as the root attaches the inflated children directly under this layout, so
        // findViewById below can find them.
        inflate(context, R.layout.view_avatar_and_decoration, this)
        ivAvatar = findViewById<ImageView>(R.id.ivAvatar)
        ivDecoration = findViewById<ImageView>(R.id.ivDecoration)
        pag = findViewById<CusPAGImageView>(R.id.pag)
        svga = findViewById<SVGAImageView>(R.id.svga)
    }

    /**
     * Each URL may be null, and style is 0 when it is omitted.
     */
    fun bind(
        avatarUrl: String?,
        decorationUrl: String?,
        pagUrl: String?,
        svgaUrl: String?,
        style: Int = 0,
    ) {
        AvatarMediaBinder.bindAvatarMedia(
            ivAvatar,
            ivDecoration,
            pag,
            svga,
            avatarUrl,
            decorationUrl,
            pagUrl,
            svgaUrl,
            style
        )
    }
}
