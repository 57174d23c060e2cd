/*
 * Serializable pair of a match status code and a room uid.
 */
package com.galderia.su.room.model

import java.io.Serializable

data class GameMatchBean(
    var status: Int,
    var roomUid: Long,
): Serializable
