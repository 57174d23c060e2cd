/*
 * Holds a room text notification's sender fields and two sets of per-language texts, each set
 * resolved against the current language code on every read.
 */
package com.torsabex.bean

import com.renlabex.framework.util.MyBaseUtils

/**
 * Bean Room Plain Text Notification
 *
 */

data class BeanPlainTextRoomNotification(
    var nick: String?,
    var uid: Long?,
    var contentTh: String?,
    var contentAr: String?,
    var avatar: String?,
    var contentTr: String?,
    var contentEn: String?,
    var contentTh2: String? = null,
    var contentAr2: String? = null,
    var contentTr2: String? = null,
    var contentEn2: String? = null,
) {
    val translatedContent: String?
        get() {
            // Only "ar", "tr" and "th" map to their own field; any other code gets English.
            val content = when (MyBaseUtils.getLanguageCode()) {
                "ar" -> contentAr
                "tr" -> contentTr
                "th" -> contentTh
                else -> contentEn
            }
            // Null or empty text falls back to contentEn, itself possibly null: code "tr" with
            // contentTr "" returns contentEn.
            return if (content.isNullOrEmpty()) contentEn else content
        }

    val translatedContent2: String?
        get() {
            val content = when (MyBaseUtils.getLanguageCode()) {
                "tr" -> contentTr2
                "th" -> contentTh2
                "ar" -> contentAr2
                else -> contentEn2
            }
            // Same fallback as the first text, but to contentEn2.
            return if (content.isNullOrEmpty()) contentEn2 else content
        }

}
