/*
 * Builds one billboard marquee row per HomeBillboardTopBean, reusing one inflated RelativeLayout
 * for three different row shapes chosen from type and subType. The first avatar is loaded before
 * any branching. Each branch then sets visibility, sizes, margins and text on the same shared
 * child views. The branch order matters: the type 1 with subType 2 case is tested before plain
 * type 1. An item whose type is neither 1 nor 2 gets only the first avatar and otherwise keeps the
 * layout as inflated.
 */
package home.marquee

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.widget.marqueeview.BaseMarqueeAdapter
import com.renlabex.live.data.bean.HomeBillboardTopBean
import com.renlabex.live.utils.ViewHelper
import de.hdodenhof.circleimageview.CircleImageView
import com.galderia.su.utils.AvatarLoader

import androidx.core.content.ContextCompat

class BillboardMarqueeAdapter(mContext: Context) :
    BaseMarqueeAdapter<RelativeLayout, HomeBillboardTopBean>(mContext) {
    override fun createView(item: HomeBillboardTopBean): RelativeLayout {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.marqueen_layout_home_billboard_item, null) as RelativeLayout
        val ivG = root.findViewById<ImageView>(R.id.iv_g)
        val tvX = root.findViewById<TextView>(R.id.tv_x)
        val gNum = root.findViewById<TextView>(R.id.g_num)
        val ivAvatar1 = root.findViewById<CircleImageView>(R.id.iv_avatar1)
        val ivAvatar2 = root.findViewById<CircleImageView>(R.id.iv_avatar2)
        val nick1 = root.findViewById<TextView>(R.id.nick1)
        val nick2 = root.findViewById<TextView>(R.id.nick2)
        val tvOp = root.findViewById<TextView>(R.id.tv_op)
        val ivGame = root.findViewById<ImageView>(R.id.iv_game)
        val ivNum = root.findViewById<ImageView>(R.id.iv_num)
        val vgLucky = root.findViewById<LinearLayout>(R.id.vg_lucky)
        val tvRate = root.findViewById<TextView>(R.id.tv_rate)
        val tvGameInfo = root.findViewById<TextView>(R.id.tv_game_info)
        // The sender avatar is loaded for every item, including unmatched types, and a null avatar
        // URL is passed as an empty string.
        AvatarLoader.loadImage(ivAvatar1.context, item.avatar ?: "", ivAvatar1, true)

        // This test must stay ahead of the plain type == 1 branch; otherwise subType 2 items would
        // fall into the two-user layout below.
        if (item.type == 1 && item.subType == 2) {
            tvOp.text = tvOp.context.getString(R.string.shop_send)
            // Hides the recipient so the row shows a single user, and uses the same 8dp nickname
            // margin as the type 2 branch instead of the 44dp used when the second avatar is
            // shown.
            ivAvatar2.visibility = View.GONE
            nick2.visibility = View.GONE
            // The LayoutParams are changed in place without calling setLayoutParams, and the
            // change is picked up when the freshly inflated view is first laid out.
            val nickParams = nick1.layoutParams as RelativeLayout.LayoutParams
            nickParams.marginStart = ScreenUtil.dip2px(8f)
            // Single-user rows give the nickname a width limit of 80, while the two-user row
            // limits each name to 50.
            ViewHelper.setTextWithMaxWidth(nick1, item.nick, 80)
            ivGame.visibility = View.GONE
            tvGameInfo.visibility = View.GONE
            // Here and in the type 2 branch, ivG is a 26dp square with FIT_CENTER scaling; plain
            // type 1 enlarges it to 50dp and leaves the scale type untouched.
            val imageParams = ivG.layoutParams
            imageParams.width = ScreenUtil.dip2px(26f)
            imageParams.height = ScreenUtil.dip2px(26f)
            ivG.scaleType = ImageView.ScaleType.FIT_CENTER
            ivG.visibility = View.VISIBLE
            AvatarLoader.loadWithPlaceholder(
                ivG.context,
                item.imgUrl ?: "",
                ivG,
                R.drawable.ic_place_holder_circle
            )
            tvX.visibility = View.VISIBLE
            // For example, num 5 and luckyRate 10 display as "x5" and "x10".
            tvX.text = "x${item.num}"
            gNum.visibility = View.GONE
            ivNum.visibility = View.VISIBLE
            vgLucky.visibility = View.VISIBLE
            tvRate.text = "x${item.luckyRate}"
        } else if (item.type == 2) {
            ivNum.visibility = View.GONE
            vgLucky.visibility = View.GONE
            tvOp.text = tvOp.context.getString(R.string.room_game_get)
            ivAvatar2.visibility = View.GONE
            nick2.visibility = View.GONE
            val nickParams = nick1.layoutParams as RelativeLayout.LayoutParams
            nickParams.marginStart = ScreenUtil.dip2px(8f)
            ViewHelper.setTextWithMaxWidth(nick1, item.nick, 80)
            ivGame.visibility = View.VISIBLE
            ViewHelper.setGiftMachineIcon(ivGame, item.subType)
            // Game info is hidden when round is null or 0, or when subType is 13; for example,
            // round 3 with subType 5 shows "3".
            tvGameInfo.visibility = if ((item.round ?: 0) == 0 || item.subType == 13) {
                View.GONE
            } else View.VISIBLE
            // The text is set even while hidden; a null round would render as "null", but that
            // case is already GONE.
            tvGameInfo.text = item.round.toString()
            val imageParams = ivG.layoutParams
            imageParams.width = ScreenUtil.dip2px(26f)
            imageParams.height = ScreenUtil.dip2px(26f)
            ivG.scaleType = ImageView.ScaleType.FIT_CENTER
            tvX.visibility = View.VISIBLE
            ivG.visibility = View.VISIBLE
            AvatarLoader.loadWithPlaceholder(
                ivG.context,
                item.imgUrl ?: "",
                ivG,
                R.drawable.ic_place_holder_circle
            )
            gNum.text = item.gold.toString()
            val drawable =
                ContextCompat.getDrawable(gNum.getContext(), R.mipmap.ic_gold_66)
            // The bounds must be set because setCompoundDrawablesRelative draws with whatever
            // bounds the drawable already has. The null-safe call skips this when the mipmap
            // cannot be loaded.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            gNum.setCompoundDrawablesRelative(drawable, null, null, null)
        } else if (item.type == 1) {
            ivNum.visibility = View.GONE
            vgLucky.visibility = View.GONE
            tvX.visibility = View.GONE
            ivGame.visibility = View.GONE
            tvGameInfo.visibility = View.GONE
            val imageParams = ivG.layoutParams
            imageParams.width = ScreenUtil.dip2px(50f)
            imageParams.height = ScreenUtil.dip2px(50f)
            ivG.visibility = View.VISIBLE
            AvatarLoader.loadImage(ivG.context, item.imgUrl ?: "", ivG, true)
            gNum.text = "x${item.num}"
            // Clears any start drawable so the count appears as plain text.
            gNum.setCompoundDrawablesRelative(null, null, null, null)
            tvOp.text = tvOp.context.getString(R.string.shop_send)
            ViewHelper.setTextWithMaxWidth(nick2, item.targetNick, 50)
            AvatarLoader.loadImage(
                ivAvatar2.context,
                item.targetAvatar ?: "",
                ivAvatar2,
                true
            )
            ivAvatar2.visibility = View.VISIBLE
            nick2.visibility = View.VISIBLE
            val nickParams = nick1.layoutParams as RelativeLayout.LayoutParams
            // The 44dp start margin applies only in this branch, where ivAvatar2 is visible.
            nickParams.marginStart = ScreenUtil.dip2px(44f)
            ViewHelper.setTextWithMaxWidth(nick1, item.nick, 50)
        }
        return root
    }
}
