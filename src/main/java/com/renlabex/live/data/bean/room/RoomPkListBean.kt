/*
 * Groups PK records by state: waiting and ongoing as RoomPkInfoBean, wins as RoomPkWinBean.
 */
package com.renlabex.live.data.bean.room

import java.io.Serializable

data class RoomPkListBean(
    var waitingList: List<RoomPkInfoBean>,
    var winList: List<RoomPkWinBean>,
    var ongoingList: List<RoomPkInfoBean>
) : Serializable
