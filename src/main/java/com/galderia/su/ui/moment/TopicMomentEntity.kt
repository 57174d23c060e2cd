package com.galderia.su.ui.moment

import java.io.Serializable

/**话题中动态实体*/
data class TopicMomentEntity(
    var isLike: Int?,
    var topic: TopicData?,
    var momentsList: MutableList<MomentEntity>?
) : Serializable
