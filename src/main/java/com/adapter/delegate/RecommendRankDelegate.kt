/*
 * Builds and binds the rank billboard row without implementing an adapter listener interface.
 * getViewBinding inflates the layout into an ItemVH, and show fills the marquee with the rank
 * list, starts it flipping and opens the rank screen for a tapped entry. As an object it keeps no
 * state between calls.
 */
package com.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.widget.marqueeview.BaseMarqueeAdapter
import com.renlabex.live.data.bean.RankDataBean
import com.renlabex.live.data.bean.RankDelegateBean
import com.galderia.su.ui.rank.IndexRankActivity
import app.binding.RankBillboardBinding
import home.marquee.RankMarqueeAdapter

object RecommendRankDelegate  {

    fun getViewBinding(context: Context, parent: ViewGroup): RecommendRankDelegate.ItemVH {
        val itemRoot = RankBillboardBinding.inflate(LayoutInflater.from(context), parent, false)
        return RecommendRankDelegate.ItemVH(itemRoot)
    }



    /**
     * Each call builds a new RankMarqueeAdapter and restarts flipping, so rebinding a holder
     * replaces its earlier data. A null item is ignored, and any item that is not a
     * RankDelegateBean throws ClassCastException.
     */
    fun show(holder: RecommendRankDelegate.ItemVH, item: Any?) {
        item ?: return

        val data = item as RankDelegateBean

        val itemRoot = holder.binding

        val factory: BaseMarqueeAdapter<ConstraintLayout, RankDataBean> =
            RankMarqueeAdapter(itemRoot.marqueeView.context)
        factory.data = data.rankList

        itemRoot.marqueeView.marqueeFactory = factory
        itemRoot.marqueeView.startFlipping()
        itemRoot.marqueeView.setOnItemClickListener { view, data, position ->

            if (data is RankDataBean) {
                val rankBean = data
                var rankType = 0

                // Entry types 1..4 map to indexes 0..3, so type 3 opens index 2. Any other type,
                // such as 0 or 5, falls back to index 0.
                if (rankBean.type in 1..4) {
                    rankType = rankBean.type - 1
                }

                IndexRankActivity.start(view.context, rankType)

            }

        }


    }


    class ItemVH(val binding: RankBillboardBinding) : RecyclerView.ViewHolder(binding.root)
}
