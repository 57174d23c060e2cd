/*
 * Shows recent games as circular images loaded from gameNavigateUrl. DiffUtil matches items by id,
 * and each tap goes to a new GameVm's game-click handler.
 */
package com.adapter

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.RImageBinding
import com.linkedaudio.channel.R
import com.vm.GameVm
import com.renlabex.framework.extentions.loadCircleImage
import com.renlabex.live.ui.base.BaseBindingAdapter
import com.torsabex.bean.BeanGameInfo

class RecentGameAboveGameAdapter(context: Context) : BaseBindingAdapter<BeanGameInfo, RImageBinding>(
    context, R.layout.item_recent_games_about_game,
    object : DiffUtil.ItemCallback<BeanGameInfo>() {
        override fun areItemsTheSame(
            oldItem: BeanGameInfo,
            newItem: BeanGameInfo
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: BeanGameInfo,
            newItem: BeanGameInfo
        ): Boolean {
            // Items with the same id are treated as unchanged, so updates to other fields do not
            // trigger a rebind.
            return oldItem.id == newItem.id
        }

    }) {

    init {
        // The tapped item must be non-null; a null item throws at the !! before GameVm runs.
        setOnItemClickListener { t, position ->
            GameVm().onGameClick(t!!)
        }
    }

    override fun onBindItem(
        binding: RImageBinding?,
        info: BeanGameInfo?,
        holder: RecyclerView.ViewHolder?
    ) {
        binding?.imageView.loadCircleImage(info?.gameNavigateUrl)
    }


}
