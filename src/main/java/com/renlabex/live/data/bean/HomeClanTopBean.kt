/*
 * Holds one agency-rank entry of HomeDataBean: union number, name, image and creator id.
 */
package com.renlabex.live.data.bean

import java.io.Serializable

data class HomeClanTopBean(
    var id: Long? = null,
    var unionErbanNo: Long? = null,
    var unionName: String? = null,
    var unionImage: String? = null,
    var createUid: Long? = null
) : Serializable
