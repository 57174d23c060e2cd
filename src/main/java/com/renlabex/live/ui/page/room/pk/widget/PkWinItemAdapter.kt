/*
 * Supplies the marquee with one view per PK win record, each showing the winner's avatar.
 */
package com.renlabex.live.ui.page.room.pk.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.linkedaudio.channel.R
import com.widget.marqueeview.BaseMarqueeAdapter
import com.renlabex.live.data.bean.room.RoomPkWinBean
import com.galderia.su.utils.AvatarLoader

class PkWinItemAdapter(mContext: Context) :
    BaseMarqueeAdapter<ConstraintLayout, RoomPkWinBean>(mContext) {
    /**
     * Inflates a fresh item layout for every record with no parent, then loads winAvatar into the
     * iv_pk_gift image.
     */
    override fun createView(item: RoomPkWinBean): ConstraintLayout {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.marqueen_layout_pk_win_item, null) as ConstraintLayout
        val image = view.findViewById<ImageView>(R.id.iv_pk_gift)
        AvatarLoader.loadImage(
            image.context,
            item.winAvatar, image, true
        )
        return view
    }
}
