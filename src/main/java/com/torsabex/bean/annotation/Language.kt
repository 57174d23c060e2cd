/*
 * StringDef restricts annotated String values to these three lowercase two-letter language codes,
 * and lint flags any other string.
 */
package com.torsabex.bean.annotation

import androidx.annotation.StringDef

@StringDef(Language.arabic, Language.thai, Language.turkey)
@Retention(AnnotationRetention.RUNTIME)
annotation class Language {

    companion object {
        const val arabic = "ar"
        const val thai = "th"
        const val turkey = "tr"
    }
}
