/*
 * Holds the LiveData state of the one-to-one call screen and turns its calls into
 * OneChatRepository requests. Each load or check method validates the id it is given and then
 * passes it on, together with the target uid from targetId where the request needs it and the
 * LiveData that should receive the outcome. The repository fills that LiveData on the main thread.
 * Several requests share one LiveData, such as orderResult and recordInfo, so observers see the
 * answer from whichever call completed last. targetId must hold a value before any method that
 * reads it with !! is called, or a NullPointerException is thrown.
 */
package com.renlabex.live.ui.page.onechat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renlabex.framework.util.LogUtil
import com.renlabex.live.data.bean.OcOrderBean
import com.renlabex.live.ui.base.BaseViewModel
import com.torsabex.user.bean.UserInfo

/**
 * 一对一viewModel
 *
 */
class OneChatViewModel : BaseViewModel() {

    /**
     * Requests go through OneChatRepository, which is given exceptionLiveData. Each call writes its
     * result into the LiveData passed to it.
     */
    private val repository = OneChatRepository(exceptionLiveData)
    /**
     * Written by hangupVideo and hangupAudio and read through hasRecord. It is typed Any? because
     * those repository methods take MutableLiveData<Any?>.
     */
    private val recordResult = MutableLiveData<Any?>()
    private val targetIdLiveData: MutableLiveData<String> = MutableLiveData()
    val targetId: MutableLiveData<String>
        get() = targetIdLiveData

    val loading: MutableLiveData<Boolean> = MutableLiveData()

    val errorMessage: MutableLiveData<String?> = MutableLiveData()

    val refreshSignal = MutableLiveData<Any?>()

    /**
     * Set to true by buyVideoProd or buyAudioProd when a purchase returns an order. Nothing sets
     * it to false.
     */
    val checkResult: MutableLiveData<Boolean?> = MutableLiveData()

    /**
     * Receives true or false from failVideo or checkAudioStatus, including false on a transport
     * error.
     */
    val recordInfo: MutableLiveData<Boolean?> = MutableLiveData()

    val userInfo: MutableLiveData<UserInfo?> = MutableLiveData()

    val orderResult = MutableLiveData<OcOrderBean?>()

    /** The settlement of a hang-up: true once the server closed the call's order, else false. */
    @Suppress("UNCHECKED_CAST")
    val hasRecord: LiveData<Boolean>
        get() = recordResult as LiveData<Boolean>

    /** Shows the call screen's controls (bound to its group). */
    val enabled: MutableLiveData<Boolean> = MutableLiveData()

    /** The call's state line on the call screen. */
    val desc: MutableLiveData<String> = MutableLiveData()

    /**
     * 拉音视频通道
     */
    fun loadChannel(channelCreatorId: String = "", joinAsHost: Boolean = false) {
        // joinAsHost is passed on as the isVideo flag, so true starts the engine in ONE_CHAT_VIDEO
        // mode and false in ONE_CHAT_VOICE. refreshSignal becomes true once the engine has
        // started.
        repository.startRtcEngine(refreshSignal, channelCreatorId, joinAsHost)
    }

    /**
     * 开始视频
     */
    fun loadVideoOrder(videoRecordId: String) {
        // The literal "null" is rejected as well as the empty string, so an id built from a null
        // value, such as "null", sends no request.
        if ("null" != videoRecordId && videoRecordId.isNotEmpty()) {
            repository.acceptVideo(videoRecordId, targetIdLiveData.value!!, orderResult)
        }
    }

    /**
     * 创建视频订单
     */
    fun checkVideoOrder(videoProdId: String,
                        videoRecordId: String,
    ) {
        if ("null" != videoProdId && videoProdId.isNotEmpty()) {
            repository.buyVideoProd(videoProdId, videoRecordId, orderResult, checkResult)
        }
    }

    /**
     * 查询视频记录结束结算
     */
    fun loadVideoRecordResult(videoRecordId: String) {
        // Unlike most load methods, this one has no id guard, so an empty or "null" id is still
        // sent.
        repository.hangupVideo(videoRecordId, targetIdLiveData.value!!, recordResult)
    }

    /**
     * 查询视频记录
     */
    fun loadVideoRecord(videoRecordId: String) {
        if ("null" != videoRecordId && videoRecordId.isNotEmpty()) {
            repository.reportVideoException(videoRecordId, targetIdLiveData.value!!, orderResult)
        }
    }

    /**
     * 查询视频记录
     */
    fun loadVideoRecordInfo(videoRecordId: String) {
        if ("null" != videoRecordId && videoRecordId.isNotEmpty()) {
            repository.failVideo(videoRecordId, targetIdLiveData.value!!, recordInfo)
        }
    }

    /**
     * 查询视频产品
     */
    fun loadVideoProduct(videoProdId: String) {
        if ("null" != videoProdId && videoProdId.isNotEmpty()) {
            // The product id is sent as the orderId of the video order query.
            repository.queryVideoOrder(videoProdId, orderResult)
        }
    }

    /**
     * 开始通话
     */
    fun loadAudioOrder(audioRecordId: String) {
        if ("null" != audioRecordId && audioRecordId.isNotEmpty()) {
            repository.acceptAudio(audioRecordId, targetIdLiveData.value!!, orderResult)
        }
    }

    /**
     * 创建音频订单
     */
    fun checkAudioOrder(audioProdId: String,
                        audioRecordId: String,
    ) {
        if ("null" != audioProdId && audioProdId.isNotEmpty()) {
            repository.buyAudioProd(audioProdId, audioRecordId, orderResult, checkResult)
        }
    }

    /**
     * 查询音频记录结束结算
     */
    fun loadAudioRecordResult(audioRecordId: String) {
        repository.hangupAudio(audioRecordId, targetIdLiveData.value!!, recordResult)
    }

    /**
     * 查询音频记录
     */
    fun loadAudioRecord(audioRecordId: String) {
        if ("null" != audioRecordId && audioRecordId.isNotEmpty()) {
            repository.reportVoiceException(audioRecordId, targetIdLiveData.value!!, orderResult)
        }
    }

    /**
     * 查询音频记录
     */
    fun loadAudioRecordInfo(audioRecordId: String) {
        if ("null" != audioRecordId && audioRecordId.isNotEmpty()) {
            repository.checkAudioStatus(audioRecordId, targetIdLiveData.value!!, recordInfo)
        }
    }

    /**
     * 查询音频订单记录
     */
    fun loadAudioRecordOrder(audioRecordId: String) {
        if ("null" != audioRecordId && audioRecordId.isNotEmpty()) {
            repository.queryAudioOrder(audioRecordId, orderResult)
        }
    }

    /**
     * 查询用户信息
     */
    fun loadUserInfo() {
        if (targetIdLiveData.value.isNullOrEmpty()) {
            LogUtil.debug("fetchUserInfo", "targetId is null=" + targetIdLiveData.value)
            return
        }
        // toLong(10) parses decimal text, so "10086" becomes 10086. Non-numeric text throws
        // NumberFormatException.
        val target = targetIdLiveData.value!!.toLong(10)
        repository.fetchUserInfo(target, this.userInfo)
    }
}
