package com.vm

import androidx.lifecycle.f0
import com.renlabex.framework.extentions.httpFlow
import com.renlabex.framework.extentions.next
import com.renlabex.framework.extentions.nextResult
import com.renlabex.framework.extentions.nextWithData
import com.renlabex.framework.extentions.orZero
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.base.BaseViewModel
import com.torsabex.bean.BeanProfileCard
import api.ApiRepository
import nc.MessageBus
import uc.LoadingDialogUtil

class PropertyVm : BaseViewModel() {

    /**
     * Both fetch methods write here, so whichever response arrives last replaces the list.
     */
    val profileCards = f0<List<BeanProfileCard>>()

    // 赠送资料卡消息
    val sendCardMessage = f0<String>()

    // 购买资料卡消息
    val buyCardMessage = f0<String>()

    fun fetchMyProfileCardList() {
        launch {
            val cardDataFlow = httpFlow { ApiRepository.getUserInfoCards() }
            cardDataFlow.nextResult {
                profileCards.n(it.data)
            }
        }
    }

    fun fetchProfileCardList(){
        launch {
            val cardDataFlow = httpFlow { ApiRepository.getInfoCards() }
            cardDataFlow.nextWithData {
                profileCards.n(it.data)
            }
        }
    }

    fun sendCard(cardId: Long, targetUid: Long) {
        launch {
            LoadingDialogUtil.show()
            val sendCardFlow = httpFlow {
                ApiRepository.giveInfoCard(cardId, targetUid)
            }
            // Both callbacks dismiss the loading dialog; removing either leaves it showing on that
            // path. The empty message signals completion only.
            sendCardFlow.next(
                onError = {
                    ToastUtil.showToast(errorMessage)
                    LoadingDialogUtil.dismiss()
                },
                onComplete = {
                    LoadingDialogUtil.dismiss()
                    sendCardMessage.n("")
                }
            )
        }
    }

    /**
     * When isWearing is true, -1 is sent instead of the card id, so cardId is ignored and may be
     * null.
     */
    fun wearProfileCard(cardId: Long?, isWearing: Boolean) {
        launch {
            val wearFlow = httpFlow {
                // 已佩戴时传 -1
                ApiRepository.useInfoCard(if(isWearing) -1 else cardId.orZero())
            }
            wearFlow.nextWithData {
                // Success only posts an empty string on the "ON_PROFILE_CARD_WEARING_CHANGE"
                // channel; listeners elsewhere must refresh themselves.
                MessageBus.getDefault().with<String>("ON_PROFILE_CARD_WEARING_CHANGE").post("")
            }
        }
    }

    // 购买卡片
    fun buyCard(cardId: Long) {
        launch {
            LoadingDialogUtil.show()
            val buyCardFlow = httpFlow {
                ApiRepository.payWithInfoCard(cardId)
            }
            // Same dialog handling as sendCard.
            buyCardFlow.next(
                onError = {
                    ToastUtil.showToast(errorMessage)
                    LoadingDialogUtil.dismiss()
                },
                onComplete = {
                    LoadingDialogUtil.dismiss()
                    buyCardMessage.n("")
                }
            )
        }
    }
}
