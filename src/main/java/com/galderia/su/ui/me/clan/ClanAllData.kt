/*
 * Bundles a clan's details, owner, rooms and optional wealth and charm top entries with the
 * viewer's own clan id and role.
 */
package com.galderia.su.ui.me.clan

import com.torsabex.bean.RankingInfo
import com.torsabex.user.bean.UserInfo

import java.io.Serializable

data class ClanAllData(
        var unionInfo: ClanData,
        var mineUnionId: Long,
        var mineUnionRole: Int,
        var owerInfo: UserInfo,
        var unionWealthTop: RankingInfo? = null,
        var unionCharmTop: RankingInfo? = null,
        var unionRooms: List<ClanSimpleRoom>

) : Serializable
