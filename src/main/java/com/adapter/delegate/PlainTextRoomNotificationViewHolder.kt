/*
 * Binds the plain-text chat-room notice row. convert shows the message's raw content in a single
 * text view and skips binding when the holder is null.
 */
package com.adapter.delegate

import android.view.View
import android.widget.TextView
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder
import com.torsabex.bean.ChatRoomMessage

class PlainTextRoomNotificationViewHolder(adapter: BaseQuickAdapter<*, *>?) :
    RecyclerViewHolder<BaseQuickAdapter<*, *>?, BaseViewHolder?, ChatRoomMessage>(
        adapter
    ) {
    override fun convert(
        holder: BaseViewHolder?,
        data: ChatRoomMessage,
        position: Int,
        isScrolling: Boolean
    ) {
        holder ?: return
        // The row layout must contain a TextView with id tv, because the cast throws otherwise.
        val tv = holder.getView<View>(R.id.tv) as TextView
        tv.text = data.content
    }
}
