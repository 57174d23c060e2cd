/*
 * A multi-type list adapter for chat-room messages. The init block registers five layout and
 * view-holder pairs, and getViewType picks one for each item from the ChatRoomMessage route.
 * addData merges a new batch into the current items, drops repeated member-in entries and cuts the
 * list back when it grows past the cap.
 */
package com.galderia.su.room.meetroom.widget

import androidx.recyclerview.widget.RecyclerView
import com.adapter.delegate.NewerChargeKingEnterRoomNotificationViewHolder
import com.adapter.delegate.PlainTextRoomNotificationViewHolder
import com.adapter.delegate.RoomNotificationViewHolder
import com.adapter.delegate.BrabeZaMvpRoomViewHolder
import com.adapter.delegate.BrabeZaWarKingRoomViewHolder
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemQuickAdapter
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder
import com.torsabex.bean.ChatRoomMessage

class RoomMsgAdapter(view: RecyclerView?, data: List<Any>) :
    BaseMultiItemQuickAdapter<Any, BaseViewHolder>(view, data) {
    init {
        addItemType(IM_CHAT_ROOM_MSG_TYPE, R.layout.list_item_chatrrom_msg, RoomNotificationViewHolder::class.java)
        addItemType(IM_TEAM_PK_MVP_ROOM_TYPE, R.layout.item_team_pk_mvp_room_notification, BrabeZaMvpRoomViewHolder::class.java)
        addItemType(IM_TEAM_PK_WAR_KING_ROOM_TYPE, R.layout.item_team_pk_war_king_world_notification, BrabeZaWarKingRoomViewHolder::class.java)
        addItemType(IM_PLAIN_TEXT_ROOM_TYPE, R.layout.item_plain_text_room_notification, PlainTextRoomNotificationViewHolder::class.java)
        addItemType(IM_NEW_CHARGE_KING_ENTER_ROOM_TYPE, R.layout.item_newer_charge_king_enter_room_notification, NewerChargeKingEnterRoomNotificationViewHolder::class.java)
    }
    override fun getItemKey(o: Any): String? = ""

    /**
     * Only the route picks the type, except member-in, which also needs newChargeKing == 1. For
     * example, route "chatRoomMemberIn" with newChargeKing 1 gives 4, the same route with 0 gives
     * 0, and any item that is not a ChatRoomMessage gives 0.
     */
    protected override fun getViewType(value: Any): Int =
        when (value) {
            is ChatRoomMessage -> {
                when {
                    value.route == "brabeZaMvp" ->
                        IM_TEAM_PK_MVP_ROOM_TYPE
                    value.route == "brabeZaWarKing" ->
                        IM_TEAM_PK_WAR_KING_ROOM_TYPE
                    value.route == "plainText" ->
                        IM_PLAIN_TEXT_ROOM_TYPE
                    value.route == "chatRoomMemberIn" && value.imChatRoomMember.newChargeKing == 1 ->
                        IM_NEW_CHARGE_KING_ENTER_ROOM_TYPE
                    else -> IM_CHAT_ROOM_MSG_TYPE
                }
            }
            else -> IM_CHAT_ROOM_MSG_TYPE
        }

    fun addData(newData: Collection<ChatRoomMessage?>) {
        // Every item the adapter already holds must be a ChatRoomMessage, or this cast throws.
        val newList = data.map { it as ChatRoomMessage }.toMutableList<ChatRoomMessage?>()
        // A new member-in message replaces older member-in messages of the same account
        val newMember = newData.find { it?.route == "chatRoomMemberIn" }
        if (newMember != null) {
            newList.removeAll { it != null && it.route == "chatRoomMemberIn" && it.getImChatRoomMember().account == newMember.imChatRoomMember.account }
        }
        newList.addAll(newData)
        // New messages are appended at the end, so when the list passes the cap, its last
        // MAX_MSG_COUNT / 3 entries are kept. For example, 1,490 existing + 20 new = 1,510 leaves
        // items 1,010 to 1,509.
        if (newList.size > MAX_MSG_COUNT) {
            // The cut range is copied into a new list so that the new data does not depend on
            // newList.
            setNewData(newList.subList(newList.size - MAX_MSG_COUNT / 3, newList.size).toMutableList())
        }else {
            setNewData(newList.toMutableList())
        }
    }

    companion object {
        const val IM_CHAT_ROOM_MSG_TYPE = 0
        const val IM_TEAM_PK_MVP_ROOM_TYPE = 1
        const val IM_TEAM_PK_WAR_KING_ROOM_TYPE = 2
        const val IM_PLAIN_TEXT_ROOM_TYPE = 3
        const val IM_NEW_CHARGE_KING_ENTER_ROOM_TYPE = 4

        /**
         * The cut happens only above 1,500 items and leaves 500, so the list shrinks in large
         * steps rather than on every add.
         */
        const val MAX_MSG_COUNT = 1500
    }
}
