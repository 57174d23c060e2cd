/*
 * Serializable value holding a title, a key, an icon id that defaults to 0 and an optional type.
 */
package com.galderia.su.room.model

import java.io.Serializable

data class BeanRoomFunItem(val title: String, val key: String, val iconId: Int = 0,val type:Int?=null):
    Serializable
