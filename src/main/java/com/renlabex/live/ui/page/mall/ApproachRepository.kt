/*
 * Runs the mall's network requests: buying an approach, loading paged approach lists, and giving
 * or using an item. Each request takes the default common params, adds its own fields, builds
 * signed headers from the endpoint path and those params, and calls the Retrofit ApiService on the
 * io scheduler. Purchases and list loads come back on the main thread to nested SingleObserver
 * callbacks. These decrypt the response envelope, then write into LiveData. List results go
 * through the inherited ResponseHandler helpers.
 */
package com.renlabex.live.ui.page.mall

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.renlabex.client.libcommon.net.rxnet.RxNetClient
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.live.data.bean.ApproachBean
import com.renlabex.live.data.bean.BuyApproachBean
import com.renlabex.live.data.bean.member.ValidityInfoBen
import com.renlabex.live.http.ApiException
import com.renlabex.live.ui.base.ResponseHandler
import com.torsabex.UriProvider
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.network.ApiService
import app.network.RetrofitManager
import app.device.CommonParams
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * errorLiveData receives list-load failures. resultLiveData is handed to the handleNormal,
 * handleRefresh and handleLoadMore helpers. Purchases report through the LiveData passed to
 * buyApproach instead.
 */
class ApproachRepository constructor
(private val errorLiveData: MutableLiveData<ApiException>,
 private val resultLiveData: MutableLiveData<Int>)
    : ResponseHandler() {

    fun buyApproach(approachId: String, result: MutableLiveData<BuyApproachBean?>,
                    errorResult: MutableLiveData<ApiException?>) {
        // Throws if the default params come back null. The same map is then filled and signed.
        val params = CommonParams.getDefaultParams()!!
        params.put("approachId", approachId)
        params.put("type", "1")
        // The headers are built from the endpoint path and the params already added, so every
        // request field must be put in before this call.
        val sign = RxNetClient.getInstance().buildHeaders(UriProvider.IM_SERVER_URL + "/approach/purse",null,params)
        val service = RetrofitManager.getService(ApiService::class.java)
        // Results switch to the main thread because the callbacks use LiveData.setValue, which
        // must run there.
        service.getApproachPurse(params, headers = sign!!).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApproachPurseCallback(result, errorResult, this))

    }

    // Sends pageNum as text with a fixed page size of 100. isUserList chooses the user's list
    // endpoint over the general one. requestType is carried into the callback to pick how the list
    // is merged.
    fun loadApproaches(pageNum: Int, isUserList: Boolean,requestType: Int, currentList: MutableLiveData<List<ApproachItem>>) {
        val params = CommonParams.getDefaultParams()!!
        params.put("pageNum", "" + pageNum)
        params.put("pageSize", "100")
        val service: Single<ServiceResult<List<ApproachBean>>>
        if (isUserList) {
            val sign = RxNetClient.getInstance().buildHeaders(UriProvider.IM_SERVER_URL + "/approach/user/list",null,params)
            service = RetrofitManager.getService(ApiService::class.java).getApproachUsers(params,headers = sign!!)
        } else {
            val sign = RxNetClient.getInstance().buildHeaders(UriProvider.IM_SERVER_URL + "/approach/list",null,params)
            service = RetrofitManager.getService(ApiService::class.java).getApproachList(params,headers = sign!!)
        }

        service.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApproachListCallback(requestType, currentList, this))
    }

    // Type 2 sends approachId to the signed give endpoint. Any other type sends the same id as
    // headwearId to useHeadwear with no signed headers. Neither response is observed.
    fun giveApproach(type:Int,approachId: Int) {
        val params = CommonParams.getDefaultParams()
        if (type == 2) {
            params!!.put("approachId", approachId.toString())
            val sign = RxNetClient.getInstance().buildHeaders(UriProvider.IM_SERVER_URL + "/approach/give",null,params)
            RetrofitManager.getService(ApiService::class.java).useApproach(params, headers = sign!!)
                .subscribeOn(Schedulers.io())
                .subscribe()
        } else {
            params!!.put("headwearId", approachId.toString())
            RetrofitManager.getService(ApiService::class.java).useHeadwear(params)
                .subscribeOn(Schedulers.io())
                .subscribe()
        }
    }

    // Handles the purse call. The approach inside a successful response goes to result, and server
    // or transport failures go to errorResult.
    class ApproachPurseCallback(private val result: MutableLiveData<BuyApproachBean?>,
                                private val errorResult: MutableLiveData<ApiException?>,
                                private val repository: ApproachRepository)
        : SingleObserver<ServiceResult<ValidityInfoBen>> {

        /**
         * A TypeToken subclass keeps the generic ServiceResult type at runtime for decryptEnvelope.
         */
        class ValidityInfoTypeToken : TypeToken<ServiceResult<ValidityInfoBen>>()

        override fun onSubscribe(d: Disposable) {
        }

        override fun onError(e: Throwable) {
            errorResult.setValue(repository.getApiException(e))
        }

        override fun onSuccess(t: ServiceResult<ValidityInfoBen>) {

            // The envelope is decrypted first, and isSuccess and data are only read after that.
            t.decryptEnvelope(ValidityInfoTypeToken().type)
            if (t.isSuccess()) {
                // Posts null when the response has no data.
                result.setValue(t.data?.approach)
            } else {
                errorResult.setValue(repository.getExceptionWithCode(t.code, t.message))
            }
        }


    }

    // Handles list loads and reports through the repository's own LiveData. requestType selects
    // the merge helper and is also attached to errors.
    class ApproachListCallback(private val requestType: Int, private val currentList: MutableLiveData<List<ApproachItem>>, private val repository: ApproachRepository) : SingleObserver<ServiceResult<List<ApproachBean>>> {
        class ApproachListTypeToken : TypeToken<ServiceResult<List<ApproachBean>>>()

        override fun onSubscribe(d: Disposable) {}

        override fun onSuccess(result: ServiceResult<List<ApproachBean>>) {
            result.decryptEnvelope(ApproachListTypeToken().type)
            var list:List<ApproachItem>? = null
            if (result.isSuccess()) {

                // Uses the default list type 2. Missing data leaves list null for the helper to
                // handle.
                list = result.data?.let { ApproachItem.fromApproaches(it) }

                // request type picks the list update: 1000 normal, 2000 refresh, otherwise load more
                when (requestType) {
                    // The cast only changes the static type, since generic arguments are erased at
                    // runtime.
                    1000 -> currentList.setValue(repository.handleNormal(list, currentList as MutableLiveData<MutableList<ApproachItem>>, repository.resultLiveData, 5))
                    2000 -> currentList.setValue(repository.handleRefresh(list, currentList as MutableLiveData<MutableList<ApproachItem>>, repository.resultLiveData, 5))
                    else -> currentList.setValue(repository.handleLoadMore(list, currentList as MutableLiveData<MutableList<ApproachItem>>, repository.resultLiveData, 5))
                }
            } else {
                // requestType is passed along so the error can be tied to the normal, refresh or
                // load-more request that failed.
                repository.errorLiveData.setValue(repository.getExceptionWithCode(result.code, result.message, requestType))
            }
        }

        override fun onError(e: Throwable) {
            repository.errorLiveData.setValue(repository.getApiException(e, requestType))
        }

    }

}
