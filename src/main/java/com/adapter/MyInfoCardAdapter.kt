/*
 * Shows the user's profile cards with price, duration and ownership details, tracks one selected
 * row, and routes taps. A row tap selects and reports the card, the choose button asks PropertyVm
 * to wear it, and the preview icon opens a preview dialog. Selection lives in selectedIndex and is
 * drawn through rtvLabel's selected state, so both the old and the new row are refreshed on
 * change.
 */
package com.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding.ItemMyInfoCardBinding
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.linkedaudio.channel.R
import com.vm.PropertyVm
import com.renlabex.framework.extentions.invisible
import com.renlabex.framework.extentions.loadCircleImage
import com.renlabex.framework.extentions.orZero
import com.renlabex.framework.extentions.show
import com.renlabex.framework.util.MyBaseUtils
import com.renlabex.live.ui.page.mall.ProfileCardPreviewDialog
import com.torsabex.bean.BeanProfileCard
import com.chad.library.adapter4.viewholder.DataBindingHolder

class MyInfoCardAdapter : BaseQuickAdapter<BeanProfileCard, DataBindingHolder<ItemMyInfoCardBinding>>() {

    init {
        setOnItemClickListener { _, _, position ->
            if (selectedIndex == null || position != selectedIndex) {
                onItemClick(getItem(position))
                notifyItemChanged(orZero(selectedIndex))
                selectedIndex = position
                notifyItemChanged(orZero(selectedIndex))
            }
        }

        addOnItemChildClickListener(R.id.viewChoose) { _, _, position ->
            val item = getItem(position)
            // Only isPurse 2 marks the wear request as a switch; null or any other value sends
            // false.
            val isSwitch = item?.isPurse != null && item.isPurse == 2
            PropertyVm().wearProfileCard(item?.cardId, isSwitch)
        }
        // Opens a preview dialog on the top fragment manager when the item exists, then calls the
        // click listener on the icon's parent view.
        addOnItemChildClickListener(R.id.ivPreview) { _, view, position ->
            val item = getItem(position)
            if (item != null) {
                ProfileCardPreviewDialog(item).show(MyBaseUtils.getTopFragmentManager()!!, "")
            }
            (view.parent as View).callOnClick()
        }
    }

    /**
     * Must be assigned before the first row tap; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onItemClick : (BeanProfileCard?) -> Unit
    var selectedIndex: Int? = null

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DataBindingHolder<ItemMyInfoCardBinding>, position: Int, card: BeanProfileCard?) {
        if (card == null) return
        val binding = holder.binding
        // A null or zero isPurse hides the remaining-days text and its icon.
        binding.ivFifth.isVisible = orZero(card.isPurse) != 0
        binding.tvFifth.isVisible = orZero(card.isPurse) != 0
        binding.tvSecond.text = card.showName
        binding.tvFifth.text = "${orZero(card.daysRemaining)}${StringUtils.getString(R.string.goods_use_day)}"
        binding.tvFirst.text = "${orZero(card.effectiveTime)}${StringUtils.getString(R.string.goods_use_day)}"
        val originalPrice = card.originalPrice
        binding.tvThird.text = originalPrice.toString()
        // The original price is struck through and, like the final price, is hidden together with
        // its icon when it is 0.
        binding.tvThird.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvThird.isVisible = originalPrice != 0
        binding.ivThird.isVisible = originalPrice != 0

        val finalPrice = card.finalPrice
        binding.tvFourth.text = finalPrice.toString()
        binding.tvFourth.isVisible = finalPrice != 0
        binding.ivSecond.isVisible = finalPrice != 0

        binding.rtvLabel.isSelected = position == selectedIndex

        // isPurse 1 shows the normal arrow and 2 the selected arrow; anything else makes ivLast
        // invisible while keeping its space.
        when (card.isPurse) {
            1 -> {
                binding.ivLast.show()
                binding.ivLast.setImageResource(R.drawable.ic_shop_option_arrow_normal)
            }

            2 -> {
                binding.ivLast.show()
                binding.ivLast.setImageResource(R.drawable.ic_shop_option_arrow_select)
            }

            else -> binding.ivLast.invisible()
        }

        binding.ivFirst.loadCircleImage(card.shopUrl)

    }


    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ItemMyInfoCardBinding> {
        return DataBindingHolder(ItemMyInfoCardBinding.inflate(LayoutInflater.from(context)))
    }


}
