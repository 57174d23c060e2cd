/*
 * Shows image URLs as a grid of square, center-cropped thumbnails, matching rows by the URL string
 * itself.
 */
package com.galderia.su.ui.moment.adapter

import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageListBinding
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.renlabex.live.ui.base.BaseBindingAdapter
import com.galderia.su.utils.AvatarLoader

class PicAdapter(context: Context) : BaseBindingAdapter<String, ImageListBinding>(context,
    R.layout.item_pic,
    object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String,
                newItem: String): Boolean {
            return oldItem==newItem
        }

        override fun areContentsTheSame(oldItem: String,
                newItem: String): Boolean {
            return oldItem==newItem
        }
    }) {
    override fun onBindItem(binding: ImageListBinding, item: String, holder: RecyclerView.ViewHolder) {

        // The side length is a quarter of the display width after removing 32dp. For example,
        // 1080px at density 3 gives (1080 − 96) / 4 = 246px, and integer division drops any
        // remainder.
        val newHeight = (ScreenUtil.getDisplayWidth() - ScreenUtil.dip2px(32f)) / 4
        // The cast requires the image's parent in item_pic to be a LinearLayout, or it throws
        // ClassCastException.
        val params = binding.mIvIcon.layoutParams as LinearLayout.LayoutParams
        params.height = newHeight
        params.width = newHeight
        val margin = ScreenUtil.dip2px(1f)
        params.setMargins(margin,margin,margin,margin)
        // Assigning the params back makes the view apply the new square size and the 1dp margin on
        // every side.
        binding.mIvIcon.layoutParams = params

        AvatarLoader.loadCenterCrop(binding.mIvIcon.context,item,binding.mIvIcon,R.drawable.ic_place_holder_square)
    }
}
