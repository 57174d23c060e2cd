package com.vm

import androidx.lifecycle.f0
import api.WsApiRepository
import com.renlabex.framework.extentions.httpFlow
import com.renlabex.framework.extentions.next
import com.renlabex.framework.util.util.LogUtil
import com.renlabex.live.ui.base.BaseViewModel

class HeadWearVm : BaseViewModel() {
    val resultLiveData = f0<Any>()

    /**
     * 更换头饰
     */
    fun dressHeadWear(headWearId: Long) {
        launch {
            httpFlow { WsApiRepository.instance.useHeadwear(headWearId) }.next {
                if (it.isSuccess()) {
                    // Only a successful response posts here, and the payload is always an empty
                    // string, so observers get no value on failure.
                    resultLiveData.l("")
                }
            }
        }
    }

    fun dressWarKingHeadWear(roomId: Long, headWearId: Long) {
        LogUtil.d("战力王头饰 $roomId $headWearId")
        launch {
            httpFlow {
                WsApiRepository.instance.useKingHeadwear(
                    roomId,
                    headWearId
                )
            }.next {
                // Shares resultLiveData with dressHeadWear, so observers cannot tell which call
                // succeeded.
                if (it.isSuccess()) {
                    resultLiveData.l("")
                }
            }
        }
    }
}
