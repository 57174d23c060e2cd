/*
 * Groups room activity, country and room lists into one Serializable value; each list defaults to
 * null rather than empty.
 */
package com.renlabex.live.data.bean

import com.renlabex.live.ui.page.activity.bean.RoomActivityBean
import com.torsabex.home.CountryInfo
import com.torsabex.home.HomeRoom
import java.io.Serializable

data class HomeClassifyData(
    var roomActivitys: MutableList<RoomActivityBean>? = null,
    var countryList: MutableList<CountryInfo>? = null,
    var rooms: MutableList<HomeRoom>? = null
):Serializable
