/*
 * Holds a promotion status marked with the Yes1No0 annotation, plus optional create and end times.
 */
package com.torsabex.bean

import com.torsabex.bean.annotation.Yes1No0

data class BeanNewUserRechargePromotion(
        @Yes1No0
        var status: Int,
        var createTime: Long?,
        var endTime: Long?
)
