/*
 * A serializable data record holding one message's sender, room, gift, target, level, winner and
 * support fields, with its text stored once per language. getTranslatedContent picks the text
 * matching MyBaseUtils.getLanguageCode(), and toString renders only a subset of the fields.
 */
package com.torsabex.room

import com.renlabex.framework.util.MyBaseUtils
import com.torsabex.bean.annotation.BrabeZaWinner

import java.io.Serializable

/**
 * Every property has a default, so Kotlin also gives the JVM a no-argument constructor. Most
 * fields are nullable, so readers must handle null even where the default is 0 or "".
 */
data class MsgWorld(
    var type: Int = 0,
    var subType: Int = 0,
    var nick: String? = null,
    var avatar: String? = null,
    var uid: Long? = 0L,
    var roomUid: Long? = 0L,
    var roomTitle: String? = "",
    var num:Int?=0,
    var imgUrl:String?=null,
    var round: Int? = 0,
    var giftNum: Int? = 0,
    var targetAvatar: String? = null,
    var targetNick: String? = null,
    var targetUid: Long? = 0L,
    var gold: Long? = 0L,
    var memberLevel: Int? = 0,
    var cpLevel: Int? = 0,
    var winUid: Long? = 0,
    var content: String? = null,
    var contentEn: String? = null,
    var contentAr: String? = null,
    var contentTr: String? = null,
    var contentTh: String? = null,

    var mvpUid: Long =0L,

    @BrabeZaWinner
    var win: Int = 0,

    var kingSupportUid: Long? = null,
    var kingSupportNick: String? = null,
    var kingSupportHeadWearUrl: String? = null,
    var kingSupportRoom: String? = null
) : Serializable {

    /**
     * 用于显示消息的content，默认为contentEn，
     * 根据设备的语言选择相关内容，为空时回退到contentEn
     */
    fun getTranslatedContent(): String? {
        // Only "tr", "ar" and "th" pick a localized field; any other value returned by
        // MyBaseUtils.getLanguageCode() uses contentEn.
        val content =  when (MyBaseUtils.getLanguageCode()) {
            "tr" -> contentTr
            "ar" -> contentAr
            "th" -> contentTh
            else -> contentEn
        }
        // isNullOrEmpty treats null and "" alike. For example, with language "ar" and contentAr =
        // "", the result is contentEn, which may itself be null.
        return if (content.isNullOrEmpty()) contentEn else content
    }

    /**
     * The override prints only some fields: it leaves out roomTitle, round, giftNum, the
     * translated texts, mvpUid, win and the king-support fields, and it shows the raw content
     * field.
     */
    override fun toString(): String {
        return "MsgWorld(type=$type, subType=$subType, nick=$nick, avatar=$avatar, uid=$uid, roomUid=$roomUid, num=$num, imgUrl=$imgUrl, targetAvatar=$targetAvatar, targetNick=$targetNick, targetUid=$targetUid, gold=$gold, memberLevel=$memberLevel, cpLevel=$cpLevel, winUid=$winUid, content=$content)"
    }
}
