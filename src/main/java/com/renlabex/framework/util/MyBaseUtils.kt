/*
 * Holds shared helpers: dp conversion, screen size, the top activity's fragment manager, the
 * language code, emulator detection and chunked logging. Density and screen dimensions are
 * measured lazily and then kept, with 0 meaning not yet measured. Emulator detection starts in the
 * background on the first call and reports false until its result is stored.
 */
package com.renlabex.framework.util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.renlabex.framework.extentions.GlobalScopeIO
import com.renlabex.framework.extentions.orEmpty
import com.renlabex.framework.util.config.BasicConfig
import com.renlabex.framework.util.util.LanguageUtils
import com.renlabex.framework.util.util.LogUtil
import emulator.EmulatorDetector

object MyBaseUtils {
    private var density: Float = 0f
    private var runOnSimulator: Boolean? = null

    fun dpToPx(dp: Float): Int {
        if (density == 0f) {
            // Converting 100dp and dividing by 100 gives the density, for example 300px / 100 =
            // 3.0, so dpToPx(16f) returns 48.
            density = SizeUtils.dp2px(100f) / 100.0f
        }

        // toInt truncates, so density 1.5 and 3dp give 4.5 and return 4.
        return (density * dp).toInt()
    }

    //按比例缩放
    fun scaleInt(dp: Int): Int {
        return dpToPx(dp.toFloat())
    }

    fun getTopFragmentManager(): FragmentManager? {
        // This returns null when there is no top activity or when it is not an AppCompatActivity.
        val topActivity = ActivityUtils.getTopActivity() as? AppCompatActivity
        return topActivity?.supportFragmentManager
    }

    fun getLanguageCode(): String {
        return LanguageUtils.getLanguageCode()
    }


    private var screenWidth = 0
    private var screenHeight = 0


    fun getScreenWidth(): Int {
        // It is measured once, so later changes to the screen size are not reflected.
        if (screenWidth == 0) {
            screenWidth = ScreenUtils.getScreenWidth()
        }
        return screenWidth
    }


    fun getScreenHeight(): Int {
        if (screenHeight == 0) {
            screenHeight = ScreenUtils.getScreenHeight()
        }
        return screenHeight
    }

    fun isRunOnSimulator(): Boolean {
        if (runOnSimulator == null) {
            // Each call made before this result is stored launches another detection, and every
            // such call returns false.
            GlobalScopeIO {
                runOnSimulator = EmulatorDetector.isEmulator(BasicConfig.INSTANCE.appContext, null)
            }
            return false
        } else {
            return runOnSimulator!!
        }
    }




    fun logBase(msg: String?) {
        LogUtil.printChunked("myLog base" ,msg.orEmpty())
    }

    fun logWithTag(tag: String, msg: String?) {
        LogUtil.printChunked("myLog $tag" ,msg.orEmpty())
    }

    fun logStackTrace() {
        var el = Thread.currentThread().stackTrace
        // After the reverse, the outermost frame is logged first.
        el.reverse()
        for (i in 0..el.size-1) {
            MyBaseUtils.logBase("方法栈：" + el[i])
        }

    }
}
