/*
 * Lists local media as square, selectable cards. Rows count as the same item when path and
 * realPath match, and they are rebound when path, name or mimeType change. Each bind sizes the
 * card and loads a thumbnail with Glide. It shows a duration label only for videos that have one,
 * and picks the selected or normal icon from the item's flag.
 */
package com.galderia.su.ui.moment.adapter

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.renlabex.framework.util.util.DateUtil
import com.renlabex.live.ui.base.BaseBindingAdapter
import com.galderia.su.ui.moment.LocalMediaData
import media.MediaTypeUtil

// The card's views under the names this adapter gives them.
private val CardItemBinding.firstImage get() = firstImg
private val CardItemBinding.secondImage get() = secondImg
private val CardItemBinding.titleText get() = titleTv

class SelectMediaAdapter(context: Context) : BaseBindingAdapter<LocalMediaData, CardItemBinding>(context,
    R.layout.item_select_media,
    object : DiffUtil.ItemCallback<LocalMediaData>() {
        override fun areItemsTheSame(oldItem: LocalMediaData,
                newItem: LocalMediaData): Boolean {
            return oldItem.path == newItem.path&&oldItem.realPath==newItem.realPath
        }

        override fun areContentsTheSame(oldItem: LocalMediaData,
                newItem: LocalMediaData): Boolean {
            return oldItem.path == newItem.path&&oldItem.name==newItem.name&&oldItem.mimeType==newItem.mimeType
        }
    }) {
    override fun onBindItem(binding: CardItemBinding, item: LocalMediaData, holder: RecyclerView.ViewHolder) {

        // Four cards fit across after removing 12dp. At 1080px and density 3 that is (1080 − 36) /
        // 4 = 261px per side. Only the top and bottom margins are set, at 2dp each.
        val newHeight = (ScreenUtil.getDisplayWidth() - ScreenUtil.dip2px(12f)) / 4
        val params = binding.cardView.layoutParams as LinearLayout.LayoutParams
        params.height = newHeight
        params.width = newHeight
        val margin = ScreenUtil.dip2px(2f)
        params.setMargins(0,margin,0,margin)
        binding.cardView.layoutParams = params

        // Content URI strings are parsed into a Uri so that Glide opens them through the content
        // resolver. Any other path is passed to Glide as a plain string.
        var filePath:Any = item.path
        if(MediaTypeUtil.isContentUri(item.path)){
            filePath = Uri.parse(item.path)
        }
        Glide.with(binding.firstImage.context)
            .load(filePath)
            .centerCrop()   // 可选：设置图片的裁剪方式
            .placeholder(R.drawable.ic_place_holder_square) // 可选：设置加载时的占位图
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(binding.firstImage)

        // The label is hidden for both non-video items and videos with no duration, so a recycled
        // card never shows a stale duration.
        if(MediaTypeUtil.isVideo(item.mimeType)) {
            if(item.duration!=null) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = DateUtil.formatDuration(item.duration!!)
            } else {
                binding.titleText.visibility = View.GONE
            }
        } else {
            binding.titleText.visibility = View.GONE
        }

        if (item.selction){
            binding.secondImage.setImageResource(R.mipmap.ic_privacy_selected)
        }else{
            binding.secondImage.setImageResource(R.mipmap.ic_privacy_normal)
        }
    }
}
