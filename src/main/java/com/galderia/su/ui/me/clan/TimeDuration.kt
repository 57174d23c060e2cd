/*
 * A labelled time span given by Long start and end values.
 */
package com.galderia.su.ui.me.clan

import java.io.Serializable

data class TimeDuration(
    var timeDesc: String,
    var startTime: Long,
    var endTime: Long
) : Serializable
