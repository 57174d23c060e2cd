/*
 * One home billboard entry: user, room, count, gold and image, plus optional target and round
 * fields that default to 0 or null.
 */
package com.renlabex.live.data.bean

import java.io.Serializable

data class HomeBillboardTopBean(
    var uid: Long,
    var roomUid: Long,
    var nick: String,
    var avatar: String,
    var num: Int,
    var type: Int,
    var imgUrl: String,
    var gold: Long,
    var luckyRate: Int? = 0,
    var round: Int? = 0,
    var targetAvatar: String? = null,
    var targetNick: String? = null,
    var targetUid: Long? = null,
    var subType: Int? = null
) : Serializable
