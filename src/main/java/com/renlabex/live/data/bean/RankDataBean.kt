/*
 * Holds one rank entry, an integer type plus three avatar strings.
 */
package com.renlabex.live.data.bean

import java.io.Serializable

data class RankDataBean(
 var type:Int,
 var avatar1:String,
 var avatar2:String,
 var avatar3:String
):Serializable
