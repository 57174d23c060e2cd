/*
 * Shows a two-sided PK energy bar. setProgress turns a progress value into horizontal scroll
 * offsets for the bar image and the animation layer, mirrored for right-to-left languages, and
 * sets the two side numbers. The bar width is only known after layout, so onLayout stores it and
 * replays the last progress and strings whenever the image width changes.
 */
package com.renlabex.live.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.renlabex.framework.util.util.LanguageUtils
import com.galderia.su.utils.NumberFormatUtils
import kotlin.math.abs

class PkEnergyView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyle: Int = 0,
    ) : FrameLayout(context, set, defStyle) {

    private val imgView: View
    private val svgaView: View
    private val svgaHotView: View
    private val tvRightNum: TextView
    private val tvLeftNum: TextView

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.pk_energy_view, this, true)
        imgView = findViewById(R.id.img)
        svgaView = findViewById(R.id.svga)
        svgaHotView = findViewById(R.id.svga_hot)
        tvRightNum = findViewById(R.id.tv_right_num)
        tvLeftNum = findViewById(R.id.tv_left_num)
    }

    /**
     * Width of the image view in pixels; zero until the first layout, so earlier calls scroll
     * nothing.
     */
    private var barWidth = 0
    private var maxProgress = 100
    private var currentProgress = 0f

    /**
     * Extra shift for the animation layer when the bar is full; set to 10dp in onLayout.
     */
    private var marginPx = 0

    /**
     * Raw side strings from the last accepted call, with null stored as "0", kept for the onLayout
     * replay.
     */
    private var rightValue: String = "0"
    private var leftValue: String = "0"

    fun setProgress(progress: Int, leftStr: String?,rightStr: String?) {
        // Ignores a progress that exceeds maxProgress by 1 or more; the last accepted values stay
        // stored, so later calls and the relayout replay still apply.
        if(progress - 1 >= maxProgress){
            return
        }

        currentProgress = progress.toFloat()

        // 计算减法
        var k = abs(currentProgress - maxProgress) / maxProgress
        // k is the unfilled fraction and m the negative filled length: with max 100, progress 25
        // and barWidth 400, k is 0.75 and m is 300 - 400 = -100.
        var m = (barWidth * k) - barWidth;

        /**
         * svga对齐
         */
        if(LanguageUtils.isRtlLanguage()){
            imgView.scrollX = -m.toInt()
            svgaView.scrollX = if (k==1f){
                -m.toInt()
            } else if (k==0f){
                -(m + (svgaHotView.width/2) + marginPx).toInt()
            } else{
                -(m + (svgaHotView.width/2)).toInt()
            }
        }else{
            imgView.scrollX =m.toInt()
            // The animation layer moves half the hot view's width further, plus the margin when
            // full (k 0); at progress 0 it matches the image.
            svgaView.scrollX = if (k==1f){
                m.toInt()
            } else if (k==0f){
                (m + (svgaHotView.width/2) + marginPx).toInt()
            } else{
                (m + (svgaHotView.width/2)).toInt()
            }
        }
        rightValue = rightStr ?: "0"
        leftValue = leftStr ?: "0"
        tvRightNum.text = NumberFormatUtils.removeDigitNumberIfHave(rightStr)
        tvLeftNum.text = NumberFormatUtils.removeDigitNumberIfHave(leftStr)
    }

    /**
     * Takes effect only on the next setProgress call; current offsets are not recomputed here.
     */
    fun setMaxProgress(max: Int) {
        maxProgress = max
    }

    fun getMaxProgress(): Int {
        return maxProgress
    }

    fun getCurrentProgress(): Int {
        return currentProgress.toInt()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Replays only when the image width changed, so relayouts at the same size do no work.
        if (barWidth != imgView.width){
            barWidth = imgView.width
            marginPx = ScreenUtil.dip2px(10f)
            setProgress(getCurrentProgress(), leftValue, rightValue)
        }
    }

}
