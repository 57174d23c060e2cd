/*
 * Background, avatar and icon URLs, a gold value and uid, carried as an IMCustomAttachment.
 */
package com.torsabex.bean

import com.torsabex.im.custom.bean.IMCustomAttachment

data class BeanWorldBannerGameWin(
    var pagBgUrl: String?,
    var avatar: String?,
    var iconUrl: String?,
    var gold: Long?,//金额
    var uid: Long?,
) : IMCustomAttachment()
