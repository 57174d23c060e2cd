package com.renlabex.live.ui.page.room.pk

import androidx.lifecycle.f0
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.live.data.bean.room.RoomPkGiftBean
import com.renlabex.live.data.bean.room.RoomPkInfoBean
import com.renlabex.live.data.bean.room.RoomPkWinBean
import com.renlabex.live.ui.base.BaseViewModel
import livedata.EventLiveData

class PkViewModel : BaseViewModel() {

    // Live data containers
    val pkWinners = f0<List<RoomPkWinBean>>()
    val pkRecords = f0<List<RoomPkInfoBean>>()
    val pkInvites = f0<List<RoomPkInfoBean>>()
    val pkHistory = f0<List<RoomPkInfoBean>>()
    val pkRanking = f0<List<RoomPkInfoBean>>()

    // UI state indicators
    val pkLoading = f0<Boolean>()
    val pkRefreshing = f0<Boolean>()
    val giftResult = f0<ServiceResult<RoomPkGiftBean>>()
    val actionResult = f0<ServiceResult<Any>>()

    // Status display
    val pkStatusText = f0<String>()

    /**
     * Shares the base exceptionLiveData with the repository.
     */
    private val repository = RoomPkRepository(exceptionLiveData)

    /**
     * startPk reports through this event, not actionResult, so the two have separate observers.
     */
    val pkStartEvent = EventLiveData<ServiceResult<Any>>()

    fun invitePk(item: RoomPkInfoBean) {
        repository.acceptPk(actionResult, item)
    }

    fun startPk(pkTime: String) {
        repository.createPk(pkStartEvent, pkTime)
    }

    fun loadPkLists() {
        // One call fills winners, records, invites, history and pkLoading. pkRanking and
        // pkRefreshing are not passed.
        repository.loadPkLists(pkWinners, pkRecords, pkInvites, pkHistory, pkLoading)
    }

    fun loadWinners() {
        repository.loadWinList(pkWinners)
    }

    fun loadPkStatus(uid: String) {
        // The result is written to pkStatusText.
        repository.checkUserRoom(uid, pkStatusText)
    }
}
