/*
 * Renders a HomeRoom as a card in a multi-item list, two cards per row. It sizes the cover and the
 * item width from the screen width, then hands the text and images to HomeRoomAdapter.bindRoom.
 * Cover width and top padding are computed on the first bind and kept in instance fields, so later
 * binds on the same instance reuse the first screen width.
 */
package com.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeRoomItemBinding4
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.renlabex.framework.extentions.dpToPx
import com.renlabex.framework.extentions.setSafeClick
import com.renlabex.framework.util.MyBaseUtils
import com.torsabex.home.HomeRoom
import com.galderia.su.room.MeetRoomActivity
import app.adapter.HomeRoomAdapter

class RoomDelegate : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RoomDelegate.ItemVH> {

    private var padding = 0
    private var ivRoomImgWidth: Int = 0

    override fun onCreate(context: Context, parent: ViewGroup, itemType: Int): ItemVH {
        val binding =
            HomeRoomItemBinding4.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(binding)
    }

    /**
     * Items that are not HomeRoom throw ClassCastException at the cast; a tap anywhere on the card
     * opens MeetRoomActivity for the room's uid.
     */
    override fun onBind(holder: ItemVH, position: Int, item: Any?) {
        // 避免 item 为 null 导致崩溃
        if (item == null) {
            return
        }
        val binding = holder.binding
        val data = item as HomeRoom
        //一行是显示2个，计算出单个View的宽度
        binding.root.setSafeClick {
            MeetRoomActivity.start(binding.root.context, data.uid)
        }
        val ivImageParams = binding.rivCover.layoutParams as ConstraintLayout.LayoutParams
        // Computed on the first bind and cached for the instance. Zero means not yet computed. For
        // example, a screen width of 1600 with 30.dpToPx() at 60 gives (1600 - 60) / 2 =
        // 770.
        if (ivRoomImgWidth == 0) {
            ivRoomImgWidth =
                (MyBaseUtils.getScreenWidth() - 30.dpToPx()) / 2
        }
        ivImageParams.apply {
            // The cover height is 1.18 times its width, so a width of 770 gives 908.6, which is
            // truncated to 908.
            height = (ivRoomImgWidth * 1.18).toInt()
            width = ivRoomImgWidth
        }
        // Zero again means unset. If dpToPx returned 0, this would be recomputed on every
        // bind.
        if (padding == 0) {
            padding = 10.dpToPx()
        }
        // The params object is changed in place, and this margin puts padding above the cover.
        ivImageParams.setMargins(0, padding, 0, 0)
        val roomItemParams = binding.layoutItem.layoutParams as RecyclerView.LayoutParams
        roomItemParams.width = ivRoomImgWidth
        // Half the padding goes on the start side of each card; if 10.dpToPx() is 30, that is 15.
        roomItemParams.marginStart = padding / 2
        // Assigning layoutParams back makes the item root lay out again with the new width and
        // margin.
        binding.layoutItem.layoutParams = roomItemParams

        HomeRoomAdapter.bindRoom(binding, data, false)
    }

    class ItemVH(val binding: HomeRoomItemBinding4) : RecyclerView.ViewHolder(binding.root)
}
