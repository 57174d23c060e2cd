package com.adapter.delegate

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.t_2
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder
import com.torsabex.room.MsgWorld

/**
 * Binds the world-channel version of the team PK MVP notice, built from a MsgWorld.
 */
class BrabeZaMvpWorldViewHolder (adapter: BaseQuickAdapter<*,*>) : RecyclerViewHolder<BaseQuickAdapter<*,*>, BaseViewHolder, MsgWorld>(adapter){

    override fun convert(holder: BaseViewHolder?, msgWorld: MsgWorld, position: Int, isScrolling: Boolean) {
        if (holder == null) {
            return
        }
        val textView = holder.getView<View>(R.id.tvBrabeZaMvp) as TextView
        // Built as one chain. The trailing spaces after the nick and the room title keep them
        // apart from the fixed strings that follow.
        textView.text = SpanUtils()
            .a(t_2.b(R.string.congradulations))
                .h(Color.WHITE)
            .b(R.mipmap.ic_team_pk_notif_crown)
            .a("${msgWorld.nick} ")
                .h(Color.parseColor("#FFFB2E"))
            .a("${t_2.b(R.string.in_the_room_mvp)} ")
                .h(Color.WHITE)
            .a("${msgWorld.roomTitle} ")
                .h(Color.parseColor("#FFFB2E"))
            .a(t_2.b(R.string.has_gained_mvp_in_the_pk))
                .h(Color.WHITE)
            .f()
    }
}
