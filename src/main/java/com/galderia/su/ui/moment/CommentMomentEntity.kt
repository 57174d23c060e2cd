/*
 * Serializable record of one comment on a moment; toUid and toNick may be null, and isLike is its
 * only mutable field.
 */
package com.galderia.su.ui.moment

import java.io.Serializable

data class CommentMomentEntity(
    val id: Int,
    val type: Int,
    val uid: Long,
    val toUid: Long?,
    val avatar: String,
    var isLike: Int,
    val content: String,
    val nick: String,
    val toNick: String?,
    val createTime: Long,
) : Serializable {

    override fun toString(): String {
        // Quotes avatar, content and nick, but not the nullable toNick.
        return "CommentMomentEntity(id=$id, type=$type, uid=$uid, toUid=$toUid, avatar='$avatar', isLike=$isLike, content='$content', nick='$nick', toNick=$toNick, createTime=$createTime)"
    }
}
