/*
 * Shows a list of gifts from PkViewModel2 and lets the user pick one for the first gift slot of
 * the activity-scoped GiftViewModel. initData fetches both view models, onCreate asks the fragment
 * view model to load gifts, and getDataBindingConfig hands the layout that view model, a back
 * handler and the adapter. Picking a gift stores it in slot 1, marks index 0 as selected and
 * navigates back.
 */
package com.renlabex.live.ui.page.room.pk

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.GiftItemBinding
import com.linkedaudio.channel.R
import com.linkedaudio.channel.BR
import com.renlabex.live.ui.base.BaseBindingAdapter
import com.renlabex.live.ui.base.BaseFragment
import com.renlabex.live.ui.base.DataBindingConfig
import com.torsabex.gift.GiftInfo

/**
 * PK Gift List - Pick a gift to use in PK match
 */
class PkGiftListFragment : BaseFragment() {

    lateinit var pkGiftVm: PkViewModel2
    lateinit var sharedVm: GiftViewModel

    override fun getDataBindingConfig(): DataBindingConfig {
        val adapter = context?.let { PkGiftAdapter(it) }
        // The click copies giftUrl into picUrl before storing the gift, so the gift placed in
        // giftSlot1 carries its gift URL in picUrl as well; setting selectedIndex to 0 makes slot
        // 1 the current choice.
        adapter?.setOnItemClickListener { gift, _ ->
            gift.picUrl = gift.giftUrl
            sharedVm.giftSlot1.setValue(gift)
            sharedVm.selectedIndex.setValue(0)
            getNavController().navigateUp()
        }

        // The adapter goes to binding variable 1 by raw number rather than through a BR constant,
        // and it is null if the fragment had no context when this ran.
        return DataBindingConfig(R.layout.fragment_pk_gift_list, pkGiftVm)
            .addBindingParam(BR.proxy, BackClickHandler())
            .addBindingParam(1, adapter)
    }

    override fun initData() {
        // Both view models are lateinit, so this must run before getDataBindingConfig and onCreate
        // read them.
        pkGiftVm = getFragmentViewModel(PkViewModel2::class.java)
        sharedVm = getActivityViewModel(GiftViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pkGiftVm.loadGifts()
    }

    /**
     * Declared inner so the layout's back action can reach the fragment's navigation controller.
     */
    inner class BackClickHandler {
        fun navigateUp() {
            this@PkGiftListFragment.getNavController().navigateUp()
        }
    }

    /**
     * Binds each GiftInfo to the item layout through setGiftInfo; the DiffUtil callback compares
     * gifts by giftId when the list is updated.
     */
    class PkGiftAdapter(private val appCtx: Context) : BaseBindingAdapter<GiftInfo, GiftItemBinding>(
        appCtx,
        R.layout.adapter_room_pk_gift_item,
        object : DiffUtil.ItemCallback<GiftInfo>() {
            override fun areContentsTheSame(oldItem: GiftInfo, newItem: GiftInfo): Boolean {
                return oldItem.giftId == newItem.giftId
            }

            override fun areItemsTheSame(oldItem: GiftInfo, newItem: GiftInfo): Boolean {
                return true
            }
        }
    ) {
        override fun onBindItem(
            binding: GiftItemBinding,
            item: GiftInfo,
            holder: RecyclerView.ViewHolder
        ) {
            binding.setGiftInfo(item)
        }
    }
}
