/*
 * Holds one live room's listing data and is Serializable. Its language-specific room tags are
 * passed to ViewHelper.pickLanguageText by realRoomTag, which turns a null result into an empty
 * string. Equality and hashing rest on erbanNo alone, so beans with the same erbanNo match in
 * sets, maps and list lookups even when other fields differ.
 */
package com.renlabex.live.data.bean

import com.renlabex.live.utils.ViewHelper
import java.io.Serializable

/**
 * Non-nullable parameters such as erbanNo and wealthRankTop have no defaults and must be supplied;
 * the nullable ones default to null.
 */
data class HomeRoomBean(
    var uid: Long? = null,
    var officeUser: Int,
    var roomId: Long? = null,
    var roomNo: Long? = null,
    var title: String? = null,
    var type: Int,
    var valid: Boolean,
    var operatorStatus: Int,
    var avatar: String? = null,
    var userAvatar: String? = null,
    var roomDesc: String? = null,
    var roomNotice: String? = null,
    var backPic: Int,
    var openTime: Long,
    var onlineNum: Int,
    var seqNo: Int,
    var gender: Int,
    var nick: String? = null,
    var erbanNo: Long,
    var countryCode: String? = null,
    var count: Int,
    var defUser: Int,
    var meetingName: String? = null,
    var abChannelType: Int,
    var clcSumDataIndex: Int,
    var isPermitRoom: Int,
    var isRecom: Int,
    var factor: Int,
    var tagId: Int,//房间标签
    var tagPict: String? = null,
    var roomTag: String? = null,//主题房间标签
    var roomEnTag: String? = null,//英文标签
    var roomArTag: String? = null,//阿拉伯标签
    var roomUrTag: String? = null,//乌尔都标签
    var roomTrTag: String? = null,//土耳其标签
    var roomHiTag: String? = null,//印地语标签
    var roomIdTag: String? = null,
    var experLevel: Int,
    var charmLevel: Int,
    var erbanNoLevel: Int,
    var memberLevel: Int,
    var boxLevel: Int,
    var turnplateStatus: Int,
    var treasureCharge:Boolean,
    var wealthRankTop: MutableList<HomeRankTopBean>,
    var rankTag: String? = null,
    var top: Int,
    var isPKing: Int,
    var hotValue: Int,
    var inGameType: Int,
    var isHot: Int,
    var topRank: Int,
    var newRoom: Int
) : Serializable {

    //从各语言标签中选取房间标签
    val realRoomTag: String
        get() = ViewHelper.pickLanguageText(
            roomTag,
            roomEnTag,
            roomArTag,
            roomUrTag,
            roomTrTag,
            roomHiTag,
            roomIdTag
        ) ?: ""


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means an instance of a subclass never equals a plain HomeRoomBean.
        if (javaClass != other?.javaClass) return false

        other as HomeRoomBean

        // Beans with erbanNo 1001 but different titles or onlineNum are still equal.
        if (erbanNo != other.erbanNo) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses only erbanNo, as equals does, so equal beans share a hash code.
        return erbanNo.hashCode()
    }


}
