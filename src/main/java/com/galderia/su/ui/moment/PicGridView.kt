/*
 * Builds a moment's picture grid in one of three layouts, chosen by the size passed in: a single
 * large tile for one picture, two columns for two or four, and three columns for any other count.
 * Each call to layoutPics clears the old children, resizes this view through its LayoutParams and
 * adds a new rounded image tile per picture, loading each through AvatarLoader with a square
 * placeholder. Every tile sends its clicks to this view's onClick, which turns the tapped child
 * into a picture index and passes it to clickChildListener.
 */
package com.galderia.su.ui.moment

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.linkedaudio.channel.R
import com.makeramen.roundedimageview.RoundedImageView
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.galderia.su.utils.AvatarLoader

class PicGridView : GridLayout, View.OnClickListener {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun layoutPics(item: MomentEntity, size: Int) {
        // Views can be reused for other moments, so the children from the last call are cleared
        // before new ones are added.
        removeAllViews()

        when {
            size == 1 -> {
                // The cast needs the parent to be a LinearLayout. The tile is 60% of the display
                // width less 28dp, and 1.2 times as tall: with 996 px usable, that gives 597 by
                // 716 px.
                val layoutParams = layoutParams as LinearLayout.LayoutParams
                val totalUsefulWidth = (ScreenUtil.getDisplayWidth() - ScreenUtil.dip2px(28f))
                layoutParams.width = (totalUsefulWidth * 0.6f).toInt()
                layoutParams.height = (layoutParams.width * 1.2f).toInt()
                setLayoutParams(layoutParams)

                setColumnCount(1)
                setRowCount(1)

                val imageView = RoundedImageView(context)
                val params = LayoutParams()
                params.width = LayoutParams.MATCH_PARENT
                params.height = LayoutParams.MATCH_PARENT
                val corners = ScreenUtil.dip2px(4f).toFloat()
                imageView.cornerRadius = corners
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                imageView.setOnClickListener(this)
                addView(imageView, params)
                // picArray must be non-null and hold at least size entries; a null entry is passed
                // on as an empty path.
                AvatarLoader.loadCenterCrop(
                    context,
                    item.picArray!![0]?:"",
                    imageView,
                    R.drawable.ic_place_holder_square
                )
            }
            size == 2 || size == 4 -> {
                setColumnCount(2)
                setRowCount(2)

                val layoutParams = layoutParams as LinearLayout.LayoutParams
                val totalUsefulWidth = (ScreenUtil.getDisplayWidth() - ScreenUtil.dip2px(28f))
                layoutParams.width = (totalUsefulWidth * 0.8f).toInt()
                layoutParams.height = LayoutParams.WRAP_CONTENT
                setLayoutParams(layoutParams)

                setUseDefaultMargins(true)

                val corners = ScreenUtil.dip2px(4f).toFloat()
                val margin = ScreenUtil.dip2px(8f)
                // margin / 2 is integer division done before the * 3. With a 796 px width and a 24
                // px margin, each tile is 398 - 36 = 362 px.
                val pxpicSize: Int = layoutParams.width / 2 - margin / 2 * 3
                for (i in 0 until size) {
                    val imageView = RoundedImageView(context)
                    val params = LayoutParams()

                    // Index to cell in row-major order: picture 3 goes to column 1, row 1. With
                    // two pictures only row 0 is used.
                    val x = i % 2
                    val y = i / 2
                    // The weight of 1f lets the columns and rows share spare space equally.
                    val colSpec = spec(x, 1f)
                    val rowSpec = spec(y, 1f)
                    params.columnSpec = colSpec
                    params.rowSpec = rowSpec

                    //width&height
                    params.width = pxpicSize
                    params.height = pxpicSize

                    imageView.cornerRadius = corners
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    imageView.setOnClickListener(this)
                    addView(imageView, params)
                    AvatarLoader.loadCenterCrop(
                        context,
                        item.picArray!![i]?:"",
                        imageView,
                        R.drawable.ic_place_holder_square
                    )
                }
            }
            else -> {
                // This branch also handles 0, 3, 5, 6 and larger counts. Two rows are enough
                // because at most six tiles are added (see the break below); a size of 0 adds no
                // children.
                setColumnCount(3)
                setRowCount(2)

                // A recycled view may hold the size of the one-picture or two-column layout, so
                // the layout file's wrap_content is restored.
                layoutParams?.let { lp ->
                    lp.width = LayoutParams.WRAP_CONTENT
                    lp.height = LayoutParams.WRAP_CONTENT
                    setLayoutParams(lp)
                }

                setUseDefaultMargins(true)

                val corners = ScreenUtil.dip2px(4f).toFloat()
                val margin = ScreenUtil.dip2px(8f)
                // Tile size is based on the full usable width, not on this view's width. For
                // example, 996 / 3 = 332, minus 24 / 3 * 4 = 32, gives 300 px.
                val pxpicSize: Int = (ScreenUtil.getDisplayWidth() - ScreenUtil.dip2px(28f)) / 3 - margin / 3 * 4
                for (i in 0 until size) {
                    val imageView = RoundedImageView(context)
                    val params = LayoutParams()

                    val x = i % 3
                    val y = i / 3
                    val colSpec = spec(x, 1f)
                    val rowSpec = spec(y, 1f)
                    params.columnSpec = colSpec
                    params.rowSpec = rowSpec

                    //width&height
                    params.width = pxpicSize
                    params.height = pxpicSize

                    imageView.cornerRadius = corners
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    //第六个图片要显示数量的
                    if (i >= 5 && size - 6 > 0) {
                        // The CardView clips both the image and the dark overlay to the same
                        // rounded corners.
                        val cardView = CardView(context)
                        cardView.radius = corners
                        cardView.addView(imageView, ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

                        AvatarLoader.loadCenterCrop(
                            context,
                            item.picArray!![i]?:"",
                            imageView,
                            R.drawable.ic_place_holder_square
                        )

                        val textView = TextView(context)
                        val num = size - 6
                        textView.text = "+" + "$num"
                        textView.setTextColor(Color.WHITE)
                        textView.setTextSize(COMPLEX_UNIT_SP, 26f)
                        textView.gravity = Gravity.CENTER
                        //rgba(0, 0, 0, 0.41)
                        textView.setBackgroundColor(Color.parseColor("#68000000"))
                        val layoutParams = ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                        // Here the overlay gets the click listener and the image under it does
                        // not. The overlay's parent is the card, not this grid, which is why
                        // onClick cannot use indexOfChild for it.
                        textView.setOnClickListener(this)
                        cardView.addView(textView, layoutParams)
                        // The card takes the sixth grid cell's params, so it lines up with the
                        // other tiles.
                        addView(cardView, params)
                        break
                    }

                    imageView.setOnClickListener(this)
                    addView(imageView, params)

                    AvatarLoader.loadCenterCrop(
                        context,
                        item.picArray!![i]?:"",
                        imageView,
                        R.drawable.ic_place_holder_square
                    )
                }
            }
        }
    }

    /**点击了子view*/
    var clickChildListener: ((Int) -> Unit)? = null
    /**
     * Children are added in picture order, so a tile's child index equals its picture index. The
     * overlay TextView sits inside the card, so it is reported as 5, the card's slot. If no
     * listener is set, the click is dropped.
     */
    override fun onClick(v: View?) {
        v?.let { it ->
            val position = (if (v is TextView) 5 else indexOfChild(it))
            clickChildListener?.invoke(position)
        }
    }

}
