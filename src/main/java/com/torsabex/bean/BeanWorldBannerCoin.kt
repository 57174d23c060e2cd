/*
 * IMCustomAttachment subtype holding background, avatar and icon URLs, a gold value and uid.
 */
package com.torsabex.bean

import com.torsabex.im.custom.bean.IMCustomAttachment

data class BeanWorldBannerCoin(
    var pagBgUrl: String?,
    var avatar: String?,
    var iconUrl: String?,
    var gold: Long?,//金额
    var uid: Long?,
) : IMCustomAttachment()
