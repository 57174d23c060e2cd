/*
 * Holds a gift picker's observable state: three gift slots, a quantity and the selected index,
 * which is set to 0 on creation.
 */
package com.renlabex.live.ui.page.room.pk

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torsabex.gift.GiftInfo

class GiftViewModel : ViewModel() {

    val giftSlot1 = MutableLiveData<GiftInfo>()
    val giftSlot2 = MutableLiveData<GiftInfo>()
    val giftSlot3 = MutableLiveData<GiftInfo>()
    val quantity = MutableLiveData<Int>()
    val selectedIndex = MutableLiveData<Int>()


    init {
        selectedIndex.value = 0
    }

}
