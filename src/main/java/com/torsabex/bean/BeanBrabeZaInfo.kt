/*
 * Holds the data for one contest between a red side and a blue side. Most constructor values are
 * nullable. The king-support values and the top nicks default to 0 or empty strings instead. Four
 * body properties keep each side's score and uid list outside the constructor.
 */
package com.torsabex.bean

import com.renlabex.framework.extentions.orEmptyList
import com.renlabex.framework.extentions.orZero
import com.torsabex.bean.annotation.BrabeZaStatus
import com.torsabex.bean.annotation.BrabeZaWinner

/**
 * Only constructor properties go into the generated equals, hashCode, toString and copy. So
 * redScore, redUids, blueScore and blueUids are ignored there, and copy leaves them at their
 * defaults.
 */
data class BeanBrabeZaInfo (
        var creatorRoomUid: Long?,
        var pkRecordId: Long?,
        @BrabeZaStatus
        var pkStatus: Int?,
        var pkDuration: Int?,
        var launchTime: Long?,
        var createTime: Long?,
        var endTime: Long?,
        var endToReadyTime: Long?,
        var firstRate: Float?,
        var criticalStartSecond: Int?,
        var criticalEndSecond: Int?,
        var criticalRate: Float?,
        var scoreRate: Int?,
        var redUserScore: Map<String, String>?,
        var blueUserScore: Map<String, String>?,
        var topRedUid: Long?,
        var topRedScore: Int?,
        var topBlueUid: Long?,
        var topBlueScore: Int?,
        var topRedSupportUid: Long?,
        var topBlueSupportUid: Long?,
        var topRedSupportNick: String?,
        var topBlueSupportNick: String?,
        var topRedSupportAvatar: String?,
        var topBlueSupportAvatar: String?,
        var topRedSupportHeadwearUrl: String?,
        var topBlueSupportHeadwearUrl: String?,
        var topRedSupportHeadwearVggUrl: String?,
        var topBlueSupportHeadwearVggUrl: String?,
        var topRedSupportHeadwearPagUrl: String?,
        var topBlueSupportHeadwearPagUrl: String?,
        @BrabeZaWinner
        var win: Int?,
        var redUserResult: List<BeanBrabeZaUserInfo>?,
        var blueUserResult: List<BeanBrabeZaUserInfo>?,
        var kingSupportUid: Long = 0L,
        var kingSupportNick: String = "",
        var kingSupportHeadwearId: Long = 0L,
        var kingSupportHeadwearDay: Int = 0,
        var kingSupportHeadwearUse: Int = 0,
        var kingSupportHeadwearPicUrl: String = "",
        var kingSupportHeadwearDesc: String = "",
        var topRedNick: String = "",
        var topBlueNick: String = "",
        var kingSupportConfigValue: Int = 0
){
    // This is non-null and starts at 0. The getter still passes the stored value through orZero,
    // while the setter stores any Int given.
    var redScore:Int = 0
        get() = field.orZero()

    // Starts as an empty list, and the getter returns the field through orEmptyList.
    var redUids = listOf<Long>()
        get() = field.orEmptyList()

    // Same pattern as redScore, for the blue side.
    var blueScore:Int = 0
        get() = field.orZero()

    // Same pattern as redUids, for the blue side.
    var blueUids = listOf<Long>()
        get() = field.orEmptyList()
}
