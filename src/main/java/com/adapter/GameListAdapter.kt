/*
 * Shows a mixed list of section titles, games and room tools. Each element's class picks a view
 * type, and the delegate registered for that type creates and binds the row.
 */
package com.adapter

import com.adapter.delegate.GameListItemDelegate
import com.adapter.delegate.GameListRoomToolDelegate
import com.adapter.delegate.GameListTitleDelegate
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.torsabex.bean.BeanGameInfo
import com.galderia.su.room.model.BeanRoomFunItem

class GameListAdapter : BaseMultiItemAdapter<Any>() {

    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_GAME = 1
        const val TYPE_ROOM_TOOL = 2
    }

    init {

        onItemViewType(object : BaseMultiItemAdapter.OnItemViewTypeListener<Any> {
            override fun onItemViewType(position: Int, list: List<Any>): Int {
                val data = list[position]
                // String maps to title, BeanGameInfo to game and BeanRoomFunItem to room tool; any
                // other class also gets 0, the title delegate.
                return when (data) {
                    is String -> TYPE_TITLE
                    is BeanGameInfo -> TYPE_GAME
                    is BeanRoomFunItem -> TYPE_ROOM_TOOL
                    else -> 0
                }
            }

        })
        addItemType(TYPE_TITLE, GameListTitleDelegate())
        addItemType(TYPE_GAME, GameListItemDelegate())
        addItemType(TYPE_ROOM_TOOL, GameListRoomToolDelegate())
    }
}
