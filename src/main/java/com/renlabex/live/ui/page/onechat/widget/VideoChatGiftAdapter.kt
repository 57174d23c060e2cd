/*
 * Shows incoming gift notices as short rich-text rows: the sender's avatar, a "to" label, the gift
 * image, then either a count image or "xN" text. convert builds each row through bindGiftInfo,
 * which looks up the gift through IGiftService and replaces placeholder text with ImageLoadingSpan
 * images. addData and trimData remove items from the front of the list, and refresh the whole list
 * whenever they remove anything.
 */
package com.renlabex.live.ui.page.onechat.widget

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.LogUtil
import com.torsabex.gift.GiftInfo
import com.torsabex.gift.GiftReceiveInfo
import com.torsabex.gift.IGiftService
import com.galderia.su.RenlaBexApplication
import span.ImageLoadingSpan
import java.util.concurrent.CopyOnWriteArrayList

class VideoChatGiftAdapter : BaseQuickAdapter<GiftReceiveInfo, BaseViewHolder>
    (R.layout.layout_videochat_gift) {

    // 用户头像
    private fun appendAvatarSpan(builder: SpannableStringBuilder, url: String, textView: TextView) {
        // The span covers the last 18 characters, which must equal this placeholder's length.
        builder.append("avatar_placeholder")
        val avatarSpan = ImageLoadingSpan(mContext, url, textView, true)
        avatarSpan.width = mContext.resources.getDimensionPixelOffset(R.dimen.room_level_icon_height)
        avatarSpan.height = mContext.resources.getDimensionPixelOffset(R.dimen.room_level_icon_height)
        builder.setSpan(avatarSpan, builder.toString().length - 18, builder.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append("  ")
    }

    private fun bindGiftInfo(info: GiftReceiveInfo, textView: TextView) {
        // When the gift id is unknown, the text is not set and only the background is applied.
        val giftInfo: GiftInfo? = ServiceManager.getService(IGiftService::class.java).findGiftInfoById(info.giftId)
        if (giftInfo != null) {
            val builder = SpannableStringBuilder()
            val url = info.avatar
            appendAvatarSpan(builder, url, textView) // 头像
            val to = RenlaBexApplication.getAppContext().getString(R.string.gift_to_user)
            builder.append(to) // to
            (builder.append("gift_placeholder") // 礼物
                    .setSpan(ImageLoadingSpan(mContext, giftInfo.giftUrl, textView).also {
                        it.width = ScreenUtil.dip2px(35F)
                        it.height = ScreenUtil.dip2px(35F)
                    }, builder.toString().length - 16, builder.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE))
            builder.append("  ")
            // The count selects a mipmap by name: giftNum 3 looks up ic_gift_num3, and if none
            // exists (identifier 0) the text "x3" is shown.
            val identifier = mContext.resources.getIdentifier("ic_gift_num" + info.giftNum, "mipmap", mContext.packageName)
            if (identifier == 0) {
                builder.append("x${info.giftNum}")
            } else {
                appendGiftNum(builder, textView, identifier)
            }
            textView.text = builder
        }
        textView.setBackgroundResource(R.drawable.bg_videochat_gift)
    }

    /**
     * Appends, then removes the first two items once the list exceeds three: three items plus one
     * gives four, and two remain. Otherwise, for example one item, no header and one added, only
     * position 1 is reported as inserted.
     */
    override fun addData(newData: Collection<GiftReceiveInfo>) {
        var refresh = mData.size == 0
        mData.addAll(newData)
        try {
            if (mData.size > 3) {
                val indices = mData.subList(0, 2)
                // subList is a view of mData, so it is copied before removeAll changes mData;
                // removeAll also removes equal items at later positions.
                val removeList: MutableList<GiftReceiveInfo> = CopyOnWriteArrayList(indices)
                mData.removeAll(removeList)
                refresh = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.debug("messageView", " add data limit fail = ${e.message}")
        }
        if (refresh) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(mData.size - newData.size + headerLayoutCount, newData.size)
        }
    }

    override fun convert(helper: BaseViewHolder?, item: GiftReceiveInfo?) {
        item ?: return
        bindGiftInfo(item, helper!!.getView(R.id.tv_content)!!)
    }

    /**
     * Removes the first remainSize items when at least that many exist: size 5 with remainSize 2
     * leaves 3. When the list is shorter and not empty, nothing changes and nothing is notified.
     */
    fun trimData(remainSize: Int) {
        var refresh = mData.size == 0
        try {
            if (mData.size >= remainSize) {
                val indices: List<GiftReceiveInfo> = mData.subList(0, remainSize)
                val removeList: MutableList<GiftReceiveInfo> = CopyOnWriteArrayList(indices)
                mData.removeAll(removeList)
                refresh = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (refresh) {
            notifyDataSetChanged()
        }
    }

    fun appendGiftNum(builder: SpannableStringBuilder, textView: TextView, resId: Int) {
        builder.append("gift_num")
        // 8 is the length of "gift_num", so the image span replaces exactly that placeholder.
        val start = builder.toString().length - 8
        val end = builder.toString().length
        builder.setSpan(ImageLoadingSpan(mContext, resId, textView), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
