/*
 * Runs the room PK network calls and hands each outcome to a LiveData supplied by the caller.
 * Every request starts from CommonParams default parameters and adds room or user ids. It calls
 * ApiService through RetrofitManager on the io scheduler and observes on the Android main thread,
 * so every LiveData.value write in the callbacks runs on the main thread. Each response goes
 * through decryptEnvelope with its full generic type before any field is read. Depending on the
 * method, failures go to the constructor's errorLiveData, to a toast, or into the caller's
 * LiveData.
 */
package com.renlabex.live.ui.page.room.pk

import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers
import com.google.gson.reflect.TypeToken
import com.linkedaudio.channel.R
import com.renlabex.client.libcommon.net.rxnet.RxNetClient
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.LiveApplication
import com.renlabex.live.data.bean.room.RoomPkInfoBean
import com.renlabex.live.data.bean.room.RoomPkListBean
import com.renlabex.live.data.bean.room.RoomPkWinBean
import com.renlabex.live.http.ApiException
import com.renlabex.live.ui.base.ResponseHandler
import com.torsabex.UriProvider
import com.torsabex.gift.GiftInfo
import com.torsabex.gift.GiftServiceImpl
import com.torsabex.manager.AvRoomDataManager
import com.torsabex.room.bean.RoomInfo
import app.device.CommonParams
import io.reactivex.disposables.Disposable
import com.renlabex.framework.util.liveeventbus.liveevent.LiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import app.network.ApiService
import app.network.RetrofitManager
import io.reactivex.SingleObserver

/**
 * Only loadPkLists writes to errorLiveData; the ResponseHandler base supplies getApiException and
 * getExceptionWithCode.
 */
