/*
 * Sends the one-to-one voice and video call order requests and puts their outcomes into LiveData
 * objects that the caller supplies, such as those OneChatViewModel passes in. Most methods build a
 * Retrofit ApiService call, run it on the io scheduler, switch to the main thread, decrypt the
 * ServiceResult envelope and then branch on the server's success flag. Server failures and
 * transport errors become ApiException values through the inherited ResponseHandler helpers and go
 * to the shared errorLiveData, except in fetchUserInfo, which only posts null. startRtcEngine
 * instead posts through RxNetClient to fetch an app id, then starts the ChatMediaManager engine on
 * a channel name it derives.
 */
package com.renlabex.live.ui.page.onechat

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.device.CommonParams
import app.network.ApiService
import api.ApiRepository
import com.google.gson.reflect.TypeToken
import com.renlabex.client.libcommon.net.rxnet.RetrofitFactory
import com.renlabex.client.libcommon.net.rxnet.RxNetClient
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.LogUtil
import com.renlabex.framework.util.config.BasicConfig
import com.renlabex.framework.util.util.NetworkUtil
import com.renlabex.framework.util.util.SafeJson
import com.renlabex.live.data.bean.OcOrderBean
import com.renlabex.live.http.ApiException
import com.renlabex.live.ui.base.ResponseHandler
import com.torsabex.UriProvider
import com.torsabex.auth.IAuthService
import com.torsabex.manager.OneChatEngine.BaseOneChatEngine
import com.torsabex.manager.OneChatEngine.ChatMediaManager
import com.torsabex.manager.OneChatEngine.SignallingManager
import com.torsabex.user.bean.UserInfo
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Wraps the one-to-one call order endpoints. Each call reports back through LiveData objects
 * passed in by the caller. Errors from every method go to the shared errorLiveData. setValue is
 * used throughout, and LiveData only allows it on the main thread, so each chain's
 * observeOn(AndroidSchedulers.mainThread()) step must stay ahead of subscribe.
 */
class OneChatRepository(val errorLiveData: MutableLiveData<ApiException>) : ResponseHandler() {

    /**
     * Simple class name, used as the log tag by startRtcEngine and by the video and voice handlers
     * that log their outcome.
     */
    private val TAG = OneChatRepository::class.java.getSimpleName()

    //-----------------------------------------------------------------音频拨打流程-------------------------------------------------------------------------------------------------------------------------------

