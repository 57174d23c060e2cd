/*
 * Serializable holder for mic days, mic minutes, gold and diamond totals.
 */
package com.galderia.su.ui.me.clan

import java.io.Serializable

data class DurationData(
    var micDay: Int,
    var micMinutes: Long,
    var gold: Long,
    var diamond: Double
) : Serializable
