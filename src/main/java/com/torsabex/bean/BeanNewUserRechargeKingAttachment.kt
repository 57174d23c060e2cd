/*
 * Carries a user's uid, nick, avatar and four language versions of a message as a custom IM
 * attachment, and picks the version for the device language.
 */
package com.torsabex.bean

import com.renlabex.framework.util.MyBaseUtils
import com.torsabex.im.custom.bean.IMCustomAttachment

class BeanNewUserRechargeKingAttachment : IMCustomAttachment() {
    var uid: Long? = null
    var nick: String? = null
    var avatar: String? = null
    var contentEn2: String? = null
    var contentAr2: String? = null
    var contentTh2: String? = null
    var contentTr2: String? = null

    /**
     * Sets the inherited banner type to 2 for every instance.
     */
    init {
        notificationBannerQueenType = 2
    }

    fun getTranslatedContent2(): String? {
        val contentMulti = when (MyBaseUtils.getLanguageCode()) {
            "ar" -> contentAr2
            "tr" -> contentTr2
            "th" -> contentTh2
            else -> contentEn2
        }

        // A null or empty match falls back to contentEn2; for example, with language "tr" and an
        // empty contentTr2, this returns contentEn2.
        return if (contentMulti == null || contentMulti.isEmpty()) contentEn2 else contentMulti
    }
}
