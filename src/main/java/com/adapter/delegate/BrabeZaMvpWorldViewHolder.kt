/*
 * Shows a world-broadcast notice congratulating a user on gaining MVP in a PK in a named room.
 * convert builds one span string from the nick and roomTitle in MsgWorld, with a crown image
 * placed before the nickname.
 */
package com.adapter.delegate

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder
import com.torsabex.room.MsgWorld

class BrabeZaMvpWorldViewHolder (adapter: BaseQuickAdapter<*,*>) : RecyclerViewHolder<BaseQuickAdapter<*,*>, BaseViewHolder, MsgWorld>(adapter){

    override fun convert(holder: BaseViewHolder?, msgWorld: MsgWorld, position: Int, isScrolling: Boolean) {
        // A null holder leaves the row as it was.
        if (holder == null) {
            return
        }
        val textView = holder.getView<View>(R.id.tvBrabeZaMvp) as TextView
        // Each color call colors the segment appended just before it. The nickname and room title
        // come out yellow and the fixed phrases white. The trailing spaces inside the appended
        // strings are the only separators between the pieces.
        textView.text = SpanUtils()
            .append(StringUtils.getString(R.string.congradulations))
                .setForegroundColor(Color.WHITE)
            .appendImage(R.mipmap.ic_team_pk_notif_crown)
            .append("${msgWorld.nick} ")
                .setForegroundColor(Color.parseColor("#FFFB2E"))
            .append("${StringUtils.getString(R.string.in_the_room_mvp)} ")
                .setForegroundColor(Color.WHITE)
            .append("${msgWorld.roomTitle} ")
                .setForegroundColor(Color.parseColor("#FFFB2E"))
            .append(StringUtils.getString(R.string.has_gained_mvp_in_the_pk))
                .setForegroundColor(Color.WHITE)
            .create()
    }
}
