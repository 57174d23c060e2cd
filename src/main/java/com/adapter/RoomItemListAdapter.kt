/*
 * Shows titles, games and room tools as a multi-type list, picking each type by element class. In
 * a grid, each title fills its row while other items take one column.
 */
package com.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adapter.delegate.GameListItemDelegate
import com.adapter.delegate.GameListRoomToolDelegate
import com.adapter.delegate.GameListTitleDelegate
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.torsabex.bean.BeanGameInfo
import com.galderia.su.room.model.BeanRoomFunItem

class RoomItemListAdapter : BaseMultiItemAdapter<Any>() {

    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_GAME = 1
        const val TYPE_ROOM_TOOL = 2
    }

    init {

        onItemViewType(object : BaseMultiItemAdapter.OnItemViewTypeListener<Any> {
            override fun onItemViewType(position: Int, list: List<Any>): Int {
                val data = list[position]
                // Unknown classes also return 0 and are bound by the title delegate.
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

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        //标题项占满整行
        val manager = recyclerView.layoutManager
        // The span lookup is installed only if a GridLayoutManager is already set when the adapter
        // attaches; other layout managers are left untouched.
        if (manager is GridLayoutManager) {
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val item = getItem(position)
                    // A String title spans 4 columns, a full row in a four-span grid, and
                    // everything else spans 1; e.g. title, game, game gives 4, 1, 1.
                    return if (item is String) {
                        4
                    } else {
                        1
                    }
                }
            }
        }
    }
}
