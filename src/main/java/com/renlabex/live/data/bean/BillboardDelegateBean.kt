/*
 * Wraps the billboard broadcast entries as one Serializable item.
 */
package com.renlabex.live.data.bean

import java.io.Serializable

data class BillboardDelegateBean(
    var broadcastList: List<HomeBillboardTopBean>
) : Serializable
