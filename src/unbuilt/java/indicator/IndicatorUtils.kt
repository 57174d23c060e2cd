/*
 * Converts dp to pixels and computes indicator positions along an axis.
 */
package indicator

import android.content.res.Resources
import options.IndicatorOptions

object IndicatorUtils {

    @JvmStatic
    fun dpToPx(dp: Float): Int {
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Index 2 with width 8, spacing 4 and length 8 gives 4 + 24 = 28.
     */
    fun offset(options: IndicatorOptions, length: Float, index: Int): Float {
        return length / 2 + (options.itemWidth() + options.itemSpacing()) * index
    }

    fun half(length: Float): Float {
        return length / 2
    }
}
