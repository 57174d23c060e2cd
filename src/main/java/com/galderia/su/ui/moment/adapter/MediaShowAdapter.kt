/*
 * Renders a feed of moments: author avatar, gender-backed age badge, relative time, three
 * counters, text with tappable topic prefixes, and a media area filled by moment type with a
 * picture grid, voice player or video cover. Most taps become item or child clicks on the
 * inherited listeners, using the holder position read at tap time and dropped when negative.
 * Avatar, topic and voice taps are handled here instead. currentUid chooses between two setups of
 * the action row: -1 shows the share view by fans relation and makes the avatar open the profile,
 * while any other value shows genderIcon only on the user's own moments. Voice clips play from a
 * cached file or are downloaded first.
 */
package com.galderia.su.ui.moment.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.renlabex.framework.util.util.DateUtil
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.base.BaseBindingAdapter
import com.renlabex.live.ui.page.me.UserInfoActivity
import com.renlabex.live.utils.ViewHelper
import com.torsabex.file.FileServiceImpl
import com.galderia.su.ui.moment.AudioUtils
import com.galderia.su.ui.moment.MomentEntity
import com.galderia.su.ui.moment.act.TopicMomentActivity
import com.galderia.su.utils.AvatarLoader
import com.galderia.su.utils.NumberFormatUtils
import app.binding.MomentItemBinding
import app.binding.PicGridBinding2
import app.binding.RoundImageItemBinding
import app.binding.SvgaTimerBinding
import utils.CollectionUtils
import java.io.File

/**
 * 媒体动态列表
 */
