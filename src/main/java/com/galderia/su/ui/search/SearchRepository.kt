/*
 * Sends one search request per call and reports the outcome through the caller's LiveData.
 * listType 0 calls the room search endpoint and any other value calls user search, both with the
 * common default params plus page, size and key. Requests run on the io scheduler and callbacks
 * run on the main thread, where LiveData.setValue is allowed. Success goes to handleResult
 * together with fetchType; a server failure or a thrown error sets an ApiResult with resultType
 * -200.
 */
package com.galderia.su.ui.search

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.live.ui.base.ResponseHandler
import com.torsabex.home.HomeRoom
import app.device.CommonParams
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.net.ApiResult
import app.network.ApiService
import app.network.RetrofitManager
import io.reactivex.schedulers.Schedulers
import io.reactivex.SingleObserver

/**
 * handleResult, getExceptionWithCode and getApiException all come from ResponseHandler.
 */
class SearchRepository() : ResponseHandler() {

    fun searchRooms(listType: Int, page: Int, key: String,
                    resultList: MutableLiveData<List<HomeRoom>>, fetchType: Int,
                    resultBean: MutableLiveData<ApiResult<Any>> ) {
        // The !! throws NullPointerException if the default params are null. The search fields are
        // added on top of whatever entries the map already holds.
        val map = CommonParams.getDefaultParams()!!
        // Sent as a decimal string; page 3 becomes "3".
        map.put("pageNum", page.toString() + "")
        // Every request asks for 20 items per page.
        map.put("pageSize", "20")
        map.put("key", key)

        if (listType == 0) {
            // subscribeOn moves the network call off the main thread, and observeOn brings the
            // callbacks back to it so setValue below does not throw.
            RetrofitManager.getService(ApiService::class.java!!).searchRooms(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleObserver<ServiceResult<List<HomeRoom>>> {

                        override fun onSuccess(result: ServiceResult<List<HomeRoom>>) {
                            // The full generic response type is passed through a TypeToken
                            // subclass because type arguments are erased at runtime. This runs
                            // before isSuccess and getData are read.
                            result.decryptEnvelope(object : TypeToken<ServiceResult<List<HomeRoom>>>() {

                            }.type)
                            // A server-side failure carries an exception built from the response
                            // code, and -200 sends the fragment's first load into its
                            // error-with-retry branch.
                            if (result.isSuccess) {
                                handleResult(fetchType, result.getData(), resultList, resultBean)
                            } else {
                                // -200 表示请求失败
                                resultBean.setValue(ApiResult(
                                        exception =getExceptionWithCode(result.getCode()),
                                        resultType = -200)
                                )
                            }
                        }

                        // Network or parsing errors are wrapped by getApiException and reported
                        // with the same -200 code as server failures.
                        override fun onError(e: Throwable) {
                            resultBean.setValue(ApiResult(
                                    exception =getApiException(e),
                                    resultType =  -200,
                                    data = "sffa"
                            )
                            )
                        }

                        override fun onSubscribe(d: Disposable) {
                        }
                    })
        } else {
            // Any listType other than 0 calls searchUsers with the same params. The response is
            // parsed as the same list type and handled the same way.
            RetrofitManager.getService(ApiService::class.java!!).searchUsers(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleObserver<ServiceResult<List<HomeRoom>>> {

                        // Decoding happens first here too, before success is checked.
                        override fun onSuccess(result: ServiceResult<List<HomeRoom>>) {
                            result.decryptEnvelope(object : TypeToken<ServiceResult<List<HomeRoom>>>() {
                            }.type)

                            if (result.isSuccess) {
                                handleResult(fetchType, result.getData(), resultList, resultBean)
                            } else {
                                resultBean.setValue(
                                        ApiResult(
                                                exception =getExceptionWithCode(result.getCode()),
                                                resultType = -200)
                                )
                            }
                        }

                        // Same failure report as the room branch, so the fragment cannot tell
                        // which search failed.
                        override fun onError(e: Throwable) {
                            resultBean.setValue(
                                    ApiResult(
                                            exception =getApiException(e),
                                            resultType = -200,
                                            data = "sffa")
                            )
                        }

                        override fun onSubscribe(d: Disposable) {
                        }
                    })
        }
    }
}
