/*
 * Binds a list of user-info beans to the item_team_pk_result layout, using DiffUtil keyed on uid
 * to decide which rows change; the bind step leaves each row as inflated.
 */
package com.adapter

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.BaseViewBinding
import com.linkedaudio.channel.R
import com.renlabex.live.ui.base.BaseBindingAdapter
import com.torsabex.bean.BeanBrabeZaUserInfo

class ASampleAdapter(context: Context) :
    BaseBindingAdapter<BeanBrabeZaUserInfo,BaseViewBinding>(
        context,
        R.layout.item_team_pk_result,
        object : DiffUtil.ItemCallback<BeanBrabeZaUserInfo>() {
            override fun areItemsTheSame(
                oldItem: BeanBrabeZaUserInfo,
                newItem: BeanBrabeZaUserInfo
            ): Boolean {
                return oldItem.uid == newItem.uid
            }

            override fun areContentsTheSame(
                oldItem: BeanBrabeZaUserInfo,
                newItem: BeanBrabeZaUserInfo
            ): Boolean {
                // Contents count as equal whenever uid matches, so an item whose other fields
                // change gets no rebind from DiffUtil.
                return oldItem.uid == newItem.uid
            }

        }) {
    override fun onBindItem(
        binding: BaseViewBinding?,
        info: BeanBrabeZaUserInfo?,
        holder: RecyclerView.ViewHolder?
    ) {

    }
}
