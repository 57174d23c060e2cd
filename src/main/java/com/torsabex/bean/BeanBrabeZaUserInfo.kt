/*
 * Carries a user's avatar, headwear URLs, nick and nullable uid, plus a score that starts at 0 and
 * is read through orZero.
 */
package com.torsabex.bean

import com.renlabex.framework.extentions.orZero

data class BeanBrabeZaUserInfo(
    var avatar: String?,
    var headwearPagUrl: String?,
    var headwearUrl: String?,
    var headwearVggUrl: String?,
    var nick: String?,
    var uid: Long?
) {
    var score: Int = 0
        get() = field.orZero()
}
