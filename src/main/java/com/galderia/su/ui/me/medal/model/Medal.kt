/*
 * Holds one medal's data with its name and description in three languages, plus optional fields
 * for gears, upgrades and links. getName and getDesc each pass one trio to a shared helper, which
 * picks the text returned.
 */
package com.galderia.su.ui.me.medal.model

import com.renlabex.live.utils.ViewHelper

import java.io.Serializable

/**
 * The nullable fields default to null when the constructor call leaves them out.
 */
data class Medal(
    var medalId: Int,
    var uid: Long,

    var medalName: String,
    var medalNameEn: String, // 英文
    var medalNameAr: String, // 阿拉伯文

    var medalDesc: String,
    var medalDescEn: String, // 英文描述
    var medalDescAr: String, // 阿拉伯文描述

    var medalSource: Int,
    var imageUrl: String,
    var adornSeq: String? = null,
    var gears: Int? = null,
    var gross: Int? = null,
    var skipUrl: String? = null,
    var activityStatus: Int? = null,
    var upgradeConditions: String? = null,
    var upgradeCondition: Int? = null,
    var gearsParams: List<GearsParams>? = null,
) : Serializable {

    /**
     * Passes the base, English and Arabic names, in that order, to pickLocalizedText, which
     * decides which one is returned.
     */
    fun getName(): String? {
        return ViewHelper.pickLocalizedText(medalName, medalNameEn, medalNameAr)
    }

    fun getDesc(): String? {
        return ViewHelper.pickLocalizedText(medalDesc, medalDescEn, medalDescAr)
    }
}
