/*
 * Describes one game entry: its id, name, icon and URLs, type and classification codes, hot value,
 * seqNo and size type.
 */
package com.torsabex.bean

import java.io.Serializable

data class BeanGameInfo(
        var id: Long,
        var name: String,
        var gameIconUrl: String,
        var gameUrl: String,
        var gameType: Int,
        var gameClassify: Int,
        var gameNavigateUrl: String,
        var hot: Int,
        var seqNo: Int,
        var sizeType: Int
) : Serializable
