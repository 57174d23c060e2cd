/*
 * Same shape as OcCheckBean, but the order is carried as videoOrder.
 */
package com.renlabex.live.data.bean

import model.ChatFeeItem
import java.io.Serializable

data class OcVideoCheckBean(

    var prodList: MutableList<ChatFeeItem>,

    var videoOrder: OcOrderBean,

    var status: Int,

): Serializable
