package com.galderia.su.ui.me.clan

import java.io.Serializable

/**
 * Mic time is kept both in hours (Double) and minutes (Int). Double fields fall back to 0.0 when
 * omitted, but every Int field has no default and must be passed.
 */
data class ClanIncome(
        var todayMicHour: Double = 0.0,//今日直播时间(小时)
        var todayMicTime: Int,//今日直播时间(分钟)
        var totalMicMinutes: Int,//累计直播时间(分钟)
        var todayMicMinutes: Int,//本日直播时间(分钟)
        var todayCharm: Int,//今日魅力值
        var todayDiamond: Double = 0.0,//今日收益
        var lastWeekMicTime: Double = 0.0,//上周直播时长
        var lastWeekDiamond: Double = 0.0,//上周收益
        var lastWeekCharm: Int,//上周魅力值
        var lastWeekMicDay: Int,//上周直播天数
        var totalMicDay: Int,//公會累計直播天數
        var totalDiamond: Double = 0.0,//公会累计收益
        var totalMicTime: Double = 0.0,//公会累计直播时长(小时)
        var totalGold: Int,//公会魅力值
        var thisMonthMicTime: Double = 0.0,//本月直播时长(小时)
        var thisMonthMicDay: Int,//本月直播累计天数
        var thisMonthCharm: Double = 0.0, //本月魅力值
        var thisMonthDiamond: Double = 0.0 //本月收益
) : Serializable
