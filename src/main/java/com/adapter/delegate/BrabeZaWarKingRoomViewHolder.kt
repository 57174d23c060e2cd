/*
 * Shows a room notice that a supporter has won the PK king frame. It pairs a styled text line with
 * that supporter's head-wear image. convert fills both views from one ChatRoomMessage: the text
 * uses kingSupportNick and the image uses kingSupportHeadWearUrl.
 */
package com.adapter.delegate

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder
import com.torsabex.bean.ChatRoomMessage
import com.galderia.su.utils.AvatarLoader

class BrabeZaWarKingRoomViewHolder (adapter: BaseQuickAdapter<*,*>) : RecyclerViewHolder<BaseQuickAdapter<*,*>, BaseViewHolder, ChatRoomMessage>(adapter){

    override fun convert(holder: BaseViewHolder?, msgWorld: ChatRoomMessage, position: Int, isScrolling: Boolean) {
        // With no holder, neither the text nor the frame image is updated.
        if (holder == null) {
            return
        }
        val textView = holder.getView<View>(R.id.tv) as TextView
        // Both views are looked up by id and cast directly, so the item layout must contain a
        // TextView with id tv and an ImageView with id iv. The image view then receives the
        // head-wear frame, which AvatarLoader loads without animation.
        val imageView = holder.getView<View>(R.id.iv) as ImageView

        // PK 战争之王
        textView.text = SpanUtils()
            .append("${StringUtils.getString(R.string.congradulations)} ")
                .setForegroundColor(Color.WHITE)
            .appendImage(R.mipmap.ic_team_pk_notif_crown)
            .append("${msgWorld.kingSupportNick} ")
                .setForegroundColor(Color.parseColor("#EDCA45"))
            .append(StringUtils.getString(R.string.has_won_the_pk_king_frame))
                .setForegroundColor(Color.WHITE)
            .create()

        // 头像框
        AvatarLoader.loadNoAnimation(imageView.context, msgWorld.kingSupportHeadWearUrl, imageView)
    }
}
