/*
 * Renders the home billboard row: a flipping marquee of broadcast entries, plus an icon and text
 * that only users at or above a configurable level can see. The marquee is given its data before
 * it starts flipping. Clicking the icon switches a tab on the main screen.
 */
package com.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.widget.marqueeview.BaseMarqueeAdapter
import com.renlabex.framework.service.ServiceManager
import com.renlabex.live.data.bean.BillboardDelegateBean
import com.renlabex.live.data.bean.HomeBillboardTopBean
import com.torsabex.user.IUserService
import com.torsabex.user.VersionsService
import com.galderia.su.ui.MainActivity
import app.binding.BillboardBinding
import home.marquee.BillboardMarqueeAdapter

class BillBoardDelegate :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, BillBoardDelegate.ItemVH> {
    class ItemVH(val binding: BillboardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(
            BillboardBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }

    override fun onBind(holder: ItemVH, position: Int, item: Any?) {
        if (item == null) return
        val data = item as BillboardDelegateBean
        val binding = holder.binding

        // A new marquee adapter is built and set on every bind, and it replaces the one from any
        // earlier bind of this holder.
        val adapterMark: BaseMarqueeAdapter<RelativeLayout, HomeBillboardTopBean> =
            BillboardMarqueeAdapter(binding.marqueeView.context)
        adapterMark.setData(data.broadcastList)
        binding.marqueeView.setMarqueeFactory(adapterMark)
        binding.marqueeView.startFlipping()

        // The threshold comes from the config key "homeBroadcastListLevel" and falls back to 5
        // when that key is missing.
        val broadcastListLevel = ServiceManager.getService(VersionsService::class.java)
            .configData.getIntOrDefault("homeBroadcastListLevel", 5)

        val userService = ServiceManager.getService(IUserService::class.java)
        val curUser = userService.cacheLoginUserInfo
        // With the default of 5, a user at level 4 gets both views hidden and a user at level 5
        // sees them; having no cached login user also hides them.
        if (curUser == null || curUser.experLevel < broadcastListLevel) {
            binding.ivIcon.isVisible = false
            binding.tvContent.isVisible = false
        } else {
            binding.ivIcon.isVisible = true
            binding.tvContent.isVisible = true

            binding.ivIcon.setOnClickListener {
                // This cast assumes the row sits inside MainActivity; any other host throws when
                // the icon is tapped.
                val context = binding.root.context as MainActivity
                context.selectTab(7)
            }
        }

    }
}
