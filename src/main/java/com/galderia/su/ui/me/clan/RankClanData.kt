/*
 * Pairs a ClanRank list with an end time and an optional rankMe entry.
 */
package com.galderia.su.ui.me.clan

import java.io.Serializable

data class RankClanData(
    var rankMe: ClanRank? = null,
    var endTime: Long,
    var rankList: MutableList<ClanRank>
) : Serializable
