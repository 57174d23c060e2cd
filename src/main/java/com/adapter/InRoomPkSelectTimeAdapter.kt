/*
 * Lists PK duration choices as strings, formats each through the s_mins resource, and gives the
 * row at selectedPos the selected background.
 */
package com.adapter

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextBinding
import com.blankj.utilcode.util.StringUtils
import com.linkedaudio.channel.R
import com.renlabex.live.ui.base.BaseBindingAdapter

class InRoomPkSelectTimeAdapter(context: Context) :
    BaseBindingAdapter<String, TextBinding>(
        context,
        R.layout.item_in_room_pk_select_time,
        object : DiffUtil.ItemCallback<String>() {

            override fun areItemsTheSame(
                oldItem: String,
                newItem: String
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: String,
                newItem: String
            ): Boolean {
                return oldItem == newItem
            }

        }) {


    // Starts at 0, so the first row shows as selected; assigning it redraws nothing, so callers
    // must notify the affected rows to refresh their backgrounds.
    var selectedPos = 0

    override fun onBindItem(
        binding: TextBinding?,
        info: String?,
        holder: RecyclerView.ViewHolder?
    ) {
        if (binding != null) {
            binding.tvTime.text = StringUtils.getString(R.string.s_mins, info)
            // Compares the holder's current adapter position, so the highlight follows the
            // position, not the string value.
            if (holder?.bindingAdapterPosition == selectedPos) {
                binding.tvTime.setBackgroundResource(R.mipmap.ic_in_room_pk_select_time_item_bg)
            } else {
                binding.tvTime.setBackgroundResource(R.mipmap.ic_in_room_pk_select_time_item_unselected_bg)
            }
        }

    }


}
