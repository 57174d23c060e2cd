/*
 * IntDef limits a flag Int to 1 for yes and 0 for no.
 */
package com.torsabex.bean.annotation

import androidx.annotation.IntDef

@IntDef(Yes1No0.YES, Yes1No0.NO)
@Retention(AnnotationRetention.RUNTIME)
annotation class Yes1No0 {

    companion object {
        const val YES = 1
        const val NO = 0
    }

}
