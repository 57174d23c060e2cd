package com.galderia.su.ui.me.medal.model

import android.text.TextUtils
import androidx.lifecycle.f0
import com.google.gson.reflect.TypeToken
import com.renlabex.client.libcommon.net.rxnet.RxNetClient
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.base.BaseViewModel
import com.renlabex.live.ui.base.ResponseHandler
import io.reactivex.disposables.Disposable
import app.net.ApiResult
import ui.ResultObserver

/**
 * Only loadMedal cancels an earlier request; the other loads can overlap and finish in any order.
 */
class MedalViewModel : BaseViewModel() {

    private var disposable: Disposable? = null
    private val tag = MedalViewModel::class.java.simpleName
    private val errorHelper = ResponseHandler()

    val medalData = f0<TData>()
    val medalAllData = f0<MedalAll>()
    val userAdornMedals = f0<MutableList<Medal>>()
    val singleMedal = f0<Medal>()

    val achievementMedals = f0<MutableList<Medal>>()
    val activityMedals = f0<MutableList<Medal>>()
    val honorMedals = f0<MutableList<Medal>>()
    val specialMedals = f0<MutableList<Medal>>()

    fun loadMedal(medalId: String){
        // Cancel the previous single-medal request so a late reply for an older id cannot replace
        // a newer one.
        if (disposable != null && !disposable!!.isDisposed()) {
            disposable!!.dispose()
        }
        MedalModel.getInstanceLazy().requestMedal(medalId,object : ResultObserver<ServiceResult<Medal>>() {
            override fun onSuccess(serviceResult: ServiceResult<Medal>) {
                // Uses the private token so the generic type ServiceResult<Medal> survives
                // erasure.
                serviceResult.isSuccess2(MedalTypeToken().getType())
                if (serviceResult.isSuccess && serviceResult.data  != null) {
                    singleMedal.n(serviceResult.data as Medal)
                } else {
                    ToastUtil.show(serviceResult.message)
                    singleMedal.n(null)
                }
            }

            // Unlike the other loads, this shows the toast even when the message is null or empty.
            override fun onError(e: Throwable) {
                singleMedal.n(null)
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
                // Toast only a non-empty message, but clear the detail either way.
                if (!TextUtils.isEmpty(exception?.message)) {
                    ToastUtil.show(exception?.message)
                }
                medalAllData.n(null)
            }

            override fun onResponse(response: ServiceResult<MedalAll>) {
                if (response.isSuccess && response.getData() != null) {
                    medalAllData.n(response.data)
                } else {
                    medalAllData.n(null)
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
                medalData.n(null)
            }

            // A null result throws here, not in onError.
            override fun onResponse(result: ServiceResult<TData>?) {
                val status = result!!.isSuccess
                // On failure only medalData is reset; the category lists keep whatever values they
                // held before.
                if (status && result.data != null){
                    medalData.n(result.data as TData)
                    // Each category gets its own mutable copy; a missing category passes null, not
                    // an empty list.
                    achievementMedals.n((medalData.f() as TData).achievementMedal?.toMutableList())
                    activityMedals.n((medalData.f() as TData).activityMedal?.toMutableList())
                    honorMedals.n((medalData.f() as TData).honorMedal?.toMutableList())
                    specialMedals.n((medalData.f() as TData).specialMedal?.toMutableList())
                } else {
                    medalData.n(null)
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
                medalData.n(null)
            }

            // Same as loadMedals, but this also fills userAdornMedals, which loadMedals never
            // touches.
            override fun onResponse(result: ServiceResult<TData>?) {
                val status = result!!.isSuccess
                if (status && result.data != null){
                    medalData.n(result.data as TData)
                    userAdornMedals.n((medalData.f() as TData).userAdornMedal?.toMutableList())
                    achievementMedals.n((medalData.f() as TData).achievementMedal?.toMutableList())
                    activityMedals.n((medalData.f() as TData).activityMedal?.toMutableList())
                    honorMedals.n((medalData.f() as TData).honorMedal?.toMutableList())
                    specialMedals.n((medalData.f() as TData).specialMedal?.toMutableList())
                } else {
                    medalData.n(null)
                }
            }
        })
    }

    fun removeMedals (medalIds: String){
        MedalModel.getInstanceLazy().saveMyMedals(medalIds,object : RxNetClient.ResponseCallback<ServiceResult<Any>>() {
            override fun onError(e: Exception) {
                // Code -200 marks a transport failure, so it can be told apart from a server
                // refusal.
                listLiveData.n(ApiResult(code = -200, exception = errorHelper.getApiException(e)))
            }

            override fun onResponse(response: ServiceResult<Any>) {
                if (response.isSuccess){
                    listLiveData.n(ApiResult(message = response.message))
                } else {
                    // Code 100 marks a server refusal; on success no code is given, only the
                    // message.
                    listLiveData.n(ApiResult(code = 100, message = response.message))
                }
            }
        })
    }

    /**
     * Gson keeps a type argument only when it is fixed in a subclass like this one.
     */
    private class MedalTypeToken : TypeToken<ServiceResult<Medal>>()
}
