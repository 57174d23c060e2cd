/*
 * Pairs a count with a mutable list of tracks; nothing checks them against each other.
 */
package com.torsabex.player.bean

import java.io.Serializable

data class MusicOnlineData(
        var count: Int,
        var list: MutableList<MusicInfo>
):Serializable
