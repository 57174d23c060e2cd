/*
 * IMCustomAttachment subtype carrying background, avatar and icon URLs, award name, nick and uid.
 */
package com.torsabex.bean

import com.torsabex.im.custom.bean.IMCustomAttachment

data class BeanWorldBannerAvatarRichText(
    var pagBgUrl: String?,
    var avatar: String?,
    var iconUrl: String?,
    var awardName: String?,
    var nick: String?,
    var uid: Long?,
) : IMCustomAttachment()
