/*
 * Serializable red pack money and count settings, kept as Strings rather than numbers.
 */
package com.galderia.su.room.model

import java.io.Serializable

data class RedPackConfig(
    var money: String,
    var num: String,
    var moneyRoom: String,
    var numRoom: String
) : Serializable
