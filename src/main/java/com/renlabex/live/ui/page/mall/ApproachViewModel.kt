/*
 * Holds the mall screen's state and passes user actions to ApproachRepository. The screen puts the
 * chosen item into selectedApproach or giftApproach, and the buy and give methods read those
 * values when called. List data and purchase results come back through the LiveData the repository
 * is given.
 */
package com.renlabex.live.ui.page.mall

import androidx.lifecycle.MutableLiveData
import com.renlabex.live.data.bean.BuyApproachBean
import com.renlabex.live.http.ApiException
import com.renlabex.live.ui.base.BaseViewModel

class ApproachViewModel : BaseViewModel() {

    private var pagedListLiveData: MutableLiveData<List<ApproachItem?>> =
        MutableLiveData<List<ApproachItem?>>()

    val approachList = MutableLiveData<List<ApproachItem>>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val selectedApproach = MutableLiveData<ApproachItem>()
    val giftApproach = MutableLiveData<ApproachItem>()
    val buyResult = MutableLiveData<BuyApproachBean?>()
    val errorLiveData = MutableLiveData<ApiException?>()

    /**
     * List errors and status go to the exceptionLiveData and statusLiveData inherited from
     * BaseViewModel. Purchase errors go to errorLiveData instead.
     */
    private val repository: ApproachRepository = ApproachRepository(
                exceptionLiveData,
                statusLiveData)

    fun loadApproaches(pageNum: Int, isUserList: Boolean,requestType: Int = 1000) {
        repository.loadApproaches(pageNum, isUserList,requestType, approachList)
    }

    fun buySelectedApproach() {
        // With nothing selected, the id string becomes "null".
        repository.buyApproach(selectedApproach.value?.approachId.toString(), buyResult, errorLiveData)
    }

    fun giveApproach(type: Int) {
        // With no gift item set, -1 is sent as the id.
        val id = giftApproach.value?.approachId ?: -1
        repository.giveApproach(type,id)
    }
}
