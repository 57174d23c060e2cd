/*
 * Income summary carrying identity fields, a date range, mic-time, gold and diamond totals, and
 * two lists.
 */
package com.galderia.su.ui.me.clan

import java.io.Serializable

/**
 * Every property is non-null and has no default, so all must be passed in when constructing it.
 */
data class MemberIncome(
    var nick: String,
    var erbanNo: Long,
    var gender: Int,
    var avatar: String,
    var startDate: String,
    var endDate: String,
    var totalMicMinutes: Long,
    var totalMicHours: Int,
    var totalGold: Long,
    var totalMicDay: Int,
    var totalDiamond: Double,
    var timeList: MutableList<TimeDuration>,
    var unionMemberData: MutableList<IncomeMemberDetail>
) : Serializable
