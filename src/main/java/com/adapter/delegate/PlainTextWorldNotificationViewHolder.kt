/*
 * Binds the plain-text world notice row. It works like the room variant, but it is typed for
 * MsgWorld and shows the translated content instead of the raw text.
 */
package com.adapter.delegate

import android.view.View
import android.widget.TextView
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder
import com.torsabex.room.MsgWorld

class PlainTextWorldNotificationViewHolder(adapter: BaseQuickAdapter<*, *>?) :
    RecyclerViewHolder<BaseQuickAdapter<*, *>?, BaseViewHolder?, MsgWorld>(
        adapter
    ) {
    override fun convert(
            holder: BaseViewHolder?,
            data: MsgWorld,
            position: Int,
            isScrolling: Boolean
    ) {
        holder ?: return
        val tv = holder.getView<View>(R.id.tv) as TextView
        // Whatever getTranslatedContent returns is shown as is. A null holder skips binding
        // entirely.
        tv.setText(data.getTranslatedContent())
    }
}