class RoomPkRepository(val errorLiveData: MutableLiveData<ApiException>) : ResponseHandler() {
    /**
     * 同意pk
     */
    fun acceptPk(acceptResult:MutableLiveData<ServiceResult<Any>>,item:RoomPkInfoBean){
        val params = CommonParams.getDefaultParams()
        params["createRoomUid"] = item.creatorRoomUid.toString()
        // The receiver is the room the user is in now; if no room is current, reciveRoomUid is
        // left out and the request is still sent.
        val currentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo
        currentRoomInfo?.let {
            params["reciveRoomUid"] = it.uid.toString()
        }
        RetrofitManager.getService(ApiService::class.java)
            .receivePk(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<Any>> {
                override fun onSuccess(result: ServiceResult<Any>) {
                    // The anonymous TypeToken subclass keeps the generic ServiceResult<Any> type
                    // at runtime, which a plain class literal would erase.
                    result.decryptEnvelope(object : TypeToken<ServiceResult<Any>>() {}.type)
                    // The caller gets the result before any toast, whether or not it succeeded.
                    acceptResult.value = result
                    if(result.isSuccess){
                        // The success toast is the creator's nickname placed between two string
                        // resources.
                        ToastUtil.showToast(LiveApplication.getInstance().getString(R.string.accept_pk_01)+item.creatorNick+LiveApplication.getInstance().getString(R.string.accept_pk_02))
                    }else{
                        ToastUtil.showErrorToast(result.message)
                    }
                }
                override fun onError(e: Throwable) {
                    // On a transport error there is only a toast; acceptResult is not updated.
                    ToastUtil.showErrorToast(getApiException(e).errorMessage)
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }
    /**
     * 我要PK
     */
    fun createPk(createResult:LiveEvent<ServiceResult<Any>>,pkDuration:String){
        val params = CommonParams.getDefaultParams()
        // pkDuration is sent exactly as passed; the creating room is the current room, and the key
        // is omitted when there is none.
        params["pkDuration"] = pkDuration
        val currentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo
        currentRoomInfo?.let {
            params["createRoomUid"] = it.uid.toString()
        }
        RetrofitManager.getService(ApiService::class.java)
            .createRoomPk(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<Any>> {
                override fun onSuccess(result: ServiceResult<Any>) {
                    result.decryptEnvelope(object : TypeToken<ServiceResult<Any>>() {}.type)
                    createResult.value = result

                }
                override fun onError(e: Throwable) {
                    // The error becomes a ServiceResult with the mapped error code and the message
                    // "error", so createResult observers receive failures as well as successes.
                    var result = ServiceResult<Any>(getApiException(e).errorCode,"error")
                    createResult.value = result
                }
                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    /**
     * 加载礼物列表
     */
    fun loadGiftList(gifts: MutableLiveData<List<GiftInfo>>) {
        // The list comes from a new GiftServiceImpl and is set with value on the calling thread,
        // so this must run on the main thread.
        gifts.value = GiftServiceImpl().giftListInfo
    }
    /**
     * 加载Pk列表
     */
    fun loadPkLists(
        winList: MutableLiveData<List<RoomPkWinBean>>,
        showWait: MutableLiveData<List<RoomPkInfoBean>>,
        allWait: MutableLiveData<List<RoomPkInfoBean>>,
        onGon: MutableLiveData<List<RoomPkInfoBean>>,
        showMoreWait: MutableLiveData<Boolean>,
    ) {
        // Only the default parameters are sent, and the hall response carries the win, waiting and
        // ongoing lists together.
        val params = CommonParams.getDefaultParams()
        RetrofitManager.getService(ApiService::class.java).getRoomPkHall(params).subscribeOn(
            Schedulers.io()
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<RoomPkListBean>> {
                override fun onSuccess(result: ServiceResult<RoomPkListBean>) {
                    result.decryptEnvelope(object :
                        TypeToken<ServiceResult<RoomPkListBean>>() {}.type)
                    if (result.isSuccess && result.data != null) {
                        result.data?.let {
                            winList.value = it.winList
                            allWait.value = it.waitingList
                            onGon.value = it.ongoingList
                        }
                    } else {
                        // A success flag with no data counts as a failure and is reported with
                        // code 100 and the server's message.
                        errorLiveData.value = getExceptionWithCode(
                            100,
                            result.message
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    // Errors from the call are mapped by getApiException and posted to the shared
                    // errorLiveData.
                    errorLiveData.value = getApiException(e)
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    /**
     * 加载pk冠军
     */
    fun loadWinList(
        winList: MutableLiveData<List<RoomPkWinBean>>
    ) {
        val params = CommonParams.getDefaultParams()
        RetrofitManager.getService(ApiService::class.java)
            .getRoomPkWinList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<List<RoomPkWinBean>>> {
                override fun onSuccess(result: ServiceResult<List<RoomPkWinBean>>) {
                    result.decryptEnvelope(
                        object : TypeToken<ServiceResult<List<RoomPkWinBean>>>() {}.type
                    )
                    // winList changes only on success with non-null data; failures and errors
                    // leave its previous value in place.
                    if (result.isSuccess) {
                        result.data?.let {winList.value=it }

                    }

                }

                override fun onError(e: Throwable) {
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    /**
     * 查询用户所在的房间
     */
    fun checkUserRoom(uid:String,findTaResult:MutableLiveData<String> ) {
        val params = CommonParams.getDefaultParams()
        params["uid"] = uid
        // RxNetClient builds headers for the IM server's /userroom/get path, and they are sent
        // along with the same parameters.
        val requestParams = RxNetClient.getInstance()
            .buildHeaders(UriProvider.IM_SERVER_URL + "/userroom/get", null, params)
        RetrofitManager.getService(ApiService::class.java)
            .getRoomInfo(params, requestParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<RoomInfo>> {
                override fun onSuccess(result: ServiceResult<RoomInfo>) {
                    result.decryptEnvelope(object : TypeToken<ServiceResult<RoomInfo>>() {}.type)
                    if (result.isSuccess && result.data != null){
                        val roomInfo = result.data
                        if (roomInfo!= null){
                            // If the user is in a room, that room's uid is returned. For example,
                            // asking for "123" while room uid is 456 yields "456", while a room
                            // uid of 0 yields "123".
                            if (roomInfo.uid>0){//正在个人房内，返回房间号
                                findTaResult.value =roomInfo.uid.toString()
                                return
                            }
                            //当前不在任何房间内,返回传入的uid
                            findTaResult.value =uid
                        }
                    } else {
                        // Any unsuccessful or empty response falls back to the uid that was asked
                        // about.
                        findTaResult.value = uid
                    }
                }

                override fun onError(e: Throwable) {
                    // On an error only a toast is shown, and findTaResult keeps its previous
                    // value.
                    ToastUtil.showToast(getApiException(e).errorMessage)
                }

                override fun onSubscribe(d: Disposable) {
                }

            })
    }

}
