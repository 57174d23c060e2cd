/*
 * IntDef restricts shop category to head wear (0) or seat wear (1).
 */
package com.torsabex.bean.annotation

import androidx.annotation.IntDef

@IntDef(ShopType.HEAD_WEAR, ShopType.SEAT_WEAR)
@Retention(AnnotationRetention.RUNTIME)
annotation class ShopType {

    companion object {
        const val HEAD_WEAR = 0
        const val SEAT_WEAR = 1
    }
}
