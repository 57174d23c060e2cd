/*
 * Holds one track's details as supplied by the caller. keyId, tagSel and isInPlayerList default to
 * 0, false and false when not given.
 */
package com.torsabex.player.bean

import java.io.Serializable

data class MusicInfo(
        var id: String,
        var musicName: String,
        var musicAuthor: String,
        var avatar: String,
        var uploadName: String,
        var musicUrl: String,
        var musicTime: Long,

        var keyId: Long = 0, //本地DB存储时的主键
        var tagSel: Boolean = false, //本地播放选中标识

        var isInPlayerList: Boolean = false  //是否已存在播放列表的标识
):Serializable
