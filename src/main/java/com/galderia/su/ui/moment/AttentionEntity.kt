/*
 * Serializable holder for optional, mutable lists of topics and moments.
 */
package com.galderia.su.ui.moment

import java.io.Serializable

data class AttentionEntity(
    var topicList: MutableList<TopicData>?,
    var momentsList:  MutableList<MomentEntity>?
) : Serializable
