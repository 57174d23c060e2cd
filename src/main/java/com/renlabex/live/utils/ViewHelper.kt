/*
 * Stateless helpers that style TextViews and ImageViews from plain values such as follow state,
 * language code, level, rank, gift subtype and room tag. Many of them resolve resources by name
 * with getIdentifier, which returns 0 when no resource matches. Most of those helpers then hide
 * the view instead of showing a wrong image. Every function is @JvmStatic, so Java callers reach
 * them as static methods on ViewHelper.
 */
package com.renlabex.live.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.renlabex.framework.util.util.LanguageUtils
import java.util.Calendar
import java.util.Date
import span.ImageLoadingSpan

object ViewHelper {

/**
 * Both branches set text, background and text color together, so a recycled view is fully switched
 * whichever state it held before.
 */
@JvmStatic
fun setFollowButton(isFollowed: Boolean, view: TextView) {

    if(isFollowed) {
        view.text = view.context.getString(R.string.user_followed)
        view.setBackgroundResource(R.drawable.shape_f4f4f4_16dp)
        view.setTextColor(ContextCompat.getColor(view.context, R.color.color_8C8C8C))
    } else {
        view.text = view.context.getString(R.string.user_follow)
        view.setBackgroundResource(R.drawable.bg_e6e6e6_corner16_empty)
        view.setTextColor(ContextCompat.getColor(view.context, R.color.color_333333))
    }
}

/**
 * Checks only the prefix, so a value starting with https passes as well; null and empty return
 * false before startsWith is reached.
 */
@JvmStatic
fun isHttpUrl(url: String?): Boolean {
    return !TextUtils.isEmpty(url) && url?.startsWith("http") ?: false
}

/**
 * Adding 0.5 before truncating rounds to the nearest pixel; for example, 10dp at density 2.75
 * gives 27.5 + 0.5 = 28.0, which becomes 28.
 */
@JvmStatic
fun dpToPx(context: Context, dp: Float): Int {
    val scale = context.resources.displayMetrics.density
    return (dp * scale + 0.5f).toInt()
}

/**
 * Chinese always gets defaultText, even when it is null. Arabic prefers arabicText, and any other
 * language prefers otherText. Either one falls back to defaultText when it is null or empty.
 */
@JvmStatic
fun pickLocalizedText(defaultText: String?, otherText: String?, arabicText: String?): String? {
    return when (LanguageUtils.getLanguageCode()) {
        "zh" -> {
            defaultText
        }

        "ar" -> {
            if (!TextUtils.isEmpty(arabicText)) {
                arabicText
            } else {
                defaultText
            }
        }

        else -> {
            if (!TextUtils.isEmpty(otherText)) {
                otherText
            } else {
                defaultText
            }
        }
    }
}

/**
 * Same fallback rule as pickLocalizedText, extended to more language codes. A code not listed here
 * uses otherText, and an empty translation falls back to defaultText.
 */
@JvmStatic
fun pickLanguageText(
    defaultText: String?,
    otherText: String?,
    arabicText: String?,
    urduText: String?,
    turkishText: String?,
    hindiText: String?,
    indonesianText: String?
): String? {
    return when (LanguageUtils.getLanguageCode()) {
        "zh" -> defaultText
        "ar" -> if (TextUtils.isEmpty(arabicText)) defaultText else arabicText
        "ur" -> if (TextUtils.isEmpty(urduText)) defaultText else urduText
        "tr" -> if (TextUtils.isEmpty(turkishText)) defaultText else turkishText
        "hi" -> if (TextUtils.isEmpty(hindiText)) defaultText else hindiText
        "in" -> if (TextUtils.isEmpty(indonesianText)) defaultText else indonesianText
        else -> if (TextUtils.isEmpty(otherText)) defaultText else otherText
    }
}




/**
 * A null subType becomes 0 and falls to the else branch, as do unlisted codes such as 8 and 9.
 * That branch uses INVISIBLE, which keeps the icon's layout space, and visibility is changed only
 * there.
 */
@JvmStatic
fun setGiftMachineIcon(iv:ImageView,subType: Int?){
    when(subType?:0){
        1->{
            iv.setImageResource(R.mipmap.ic_room_item_gift_machine)
        }
        2->{
            iv.setImageResource(R.mipmap.ic_room_item_golden_machine)
        }
        3->{
            iv.setImageResource(R.mipmap.ic_room_item_greedy)
        }
        4->{
            iv.setImageResource(R.mipmap.ic_room_item_tiger_machine)
        }
        5->{
            iv.setImageResource(R.mipmap.ic_room_item_patti)
        }
        6->{
            iv.setImageResource(R.mipmap.ic_room_item_fishing)
        }
        7->{
            iv.setImageResource(R.mipmap.ic_room_item_jackpot)
        }
        10->{
            iv.setImageResource(R.mipmap.ic_room_item_super_jackpot)
        }
        11->{
            iv.setImageResource(R.mipmap.ic_room_item_super_fruit)
        }
        12->{
            iv.setImageResource(R.mipmap.ic_room_item_game_h4)
        }
        13->{
            iv.setImageResource(R.mipmap.ic_room_item_box_party)
        }
        else->{
            iv.visibility = View.INVISIBLE
        }
    }
}

/**
 * birthDay is in epoch milliseconds, and a birth time later than now throws
 * IllegalArgumentException. The age is the year difference, minus one if this year's birthday is
 * still ahead. For example, a 30-year difference with birth month 6 and current month 5 gives 29.
 * With the same month and today the 10th against a birth day of the 15th, it also gives 29.
 */
@JvmStatic
fun getAge(birthDay: Long): Int {
    val birth = Date(birthDay)
    val cal = Calendar.getInstance()

    if (cal.before(birth)) {

        throw IllegalArgumentException("The birthDay is before Now.It's unbelievable!")
    }

    val yearNow = cal[Calendar.YEAR]
    val monthNow = cal[Calendar.MONTH] + 1
    val dayOfMonthNow = cal[Calendar.DAY_OF_MONTH]

    cal.time = birth
    val yearBirth = cal[Calendar.YEAR]
    val monthBirth = cal[Calendar.MONTH] + 1
    val dayOfMonthBirth = cal[Calendar.DAY_OF_MONTH]

    var age = yearNow - yearBirth

    if (monthNow <= monthBirth) {

        if (monthNow == monthBirth) {
            if (dayOfMonthNow < dayOfMonthBirth) age--
        } else {
            age--
        }
    }

    return age
}



/**
 * Uses the system display metrics, so no Context is needed, and it returns the unrounded float.
 */
@JvmStatic
fun dpToPxSystem(dp: Float) =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)



