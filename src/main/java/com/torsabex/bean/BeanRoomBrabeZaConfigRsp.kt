package com.torsabex.bean

import com.renlabex.framework.extentions.orEmptyList
import com.renlabex.framework.extentions.orZero
import com.torsabex.bean.annotation.BrabeZaStatus

// 房间 team pk 配置
data class BeanRoomBrabeZaConfigRsp(val nothing: Int = 0) {

    /**
     * Body properties are outside equals, hashCode, toString and copy, so instances with equal
     * nothing compare equal.
     */
    var pkRecordId: Long = 0
        get() = field.orZero()
    var pkDuration: Int = 0
        get() = field.orZero()

    // 对应pk进阶，时间显示灰底透明，如果没有值默认是不透明
    var kingSupportConfigValue = 0
    var criticalEndSecond: Int? = null //倒计时最低时间，时间显示红底透明
    var criticalStartSecond: Int? = null //倒计时最高时间，时间显示红底不透明

    var time: List<String> = listOf() // 10 9 8 7 6 5 4 3 2 1 0
        get() = field.orEmptyList()

    /**
     * A plain Int holding a BrabeZaStatus value, which the compiler does not check.
     */
    @BrabeZaStatus
    var pkStatus = 0
        get() = field.orZero()

    /**
     * 支持值转换汇率：
    0自定义价值 非0 支持该值等于1钻
     */
    var scoreRate: Int? = null
}
