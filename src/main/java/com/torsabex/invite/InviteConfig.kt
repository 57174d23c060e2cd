/*
 * Carries invite reward settings, where the data class gives value equality and Serializable lets
 * it travel in Intent extras.
 */
package com.torsabex.invite

data class InviteConfig(var awardImgEn: String //en语言样式
                        , var awardImgAr: String //ar语言样式
                        , var awardGold: Int //邀请奖励总金额
                        , var awardGoldFirst: Int //首次邀请奖励金额
                        , var awardGoldSecond: Int //非首次邀请奖励金额
                        , var awardFirstRate: Int //充值(首充)获得金额百分比
                        , var awardRate: Int //充值(非首充)获得金额百分比
):java.io.Serializable
