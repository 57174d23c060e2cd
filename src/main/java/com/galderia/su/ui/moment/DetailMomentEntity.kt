/*
 * Serializable holder pairing an optional moment with its optional comment list.
 */
package com.galderia.su.ui.moment

import java.io.Serializable

data class DetailMomentEntity(
    var moments: MomentEntity?,
    var commentList: MutableList<CommentMomentEntity>?
) : Serializable
