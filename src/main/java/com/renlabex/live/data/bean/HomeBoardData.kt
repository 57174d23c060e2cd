/*
 * Holds a billboard list and a separate top entry; both may be null.
 */
package com.renlabex.live.data.bean

import java.io.Serializable

data class HomeBoardData(var list: List<HomeBillboardTopBean>? = null,var top:HomeBillboardTopBean? = null): Serializable
