/*
 * Drives the home recommendation feed, a list of mixed beans in which each element's class picks
 * one of six view types, each backed by a delegate that inflates and binds its row. Top and rank
 * rows use inline listeners that forward to functions on their delegate objects, while room,
 * banner and billboard rows use delegate instances. A view type must be registered with
 * addItemType for every value the type callback can return.
 */
package com.adapter

import android.content.Context
import android.view.ViewGroup
import com.adapter.delegate.BannerDelegate
import com.adapter.delegate.BillBoardDelegate
import com.adapter.delegate.RecommendRankDelegate
import com.adapter.delegate.RecommendTopDelegate
import com.adapter.delegate.RoomDelegate
import com.adapter.delegate.RoomDelegateWithWear
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.renlabex.live.data.bean.BannerDelegateBean
import com.renlabex.live.data.bean.BillboardDelegateBean
import com.renlabex.live.data.bean.RankDelegateBean
import com.renlabex.live.data.bean.RecommendTopBean
import com.torsabex.home.HomeRoom

class HomeRecommendAdapter : BaseMultiItemAdapter<Any>() {

    companion object {

        /**
         * Type ids are only keys shared between the type callback and addItemType; 0 also serves
         * as the fallback for unmatched classes.
         */
        const val TYPE_ITEM = 0
        const val TYPE_TOP = 1
        const val TYPE_RANK = 2

        const val TYPE_BANNER = 3
        const val TYPE_BILL_BOARD = 4

        const val TYPE_ITEM_WITH_WEAR = 5
    }

    init {
        onItemViewType { position, list ->
            val data = list[position]
            when (data) {
                is RecommendTopBean -> {
                    TYPE_TOP
                }

                is RankDelegateBean -> {
                    TYPE_RANK
                }

                is BannerDelegateBean -> {
                    TYPE_BANNER
                }

                is BillboardDelegateBean -> {
                    TYPE_BILL_BOARD
                }

                is HomeRoom -> {
                    // A room with rankTag "-1" and top below 4 uses the wear layout: top 3 gives
                    // type 5, while top 4 gives type 0.
                    if (data.rankTag == "-1" && data.top < 4) {
                        TYPE_ITEM_WITH_WEAR
                    } else {
                        TYPE_ITEM
                    }
                }

                else -> {
                    // Any other class falls back to TYPE_ITEM and is bound by RoomDelegate.
                    TYPE_ITEM
                }
            }
        }
        addItemType(
            TYPE_TOP,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RecommendTopDelegate.ItemVH> {
                // Holder creation and binding for the top row are delegated to
                // RecommendTopDelegate; the item arrives as Any and is passed on unchecked.
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): RecommendTopDelegate.ItemVH {
                    return RecommendTopDelegate.getViewHolder(context, parent)
                }

                override fun onBind(
                    holder: RecommendTopDelegate.ItemVH,
                    position: Int,
                    item: Any?
                ) {
                    RecommendTopDelegate.show(holder, item)
                }
            })

        addItemType(TYPE_ITEM, RoomDelegate())

        addItemType(TYPE_ITEM_WITH_WEAR, RoomDelegateWithWear())

        addItemType(
            TYPE_RANK,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RecommendRankDelegate.ItemVH> {
                // Same forwarding pattern as the top row, with RecommendRankDelegate building the
                // holder through getViewBinding.
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): RecommendRankDelegate.ItemVH {
                    return RecommendRankDelegate.getViewBinding(context, parent)
                }

                override fun onBind(holder: RecommendRankDelegate.ItemVH, position: Int, item: Any?) {
                    RecommendRankDelegate.show(holder, item)
                }
            }
        )

        addItemType(
            TYPE_BANNER,
            BannerDelegate()
        )

        addItemType(
            TYPE_BILL_BOARD,
            BillBoardDelegate()
        )
    }



}
