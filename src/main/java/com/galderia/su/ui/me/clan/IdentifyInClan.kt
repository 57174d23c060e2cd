/*
 * Serializable record of a user's clan membership, including its linked apply record.
 */
package com.galderia.su.ui.me.clan

import java.io.Serializable

/**
 * Serializing this object also requires the applyRecord's type to be Serializable.
 */
data class IdentifyInClan(
        var unionId: Long, //公会ID
        var unionRole: Int, // 公会中的角色
        var unionBank: Int, //是否为金库用户
        var unionErbanNo: Long, //公会ERBAN号
        var joinTime: Long, //加入公会时间
        var applyRecord: ClanApplyRecord
) : Serializable {
}
