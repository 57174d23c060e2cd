package com.renlabex.live.data.bean.room

/**
 * One row of the room settings list: type 0 is a switch (isSelect is its state), type 1 an action
 * row; id names the setting in the click callback.
 */
data class RoomSettingItemBean(
    var id: String,
    var title: String,
    var isSelect: Boolean,
    var type: Int
)
