/*
 * Loads medal data from MedalModel and publishes it through LiveData fields for observers to read.
 * Each load method passes MedalModel an anonymous callback. On success the callback writes the
 * payload into its LiveData. On failure or error it writes null and, where a message exists, shows
 * a toast. loadMedals and loadAllMedals both fill medalData first and then copy each category list
 * out of it, while removeMedals reports through the inherited listLiveData by wrapping the outcome
 * in an ApiResult.
 */
package com.galderia.su.ui.me.medal.model

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.renlabex.client.libcommon.net.rxnet.RxNetClient
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.base.BaseViewModel
import com.renlabex.live.ui.base.ResponseHandler
import io.reactivex.disposables.Disposable
import app.net.ApiResult
import io.reactivex.SingleObserver

class MedalViewModel : BaseViewModel() {

    /**
     * Holds only the subscription of the latest loadMedal request, so a newer call can cancel one
     * that is still pending.
     */
    private var disposable: Disposable? = null
    private val tag = MedalViewModel::class.java.simpleName
    /**
     * Turns exceptions from removeMedals into the exception carried by its ApiResult.
     */
    private val errorHelper = ResponseHandler()

    /**
     * Holds the whole response of the last loadMedals or loadAllMedals call, or null after a
     * failed one; both methods write here.
     */
    val medalData = MutableLiveData<TData>()
    val medalAllData = MutableLiveData<MedalAll>()
    val userAdornMedals = MutableLiveData<MutableList<Medal>>()
    val singleMedal = MutableLiveData<Medal>()

    val achievementMedals = MutableLiveData<MutableList<Medal>>()
    val activityMedals = MutableLiveData<MutableList<Medal>>()
    val honorMedals = MutableLiveData<MutableList<Medal>>()
    val specialMedals = MutableLiveData<MutableList<Medal>>()

    /**
     * Cancels a still-running earlier request first, so an older response cannot overwrite
     * singleMedal after a newer request has started.
     */
    fun loadMedal(medalId: String){
        if (disposable != null && !disposable!!.isDisposed()) {
            disposable!!.dispose()
        }
        MedalModel.getInstanceLazy().requestMedal(medalId,object : SingleObserver<ServiceResult<Medal>> {
            override fun onSuccess(serviceResult: ServiceResult<Medal>) {
                // Receives the ServiceResult<Medal> type captured by MedalTypeToken, and runs
                // before isSuccess and data are read.
                serviceResult.decryptEnvelope(MedalTypeToken().getType())
                if (serviceResult.isSuccess && serviceResult.data  != null) {
                    singleMedal.setValue(serviceResult.data as Medal)
                } else {
                    ToastUtil.show(serviceResult.message)
                    singleMedal.setValue(null)
                }
            }

            override fun onError(e: Throwable) {
                singleMedal.setValue(null)
                ToastUtil.show(e.message)
            }

            override fun onSubscribe(d: Disposable) {
                disposable = d
            }
        })
    }

    fun loadMedalAll(medalId: String){
        MedalModel.getInstanceLazy().fetchMedalDetail(medalId,object : RxNetClient.ResponseCallback<ServiceResult<MedalAll>>(){
            override fun onError(exception: Exception?) {
                // Toasts only a non-empty message, but publishes null in every error case.
                if (!TextUtils.isEmpty(exception?.message)) {
                    ToastUtil.show(exception?.message)
                }
                medalAllData.setValue(null)
            }

            override fun onResponse(response: ServiceResult<MedalAll>) {
                if (response.isSuccess && response.getData() != null) {
                    medalAllData.setValue(response.data)
                } else {
                    medalAllData.setValue(null)
                }
            }
        })
    }

    fun loadMedals(){
        MedalModel.getInstanceLazy().fetchMedals(object : RxNetClient.ResponseCallback<ServiceResult<TData>>() {
            override fun onError(exception: Exception?) {
                if (!TextUtils.isEmpty(exception?.message)) {
                    ToastUtil.show(exception?.message)
                }
                medalData.setValue(null)
            }

            override fun onResponse(result: ServiceResult<TData>?) {
                val status = result!!.isSuccess
                if (status && result.data != null){
                    medalData.setValue(result.data as TData)
                    // Each category is copied into a new mutable list; a category absent from the
                    // response becomes null.
                    achievementMedals.setValue((medalData.getValue() as TData).achievementMedal?.toMutableList())
                    activityMedals.setValue((medalData.getValue() as TData).activityMedal?.toMutableList())
                    honorMedals.setValue((medalData.getValue() as TData).honorMedal?.toMutableList())
                    specialMedals.setValue((medalData.getValue() as TData).specialMedal?.toMutableList())
                } else {
                    // Only medalData is cleared here, so the per-category lists keep the values
                    // from the last successful load.
                    medalData.setValue(null)
                }
            }
        })
    }

    fun loadAllMedals(){
        MedalModel.getInstanceLazy().fetchMyMedals(object : RxNetClient.ResponseCallback<ServiceResult<TData>>() {
            override fun onError(exception: Exception?) {
                if (!TextUtils.isEmpty(exception?.message)) {
                    ToastUtil.show(exception?.message)
                }
                medalData.setValue(null)
            }

            override fun onResponse(result: ServiceResult<TData>?) {
                val status = result!!.isSuccess
                if (status && result.data != null){
                    medalData.setValue(result.data as TData)
                    // Unlike loadMedals, this also fills userAdornMedals from the same response.
                    userAdornMedals.setValue((medalData.getValue() as TData).userAdornMedal?.toMutableList())
                    achievementMedals.setValue((medalData.getValue() as TData).achievementMedal?.toMutableList())
                    activityMedals.setValue((medalData.getValue() as TData).activityMedal?.toMutableList())
                    honorMedals.setValue((medalData.getValue() as TData).honorMedal?.toMutableList())
                    specialMedals.setValue((medalData.getValue() as TData).specialMedal?.toMutableList())
                } else {
                    medalData.setValue(null)
                }
            }
        })
    }

    fun removeMedals (medalIds: String){
        MedalModel.getInstanceLazy().saveMyMedals(medalIds,object : RxNetClient.ResponseCallback<ServiceResult<Any>>() {
            override fun onError(e: Exception) {
                // Errors are posted with code -200 and the exception produced by errorHelper.
                listLiveData.setValue(ApiResult(code = -200, exception = errorHelper.getApiException(e)))
            }

            override fun onResponse(response: ServiceResult<Any>) {
                if (response.isSuccess){
                    listLiveData.setValue(ApiResult(data = response.message))
                } else {
                    // A server-side failure is marked by resultType 100 and, like success, carries
                    // the server message as data.
                    listLiveData.setValue(ApiResult(resultType = 100, data = response.message))
                }
            }
        })
    }

    /**
     * Subclassing TypeToken keeps the full generic type ServiceResult<Medal> at runtime, which a
     * plain class reference would lose to type erasure.
     */
    private class MedalTypeToken : TypeToken<ServiceResult<Medal>>()
}