/**
 * Exposes Kotlin's isNullOrEmpty to Java callers.
 */
@JvmStatic
fun <T> isNullOrEmpty(list: List<T>?): Boolean {
    return list.isNullOrEmpty()
}

/**
 * A missing resource hides the view with GONE. A found one sets the image but leaves visibility
 * unchanged, unlike setMipmapByName, which also makes the view VISIBLE.
 */
@SuppressLint("DiscouragedApi")
@JvmStatic
fun setImageByName(view: ImageView, defType: String, srcName: String){
    val resId =
        view.resources.getIdentifier(srcName, defType, view.context.packageName)
    if(resId <= 0) {
        view.visibility = View.GONE
    } else {
        view.setImageResource(resId)
    }
}


@SuppressLint("DiscouragedApi")
@JvmStatic
fun setDrawableByName(view: ImageView, srcName: String){
    val resId =
        view.resources.getIdentifier(srcName, "drawable", view.context.packageName)
    if(resId <= 0) {
        view.visibility = View.GONE
    } else {
        view.setImageResource(resId)
    }
}

@SuppressLint("DiscouragedApi")
@JvmStatic
fun setMipmapByName(view: ImageView, srcName: String){
    val mipmapId =
        view.resources.getIdentifier(srcName, "mipmap", view.context.packageName)
    if(mipmapId <= 0) {
        view.visibility = View.GONE
    } else {
        view.setImageResource(mipmapId)
        view.visibility = View.VISIBLE
    }
}

/**
 * A null count counts as positive, so only counts of 0 or below hide the view without a lookup. A
 * name with no matching mipmap hides it too.
 */
@SuppressLint("DiscouragedApi")
@JvmStatic
fun setMipmapByNameIfPositive(view: ImageView, srcName: String?, count: Int?) {
    if(count == null || count > 0){

        val rId = view.resources.getIdentifier(
            srcName,
            "mipmap",
            view.context.packageName
        )
        if (rId > 0) {
            view.setImageResource(rId)
            view.visibility = View.VISIBLE
        } else view.visibility = View.GONE
    }else{
        view.visibility = View.GONE
    }
}

/**
 * Checks run in ascending order, so the first bound above the level wins. For example, 45 fails <
 * 30 and < 40 but passes < 50, giving lv6. Anything below 30, negatives included, gets the
 * default, and 90 or more gets lv11.
 */
