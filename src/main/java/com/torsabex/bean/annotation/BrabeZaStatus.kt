/*
 * Lint flags any BrabeZaStatus-marked Int outside the four constants below, and runtime retention
 * keeps the annotation visible through reflection.
 */
package com.torsabex.bean.annotation

import androidx.annotation.IntDef

@IntDef(BrabeZaStatus.NONE, BrabeZaStatus.PREPARE, BrabeZaStatus.ONGOING, BrabeZaStatus.END)
@Retention(AnnotationRetention.RUNTIME)
annotation class BrabeZaStatus {

    companion object {
        const val NONE = 0 //未PK
        const val PREPARE = 1 //PK准备期
        const val ONGOING = 2 //PK中
        const val END = 3 //PK结束
    }
}
