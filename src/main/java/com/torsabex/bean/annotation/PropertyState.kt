/*
 * IntDef limits property state to three values: 0 not owned, 1 owned, 2 currently worn.
 */
package com.torsabex.bean.annotation

import androidx.annotation.IntDef

@IntDef(PropertyState.NOT_OWN, PropertyState.OWNED, PropertyState.WEARING)
@Retention(AnnotationRetention.RUNTIME)
annotation class PropertyState {

    companion object {
        const val NOT_OWN = 0
        const val OWNED = 1
        const val WEARING = 2
    }
}