@JvmStatic
fun setLevelIcon(level: Int, iv: ImageView) {
    when{
        level < 30 -> {
            iv.setImageResource(R.mipmap.ws_meet_comein_def)
        }
        level < 40 -> {
            iv.setImageResource(R.mipmap.ws_meet_comein_lv5)
        }
        level < 50 -> {
            iv.setImageResource(R.mipmap.ws_meet_comein_lv6)
        }
        level < 60 -> {
            iv.setImageResource(R.mipmap.ws_meet_comein_lv7)
        }
        level < 70 -> {
            iv.setImageResource(R.mipmap.ws_meet_comein_lv8)
        }
        level < 80 -> {
            iv.setImageResource(R.mipmap.ws_meet_comein_lv9)
        }
        level < 90 -> {
            iv.setImageResource(R.mipmap.ws_meet_comein_lv10)
        }
        else -> {
            iv.setImageResource(R.mipmap.ws_meet_comein_lv11)
        }
    }
}

/**
 * Sets the background rather than the image and always makes the view VISIBLE. Unlike the helpers
 * above, a missing name does not hide the view here.
 */
@JvmStatic
fun setBackgroundByName(imageView: ImageView, name: String) {
    @SuppressLint("DiscouragedApi") val resId =
        imageView.resources.getIdentifier(name, "mipmap", imageView.context.packageName)
    imageView.setBackgroundResource(resId)
    imageView.visibility = View.VISIBLE
}

/**
 * Medal names are separated by semicolons, and empty entries are skipped. For each remaining name,
 * an 18-character placeholder is appended and an ImageLoadingSpan covers it, so the text shows as
 * an image. For example, "a;;b" gives spans over 0–18 and 18–36. Empty input returns without
 * touching the text or visibility.
 */
@JvmStatic
fun setMedalSpans(textView: TextView, medals: String?) {
    if (TextUtils.isEmpty(medals)) {
        return
    }

    val builder = SpannableStringBuilder()
    val medalTypes = medals!!.split(";".toRegex()).toTypedArray()
    for (i in medalTypes.indices) {
        if (TextUtils.isEmpty(medalTypes[i])) {
            continue
        }
        builder.append(
            "avatar_placeholder"
        )
        // 18 is the length of the placeholder appended just above, so start and end cover exactly
        // the newest placeholder.
        val start: Int = builder.toString().length - 18
        val end: Int = builder.toString().length
        val span = ImageLoadingSpan(textView.context, medalTypes[i], textView, true)
        // Width and height both read medalType_icon_width, so each medal is drawn square.
        span.width = textView.context.resources
            .getDimensionPixelOffset(R.dimen.medalType_icon_width)
        span.height = textView.context.resources
            .getDimensionPixelOffset(R.dimen.medalType_icon_width)
        builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append("")
    }
    textView.visibility = View.VISIBLE
    textView.text = builder
}

/**
 * tagId chooses the background suffix, and ids 3 and 16 share "game". If bg_pink_ plus that suffix
 * resolves to no drawable, bg_pink_unknow is used. tagType then picks a fixed role label, and any
 * other type shows roomTag as given.
 */
@JvmStatic
fun setRoomTagStyle(textView: TextView, context: Context, tagId: Int, roomTag: String, tagType:Int) {
    val suf = when(tagId){
        2->"friend"
        15->"chat"
        18->"sing"
        11->"music"
        3->"game"
        17->"movie"
        8->"user"
        16->"game"
        else->"unknow"
    }
    //通过名字加载drawble bg_pink_suf
    val drawableId = context.resources.getIdentifier(
        "bg_pink_$suf",
        "drawable",
        context.packageName
    )
    textView.setBackgroundResource(if (drawableId != 0) drawableId else R.drawable.bg_pink_unknow)

    // 根据 tagType 设置 TextView 文本
    when(tagType){
        4, 9, 10 -> {
            textView.text = "Admin"
        }
        5 -> {
            textView.text = "Verified"
        }
        2, 11 -> {
            textView.text = "Assistant"
        }
        else -> {
            textView.text = roomTag
        }
    }
}

/**
 * Applies the same tagType-to-label mapping as setRoomTagStyle but leaves the background
 * untouched.
 */
@JvmStatic
fun setRoomRoleText(textView: TextView, i: Int, roomTag: String, tagType: Int) {
    // 根据 tagType 设置 TextView 文本
    when(tagType){
        4, 9, 10 -> {
            textView.text = "Admin"
        }
        5 -> {
            textView.text = "Verified"
        }
        2, 11 -> {
            textView.text = "Assistant"
        }
        else -> {
            textView.text = roomTag
        }
    }
}

