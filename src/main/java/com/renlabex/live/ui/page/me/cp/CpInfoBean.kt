/*
 * Holds one couple entry as the couple list shows it: both users' ids, nicknames and avatars, the
 * level, and ready-made text for days together, remark, experience and removal countdown.
 * fromRequests copies each request bean field by field into these display values.
 */
package com.renlabex.live.ui.page.me.cp

import com.renlabex.live.data.bean.CPInfoBeanReq
import com.galderia.su.utils.NumberFormatUtils
import java.io.Serializable

class CpInfoBean : Serializable {
    var cpId: Int = 0
    var uidLeft: Long? = null
    var uidRight: Long? = null
    var nickLeft: String? = null
    var nickRight: String? = null
    var avatarLeft: String? = null
    var avatarRight: String? = null
    var loveDay: String? = null
    var loveDesc: String? = null
    var loveValue: String? = null
    var cpLevel: Int = 0
    /**
     * Null or empty means no removal countdown is running, and the list row then shows days
     * together instead of this text.
     */
    var removeCpTime: String? = null
    var removeCpKeepTime: String? = null

    companion object {
        /**
         * A null input gives null and an empty list gives an empty list; day counts become plain
         * text and experience becomes a formatted label.
         */
        fun fromRequests(requests: List<CPInfoBeanReq>?): List<CpInfoBean>? {
            return requests?.map { request ->
                CpInfoBean().apply {
                    cpId = request.id
                    uidLeft = request.leftUid.toLong()
                    uidRight = request.rightUid.toLong()
                    nickLeft = request.leftName
                    nickRight = request.rightName
                    avatarLeft = request.leftAvatar
                    avatarRight = request.rightAvatar
                    cpLevel = request.level
                    loveDay = request.dateDiff.toString()
                    loveDesc = request.remark
                    loveValue = NumberFormatUtils.formatTotalCountNumberLabel(request.cpExperience)
                    removeCpTime = request.countDownDesc
                    removeCpKeepTime = request.coupleLiftTime
                }
            }?.toList()

        }
    }
}
