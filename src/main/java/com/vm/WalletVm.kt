/*
 * Loads the user's wallet data from WsApiRepository and exposes it through the purseInfo LiveData.
 */
package com.vm

import androidx.lifecycle.MutableLiveData
import api.WsApiRepository
import com.renlabex.framework.extentions.httpFlow
import com.renlabex.framework.extentions.nextWithData
import com.renlabex.live.ui.base.BaseViewModel
import com.torsabex.bean.BeanPurseInfo

class WalletVm : BaseViewModel() {
    val purseInfo = MutableLiveData<BeanPurseInfo>()

    fun fetchPurseInfo() {
        launchInViewModelScope {
            httpFlow {
                WsApiRepository.getPurseInfo()
            }.nextWithData {
                // postValue hands the result to the main thread, so several quick posts may reach
                // observers only as the latest one.
                purseInfo.postValue(it.data)
            }
        }
    }

}