class MediaShowAdapter(context: Context, private val fragment: Fragment, private val mode: Int, private val currentUid: Long) :
        BaseBindingAdapter<MomentEntity, MomentItemBinding>(
                context, R.layout.item_moment_multi_media,
                object : DiffUtil.ItemCallback<MomentEntity>() {
                    override fun areItemsTheSame(oldItem: MomentEntity, newItem: MomentEntity): Boolean {
                        return oldItem.id == newItem.id
                    }

                    /**
                     * Moments whose text, topics or media change while these six fields stay equal
                     * count as unchanged content and are not rebound.
                     */
                    override fun areContentsTheSame(oldItem: MomentEntity, newItem: MomentEntity): Boolean {
                        return oldItem.id == newItem.id &&
                                oldItem.isLike == newItem.isLike &&
                                oldItem.comments == newItem.comments &&
                                oldItem.likes == newItem.likes &&
                                oldItem.fansRelation == newItem.fansRelation &&
                                oldItem.giftValue == newItem.giftValue
                    }

                }) {

    companion object

    private val tag = MediaShowAdapter::class.java.simpleName

    override fun onBindItem(binding: MomentItemBinding, item: MomentEntity, holder: RecyclerView.ViewHolder?) {
        binding.setMoment(item)
        AvatarLoader.loadDefault(binding.avatarView.context, item.avatar, binding.avatarView)
        if (item.gender == 1) {
            binding.locationView.setBackgroundResource(R.drawable.ic_gender_1)
        } else {
            binding.locationView.setBackgroundResource(R.drawable.ic_gender_2)
        }
        binding.locationView.text = ViewHelper.getAge(item.birth).toString()
        binding.levelView.text = TimeUtil.getPostTimeString(binding.levelView.context, item.createTime, true)
        // Counters map by code, not by view name: commentCountView shows likes, contentView shows
        // comments and likeCountView shows giftValue.
        binding.commentCountView.text = NumberFormatUtils.formatTotalCountNumberLabel(item.likes)
        binding.contentView.text = NumberFormatUtils.formatTotalCountNumberLabel(item.comments)
        binding.likeCountView.text = NumberFormatUtils.formatTotalCountNumberLabel(item.giftValue)

        // The like state sets both the text colour and the heart icon of the likes counter. Bounds
        // are set from the intrinsic size because setCompoundDrawablesRelative, unlike its
        // WithIntrinsicBounds variant, draws with whatever bounds the drawable already has.
        var drawable: Drawable?
        if (item.isLike == 1) {
            binding.commentCountView.setTextColor(ContextCompat.getColor(binding.commentCountView.context, R.color.color_red_ccfa3c55))
            drawable = ContextCompat.getDrawable(binding.commentCountView.context, R.mipmap.ic_heart_red)
        } else {
            binding.commentCountView.setTextColor(ContextCompat.getColor(binding.commentCountView.context, R.color.color_FF9594A2))
            drawable = ContextCompat.getDrawable(binding.commentCountView.context, R.mipmap.ic_heart_grey_empty)
        }
        drawable?.setBounds(0, 0, drawable!!.intrinsicWidth, drawable!!.intrinsicHeight)
        binding.commentCountView.setCompoundDrawablesRelative(drawable, null, null, null)

        if (CollectionUtils.isEmpty(item.topicList)) {
            binding.nameView.text = item.content ?: ""
        } else {
            // Topics are written in front of the content, each as its localName plus one space.
            // topicIndex records each piece's length so the second loop can lay one TopicClickSpan
            // per piece end to end. Example: names "ab" and "cde" give "ab cde " + content,
            // lengths 3 and 4, and spans [0,3) and [3,7), each span including its trailing space.
            var length = 0
            val builder = StringBuilder()
            val topicIndex = SparseIntArray()
            for (index in 0 until item.topicList!!.size) {
                val tl = item.topicList!![index].localName + " "
                builder.append(tl)
                topicIndex.put(index, tl.length)
            }
            val contentTxt = item.content ?: ""
            val ssb = SpannableString(builder.toString() + contentTxt)
            for (index in 0 until item.topicList!!.size) {
                val endIndex = length + topicIndex.get(index)
                ssb.setSpan(TopicClickSpan(binding, item, index), length, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                length = endIndex
            }
            binding.nameView.setText(ssb, TextView.BufferType.SPANNABLE)
            // LinkMovementMethod routes taps on the spans to TopicClickSpan.onClick; without it
            // the spans are drawn but do not respond.
            binding.nameView.movementMethod = LinkMovementMethod.getInstance()
        }
        // With -1 the share view shows only when fansRelation is 0, and the avatar opens the
        // profile. With any other uid the share view is hidden, and genderIcon appears only on
        // moments whose uid equals currentUid.
        if (currentUid != -1L) {
            binding.genderIcon.visibility = if (currentUid == item.uid) View.VISIBLE else View.GONE
            binding.timeView.visibility = View.GONE
        } else {
            binding.timeView.visibility = if (item.fansRelation == 0) View.VISIBLE else View.GONE
            binding.avatarView.setOnClickListener { onAvatarClick(binding, item, it) }
        }
        binding.nameView.setOnClickListener { onContentClick(holder, item, it) }

        // Likes send code 2, comments and gifts each send code 3 with their own view, and share
        // sends code 4. Each handler reads the position when tapped, not when bound.
        binding.commentCountView.setOnClickListener { onLikeClick(holder, item, binding, it) }
        binding.contentView.setOnClickListener { onCommentClick(holder, item, binding, it) }
        binding.likeCountView.setOnClickListener { onGiftClick(holder, item, binding, it) }
        binding.timeView.setOnClickListener { onShareClick(holder, item, binding, it) }
        binding.genderIcon.setOnClickListener { notifyGroupClick(holder, item, binding, it) }


        // Rows are recycled, so old media views are removed before new ones are inflated. The
        // container shows only for types above 1, and types other than 2, 3 and 4 add nothing to
        // it.
        binding.imageContainer.removeAllViews()
        binding.imageContainer.visibility = if (item.type > 1) View.VISIBLE else View.GONE
        when (item.type) {
            2 -> {
                // With no pictures the bind ends here, so the container stays visible with no
                // child.
                if (CollectionUtils.isEmpty(item.picArray)) {
                    return
                }
                var gridBinding = DataBindingUtil.inflate<PicGridBinding2>(LayoutInflater.from(binding.imageContainer.context), R.layout.layout_moment_pic_grid, binding.imageContainer, true)
                gridBinding.picGrid.layoutPics(item, item.picArray!!.size)
                // The tapped picture's position is stored as the grid's tag, the only place it is
                // passed on, and then the grid is reported with code 6.
                gridBinding.picGrid.clickChildListener = { position ->
                    val index = holderPosition(holder)
                    gridBinding.picGrid.setTag(position)
                    mOnItemChildListener?.let {
                        if (index >= 0) {
                            it.onItemChildClick(item, index, gridBinding.picGrid, 6)
                        }
                    }
                }
            }
            3 -> {
                var voiceBinding = DataBindingUtil.inflate<SvgaTimerBinding>(LayoutInflater.from(binding.imageContainer.context), R.layout.layout_moment_voice, binding.imageContainer, true)
                // Margins are zeroed on the inflated root. tapeDuration is multiplied by 1000
                // before formatting, so a value of 15 is passed as 15000, and a missing duration
                // is formatted as 0.
                var layoutParams = voiceBinding.layoutRoot.layoutParams as LinearLayout.LayoutParams
                layoutParams.marginStart = 0
                layoutParams.setMargins(0,0,0,0)
                voiceBinding.layoutRoot.layoutParams = layoutParams
                voiceBinding.textCount.text = DateUtil.formatDuration((item.tapeDuration?:0L)*1000)
                voiceBinding.layoutRoot.setOnClickListener { playVoice(voiceBinding, item, it) }
            }
            4 -> {
                var videoBinding = DataBindingUtil.inflate<RoundImageItemBinding>(LayoutInflater.from(binding.imageContainer.context), R.layout.layout_moment_video, binding.imageContainer, true)
                var layoutParams = videoBinding.contentLayout.layoutParams as LinearLayout.LayoutParams
                layoutParams.marginStart = 0
                layoutParams.setMargins(0,0,0,0)
                // Width is 60% of the display width less 28dp, and height is 1.2 times that width,
                // both truncated. On a 1080px display where 28dp is 84px, width is (1080-84)*0.6 =
                // 597 and height is 716.
                layoutParams.width = ((ScreenUtil.getDisplayWidth() - ScreenUtil.dip2px(28f)) * 0.6f).toInt()
                layoutParams.height = (layoutParams.width * 1.2f).toInt()
                videoBinding.contentLayout.layoutParams = layoutParams
                AvatarLoader.loadCenterCrop(binding.imageContainer.context, item.videoCover ?: "", videoBinding.avatarImage, R.drawable.ic_place_holder_square)
                // The video tap reports the container view with the same code 6 as a picture tap.
                videoBinding.contentLayout.setOnClickListener { onVideoClick(holder, item, it) }
            }
        }

    }

    // Reports genderIcon with code 5, only while the holder has a valid position.
    private fun notifyGroupClick(holder: RecyclerView.ViewHolder?, item: MomentEntity, binding: MomentItemBinding, view: View) {
        val index = holderPosition(holder)
        mOnItemChildListener?.let {
            if (index >= 0) {
                it.onItemChildClick(item, index, binding.genderIcon, 5)
            }
        }
    }

    /**
     * 播放语音
     */
    private fun playVoice(voiceBinding: SvgaTimerBinding, item: MomentEntity, view: View) {
        // A new FileServiceImpl is created on each tap, and its listener is set before any
        // download starts. A cached file is used only when it is longer than 10 bytes and
        // readable. A missing file has length 0 and so is downloaded; success plays the returned
        // path and failure shows a toast.
        var fileService = FileServiceImpl()
        fileService.setDownloadStateListener(object : FileServiceImpl.OnDownloadStateListener {
            override fun downloadSuccess(path: String?) {
                AudioUtils.getInstance().play(voiceBinding, path ?: "", item.tapeDuration ?: 0L)
            }
            override fun downloadFail() {
                ToastUtil.showToast(voiceBinding.layoutRoot.context.getString(R.string.operate_fail))
            }
        })
        var file: File = AudioUtils.getInstance().getAudioFile(voiceBinding.layoutRoot.context, item)
        if (file.length() > 10 && file.canRead()) {
            AudioUtils.getInstance().play(voiceBinding, file.path, item.tapeDuration ?: 0L)
        } else {
            fileService.download(file, item.tape)
        }
    }

    private fun onVideoClick(holder: RecyclerView.ViewHolder?, item: MomentEntity, view: View) {
        val index = holderPosition(holder)
        mOnItemChildListener?.let {
            if (index >= 0) {
                it.onItemChildClick(item, index, view, 6)
            }
        }
    }

    // Opens the author's profile; bound only when currentUid is -1.
    private fun onAvatarClick(binding: MomentItemBinding, item: MomentEntity, view: View) {
        UserInfoActivity.start(binding.avatarView.context, item.uid)
    }

    private fun onContentClick(holder: RecyclerView.ViewHolder?, item: MomentEntity, view: View) {
        // LinkMovementMethod leaves a selection on the tapped topic span, so that tap is not an item click.
        if (view is TextView && view.selectionStart != -1 && view.selectionEnd != -1) {
            return
        }
        // A plain tap reports the whole moment through the item click listener rather than the
        // child listener.
        val index = holderPosition(holder)
        mOnItemClickListener?.let {
            if (index >= 0) {
                it.onItemClick(item, index)
            }
        }
    }

    private fun onLikeClick(holder: RecyclerView.ViewHolder?, item: MomentEntity, binding: MomentItemBinding, view: View) {
        val index = holderPosition(holder)
        mOnItemChildListener?.let {
            if (index >= 0) {
                it.onItemChildClick(item, index, binding.commentCountView, 2)
            }
        }
    }

    private fun onCommentClick(holder: RecyclerView.ViewHolder?, item: MomentEntity, binding: MomentItemBinding, view: View) {
        val index = holderPosition(holder)
        mOnItemChildListener?.let {
            if (index >= 0) {
                it.onItemChildClick(item, index, binding.contentView, 3)
            }
        }
    }

    private fun onGiftClick(holder: RecyclerView.ViewHolder?, item: MomentEntity, binding: MomentItemBinding, view: View) {
        val index = holderPosition(holder)
        mOnItemChildListener?.let {
            if (index >= 0) {
                it.onItemChildClick(item, index, binding.likeCountView, 3)
            }
        }
    }

    private fun onShareClick(holder: RecyclerView.ViewHolder?, item: MomentEntity, binding: MomentItemBinding, view: View) {
        val index = holderPosition(holder)
        mOnItemChildListener?.let {
            if (index >= 0) {
                it.onItemChildClick(item, index, binding.timeView, 4)
            }
        }
    }

    // bindingAdapterPosition is NO_POSITION (-1) while the holder is unbound or updates are
    // pending, so the callers' index >= 0 checks cover both that case and a null holder.
    private fun holderPosition(holder: RecyclerView.ViewHolder?): Int {
        return if (null == holder) -1 else holder.bindingAdapterPosition
    }

    // Holds the bound item and topic index, and a tap opens TopicMomentActivity with that topic's
    // id. updateDrawState sets only the colour and skips the superclass call, so topic text is
    // drawn without the default link underline.
    class TopicClickSpan(private val binding: MomentItemBinding, private val item: MomentEntity, private val index: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            TopicMomentActivity.start(binding.nameView.context, item.topicList!![index].id)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#FF28AAFF")
        }
    }
}
