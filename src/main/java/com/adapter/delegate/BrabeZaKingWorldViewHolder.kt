/*
 * Builds the row for a team PK king broadcast. One styled line of text names the supporter and the
 * room, with a crown icon before the supporter's nickname. The supporter's head-wear image is
 * loaded into the circular image view.
 */
package com.adapter.delegate

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder
import com.renlabex.framework.extentions.loadCircleImage
import com.renlabex.framework.extentions.orEmpty
import com.torsabex.room.MsgWorld

/**
 * <p> team pk 王者全服广播</p>
 *
 */
class BrabeZaKingWorldViewHolder : RecyclerViewHolder<BaseQuickAdapter<*, *>, BaseViewHolder, MsgWorld> {

    constructor(quickAdapter: BaseQuickAdapter<*, *>) : super(quickAdapter)

    override fun convert(helper: BaseViewHolder?, msgWorld: MsgWorld, position: Int, isScrolling: Boolean) {
        if (helper == null) return
        val textView = helper.getView<TextView>(R.id.tv)
        val imageView = helper.getView<ImageView>(R.id.iv)

        // SpanUtils applies each setForegroundColor to the segment appended just before it. Fixed
        // wording is white, and the nickname and room name use the highlight color #FFFB2E. Each
        // dynamic value gets a trailing space so it does not run into the next segment. create()
        // returns the finished span sequence for the TextView.
        textView.text = SpanUtils()
            .append(StringUtils.getString(R.string.congradulations))
            .setForegroundColor(Color.WHITE)
            .appendImage(R.mipmap.ic_team_pk_notif_crown)
            .append("${msgWorld.kingSupportNick.orEmpty()} ")
            .setForegroundColor(Color.parseColor("#FFFB2E"))
            .append("${StringUtils.getString(R.string.in_the_room_pk_king)} ")
            .setForegroundColor(Color.WHITE)
            .append("${msgWorld.kingSupportRoom.orEmpty()} ")
            .setForegroundColor(Color.parseColor("#FFFB2E"))
            .append(StringUtils.getString(R.string.has_won_pk_king_frame_from_the_game))
            .setForegroundColor(Color.WHITE)
            .create()

        imageView.loadCircleImage(msgWorld.kingSupportHeadWearUrl)
    }
}
