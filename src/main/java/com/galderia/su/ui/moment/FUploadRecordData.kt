/*
 * Serializable upload record whose fields all have defaults, so it can be built empty.
 */
package com.galderia.su.ui.moment

import java.io.Serializable

data class FUploadRecordData(
    var filePath: String? = null,
    var duration: Long? = null,
    var url: String? = null,
    var isVideo: Boolean = false,
    var cover: String = "",
    var size: Long = 0,
) : Serializable
