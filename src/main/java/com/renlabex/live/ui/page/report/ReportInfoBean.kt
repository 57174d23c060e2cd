/*
 * Serializable report reason with numeric id, display text and selection flag.
 */
package com.renlabex.live.ui.page.report

import java.io.Serializable

data class ReportInfoBean(
    var id:Int,
    var desc:String,
    var isSelect:Boolean
) : Serializable
