/*
 * Bundles a medal's details with its optional records; fetchMedalDetail returns it.
 */
package com.galderia.su.ui.me.medal.model

import java.io.Serializable

data class MedalAll (
    var medalDetail: Medal,
    var recordList: List<MedalRecord>? = null,
) : Serializable
