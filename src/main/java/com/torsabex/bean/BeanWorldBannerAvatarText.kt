/*
 * IMCustomAttachment subtype with nullable pagBgUrl, avatar and iconUrl strings plus uid.
 */
package com.torsabex.bean

import com.torsabex.im.custom.bean.IMCustomAttachment

data class BeanWorldBannerAvatarText(
    var pagBgUrl: String?,
    var avatar: String?,
    var iconUrl: String?,
    var uid: Long?,
) : IMCustomAttachment()
