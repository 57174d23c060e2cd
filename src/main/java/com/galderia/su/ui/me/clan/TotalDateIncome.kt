/*
 * Pairs a list of time spans with a list of MemberDataIncome entries.
 */
package com.galderia.su.ui.me.clan

import java.io.Serializable

data class TotalDateIncome(
    var timeList: MutableList<TimeDuration>,
    var unionMemberData: MutableList<MemberDataIncome>
) : Serializable
