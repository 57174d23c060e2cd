/*
 * Wraps the banner list as one Serializable item.
 */
package com.renlabex.live.data.bean

import com.torsabex.home.BannerInfo
import java.io.Serializable

data class BannerDelegateBean(
    var banners: List<BannerInfo>
) : Serializable
