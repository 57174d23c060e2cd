/*
 * Carries clan center statistics in one serializable record: banners, a mutable list of time
 * durations, a policy link, and mic time, charm, diamond and gold figures for today, this month
 * and overall.
 */
package com.galderia.su.ui.me.clan

import com.torsabex.home.BannerInfo

import java.io.Serializable

/**
 * Diamond values are Double while charm and gold are Long; Java serialization of this object also
 * needs the list elements to be serializable.
 */
data class ClanCenterData(
    var banner: List<BannerInfo>,
    var timeList: MutableList<TimeDuration>,
    var policyUrl: String,                  //权益说明的跳转链接
    var monthTimeDesc: String,              //本月满足活跃分数要求的时长
    var todayMicMinutes: Int,             //连麦时长-分钟(麦上时长)
    var todayMicDay: Int,                   //连麦时长-天(麦上时长)
    var thisMonthMicDay: Int,               //本月麦上时长-天
    var thisMonthMicMinutes: Long,          //本月麦上时长-分钟
    var totalMicDay: Int,                   //麦上时长-天
    var totalMicMinutes: Long,                 //麦上时长-分钟
    var todayCharm: Long,                         //今日魅力值
    var todayDiamond: Double,            //今日流水钻石值
    var thisMonthCharm: Long,                         //本月魅力值
    var thisMonthDiamond: Double,            //本月流水钻石值
    var totalGold: Long,                             //总金币
    var totalDiamond: Double,                //总钻石
    var distanceGold: Long,                  //距下一等级
    var distanceLevel: Int                  //下一等级
) : Serializable