/**
 * An icon of "-1" loads a drawable named after tag as the background. "3" uses a fixed hot icon,
 * and any other value, null included, hides the view.
 */
@JvmStatic
fun setRoomIcon(imageView: ImageView, icon: String?, tag: Int?) {
    if("-1" == icon) {
        imageView.setBackgroundResource(
            imageView.resources.getIdentifier(
                "ic_room_1_$tag",
                "drawable",
                imageView.context.packageName
            )
        )
        imageView.visibility = View.VISIBLE
    } else if("3" == icon) {
        imageView.setBackgroundResource(R.drawable.ic_hot_3)
        imageView.visibility = View.VISIBLE
    } else {
        imageView.visibility = View.GONE
    }
}

/**
 * Only ranks 1 to 3 are styled. Other ranks return at once and leave whatever the view showed
 * before.
 */
@JvmStatic
fun setTopRank(textView: TextView, topRank: Int) {
    if (topRank < 1 || topRank >= 4) {
        return
    }

    //ic_room_top1
    val drawableId = textView.resources.getIdentifier(
        "ic_room_top$topRank",
        "mipmap",
        textView.context.packageName
    )
    // 获取 drawable 资源
    val drawable = ContextCompat.getDrawable(textView.context, drawableId)
    // 设置 drawable 的边界
    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

    // 设置 TextView 的左侧图标
    textView.setCompoundDrawables(drawable, null, null, null)
    val padd = textView.resources.getDimension(R.dimen.dp_6).toInt()
    textView.setPaddingRelative(padd, 0, padd, 0)
    textView.text = "Top$topRank"
    textView.visibility = View.VISIBLE

}

@JvmStatic
fun setHorizontalGradient(tv: TextView, fromColor: Int, toColor: Int) {
    // The gradient width is estimated as text size times character count, not measured. For
    // example, a 14px size with 5 characters ends the gradient at 70px. CLAMP keeps toColor past
    // that point.
    val textViewWidth = tv.paint.textSize * tv.text.length
    val textShader = LinearGradient(0f, 0f, textViewWidth, 0f,
        fromColor, toColor, Shader.TileMode.CLAMP)
    // The shader stays on the view's paint until it is replaced, and invalidate forces a redraw
    // with it.
    tv.paint.shader = textShader
    tv.invalidate()
}

@JvmStatic
fun setVerticalGradient(tv: TextView, fromColor: Int, toColor: Int) {
    // The vertical gradient spans one text size down from the top, and CLAMP holds the end colors
    // beyond it.
    val textViewWidth = tv.paint.textSize
    val textShader = LinearGradient(0f, 0f, 0f, textViewWidth,
        fromColor, toColor, Shader.TileMode.CLAMP)
    tv.paint.shader = textShader
    tv.invalidate()
}

@JvmStatic
fun setLevelDrawable(level: Int, view: TextView) {
    // A level of 0 returns early and keeps any drawable already shown.
    if (level == 0) {
        return
    }

    // The level is appended after a literal 0; for example, level 5 looks up ic_id_erban_level_05.
    val drawableId = view.resources.getIdentifier(
        "ic_id_erban_level_0$level",
        "mipmap",
        view.context.packageName
    )
    val drawable = ContextCompat.getDrawable(view.context, drawableId)
    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    // Passing null for the other three sides clears any top, right or bottom compound drawables.
    view.setCompoundDrawables(drawable, null, null, null)
}

// 文本超过最大宽度（dp）时固定宽度，否则自适应
@JvmStatic
fun setTextWithMaxWidth(tv: TextView, text: String?, maxWidthDp: Int) {
    // Empty text or a limit below 1 returns without changing the text or the width.
    if (!TextUtils.isEmpty(text) && maxWidthDp >= 1) {
        val maxWidth = ScreenUtil.dip2px(maxWidthDp.toFloat())
        // The text is measured with the view's current paint before it is assigned. The cast
        // requires the view's layout params to be RelativeLayout.LayoutParams and throws
        // ClassCastException otherwise.
        if (tv.paint.measureText(text) > maxWidth) {
            (tv.layoutParams as RelativeLayout.LayoutParams).width = maxWidth
        } else {
            (tv.layoutParams as RelativeLayout.LayoutParams).width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        tv.text = text
    }
}
}
