/*
 * Carries one home data result: a page number, hot and listed rooms, three banner lists, wealth,
 * charm, room and agency rank tops, broadcast entries and two yesterday rooms.
 */
package com.renlabex.live.data.bean

import com.torsabex.home.BannerInfo
import com.torsabex.home.HomeRoom
import java.io.Serializable

/**
 * Every field but gamePeopleNum is nullable and defaults to null; gamePeopleNum is never null and
 * defaults to 1.
 */
data class HomeDataBean(
    var pageNum: Int? = null,
    var hotRooms: MutableList<HomeRoom>? = null,
    var listRoom: MutableList<HomeRoom>? = null,
    var banners: MutableList<BannerInfo>? = null,
    var wealthRankTop: MutableList<HomeRankTopBean>? = null,
    var charmRankTop: MutableList<HomeRankTopBean>? = null,
    var roomRankTop: MutableList<HomeRankTopBean>? = null,
    var agencyRankTop: MutableList<HomeClanTopBean>? = null,
    var broadcastList: MutableList<HomeBillboardTopBean>? = null,
    var topBanners: MutableList<BannerInfo>? = null,
    var midBanners: MutableList<BannerInfo>? = null,
    var yesterdayRoomTop: HomeRoom? = null,
    var yesterdayRoomRecommand: HomeRoom? = null,
    var gamePeopleNum:Int = 1,
) : Serializable
