/*
 * Holds a room summary and its owner's profile fields as a mutable data class that is
 * Java-serializable.
 */
package com.galderia.su.ui.me.clan

import com.torsabex.user.bean.UserMedalInfo

import java.io.Serializable

/**
 * Serialization succeeds only if medalList and its UserMedalInfo elements are serializable too.
 * Generated equality compares every field, including that list.
 */
data class ClanSimpleRoom(
        var uid: Long,
        var roomId: Long,
        var roomNo: Long,
        var title: String,
        var type: Int,
        var valid: Boolean,
        var avatar: String,
        var gender: Int,
        var nick: String,
        var hasPrettyErbanNo: Boolean,
        var erbanNo: Long,
        var fansNum: Long,
        var tagId: Int,
        var roomTag: String,
        var onlineStatus: Int,
        var memeberLevel: Int,
        var countryCode: String,
        var defUser: Int,
        var medalList: List<UserMedalInfo>

) : Serializable
