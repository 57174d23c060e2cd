/*
 * Binds one server-wide MsgWorld broadcast into a shared row layout that holds several alternative
 * sections: a text bubble, a chat-style block, a highlighted-user block, an info block and a
 * gift/game block. convert first hides every section and routes avatar clicks to this holder. A
 * when on msgWorld.type, and on subType for some types, then makes at most one section visible and
 * fills it. Each avatar it fills stores a user id in its tag, which onClick reads to open that
 * user's profile. Rows are recycled, so branches that share views also reset the sizes, margins
 * and compound drawables those views carry.
 */
package com.adapter.delegate

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.ruffian.library.widget.RLinearLayout
import com.renlabex.framework.extentions.hide
import com.renlabex.live.ui.page.me.UserInfoActivity
import com.renlabex.live.utils.ViewHelper
import com.torsabex.room.MsgWorld
import de.hdodenhof.circleimageview.CircleImageView
import com.galderia.su.ui.widget.VipTagView
import com.galderia.su.utils.AvatarLoader
import com.galderia.su.utils.NumberFormatUtils

/**
 * <p> 房间全服广播（旧）</p>
 *
 */
class RoomNotificationWorldOldViewHolder : RecyclerViewHolder<BaseQuickAdapter<*, *>, BaseViewHolder, MsgWorld>,
    View.OnClickListener {

    constructor(quickAdapter: BaseQuickAdapter<*, *>) : super(quickAdapter)

    /**
     * One click handler serves every avatar view in the row. It acts only when the clicked view's
     * tag is a Long, so an avatar whose id was null or of another type does nothing on click. For
     * example, tag 42L opens UserInfoActivity for user 42.
     */
    override fun onClick(v: View?) {
        val tag = v?.tag
        if (tag != null && tag is Long) {
            // v cannot be null here, because the non-null tag was read from it.
            UserInfoActivity.start(v!!.context, tag)
        }
    }

    override fun convert(helper: BaseViewHolder?, msgWorld: MsgWorld, position: Int, isScrolling: Boolean) {
        if (helper == null) return
        val context: Context = helper.context

        // The chat-style block (avatar, nickname, message) is shown only for type 6.
        val ll_content = helper.getView<LinearLayout>(R.id.ll_content)
        val avatar = helper.getView<CircleImageView>(R.id.avatar)
        val tv_nickname = helper.getView<TextView>(R.id.nickname)
        val tv_message_content = helper.getView<TextView>(R.id.tv_message_content)

        // Every section is hidden before the when so that a recycled row that last showed another
        // type keeps none of its old content visible.
        ll_content.visibility = View.GONE
        avatar.setOnClickListener(this)

        // tv_content's color and background are restored to defaults here because subTypes 1 and 2
        // of type 0 change the color, and type 9 changes both the color and the background.
        val tv_content = helper.getView<TextView>(R.id.tv_content)
        tv_content.setTextColor(context.resources.getColor(R.color.white))
        tv_content.setBackgroundResource(R.drawable.bg_message_default_bubble)
        tv_content.visibility = View.GONE

        // The highlighted-user block is used by types 3 and 7.
        val high_layout = helper.getView<ViewGroup>(R.id.high_layout)
        val iv_avatar_high = helper.getView<ImageView>(R.id.iv_avatar_high)
        val vip_view = helper.getView<VipTagView>(R.id.iv_tag)
        val tv_nick_high = helper.getView<TextView>(R.id.tv_nick_high)
        high_layout.visibility = View.GONE
        iv_avatar_high.setOnClickListener(this)

        // The info block is used only by type 0 with subType 3, the game-win broadcast.
        val vg_info_layout = helper.getView<ViewGroup>(R.id.vg_info_layout)
        val iv_av = helper.getView<ImageView>(R.id.iv_av)
        val iv_icon = helper.getView<ImageView>(R.id.iv_icon)
        val tv_nick = helper.getView<TextView>(R.id.tv_nick)
        val tv_info = helper.getView<TextView>(R.id.tv_info)
        vg_info_layout.visibility = View.GONE
        iv_av.setOnClickListener(this)

        // The gift/game block is shared by types 1, 2, 4, 5 and 8. Within it, tvGameInfo is shown
        // only by type 2 and vg_lucky only by type 8.
        val gift_layout = helper.getView<ViewGroup>(R.id.gift_layout)
        val iv_avatar1 = helper.getView<ImageView>(R.id.iv_avatar1)
        val iv_avatar2 = helper.getView<ImageView>(R.id.iv_avatar2)
        val nick1 = helper.getView<TextView>(R.id.nick1)
        val nick2 = helper.getView<TextView>(R.id.nick2)
        val tv_x = helper.getView<TextView>(R.id.tv_x)
        val tv_num = helper.getView<TextView>(R.id.tv_num)
        val tv_op = helper.getView<TextView>(R.id.tv_op)
        val iv_num = helper.getView<ImageView>(R.id.iv_num)
        val ivGame = helper.getView<ImageView>(R.id.iv_game)
        val tvGameInfo = helper.getView<TextView>(R.id.tv_game_info)
        val iv_g = helper.getView<ImageView>(R.id.iv_g)
        val vg_lucky = helper.getView<LinearLayout>(R.id.vg_lucky)
        val tv_rate = helper.getView<TextView>(R.id.tv_rate)
        tvGameInfo.visibility = View.GONE
        vg_lucky.visibility = View.GONE
        gift_layout.visibility = View.GONE
        iv_avatar1.setOnClickListener(this)
        iv_avatar2.setOnClickListener(this)

        // The two BrabeZa views are hidden here and no branch below shows them again.
        val tvBrabeZaMvp = helper.getView<TextView>(R.id.tvBrabeZaMvp)
        tvBrabeZaMvp.hide()

        val brabeZaWarKingLayout = helper.getView<RLinearLayout>(R.id.layoutBrabeZaWarKing)
        brabeZaWarKingLayout.hide()
        val brabeZaWarKingTextView = helper.getView<TextView>(R.id.tvBrabeZaWarKing)
        val brabeZaWarKingImageView = helper.getView<ImageView>(R.id.ivBrabeZaWarKing)

        // Each branch is chosen by msgWorld.type. Any type without a branch, the else case, leaves
        // every section hidden, so the row is blank.
        when (msgWorld.type) {
            0 -> {
                tv_content.visibility = View.VISIBLE
                // subTypes 1 and 2 differ only in text color. subType 3 swaps the bubble for the
                // info block.
                when (msgWorld.subType) {
                    1 -> {
                        tv_content.setTextColor(Color.parseColor("#4CFFBF"))
                        tv_content.text = msgWorld.content
                    }
                    2 -> {
                        tv_content.setTextColor(ContextCompat.getColor(context, R.color.room_rule_color))
                        tv_content.text = msgWorld.content
                    }
                    3 -> {//游戏中奖广播
                        tv_content.visibility = View.GONE
                        vg_info_layout.visibility = View.VISIBLE
                        tv_nick.text = msgWorld.nick
                        AvatarLoader.loadImage(iv_av.context, msgWorld.avatar ?: "", iv_av, true)
                        iv_av.tag = msgWorld.uid
                        // num equal to 1 selects the pool template. Any other value, including
                        // null, selects the rank template.
                        var content = if (msgWorld.num != null && msgWorld.num == 1) {
                            tv_info.context.getString(R.string.notify_msg_game_pool)
                        } else {
                            tv_info.context.getString(R.string.notify_msg_game_rank)
                        }
                        // The position of the first "%d" is taken before formatting. Format leaves
                        // the text before it unchanged, so the gold digits start at this index.
                        // For example, "Won %d" gives index 4, and with gold 1500 the result "Won
                        // 1500" is styled over 4..8. The template must contain "%d" with no
                        // earlier format specifier.
                        val index = content.indexOf("%d", 0, false)
                        content = String.format(content, msgWorld.gold)
                        val builder = SpannableStringBuilder(content)
                        val color = ContextCompat.getColor(tv_info.context, R.color.color_FFF288)
                        // The color span and the size span cover exactly the digit count of
                        // gold.toString(). The builder is not edited afterwards, so the
                        // EXCLUSIVE_INCLUSIVE flag never takes effect.
                        builder.setSpan(
                            ForegroundColorSpan(color),
                            index,
                            index + msgWorld.gold.toString().length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        // With the second argument true, the size 14 is read in dip.
                        builder.setSpan(
                            AbsoluteSizeSpan(14, true),
                            index,
                            index + msgWorld.gold.toString().length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                        tv_info.text = builder
                    }
                }
            }
            1 -> {//礼物广播
                // A gift broadcast with subType 2 returns with all sections already hidden,
                // leaving the row empty.
                if (msgWorld.subType == 2) {
                    gift_layout.visibility = View.GONE
                    return
                }
                gift_layout.visibility = View.VISIBLE
                gift_layout.setBackgroundResource(R.drawable.bg_000000_corner8_alph30)
                AvatarLoader.loadImage(iv_avatar1.context, msgWorld.avatar ?: "", iv_avatar1, true)
                iv_avatar1.tag = msgWorld.uid
                // The cast requires nick1 to sit in a RelativeLayout. Branches that show a second
                // avatar use a 30dp start margin and a width limit of 50. Types 2 and 8, which
                // hide it, use 8dp and 80. Each branch sets its own values because a recycled row
                // keeps the last ones.
                val p1 = nick1.layoutParams as RelativeLayout.LayoutParams
                p1.marginStart = ScreenUtil.dip2px(30f)
                ViewHelper.setTextWithMaxWidth(nick1, msgWorld.nick, 50)

                iv_avatar2.visibility = View.VISIBLE
                AvatarLoader.loadImage(iv_avatar2.context, msgWorld.targetAvatar ?: "", iv_avatar2, true)
                iv_avatar2.tag = msgWorld.targetUid
                ivGame.visibility = View.GONE
                tv_op.visibility = View.VISIBLE
                tv_op.text = tv_op.context.getString(R.string.shop_send)
                tv_op.setTextColor(ContextCompat.getColor(tv_op.context, R.color.color_FFCD00))
                nick2.visibility = View.VISIBLE
                ViewHelper.setTextWithMaxWidth(nick2, msgWorld.targetNick, 50)
                iv_g.visibility = View.VISIBLE
                // iv_g is resized in every branch that shows it: 45x45dp here, 30x26dp for type 2
                // and 30x30dp for type 8.
                val p2 = iv_g.layoutParams
                p2.width = ScreenUtil.dip2px(45f)
                p2.height = ScreenUtil.dip2px(45f)
                AvatarLoader.loadImage(iv_g.context, msgWorld.imgUrl ?: "", iv_g, true)
                tv_x.visibility = View.GONE
                tv_num.visibility = View.VISIBLE
                iv_num.visibility = View.GONE
                tv_num.text = "x${msgWorld.num}"
                // This clears any coin icon a recycled type 2 row left on tv_num.
                tv_num.setCompoundDrawablesRelative(null, null, null, null)
                vg_lucky.visibility = View.GONE
            }
            2 -> {
                gift_layout.visibility = View.VISIBLE
                gift_layout.setBackgroundResource(R.drawable.bg_000000_corner8_alph30)
                AvatarLoader.loadImage(iv_avatar1.context, msgWorld.avatar ?: "", iv_avatar1, true)
                iv_avatar1.tag = msgWorld.uid
                val p1 = nick1.layoutParams as RelativeLayout.LayoutParams
                p1.marginStart = ScreenUtil.dip2px(8f)
                ViewHelper.setTextWithMaxWidth(nick1, msgWorld.nick, 80)
                iv_avatar2.visibility = View.GONE
                ivGame.visibility = View.VISIBLE
                // subType is passed to ViewHelper.setGiftMachineIcon to set ivGame's image.
                ViewHelper.setGiftMachineIcon(ivGame, msgWorld.subType)

                // Elvis binds tighter than !=, so this reads (round ?: 0) != 0. The round is shown
                // only when it is non-zero and subType is not 13. For example, round 3 with
                // subType 13 stays hidden, and a null round is treated as 0 and hidden.
                tvGameInfo.visibility = if (msgWorld.round ?: 0 != 0 && msgWorld.subType != 13) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                tvGameInfo.text = msgWorld.round.toString()
                tv_op.visibility = View.VISIBLE
                tv_op.text = tv_op.context.getString(R.string.room_game_get)
                tv_op.setTextColor(ContextCompat.getColor(tv_op.context, R.color.color_FFCD00))
                nick2.visibility = View.GONE
                iv_g.visibility = View.VISIBLE
                val p2 = iv_g.layoutParams
                p2.width = ScreenUtil.dip2px(30f)
                p2.height = ScreenUtil.dip2px(26f)
                AvatarLoader.loadWithPlaceholder(iv_g.context, msgWorld.imgUrl ?: "", iv_g, R.drawable.ic_place_holder_circle)
                tv_x.visibility = View.VISIBLE
                tv_x.text = "X"
                tv_num.visibility = View.VISIBLE
                iv_num.visibility = View.GONE
                // A null gold is shown as the label for 0L.
                tv_num.text = NumberFormatUtils.getLongFormatNumberLabel(msgWorld.gold ?: 0L)
                val drawable = ContextCompat.getDrawable(tv_num.context, R.mipmap.ic_gold_66)
                // setCompoundDrawablesRelative draws the drawable at its current bounds. Without
                // setBounds the coin icon would have zero size.
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                tv_num.setCompoundDrawablesRelative(drawable, null, null, null)
                vg_lucky.visibility = View.GONE
            }
            3 -> {//vip广播
                high_layout.visibility = View.VISIBLE
                high_layout.setBackgroundResource(R.drawable.bg_000000_corner8_alph30)
                tv_nick_high.text = msgWorld.nick
                AvatarLoader.loadImage(iv_avatar_high.context, msgWorld.avatar ?: "", iv_avatar_high, true)
                iv_avatar_high.tag = msgWorld.uid
                // A null memberLevel is passed as 0.
                vip_view.setVipTag(msgWorld.memberLevel ?: 0)
            }
            4 -> {//cp广播
                gift_layout.visibility = View.VISIBLE
                gift_layout.setBackgroundResource(R.drawable.bg_000000_corner8_alph30)
                AvatarLoader.loadImage(iv_avatar1.context, msgWorld.avatar ?: "", iv_avatar1, true)
                iv_avatar1.tag = msgWorld.uid
                val p1 = nick1.layoutParams as RelativeLayout.LayoutParams
                p1.marginStart = ScreenUtil.dip2px(30f)
                ViewHelper.setTextWithMaxWidth(nick1, msgWorld.nick, 50)

                iv_avatar2.visibility = View.VISIBLE
                AvatarLoader.loadImage(iv_avatar2.context, msgWorld.targetAvatar ?: "", iv_avatar2, true)
                iv_avatar2.tag = msgWorld.targetUid
                ivGame.visibility = View.GONE
                tv_op.visibility = View.VISIBLE
                tv_op.text = tv_op.context.getString(R.string.room_msg_tips_20)
                tv_op.setTextColor(ContextCompat.getColor(tv_op.context, R.color.white))
                nick2.visibility = View.VISIBLE
                ViewHelper.setTextWithMaxWidth(nick2, msgWorld.targetNick, 50)

                iv_g.visibility = View.GONE
                tv_x.visibility = View.GONE
                tv_num.visibility = View.VISIBLE
                iv_num.visibility = View.GONE
                // A cpLevel of 2 or 3 picks its own label. Every other value, including a null
                // cpLevel read as 0, falls to the "Simple Love CP" label.
                tv_num.text = when (msgWorld.cpLevel ?: 0) {
                    2 -> {
                        "Sweet Love CP"
                    }
                    3 -> {
                        "Torrid Love CP"
                    }
                    else -> {
                        "Simple Love CP"
                    }
                }
                tv_num.setCompoundDrawablesRelative(null, null, null, null)
                vg_lucky.visibility = View.GONE
            }
            5 -> {//PK胜利广播
                gift_layout.visibility = View.VISIBLE
                gift_layout.setBackgroundResource(R.drawable.bg_000000_corner8_alph30)
                AvatarLoader.loadImage(iv_avatar1.context, msgWorld.avatar ?: "", iv_avatar1, true)
                // This tag uses winUid, not uid, so a click on the first avatar opens the profile
                // for winUid while the image still comes from msgWorld.avatar.
                iv_avatar1.tag = msgWorld.winUid
                val p1 = nick1.layoutParams as RelativeLayout.LayoutParams
                p1.marginStart = ScreenUtil.dip2px(30f)
                ViewHelper.setTextWithMaxWidth(nick1, msgWorld.nick, 50)
                ivGame.visibility = View.GONE
                tv_op.visibility = View.GONE

                iv_avatar2.visibility = View.VISIBLE
                AvatarLoader.loadImage(iv_avatar2.context, msgWorld.targetAvatar ?: "", iv_avatar2, true)
                iv_avatar2.tag = msgWorld.targetUid
                nick2.visibility = View.GONE
                iv_g.visibility = View.GONE
                tv_x.visibility = View.GONE
                tv_num.visibility = View.VISIBLE
                iv_num.visibility = View.GONE
                tv_num.text = tv_num.context.getString(R.string.win_pk_tips)
                tv_num.setCompoundDrawablesRelative(null, null, null, null)
                vg_lucky.visibility = View.GONE
            }
            6 -> {
                ll_content.visibility = View.VISIBLE
                AvatarLoader.loadImage(avatar.context, msgWorld.avatar ?: "", avatar, true)
                avatar.tag = msgWorld.uid
                tv_nickname.text = msgWorld.nick
                tv_message_content.text = msgWorld.content
            }
            7 -> {
                high_layout.visibility = View.VISIBLE
                tv_nick_high.text = msgWorld.nick
                AvatarLoader.loadImage(iv_avatar_high.context, msgWorld.avatar ?: "", iv_avatar_high, true)
                iv_avatar_high.tag = msgWorld.uid
                // Type 7 shows the top-1 star by setting vip_view's inner image directly instead
                // of calling setVipTag.
                vip_view.iv.setImageResource(R.drawable.ic_top1_star)
            }
            8 -> {//lucky平台广播
                gift_layout.visibility = View.VISIBLE
                // Type 8 is the only gift-layout branch with this background. The others use
                // bg_000000_corner8_alph30.
                gift_layout.setBackgroundResource(R.drawable.bg_dbb281_corner8_alph40)
                AvatarLoader.loadImage(iv_avatar1.context, msgWorld.avatar ?: "", iv_avatar1, true)
                iv_avatar1.tag = msgWorld.uid
                val p1 = nick1.layoutParams as RelativeLayout.LayoutParams
                p1.marginStart = ScreenUtil.dip2px(8f)
                ViewHelper.setTextWithMaxWidth(nick1, msgWorld.nick, 80)
                iv_avatar2.visibility = View.GONE
                ivGame.visibility = View.GONE
                tv_op.visibility = View.VISIBLE
                tv_op.text = tv_op.context.getString(R.string.shop_send)
                nick2.visibility = View.GONE
                iv_g.visibility = View.VISIBLE
                val p2 = iv_g.layoutParams
                p2.width = ScreenUtil.dip2px(30f)
                p2.height = ScreenUtil.dip2px(30f)
                AvatarLoader.loadWithPlaceholder(iv_g.context, msgWorld.imgUrl ?: "", iv_g, R.drawable.ic_place_holder_circle)
                tv_x.visibility = View.VISIBLE
                // Two counts are shown: tv_x shows giftNum and tv_rate shows num. For example,
                // giftNum 5 and num 100 display "x5" and "x100".
                tv_x.text = "x${msgWorld.giftNum}"
                tv_num.visibility = View.GONE
                iv_num.visibility = View.VISIBLE
                val p3 = iv_num.layoutParams
                p3.width = ScreenUtil.dip2px(42f)
                p3.height = ScreenUtil.dip2px(35f)
                iv_num.setImageResource(R.drawable.ic_lucky_win)
                vg_lucky.visibility = View.VISIBLE
                // The typeface is loaded from the asset font_impact.ttf on each bind of a type 8
                // row. createFromAsset throws if that asset is absent.
                tv_rate.typeface = Typeface.createFromAsset(tv_rate.resources.assets, "font_impact.ttf")
                tv_rate.text = "x${msgWorld.num}"
            }
            9 -> {
                tv_content.visibility = View.VISIBLE
                tv_content.setBackgroundResource(R.drawable.bg_000000_corner8_alph30)
                tv_content.setTextColor(ContextCompat.getColor(tv_content.context, R.color.color_ffffffff))
                // The text is chosen by ViewHelper.pickLanguageText from the localized content
                // fields. contentEn is passed in the first two positions, contentTr in the fifth,
                // and null in the remaining ones.
                val msg = ViewHelper.pickLanguageText(
                    msgWorld.contentEn,
                    msgWorld.contentEn,
                    msgWorld.contentAr, null,
                    msgWorld.contentTr,
                    null,
                    null
                )
                tv_content.text = msg
            }
            else -> {
            }
        }
    }
}
