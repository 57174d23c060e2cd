/*
 * Wraps a list of rank entries in one serializable object.
 */
package com.renlabex.live.data.bean

import java.io.Serializable

data class RankDelegateBean(
 var rankList:List<RankDataBean>
):Serializable