    fun checkAudioStatus(audioRecordId: String, targetUid: String, result: MutableLiveData<Boolean?>) {
        // Every RetrofitFactory-based method here calls init() right before create(), except
        // queryAudioOrder and queryVideoOrder, which go straight to create().
        RetrofitFactory.init()
        // The request behind this check is failAudioOrder. result becomes true only when the
        // decrypted result reports success. It becomes false on a server-side failure or a
        // transport error, and each of those also posts an ApiException.
        RetrofitFactory.create(ApiService::class.java)
            .failAudioOrder(audioRecordId, targetUid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<OcOrderBean>> {
                // The Disposable is not kept, so nothing cancels the request and its callbacks run
                // whenever the Single completes. The same holds for every subscription in this
                // class.
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: ServiceResult<OcOrderBean>) {
                    // The anonymous TypeToken subclass keeps the full generic type, which erasure
                    // would otherwise drop. Every success handler passes it to decryptEnvelope before
                    // checking isSuccess.
                    t.decryptEnvelope(object : TypeToken<ServiceResult<OcOrderBean?>?>() {}.getType())
                    if (t.isSuccess()) {
                        result.setValue(true)
                    } else {
                        result.setValue(false)
                        // Here the exception is built from the server's own result code, while
                        // onError builds it from the Throwable through getApiException.
                        errorLiveData.setValue(getExceptionWithCode(t.getCode()))
                    }
                }

                override fun onError(e: Throwable) {
                    // A transport failure also sets result to false, so a caller waiting on result
                    // gets an answer for every outcome. hangupAudio and hangupVideo leave their
                    // result unset in this case.
                    result.setValue(false)
                    errorLiveData.setValue(getApiException(e))
                }
            })
    }

    /**
     * 查询音频通话订单信息
     */
    fun queryAudioOrder(audioRecordId: String, data: MutableLiveData<OcOrderBean?>) {
        // The !! throws a NullPointerException before any request is made if getDefaultParams
        // returns null. The record id is sent in this map under the key orderId.
        val paramMap: MutableMap<String, String> = CommonParams.getDefaultParams()!!
        paramMap.put("orderId", audioRecordId)
        RetrofitFactory.create(ApiService::class.java)
            .getAudioOrder(paramMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<OcOrderBean>> {

                override fun onSuccess(t: ServiceResult<OcOrderBean>) {
                    t.decryptEnvelope(object : TypeToken<ServiceResult<OcOrderBean?>?>() {}.getType())
                    // Both the success flag and non-null data are required. A success response
                    // without data also takes the else branch, so data becomes null and
                    // errorLiveData receives the exception for that response's code.
                    if (t.isSuccess() && t.getData() != null) {
                        data.setValue(t.getData())
                    } else {
                        data.setValue(null)
                        errorLiveData.setValue(getExceptionWithCode(t.getCode()))
                    }
                }

                override fun onError(e: Throwable) {
                    // A transport error leaves data untouched. Only errorLiveData changes, unlike
                    // the server-failure branch, which also posts null.
                    errorLiveData.setValue(getApiException(e))
                }

                override fun onSubscribe(d: Disposable) {

                }
            })
    }

    /**
     * 购买语音礼包
     */
    fun buyAudioProd(audioProdId: String, audioRecordId: String, data: MutableLiveData<OcOrderBean?>, add: MutableLiveData<Boolean?>) {
        RetrofitFactory.init()
        // updateAudioOrder takes the product id first and the record id second. The returned order
        // replaces data, and add signals that the purchase went through.
        RetrofitFactory.create(ApiService::class.java)
            .updateAudioOrder(audioProdId, audioRecordId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<OcOrderBean?>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: ServiceResult<OcOrderBean?>) {
                    t.decryptEnvelope(object : TypeToken<ServiceResult<OcOrderBean?>?>() {}.getType())
                    if (t.isSuccess() && t.getData() != null) {
                        data.setValue(t.getData())
                        // add is only ever written here, and only as true. On a failed purchase no
                        // branch sets it to false, so its observers see no change.
                        add.setValue(true)
                    } else {
                        data.setValue(null)
                        errorLiveData.setValue(getExceptionWithCode(t.getCode()))
                    }
                }

                override fun onError(e: Throwable) {
                    errorLiveData.setValue(getApiException(e))
                }
            })

    }

    /**
     * 主动挂断会话
     */
    fun hangupAudio(audioRecordId: String, targetUid: String, result: MutableLiveData<Any?>) {
        RetrofitFactory.init()
        // finishAudioOrder closes the call's order. result carries true or false as a plain Any?,
        // which OneChatViewModel reads back as Boolean through hasRecord.
        RetrofitFactory.create(ApiService::class.java)
            .finishAudioOrder(audioRecordId, targetUid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<Any?>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: ServiceResult<Any?>) {
                    t.decryptEnvelope(object : TypeToken<ServiceResult<Any?>?>() {}.getType())
                    if (t.isSuccess()) {
                        result.setValue(true)
                    } else {
                        result.setValue(false)
                        errorLiveData.setValue(getExceptionWithCode(t.getCode()))
                    }
                }

                override fun onError(e: Throwable) {
                    // On a transport error result is not written, so it keeps its earlier value or
                    // stays unset.
                    errorLiveData.setValue(getApiException(e))
                }
            })
    }

    //------------------------------------------------------------------视频拨打流程---------------------------------------------------------------------------------------------------------------------------------
    /**
     * 查询用户信息
     */
    fun fetchUserInfo(queryUid: Long, userInfo: MutableLiveData<UserInfo?>) {
        if (queryUid <= 0) {
            userInfo.setValue(null)
        }
        val paramMap: MutableMap<String, String> = CommonParams.getDefaultParams()!!
        // The uid is sent as its decimal text, so 10086 becomes "10086".
        paramMap.put("queryUid", "" + queryUid)
            // The headers are computed from the full URL and the same paramMap that is sent with
            // the request. Any parameter must therefore be in the map before this call to be
            // covered by the headers.
            val urlSign: Map<String, String> =  com.renlabex.client.libcommon.net.rxnet.RxNetClient.getInstance().buildHeaders(
                com.torsabex.UriProvider.IM_SERVER_URL + "/user/v3/get", null,
                paramMap
            )
            ApiRepository.getInstance().getApi().getUserInfo(paramMap, urlSign)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<UserInfo?>> {
                override fun onSuccess(t: ServiceResult<UserInfo?>) {
                    t.decryptEnvelope(object : TypeToken<ServiceResult<UserInfo?>?>() {}.getType())
                    // Success is judged by comparing the code with ServiceResult.SUCCESS and
                    // requiring data. Every failure, including a transport error, only sets
                    // userInfo to null and never touches errorLiveData.
                    if (t.getCode() == ServiceResult.SUCCESS && t.getData() != null) {
                        userInfo.setValue(t.getData())
                    } else {
                        userInfo.setValue(null)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    userInfo.setValue(null)
                }
            })
    }

    /**
     * 初始化通话引擎参数
     */
    fun startRtcEngine(result: MutableLiveData<Any?>, channelCreatorId: String, isVideo: Boolean) {
        // The caller's own uid serves both as the channel key when no creator is given and as the
        // engine uid passed to startEngine.
        val currentUid: Long = ServiceManager.getService(IAuthService::class.java)
            .getCurrentUid()
        var channelName: String = ""
        // With an empty creator id, the channel name is derived from the current uid with the flag
        // false. Otherwise it comes from the creator's uid with the flag true, so both sides of a
        // call can resolve the same name from the creator's id.
        if (channelCreatorId.isEmpty()) {
            channelName = ChatMediaManager.get().getChannelName(currentUid, false)
        } else {
            // toLong throws NumberFormatException if the creator id is not a decimal number; "abc"
            // fails before any request is sent.
            channelName = ChatMediaManager.get().getChannelName(channelCreatorId.toLong(), true)
        }
        val params: MutableMap<String, String> = CommonParams.getDefaultParams()!!
        // The derived channel name is sent as roomId, and the response's data field is read as the
        // engine app id.
        params.put("roomId", channelName)
        LogUtil.debug(TAG, "startArgoEngine ---> uid --->" + currentUid + "，roomId=" + channelName)

        if (!NetworkUtil.isConnected(BasicConfig.INSTANCE.getAppContext())) {
            errorLiveData.setValue(getApiException(Throwable("414")))
        }
            val finalChannelName: String? = channelName
        RxNetClient.getInstance().post(com.torsabex.UriProvider.getRoomAgoraKey(), params,
            object : RxNetClient.ResponseCallback<SafeJson?>() {
                // Both failure paths in this callback post the same ApiException, built from
                // Throwable("414"). Observers therefore cannot tell a request error from a
                // response without data.
                override fun onError(e: Exception) {
                    errorLiveData.setValue(getApiException(Throwable("414")))
                }

                override fun onResponse(response: SafeJson?) {
                    // Only a non-null response whose data field is present counts.
                    // getStringOrEmpty then yields the app id as a string.
                    if (response != null && !response.isNull("data")) {
                        val appId: String = response.getStringOrEmpty("data")
                        LogUtil.info(TAG, "initRtcEngine ---> onResponse --->")
                        val chatMediaManager: ChatMediaManager = ChatMediaManager.get()
                        // The video or voice mode is set on the shared ChatMediaManager before
                        // startEngine is called with the app id and channel.
                        chatMediaManager.setVov(if (isVideo) BaseOneChatEngine.VovMode.ONE_CHAT_VIDEO else BaseOneChatEngine.VovMode.ONE_CHAT_VOICE)
                        // toInt keeps only the low 32 bits of the uid: 4294967297L becomes 1, and
                        // 2147483648L becomes -2147483648.
                        chatMediaManager.startEngine(appId, finalChannelName, null, currentUid.toInt())
                        // result becomes true only after startEngine has returned. No branch here
                        // writes false.
                        result.setValue(true)
                    } else {
                        errorLiveData.setValue(getApiException(Throwable("414")))
                    }
                }
            })
    }

    /**
     * 接受视频通话连接
     */
    fun acceptVideo(videoRecordId: String, targetUid: String, data: MutableLiveData<OcOrderBean?>) {
        RetrofitFactory.init()
        // acceptVideoOrder answers an incoming video call. The returned order goes to data, which
        // OneChatViewModel shares as orderResult.
        RetrofitFactory.create(ApiService::class.java)
            .acceptVideoOrder(videoRecordId, targetUid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<OcOrderBean?>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(t: ServiceResult<OcOrderBean?>) {
                    LogUtil.info(TAG, "videoAccept net success")
                    t.decryptEnvelope(object : TypeToken<ServiceResult<OcOrderBean?>?>() {}.getType())
                    if (t.isSuccess() && t.getData() != null) {
                        data.setValue(t.getData())
                    } else {
                        data.setValue(null)
                        errorLiveData.setValue(getExceptionWithCode(t.getCode()))
                    }
                }

                override fun onError(e: Throwable) {
                    errorLiveData.setValue(getApiException(e))
                    LogUtil.info(TAG, "videoAccept net onError")
                }
            })
    }

    /**
     * 异常调用上报接口
     */
    fun reportVideoException(videoRecordId: String, targetUid: String, data: MutableLiveData<OcOrderBean?>) {
        RetrofitFactory.init()
        RetrofitFactory.create(ApiService::class.java)
            .reportVideoOrderException(videoRecordId, targetUid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<OcOrderBean?>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: ServiceResult<OcOrderBean?>) {
                    LogUtil.info(TAG, "videoException net success")
                    t.decryptEnvelope(object : TypeToken<ServiceResult<OcOrderBean?>?>() {}.getType())
                    // This report never writes data, whatever the outcome. Only a failure shows
                    // up, through errorLiveData.
                    if (!t.isSuccess()) {
                        errorLiveData.setValue(getExceptionWithCode(t.getCode()))
                    }
                }

                override fun onError(e: Throwable) {
                    errorLiveData.setValue(getApiException(e))
                    LogUtil.info(TAG, "videoException net onError")
                }
            })
    }

    /**
     * 关闭视频会话
     */
    fun failVideo(videoRecordId: String, targetUid: String, result: MutableLiveData<Boolean?>) {
        RetrofitFactory.init()
        // failVideoOrder closes the video call's order. result follows the same true/false rules
        // as checkAudioStatus, including false on a transport error.
        RetrofitFactory.create(ApiService::class.java)
            .failVideoOrder(videoRecordId, targetUid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<OcOrderBean?>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: ServiceResult<OcOrderBean?>) {
                    LogUtil.info(TAG, "videoFail net success")
                    t.decryptEnvelope(object : TypeToken<ServiceResult<OcOrderBean?>?>() {}.getType())
                    if (t.isSuccess()) {
                        result.setValue(true)
                    } else {
                        result.setValue(false)
                        errorLiveData.setValue(getExceptionWithCode(t.getCode()))
                    }
                }

                override fun onError(e: Throwable) {
                    result.setValue(false)
                    errorLiveData.setValue(getApiException(e))
                    LogUtil.info(TAG, "videoFail net onError")
                }
            })
    }

    /**
     * 查询视频通话订单信息
     */
    fun queryVideoOrder(videoRecordId: String, data: MutableLiveData<OcOrderBean?>) {
        val paramMap: MutableMap<String, String> = CommonParams.getDefaultParams()!!
        paramMap.put("orderId", videoRecordId)
        // The id travels as orderId in the default parameter map. As in queryAudioOrder, data
        // becomes null on any server-side failure but is left untouched on a transport error.
        RetrofitFactory.create(ApiService::class.java)
            .getVideoCallOrder(paramMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<OcOrderBean?>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: ServiceResult<OcOrderBean?>) {
                    LogUtil.info(TAG, "videoQuery net success")
                    t.decryptEnvelope(object : TypeToken<ServiceResult<OcOrderBean?>?>() {}.getType())
                    if (t.isSuccess() && t.getData() != null) {
                        data.setValue(t.getData())
                    } else {
                        data.setValue(null)
                        errorLiveData.setValue(getExceptionWithCode(t.getCode()))
                    }
                }

                override fun onError(e: Throwable) {
                    errorLiveData.setValue(getApiException(e))
                    LogUtil.info(TAG, "videoQuery net onError")
                }
            })
    }

    /**
     * 接受语音通话连接
     */
    fun acceptAudio(audioRecordId: String, targetUid: String, data: MutableLiveData<OcOrderBean?>) {
        RetrofitFactory.init()
        // acceptAudioOrder answers an incoming voice call. It follows the same data and error
        // rules as acceptVideo.
        RetrofitFactory.create(ApiService::class.java)
            .acceptAudioOrder(audioRecordId, targetUid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<OcOrderBean?>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: ServiceResult<OcOrderBean?>) {
                    t.decryptEnvelope(object : TypeToken<ServiceResult<OcOrderBean?>?>() {}.getType())
                    if (t.isSuccess() && t.getData() != null) {
                        data.setValue(t.getData())
                    } else {
                        data.setValue(null)
                        errorLiveData.setValue(getExceptionWithCode(t.getCode()))
                    }
                }

                override fun onError(e: Throwable) {
                    errorLiveData.setValue(getApiException(e))
                }
            })
    }

    /**
     * 异常调用上报接口
     */
    fun reportVoiceException(audioRecordId: String, targetUid: String, data: MutableLiveData<OcOrderBean?>) {
        RetrofitFactory.init()
        RetrofitFactory.create(ApiService::class.java)
            .reportAudioOrderException(audioRecordId, targetUid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<OcOrderBean?>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: ServiceResult<OcOrderBean?>) {
                    t.decryptEnvelope(object : TypeToken<ServiceResult<OcOrderBean?>?>() {}.getType())
                    LogUtil.info(TAG, "voiceException net success")
                    // As with reportVideoException, data is never written. Only a failure or
                    // transport error reaches errorLiveData.
                    if (!t.isSuccess()) {
                        errorLiveData.setValue(getExceptionWithCode(t.getCode()))
                    }
                }

                override fun onError(e: Throwable) {
                    errorLiveData.setValue(getApiException(e))
                    LogUtil.info(TAG, "voiceException net onError")
                }
            })
    }

    /**
     * 购买视频礼包
     */
    fun buyVideoProd(videoProdId: String, videoRecordId: String, data: MutableLiveData<OcOrderBean?>, add: MutableLiveData<Boolean?>) {
        RetrofitFactory.init()
        RetrofitFactory.create(ApiService::class.java)
            .updateVideoOrder(videoProdId, videoRecordId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<OcOrderBean?>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: ServiceResult<OcOrderBean?>) {
                    t.decryptEnvelope(object : TypeToken<ServiceResult<OcOrderBean?>?>() {}.getType())
                    if (t.isSuccess() && t.getData() != null) {
                        data.setValue(t.getData())
                        // As in buyAudioProd, add is set only to true and only when an order comes
                        // back.
                        add.setValue(true)
                    } else {
                        data.setValue(null)
                        errorLiveData.setValue(getExceptionWithCode(t.getCode()))
                    }
                }

                override fun onError(e: Throwable) {
                    errorLiveData.setValue(getApiException(e))
                }
            })
    }

    /**
     * 主动挂断会话
     */
    fun hangupVideo(videoRecordId: String, targetUid: String, result: MutableLiveData<Any?>) {
        RetrofitFactory.init()
        // finishVideoOrder closes the video call's order. A transport error leaves result unset,
        // exactly as in hangupAudio.
        RetrofitFactory.create(ApiService::class.java)
            .finishVideoOrder(videoRecordId, targetUid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<Any?>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(t: ServiceResult<Any?>) {
                    t.decryptEnvelope(object : TypeToken<ServiceResult<Any?>?>() {}.getType())
                    if (t.isSuccess()) {
                        result.setValue(true)
                    } else {
                        result.setValue(false)
                        errorLiveData.setValue(getExceptionWithCode(t.getCode()))
                    }
                }

                override fun onError(e: Throwable) {
                    errorLiveData.setValue(getApiException(e))
                }
            })
    }

    companion object {
        /** Run once at app start: from then on incoming call invitations reach the app. */
        @JvmStatic
        fun init(context: Context) {
            // The observer is registered on the SignallingManager singleton with the flag true.
            SignallingManager.get().registerObserver(true)
        }
    }
}
