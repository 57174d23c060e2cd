/*
 * IMCustomAttachment subtype holding background, avatar and icon URLs with a uid, all nullable.
 */
package com.torsabex.bean

import com.torsabex.im.custom.bean.IMCustomAttachment

data class BeanWorldBannerGift(
    var pagBgUrl: String?,
    var avatar: String?,
    var iconUrl: String?,
    var uid: Long?
) : IMCustomAttachment()
