/*
 * Holds one clan member entry as a mutable data class that is Java-serializable, so it can be
 * passed whole wherever Serializable values are accepted.
 */
package com.galderia.su.ui.me.clan

import com.torsabex.user.bean.UserMedalInfo

import java.io.Serializable

/**
 * Generated equals, hashCode and copy cover every constructor field, medalList included.
 */
data class ClanRecord(
        var uid: Long,
        var erbanNo: Long,
        var unionId: Long,
        var nick: String,
        var avatar: String,
        var gender: Int,
        var countryCode: String,
        var birth: Long,
        var charmLevel: Int,
        var wealthLevel: Int,
        var createTime: Long,
        var medalList: List<UserMedalInfo>,
        var type: Int,
        var unionRole: Int
) : Serializable
