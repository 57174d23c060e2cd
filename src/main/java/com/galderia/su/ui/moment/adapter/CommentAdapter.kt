/*
 * Binds each comment row of a moment: avatar, relative post time, like heart and text, with
 * replies prefixed by a coloured label naming the user replied to. Taps go two ways. The heart is
 * reported through the inherited child-click listener with code 1. The avatar opens the
 * commenter's profile directly.
 */
package com.galderia.su.ui.moment.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.renlabex.live.ui.base.BaseBindingAdapter
import com.renlabex.live.ui.page.me.UserInfoActivity
import com.galderia.su.ui.moment.CommentMomentEntity
import com.galderia.su.utils.AvatarLoader
import app.binding.CommentItemBinding

class CommentAdapter(context: Context) :
        BaseBindingAdapter<CommentMomentEntity, CommentItemBinding>(
                context, R.layout.item_moment_comment,
                object : DiffUtil.ItemCallback<CommentMomentEntity>() {
                    override fun areItemsTheSame(oldItem: CommentMomentEntity, newItem: CommentMomentEntity): Boolean {
                        return oldItem.id == newItem.id
                    }

                    /**
                     * Only id, createTime and isLike are compared, so an item whose content or
                     * toNick changed while these three stayed equal is treated as unchanged and
                     * not rebound.
                     */
                    override fun areContentsTheSame(oldItem: CommentMomentEntity, newItem: CommentMomentEntity): Boolean {
                        return oldItem.id == newItem.id &&
                                oldItem.createTime == newItem.createTime &&
                                oldItem.isLike == newItem.isLike
                    }

                }) {

    override fun onBindItem(binding: CommentItemBinding, item: CommentMomentEntity, holder: RecyclerView.ViewHolder?) {
        binding.setComment(item)
        // Read once at bind time and captured by the like listener. It is -1 when no holder is
        // passed, and onLikeClick forwards it as is.
        val index = holder?.bindingAdapterPosition ?: -1

        AvatarLoader.loadDefault(binding.avatarView.context, item.avatar, binding.avatarView)
        binding.contentView.text = TimeUtil.getPostTimeString(binding.contentView.context, item.createTime, true)
        binding.badgeView.setImageResource(if (item.isLike == 1) R.mipmap.ic_heart_red else R.mipmap.ic_heart_grey_empty)
        binding.badgeView.setOnClickListener { onLikeClick(item, index, binding, it) }
        binding.avatarView.setOnClickListener { onAvatarClick(binding, item, it) }

        // Type 2 is a reply. With toNick "Ann" the prefix is the reply label + " Ann：", and only
        // characters 0 up to that prefix's length take the colour span, so the content after it
        // keeps the view's colour. The text is cleared before appending because the row view is
        // reused across items.
        if (item.type == 2) {
            binding.nameView.text = ""
            var comment = binding.nameView.context.getString(R.string.comment_reback) + " " + item.toNick + "："
            var text = SpannableString(comment + item.content)
            text.setSpan(ForegroundColorSpan(Color.parseColor("#FF999999")), 0, comment.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            binding.nameView.append(text)
        } else {
            binding.nameView.text = item.content
        }
    }

    private fun onLikeClick(item: CommentMomentEntity, position: Int, binding: CommentItemBinding, view: View) {
        mOnItemChildListener?.let {
            it.onItemChildClick(item, position, binding.badgeView, 1)
        }
    }

    private fun onAvatarClick(binding: CommentItemBinding, item: CommentMomentEntity, view: View) {
        UserInfoActivity.start(binding.avatarView.context, item.uid)
    }

}
