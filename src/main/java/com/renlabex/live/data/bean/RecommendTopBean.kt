/*
 * Bundles a game people count, an optional top room and action entries.
 */
package com.renlabex.live.data.bean

import com.torsabex.home.HomeRoom
import java.io.Serializable

data class RecommendTopBean(
    var gamePeopleNum:Int,
    var yesRoomTop:HomeRoom?,
    var actionTop:List<ActionDataBean>
):Serializable
