/*
 * Mutable data holder pairing a uid with three nullable URLs.
 */
package com.torsabex.bean

data class BeanUpdateHeadWear(
    var uid: Long?,
    var picUrl: String?,
    var pagUrl: String?,
    var vggUrl: String?,
)
