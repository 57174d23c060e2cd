/*
 * Fills a chat-room notice row that welcomes a member and shows the current room owner's avatar
 * and nickname beside the styled welcome line. convert reads the room from CommonInfoProvider at
 * bind time and the member from the message. It then wires taps so the owner's views open the
 * owner's user card and the text opens the welcomed member's card.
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
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView
import com.utils.CommonInfoProvider
import com.renlabex.framework.extentions.loadCircleImage
import com.renlabex.framework.extentions.setSafeClick
import com.torsabex.bean.ChatRoomMessage
import com.galderia.su.utils.ActivityNavigator

class NewerChargeKingEnterRoomNotificationViewHolder (adapter: BaseQuickAdapter<*, *>?) :
    RecyclerViewHolder<BaseQuickAdapter<*, *>?, BaseViewHolder?, ChatRoomMessage>(adapter) {

    override fun convert(
        holder: BaseViewHolder?,
        data: ChatRoomMessage,
        position: Int,
        isScrolling: Boolean
    ) {
        holder ?: return

        val tv = holder.getView<View>(R.id.tvContent) as RTextView

        val roomOwnerImg = holder.getView<View>(R.id.ivRoomOwner) as RImageView

        val tvRoomOwnerName = holder.getView<View>(R.id.tvRoomOwnerName) as TextView

        val room = CommonInfoProvider.getCurrentRoomInfo()


        // With no current room, the null avatar, nickname and uid are passed on unchanged to the
        // image loader, the text view and both click handlers.
        roomOwnerImg.loadCircleImage(room?.avatar)
        tvRoomOwnerName.text = room?.nick

        val sb = SpanUtils.with(tv)
        // The span is built in order: the welcome text in opaque white (-0x1 is 0xFFFFFFFF), an
        // inline badge image, then the member's nickname in its own color. create() applies the
        // result to tv.
        sb.append("${StringUtils.getString(R.string.welcome)} ")
            .setForegroundColor(-0x1)
            .appendImage(R.mipmap.ic_new_user_king_enter_room)
            .append(data.imChatRoomMember.nick)
            .setForegroundColor(Color.parseColor("#FFF7D246"))
            .create()

        roomOwnerImg.setSafeClick {
            ActivityNavigator.showUserCardDialog(room?.uid)
        }
        tvRoomOwnerName.setSafeClick {
            ActivityNavigator.showUserCardDialog(room?.uid)
        }

        tv.setSafeClick {
            ActivityNavigator.showUserCardDialog(data.imChatRoomMember.uid)
        }


    }
}
