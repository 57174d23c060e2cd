/*
 * Holds a serializable, mostly nullable copy of user profile fields, filled from UserInfo records
 * by the companion converter. The converter copies each record field by field, narrowing some
 * integers to bytes and turning the gold amount into a label string.
 */
package com.renlabex.live.data.bean

import com.torsabex.user.bean.UserInfo
import com.galderia.su.utils.NumberFormatUtils
import java.io.Serializable

class UserInfoBean : Serializable{
    var uid: Long? = null
    var nick: String? = null
    var avatar: String? = null
    var countryCode: String? = null
    var defUser: Byte = 0
    var memberLevel: Byte = 0
    var monkeyLevel: Int = 0
    var charmLevel: Int = 0
    var gender: Int = 0
    var goldNum: String? = null
    var birth: Long = 0
    var onlineStatus:Byte = 0
    /**
     * The converter never sets this, so converted beans keep it null.
     */
    var roomId: Long? =null
    companion object{
        /**
         * Returns a new list in the input's order, one bean per record; an empty input gives an
         * empty list.
         */
        fun fromUserInfoList(
            list: List<UserInfo>
        ) = list.map { it ->
            UserInfoBean().apply {
                this.uid = it.uid
                this.nick = it.nick
                this.avatar = it.avatar
                this.countryCode = it.countryCode
                // Values outside the byte range wrap, for example 200 becomes -56.
                this.defUser = it.defUser.toByte()
                this.memberLevel = it.memberLevel.toByte()
                // Filled from the record's experLevel.
                this.monkeyLevel = it.experLevel
                this.charmLevel = it.charmLevel
                this.gender = it.gender
                this.goldNum = NumberFormatUtils.getDoubleNumberLabel(it.goldNum)
                this.birth = it.birth
                this.onlineStatus = it.onlineStatus.toByte()
            }
        }.toList()
    }
}
