/*
 * Exposes the PK screen's state as LiveData and loads gifts through a RoomPkRepository that
 * reports failures into the inherited exceptionLiveData.
 */
package com.renlabex.live.ui.page.room.pk

import androidx.lifecycle.MutableLiveData
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.live.ui.base.BaseViewModel
import com.torsabex.gift.GiftInfo
import com.renlabex.framework.util.liveeventbus.liveevent.LiveEvent

class PkViewModel2:BaseViewModel() {
    val showMoreWaitLive = MutableLiveData<Boolean>()
    val findTaResultLive = MutableLiveData<String>()
    val giftListLive = MutableLiveData<List<GiftInfo>>()
    val createResultLive = LiveEvent<ServiceResult<Any>>()
    private val pkRepository = RoomPkRepository(exceptionLiveData)

    /**
     * Fills giftListLive on the calling thread, so call it from the main thread.
     */
    fun loadGifts() {
        pkRepository.loadGiftList(giftListLive)
    }
}
