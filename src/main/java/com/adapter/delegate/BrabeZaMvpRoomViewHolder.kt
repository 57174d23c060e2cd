/*
 * Shows a chat-room notice naming the winning team and the MVP as one styled line on a
 * team-colored background. The adapter calls convert for each ChatRoomMessage bound to this
 * holder, and the text is built as SpanUtils segments in display order.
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
import com.torsabex.bean.ChatRoomMessage

class BrabeZaMvpRoomViewHolder (adapter: BaseQuickAdapter<*,*>) : RecyclerViewHolder<BaseQuickAdapter<*,*>, BaseViewHolder, ChatRoomMessage>(adapter){

    override fun convert(holder: BaseViewHolder?, msgWorld: ChatRoomMessage, position: Int, isScrolling: Boolean) {
        // With no holder there is no view to fill, so nothing is bound.
        if (holder == null) {
            return
        }
        val textView = holder.getView<View>(R.id.tvBrabeZaMvp) as TextView
        // Each setForegroundColor applies only to the segment appended just before it, so each
        // append must stay paired with its color call.
        val spanUtils = SpanUtils()
        // 赢家文字
        spanUtils.append(StringUtils.getString(R.string.congraduations_on_the_winning_team))
            .setForegroundColor(Color.WHITE)
        // 赢家队伍及颜色
        val winnerColor = if (msgWorld.win == 1) R.string.red_team else R.string.blue_team
        // A win of 1 gives the red-team name in pink with the red background. Any other value, 0
        // included, gives blue text and the blue background.
        spanUtils.append(StringUtils.getString(winnerColor))
            .setForegroundColor(Color.parseColor(if (msgWorld.win == 1) "#FF8AB4" else "#6CB8FF"))
        // mvp 文案以及昵称
        spanUtils.append(", ${StringUtils.getString(R.string.mvp_user)}: ")
            .setForegroundColor(Color.WHITE)
            .append(msgWorld.mvpNickname)
            .setForegroundColor(Color.parseColor("#EDCA45"))

        textView.text = spanUtils.create()
        // Both branches set a background on every bind, so a recycled row never keeps the other
        // team's background.
        textView.setBackgroundResource(if (msgWorld.win == 1) R.mipmap.ic_room_notification_mvp_bg_red else R.mipmap.ic_room_notification_mvp_bg_blue)
    }
}
