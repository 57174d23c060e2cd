package com.adapter.delegate

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.t_2
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder
import com.torsabex.bean.ChatRoomMessage
import com.galderia.su.utils.ImageLoader

class BrabeZaWarKingRoomViewHolder (adapter: BaseQuickAdapter<*,*>) : RecyclerViewHolder<BaseQuickAdapter<*,*>, BaseViewHolder, ChatRoomMessage>(adapter){

    /**
     * The text and the image both come from the kingSupport fields of the same message.
     */
    override fun convert(holder: BaseViewHolder?, msgWorld: ChatRoomMessage, position: Int, isScrolling: Boolean) {
        if (holder == null) {
            return
        }
        // getView returns a View, so these casts throw if the layout's tv or iv is another widget
        // type.
        val textView = holder.getView<View>(R.id.tv) as TextView
        // This image view receives the head wear picture loaded from kingSupportHeadWearUrl below.
        val imageView = holder.getView<View>(R.id.iv) as ImageView

        // PK 战争之王
        textView.text = SpanUtils()
            .a("${t_2.b(R.string.congradulations)} ")
                .h(Color.WHITE)
            .b(R.mipmap.ic_team_pk_notif_crown)
            .a("${msgWorld.kingSupportNick} ")
                .h(Color.parseColor("#EDCA45"))
            .a(t_2.b(R.string.has_won_the_pk_king_frame))
                .h(Color.WHITE)
            .f()

        // 头像框
        ImageLoader.loadNoAnimation(imageView.context, msgWorld.kingSupportHeadWearUrl, imageView)
    }
}
