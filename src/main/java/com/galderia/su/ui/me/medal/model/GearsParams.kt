/*
 * Carries one medal's data with the name and description each in three language variants; getName
 * and getDesc hand the three to ViewHelper.pickLocalizedText and return an empty string when it
 * yields null.
 */
package com.galderia.su.ui.me.medal.model

import com.renlabex.live.utils.ViewHelper
import java.io.Serializable

/**
 * Every property is a var, so the data class's equals and hashCode change when a field is
 * reassigned.
 */
data class GearsParams(
        var medalId: Int,
        var uid: Long,

        var medalName: String,
        var medalNameEn: String,
        var medalNameAr: String,

        var medalDesc: String,
        var medalDescEn: String,
        var medalDescAr: String,
        var imageUrl: String,

        var invalidImage: String,

        var vggUrl: String,

        var pagUrl: String,

        var gross: Int,

        var upgradeCondition: Int
) : Serializable {
    /**
     * 获取本地化的勋章描述（中文、英文、阿拉伯语三选一）
     */
    fun getDesc(): String = ViewHelper.pickLocalizedText(medalDesc, medalDescEn, medalDescAr) ?: ""

    /**
     * 获取本地化的勋章名称（中文、英文、阿拉伯语三选一）
     */
    fun getName(): String = ViewHelper.pickLocalizedText(medalName, medalNameEn, medalNameAr) ?: ""
}
