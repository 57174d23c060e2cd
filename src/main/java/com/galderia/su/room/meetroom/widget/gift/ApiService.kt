package com.galderia.su.room.meetroom.widget.gift

import android.content.Context

/** The frame of a lucky gift won for free (type 2): its count and the sign number it carries. */
class ApiService(context: Context) : GiftFrameLayout(context) {

    override fun bindGift(gift: PkWinItemAdapter): Boolean {
        val bound = super.bindGift(gift)
        nickView.text = context.getString(com.linkedaudio.channel.R.string.gift_frame_lucky, gift.senderNick, gift.luckySignNum)
        return bound
    }
}
