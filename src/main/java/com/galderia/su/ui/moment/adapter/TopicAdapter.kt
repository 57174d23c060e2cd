/*
 * Renders topic entries as text chips, matching rows by id and rebinding them when id or
 * createTime differ. The constructor's compactStyle flag decides whether each bind also overrides
 * padding, text size, colour, background and end margin. Otherwise the layout's own styling is
 * kept.
 */
package com.galderia.su.ui.moment.adapter

import android.content.Context
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemTextBinding
import com.linkedaudio.channel.R
import com.renlabex.live.ui.base.BaseBindingAdapter
import com.galderia.su.ui.moment.TopicData

/**
 * compactStyle cannot change after construction, so every row of one adapter gets the same style.
 * This is why no else branch is needed to undo the compact settings on recycled views.
 */
class TopicAdapter(context: Context, private val compactStyle: Boolean = false) : BaseBindingAdapter<TopicData, ItemTextBinding>(context,
    R.layout.adapter_item_topic,
    object : DiffUtil.ItemCallback<TopicData>() {
        override fun areItemsTheSame(oldItem: TopicData,
                newItem: TopicData): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: TopicData,
                newItem: TopicData): Boolean {
            return oldItem.id==newItem.id&&oldItem.createTime==newItem.createTime
        }
    }) {

    override fun onBindItem(binding: ItemTextBinding, item: TopicData, holder: RecyclerView.ViewHolder) {

        binding.textView.text = item.localName

        if (compactStyle) {
            // 紧凑样式
            val vPadding = binding.textView.context.resources.getDimension(R.dimen.dp_5).toInt()
            val hPadding = binding.textView.context.resources.getDimension(R.dimen.dp_12).toInt()
            binding.textView.setPadding(hPadding, vPadding, hPadding, vPadding)
            binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            binding.textView.setTextColor(ContextCompat.getColor(binding.textView.context, R.color.color_333333))
            binding.textView.setBackgroundResource(R.drawable.bg_f6f9f7_corner50)

            // 左右间隔
            val marginEndPx = binding.textView.context.resources.getDimension(R.dimen.dp_10).toInt()
            // The cast requires the text view's parent to be a LinearLayout. The 10dp end margin
            // spaces neighbouring chips apart.
            val layoutParams = binding.textView.layoutParams as LinearLayout.LayoutParams
            layoutParams.marginEnd = marginEndPx
            binding.textView.layoutParams = layoutParams
        }

    }
}
