/*
 * Holds the LiveData for the PK screens and forwards each request to a RoomPkRepository, passing
 * in the holders it should fill. Every public method is a one-line pass-through, so results reach
 * the UI only through the LiveData handed to the repository. The PK start result goes to a
 * LiveEvent, while other results use MutableLiveData.
 */
package com.renlabex.live.ui.page.room.pk

import androidx.lifecycle.MutableLiveData
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.live.data.bean.room.RoomPkGiftBean
import com.renlabex.live.data.bean.room.RoomPkInfoBean
import com.renlabex.live.data.bean.room.RoomPkWinBean
import com.renlabex.live.ui.base.BaseViewModel
import com.renlabex.framework.util.liveeventbus.liveevent.LiveEvent

class PkViewModel : BaseViewModel() {

    // Live data containers
    val pkWinners = MutableLiveData<List<RoomPkWinBean>>()
    val pkRecords = MutableLiveData<List<RoomPkInfoBean>>()
    val pkInvites = MutableLiveData<List<RoomPkInfoBean>>()
    val pkHistory = MutableLiveData<List<RoomPkInfoBean>>()
    val pkRanking = MutableLiveData<List<RoomPkInfoBean>>()

    // UI state indicators
    val pkLoading = MutableLiveData<Boolean>()
    val pkRefreshing = MutableLiveData<Boolean>()
    val giftResult = MutableLiveData<ServiceResult<RoomPkGiftBean>>()
    val actionResult = MutableLiveData<ServiceResult<Any>>()

    // Status display
    val pkStatusText = MutableLiveData<String>()

    /**
     * Built with the base view model's exceptionLiveData so the repository's calls can report
     * errors into it.
     */
    private val repository = RoomPkRepository(exceptionLiveData)

    val pkStartEvent = LiveEvent<ServiceResult<Any>>()

    /**
     * Passes the item to acceptPk, with actionResult receiving the outcome.
     */
    fun invitePk(item: RoomPkInfoBean) {
        repository.acceptPk(actionResult, item)
    }

    fun startPk(pkTime: String) {
        repository.createPk(pkStartEvent, pkTime)
    }

    fun loadPkLists() {
        // One call fills winners, records, invites and history, and drives pkLoading; pkRanking is
        // not passed here.
        repository.loadPkLists(pkWinners, pkRecords, pkInvites, pkHistory, pkLoading)
    }

    fun loadWinners() {
        repository.loadWinList(pkWinners)
    }

    fun loadPkStatus(uid: String) {
        repository.checkUserRoom(uid, pkStatusText)
    }
}
