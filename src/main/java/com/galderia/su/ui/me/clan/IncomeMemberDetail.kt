/*
 * Serializable income detail where only totalDiamond has a default, 0.0.
 */
package com.galderia.su.ui.me.clan

import java.io.Serializable

data class IncomeMemberDetail(
        var validDay: Int,  //出勤日
        var totalDiamond: Double = 0.0,//总钻石
        var micMinutes: Long, //上麦时长
        var totalGold: Long, //总金币
        var time: Long
) : Serializable
