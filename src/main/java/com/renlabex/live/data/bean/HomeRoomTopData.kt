/*
 * Groups room activities, country entries and tag tabs into one Serializable holder whose lists
 * all default to null.
 */
package com.renlabex.live.data.bean

import com.renlabex.live.ui.page.activity.bean.RoomActivityBean
import com.torsabex.home.CountryInfo
import com.torsabex.home.TabInfo
import java.io.Serializable

/**
 * Every list is nullable, so readers must handle a missing list separately from an empty one.
 */
data class HomeRoomTopData(

    var roomActivitys: MutableList<RoomActivityBean>? = null,

    var countryList: MutableList<CountryInfo>? = null,

    var roomTagList: MutableList<TabInfo>? = null

) : Serializable
