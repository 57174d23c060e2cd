/*
 * Renders a HomeRoom card like RoomDelegate, but its paddings and cover width are fixed once, when
 * the delegate is constructed. It also sizes a divider to the cover width and picks a ranking
 * background image from the room's top value. The shared text and images are then filled by
 * HomeRoomAdapter.bindRoom.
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

/**
 * 适配带挂件的房间 RoomDelegateWithWear
 */
class RoomDelegateWithWear : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RoomDelegateWithWear.ItemVH> {

    /**
     * Both paddings are converted once per instance and give the cover 13 dp above and 2 dp below.
     */
    val padTop = 13.dpToPx()
    val padBottom = 2.dpToPx()

    /**
     * Uses the same formula as RoomDelegate. For example, a screen width of 1600 with
     * 30.dpToPx() at 60 gives 770.
     */
    val ivRoomImgWidth: Int = (MyBaseUtils.getScreenWidth() - 30.dpToPx()) / 2

    override fun onCreate(context: Context, parent: ViewGroup, itemType: Int): ItemVH {
        val binding =
            HomeRoomItemBinding4.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(binding)
    }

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

        val ivViewDivider = binding.viewDivider.layoutParams as ConstraintLayout.LayoutParams
        // The divider gets the same width as the cover, so the two stay aligned.
        ivViewDivider.width = ivRoomImgWidth

        ivImageParams.apply {
            // With a width of 770, the cover is 908 high after 908.6 is truncated.
            height = ((ivRoomImgWidth) * 1.18).toInt()
            width = ivRoomImgWidth
        }
        ivImageParams.setMargins(0, padTop, 0, padBottom)

        val top = data.top

        // The image name is built from data.top, so a top of 2 looks up ic_room_bg_top2 in mipmap;
        // getIdentifier returns 0 when no resource has that name.
        binding.ivSixth.let {
            val resId = it.resources.getIdentifier(
                "ic_room_bg_top$top",
                "mipmap",
                it.context.packageName
            )
            it.setImageResource(resId)
        }
        HomeRoomAdapter.bindRoom(binding, data, false)
    }

    /**
     * Holds the binding so onBind can reach the views directly.
     */
    class ItemVH(val binding: HomeRoomItemBinding4) : RecyclerView.ViewHolder(binding.root)
}
