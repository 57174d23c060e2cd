/*
 * A multi-type list adapter for world messages. It registers four layout and view-holder pairs and
 * picks one for each item from the numeric type of MsgWorld. Types 10, 11 and 12 get their own
 * layouts, and everything else falls back to the default world row.
 */
package com.galderia.su.room.meetroom.widget

import androidx.recyclerview.widget.RecyclerView
import com.adapter.delegate.PlainTextWorldNotificationViewHolder
import com.adapter.delegate.RoomNotificationWorldOldViewHolder
import com.adapter.delegate.BrabeZaKingWorldViewHolder
import com.adapter.delegate.BrabeZaMvpWorldViewHolder
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemQuickAdapter
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder
import com.torsabex.room.MsgWorld

class RoomWorldMsgAdapter(view: RecyclerView?, data: List<Any>) :
    BaseMultiItemQuickAdapter<Any, BaseViewHolder>(view, data) {
    init {
        addItemType(IM_MSG_WORLD_ROOM_TYPE, R.layout.list_item_room_msg_world, RoomNotificationWorldOldViewHolder::class.java)
        addItemType(IM_TEAM_PK_MVP_WORLD_TYPE, R.layout.item_team_pk_mvp_world_notification, BrabeZaMvpWorldViewHolder::class.java)
        addItemType(IM_TEAM_PK_WAR_KING_WORLD_TYPE, R.layout.item_team_pk_war_king_world_notification, BrabeZaKingWorldViewHolder::class.java)
        // This type reuses the plain-text room layout but binds it with the world plain-text
        // holder.
        addItemType(IM_TEXT_WORLD_TYPE, R.layout.item_plain_text_room_notification, PlainTextWorldNotificationViewHolder::class.java)
    }

    override fun getItemKey(o: Any): String? = ""

    /**
     * The type value maps to a view type, for example type 11 gives 2 and type 12 gives 3; other
     * type values and items that are not MsgWorld give 0.
     */
    protected override fun getViewType(value: Any): Int =
        when (value) {
            is MsgWorld -> {
                when {
                    value.type == 10 ->
                        IM_TEAM_PK_MVP_WORLD_TYPE
                    value.type == 12 ->
                        IM_TEXT_WORLD_TYPE
                    value.type == 11 ->
                        IM_TEAM_PK_WAR_KING_WORLD_TYPE
                    else -> IM_MSG_WORLD_ROOM_TYPE
                }
            }
            else -> IM_MSG_WORLD_ROOM_TYPE
        }

    companion object {
        const val IM_MSG_WORLD_ROOM_TYPE = 0
        const val IM_TEAM_PK_MVP_WORLD_TYPE = 1
        const val IM_TEAM_PK_WAR_KING_WORLD_TYPE = 2
        const val IM_TEXT_WORLD_TYPE = 3
    }
}
