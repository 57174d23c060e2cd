package com.galderia.su.ui.me.clan

import java.io.Serializable

/**
 * Diamonds may be fractional, gold is whole; skipping totalDiamond needs named later arguments.
 */
data class MemberDataIncome(
        var uid: Long,
        var avatar: String, //头像
        var erbanNo: Long, //ID
        var gender: Int, //性别
        var nick: String, //公会昵称
        var birth: Long, //出生时间
        var countDay: Int, //出勤日
        var totalDiamond: Double = 0.0,//总钻石
        var micMinutes: Long, //麦上时长
        var totalGold: Long //总金币
) : Serializable
