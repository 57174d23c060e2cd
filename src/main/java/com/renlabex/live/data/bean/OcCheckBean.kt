/*
 * Pairs a fee product list with an audio order and a status code.
 */
package com.renlabex.live.data.bean

import model.ChatFeeItem
import java.io.Serializable

data class OcCheckBean(

    var prodList: MutableList<ChatFeeItem>,

    var audioOrder: OcOrderBean,

    var status: Int,

) : Serializable
