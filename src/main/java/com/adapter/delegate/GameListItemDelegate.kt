/*
 * Binds one entry in a game list: the icon loads from its URL, the name is shown as text, and a
 * click runs the game action and then posts a dismiss event.
 */
package com.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlabex.framework.util.liveeventbus.LiveEventBus
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.vm.GameVm
import com.renlabex.framework.extentions.setSafeClick
import com.torsabex.bean.BeanGameInfo
import com.galderia.su.utils.AvatarLoader
import app.binding.RoomGameItemBinding

class GameListItemDelegate :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, GameListItemDelegate.Holder> {
    class Holder(val binding: RoomGameItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            RoomGameItemBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }

    override fun onBind(holder: Holder, position: Int, item: Any?) {
        if (item == null) return
        // The item for this view type must be a BeanGameInfo, or this cast throws.
        val data = item as BeanGameInfo
        val binding = holder.binding
        AvatarLoader.loadUrl(
            data.gameIconUrl,
            binding.mIvIcon
        )
        binding.mTvName.text = data.name
        // Each click gets a fresh GameVm, so no instance state carries over between clicks; the
        // dismiss event is posted only after onGameClick returns.
        holder.itemView.setSafeClick {
            // 执行相应的游戏的点击事件
            GameVm().onGameClick(data)
            // Posts an empty-string payload on the "DISMISS_GAME_LIST_DIALOG" key; whichever
            // observer is listening on that key reacts to it.
            LiveEventBus.get().with("DISMISS_GAME_LIST_DIALOG").post("")
        }

    }
}
