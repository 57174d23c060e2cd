/*
 * Serializable pair of an integer type code and its action URL.
 */
package com.renlabex.live.data.bean

import java.io.Serializable

data class ActionDataBean(
    var type: Int,
    var actionUrl: String
) : Serializable
