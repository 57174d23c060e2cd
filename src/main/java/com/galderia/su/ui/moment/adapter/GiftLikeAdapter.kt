/*
 * Binds gift-or-like moment entries into list rows, matched by id through the DiffUtil callback
 * handed to BaseBindingAdapter. Each bind sets the data-binding variable, loads the avatar and
 * shows the age on a background that depends on gender. When the constructor's showGiftPic is 1,
 * it also shows the gift picture with its count.
 */
package com.galderia.su.ui.moment.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.MomentGiftLikeBinding
import com.linkedaudio.channel.R
import com.renlabex.live.ui.base.BaseBindingAdapter
import com.renlabex.live.utils.ViewHelper
import com.galderia.su.ui.moment.GiftALikeMomentEntity
import com.galderia.su.utils.AvatarLoader

/**
 * showGiftPic is fixed for each adapter. Only the value 1 shows the picture and count, and any
 * other value hides them.
 */
class GiftLikeAdapter(context: Context, private val showGiftPic: Int) : BaseBindingAdapter<GiftALikeMomentEntity, MomentGiftLikeBinding>(context,
    R.layout.item_moment_giftlike,
    object : DiffUtil.ItemCallback<GiftALikeMomentEntity>() {
        override fun areItemsTheSame(oldItem: GiftALikeMomentEntity,
                newItem: GiftALikeMomentEntity): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: GiftALikeMomentEntity,
                newItem: GiftALikeMomentEntity): Boolean {
            return oldItem.id == newItem.id
        }
    }) {

    override fun onBindItem(binding: MomentGiftLikeBinding, item: GiftALikeMomentEntity, holder: RecyclerView.ViewHolder) {
        binding.setMoment(item)
        AvatarLoader.loadDefault(binding.firstAvatar.context,item.avatar,binding.firstAvatar)
        // Only gender 1 gets the first background. Every other value, including 0, gets the
        // second.
        if (item.gender == 1){
            binding.timeText.setBackgroundResource(R.drawable.ic_gender_1)
        }else{
            binding.timeText.setBackgroundResource(R.drawable.ic_gender_2)
        }
        binding.timeText.text = ViewHelper.getAge(item.birth).toString()
        // Both branches set visibility because rows are recycled. Without the else branch, a
        // reused row would keep a previous item's picture and count.
        if (showGiftPic == 1){
            binding.secondAvatar.visibility = View.VISIBLE
            binding.contentText.visibility = View.VISIBLE
            binding.contentText.text = "x${item.giftNum}"
            AvatarLoader.loadDefault(binding.secondAvatar.context,item.picUrl,binding.secondAvatar)
        }else{
            binding.secondAvatar.visibility = View.GONE
            binding.contentText.visibility = View.GONE
        }
    }
}
