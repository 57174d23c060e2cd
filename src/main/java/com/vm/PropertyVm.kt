/*
 * Loads profile card lists and sends give, buy and wear requests for cards, exposing the results
 * through LiveData. Each method launches a coroutine in the view model scope, wraps one repository
 * call in httpFlow, and handles the outcome with next or nextWithData. Both fetch methods write
 * into the same profileCards, so whichever response arrives last replaces the list. Give and buy
 * show a loading dialog first, dismiss it on both the error and success paths, and signal success
 * by setting an empty string on their message LiveData.
 */
package com.vm

import androidx.lifecycle.MutableLiveData
import com.renlabex.framework.extentions.httpFlow
import com.renlabex.framework.extentions.next
import com.renlabex.framework.extentions.nextWithData
import com.renlabex.framework.extentions.orZero
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.base.BaseViewModel
import com.torsabex.bean.BeanProfileCard
import api.WsApiRepository
import com.renlabex.framework.util.liveeventbus.LiveEventBus
import uc.LoadingDialogUtil

class PropertyVm : BaseViewModel() {

    /**
     * Shared by the owned-card and full-card fetches; observers see the list from whichever of
     * them completed most recently.
     */
    val profileCards = MutableLiveData<List<BeanProfileCard>>()

    // 赠送资料卡消息
    val sendCardMessage = MutableLiveData<String>()

    // 购买资料卡消息
    val buyCardMessage = MutableLiveData<String>()

    fun fetchMyProfileCardList() {
        launchInViewModelScope {
            val cardDataFlow = httpFlow { WsApiRepository.getUserInfoCards() }
            cardDataFlow.next {
                profileCards.setValue(it.data)
            }
        }
    }

    fun fetchProfileCardList(){
        launchInViewModelScope {
            val cardDataFlow = httpFlow { WsApiRepository.getInfoCards() }
            cardDataFlow.nextWithData {
                profileCards.setValue(it.data)
            }
        }
    }

    /**
     * On failure the error message is shown as a toast. Because success always sets the same empty
     * string, observers of sendCardMessage should react to the emission itself rather than its
     * value.
     */
    fun sendCard(cardId: Long, targetUid: Long) {
        launchInViewModelScope {
            LoadingDialogUtil.show()
            val sendCardFlow = httpFlow {
                WsApiRepository.giveInfoCard(cardId, targetUid)
            }
            sendCardFlow.next(
                errorCallback = {
                    ToastUtil.showToast(it.errorMessage)
                    LoadingDialogUtil.dismiss()
                },
                onSuccess = {
                    LoadingDialogUtil.dismiss()
                    sendCardMessage.setValue("")
                }
            )
        }
    }

    fun wearProfileCard(cardId: Long?, isWearing: Boolean) {
        launchInViewModelScope {
            val wearFlow = httpFlow {
                // 已佩戴时传 -1
                WsApiRepository.useInfoCard(if(isWearing) -1 else cardId.orZero())
            }
            wearFlow.nextWithData {
                // The change is broadcast on the event bus instead of a LiveData on this view
                // model, so any listener registered for this key can react; the payload is empty.
                LiveEventBus.get().with("ON_PROFILE_CARD_WEARING_CHANGE").post("")
            }
        }
    }

    // 购买卡片
    fun buyCard(cardId: Long) {
        // Follows the same pattern as sendCard: the dialog is dismissed on both the error and
        // success callbacks before buyCardMessage is set.
        launchInViewModelScope {
            LoadingDialogUtil.show()
            val buyCardFlow = httpFlow {
                WsApiRepository.payWithInfoCard(cardId)
            }
            buyCardFlow.next(
                errorCallback = {
                    ToastUtil.showToast(it.errorMessage)
                    LoadingDialogUtil.dismiss()
                },
                onSuccess = {
                    LoadingDialogUtil.dismiss()
                    buyCardMessage.setValue("")
                }
            )
        }
    }
}
