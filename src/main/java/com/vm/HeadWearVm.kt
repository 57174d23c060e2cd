/*
 * Sends headwear-change requests through WsApiRepository inside the view model scope. Each success
 * posts an empty string to the shared resultLiveData, and a failed result posts nothing.
 */
package com.vm

import androidx.lifecycle.MutableLiveData
import api.WsApiRepository
import com.renlabex.framework.extentions.httpFlow
import com.renlabex.framework.extentions.next
import com.renlabex.framework.util.util.LogUtil
import com.renlabex.live.ui.base.BaseViewModel

class HeadWearVm : BaseViewModel() {
    /**
     * Both methods post the same empty string here, so observers cannot tell which request
     * succeeded.
     */
    val resultLiveData = MutableLiveData<Any>()

    /**
     * 更换头饰
     */
    fun dressHeadWear(headWearId: Long) {
        launchInViewModelScope {
            httpFlow { WsApiRepository.useHeadwear(headWearId) }.next {
                if (it.isSuccess()) {
                    // postValue is safe to call from any thread.
                    resultLiveData.postValue("")
                }
            }
        }
    }

    fun dressWarKingHeadWear(roomId: Long, headWearId: Long) {
        // Logs both ids before the request is launched.
        LogUtil.logWithDefaultTag("战力王头饰 $roomId $headWearId")
        launchInViewModelScope {
            httpFlow {
                WsApiRepository.useKingHeadwear(
                    roomId,
                    headWearId
                )
            }.next {
                if (it.isSuccess()) {
                    resultLiveData.postValue("")
                }
            }
        }
    }
}
