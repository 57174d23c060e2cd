/*
 * Sends the medal network requests from one shared MedalModel instance. requestMedal goes through
 * ApiRepository with RxJava, running on an IO thread and delivering to the main thread. The fetch
 * and save methods instead build a map from the default common parameters plus the auth service's
 * ticket and current uid. They add any medal-specific key and hand the map, with an endpoint from
 * UriProvider, to RxNetClient, whose callback receives the result. The singleton itself is the
 * only state kept.
 */
package com.galderia.su.ui.me.medal.model

import api.ApiRepository
import app.device.CommonParams
import com.renlabex.client.libcommon.net.rxnet.RxNetClient
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.framework.service.ServiceManager
import com.torsabex.UriProvider
import com.torsabex.auth.IAuthService
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.SingleObserver

import kotlin.LazyThreadSafetyMode

/**
 * 勋章里面的model
 */
class MedalModel private constructor() {

    companion object {
        /**
         * The instance is created on first access, and the synchronized lazy mode makes concurrent
         * first calls share one instance.
         */
        val instance: MedalModel by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            MedalModel()
        }

        @JvmStatic
        fun getInstanceLazy(): MedalModel = instance
    }

    /**
     * The observer gets both success and error on the main thread, because observeOn comes after
     * subscribeOn.
     */
    fun requestMedal(medalId: String, singleCallBack: SingleObserver<ServiceResult<Medal>>) {

        ApiRepository.getInstance().activateMedal(medalId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(singleCallBack)
    }

    /**
     * 获取所有勋章墙列表信息。
     */
    fun <T> fetchMedals(myCallBack:
        RxNetClient.ResponseCallback<ServiceResult<T>>) {
        // The !! throws NullPointerException if the default parameters come back null, before any
        // request is sent.
        val map = CommonParams.getDefaultParams()!!
        map.put("ticket",
            ServiceManager.get<IAuthService>(
                IAuthService::class.java
            ).getTicket())
        // Concatenating with an empty string turns the numeric uid into the String the map
        // expects.
        map.put("uid",
            "" + ServiceManager.get<IAuthService>(
                IAuthService::class.java
            ).getCurrentUid())
        RxNetClient.getInstance().request(UriProvider.getMedal(), map, myCallBack)
    }

    /***
     * 获取个人勋章列表
     */
    fun <T> fetchMyMedals(myCallBack:
        RxNetClient.ResponseCallback<ServiceResult<T>>) {
        val map = CommonParams.getDefaultParams()!!
        map.put("ticket",
            ServiceManager.get<IAuthService>(
                IAuthService::class.java
            )
                .getTicket())
        map.put("uid",
            "" + ServiceManager.get<IAuthService>(
                IAuthService::class.java
            )
                .getCurrentUid())
        RxNetClient.getInstance().request(UriProvider.getMyMedal(), map, myCallBack)
    }

    /**
     * 获取勋章详细
     */
    fun fetchMedalDetail(medalId: String, myCallBack:
        RxNetClient.ResponseCallback<ServiceResult<MedalAll>>) {
        val map: MutableMap<String, String> = CommonParams.getDefaultParams()!!
        map["ticket"] = ServiceManager.get(IAuthService::class.java).ticket
        map["uid"] =
            "" + ServiceManager.get(IAuthService::class.java).currentUid
        map["medalId"] = medalId
        RxNetClient.getInstance().request(UriProvider.getDetail(), map, myCallBack)
    }

    /**
     * 更新个人勋章墙。
     */
    fun saveMyMedals(medalIds: String, myCallBack: RxNetClient.ResponseCallback<ServiceResult<Any>>) {
        val map: MutableMap<String, String> = CommonParams.getDefaultParams()!!
        map["ticket"] =
            ServiceManager.get(IAuthService::class.java).ticket
        map["uid"] =
            "" + ServiceManager.get(IAuthService::class.java).currentUid
        // medalIds goes out as a single string, in whatever format the caller built.
        map["medalIds"] = medalIds
        RxNetClient.getInstance().request(UriProvider.getSaveMyMedal(), map, myCallBack)
    }
}
