/*
 * Groups the medal lists of one response by category; any list may be absent.
 */
package com.galderia.su.ui.me.medal.model

import java.io.Serializable

data class TData(

    val activityMedal: List<Medal>? = null,
    val achievementMedal: List<Medal>? = null,
    val honorMedal: List<Medal>? = null,
    val specialMedal: List<Medal>? = null,
    val userAdornMedal: List<Medal>? = null
) : Serializable
