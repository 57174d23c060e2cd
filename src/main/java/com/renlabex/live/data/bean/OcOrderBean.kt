/*
 * Holds one order record with parallel video and audio fields (record id, product id, status code
 * and its description, text), plus uid, gold, duration, client IP and two Long timestamps; no
 * field is nullable or defaulted.
 */
package com.renlabex.live.data.bean

import java.io.Serializable

data class OcOrderBean(

    var videoRecordId: String,

    var videoProdId: Int,

    var videoStatus: Int,

    var videoStatusDesc: String,

    var videoDesc: String,

    var audioRecordId: String,

    var audioProdId: Int,

    var audioStatus: Int,

    var audioStatusDesc: String,

    var audioDesc: String,

    var uid: Long,

    var gold: Long,

    var duration: Int,

    var clientIp: String,

    var createTime: Long,

    var updateTime: Long

) : Serializable
