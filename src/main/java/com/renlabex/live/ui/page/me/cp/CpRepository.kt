/*
 * Runs the CP network calls with RxJava: each method builds parameters from CommonParams defaults,
 * subscribes on the io scheduler and delivers results to a callback on the main thread. The list
 * callback decrypts the envelope, maps the entries to CpInfoBean and lets the inherited
 * ResponseHandler merge them into the caller's list according to the request type, sending
 * failures to errorLiveData. The remove and keep callbacks report their outcome as an integer in
 * the LiveData the caller passes: 1 or 2 after removing, 3 after keeping, and 0 for most failures.
 */
package com.renlabex.live.ui.page.me.cp

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.device.CommonParams
import app.network.ApiService
import app.network.RetrofitManager
import com.google.gson.reflect.TypeToken
import com.linkedaudio.channel.R
import com.renlabex.client.libcommon.net.rxnet.RxNetClient
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.framework.util.LogUtil
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.LiveApplication
import com.renlabex.live.data.bean.CPInfoBeanReq
import com.renlabex.live.http.ApiException
import com.renlabex.live.ui.base.ResponseHandler
import com.torsabex.UriProvider
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * errorLiveData receives ApiExceptions from list loads. resultLiveData is handed to the
 * ResponseHandler merge methods and is not used by the remove or keep calls, which report through
 * their own LiveData.
 */
class CpRepository(private val errorLiveData: MutableLiveData<ApiException>,
                   private val resultLiveData: MutableLiveData<Int>):ResponseHandler() {

    fun loadFootprintList(pageNum: Int, type: Int, currentList: MutableLiveData<MutableList<CpInfoBean>>) {
        val map: MutableMap<String, String> = CommonParams.getDefaultParams()
        // Requests footprint type "2" in pages of 20; pageNum is sent as given.
        map["footprintType"] = "2"
        map["pageNum"] = "" + pageNum
        map["pageSize"] = "20"
        RxNetClient.getInstance()
            .buildHeaders(UriProvider.IM_SERVER_URL + "/footprintRoom/getList",
                null, map)
        RetrofitManager.getService(ApiService::class.java)
            .getAllCouples(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FootprintListCallback(type, currentList, this))
    }


    class FootprintListCallback(private val type: Int,
                                private val currentList: MutableLiveData<MutableList<CpInfoBean>>,
                                private val repository: CpRepository) : SingleObserver<ServiceResult<List<CPInfoBeanReq>>?> {
        override fun onSubscribe(d: Disposable) {}
        override fun onSuccess(result: ServiceResult<List<CPInfoBeanReq>>) {
            // The envelope is decrypted before isSuccess or data are read; a null data list
            // reaches the handlers as null.
            result.decryptEnvelope(object : TypeToken<ServiceResult<List<CPInfoBeanReq>>>() {}.type)
            if (result.isSuccess) {
                 val list: List<CPInfoBeanReq>? = result.data
                 val entityList = list?.let { CpInfoBean.fromRequests(it) }
                // 1000 goes to handleRefresh, 2000 to handleLoadMore and any other type to
                // handleNormal, and each returns the list to publish. The same type is passed
                // along when building an error.
                when (type) {
                    1000 -> {
                        currentList.value = repository.handleRefresh(entityList, currentList, repository.resultLiveData)
                    }
                    2000 -> {
                        currentList.value = repository.handleLoadMore(entityList, currentList, repository.resultLiveData)
                    }
                    else -> {
                        currentList.value = repository.handleNormal(entityList, currentList, repository.resultLiveData)
                    }
                }
            } else {
                repository.errorLiveData.value = repository.getExceptionWithCode(result.code, result.message, type)
            }
        }

        override fun onError(e: Throwable) {
            LogUtil.info("TAG onError", ": $e")
            // Transport or parsing errors are logged and converted by the inherited
            // getApiException, tagged with the request type.
            repository.errorLiveData.value = repository.getApiException(e, type)
        }
    }


    fun removeCp(cpInfo: CpInfoBean,cpRemoveResult:MutableLiveData<Int>) {
        val map = CommonParams.getDefaultParams()
        map["cpId"] = cpInfo.cpId.toString()
        RetrofitManager.getService(ApiService::class.java)
            .liftCouple(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RemoveCpCallback(cpRemoveResult,cpInfo))
    }


    class RemoveCpCallback(private val resultLiveData: MutableLiveData<Int>,
                           private val cpInfo: CpInfoBean
    ) : SingleObserver<ServiceResult<Any>?> {
        override fun onSubscribe(d: Disposable) {}
        override fun onSuccess(result: ServiceResult<Any>) {
            result.decryptEnvelope(object : TypeToken<ServiceResult<Any>>() {}.type)
            if (result.isSuccess) {

                // A level above 2 posts 2 with an operate-success toast; otherwise it posts 1 with
                // a remove-success toast. For example, cpLevel 3 gives 2 and cpLevel 2 gives 1.
                if (cpInfo.cpLevel > 2){
                    ToastUtil.showToast(LiveApplication.getInstance().getString(R.string.operate_success))
                    resultLiveData.value = 2
                }else{
                    ToastUtil.showToast(LiveApplication.getInstance().getString(R.string.remove_success))
                    resultLiveData.value = 1
                }

            } else {
                if (!TextUtils.isEmpty(result.message)){
                    // Code 1364 with a message posts the same 1 or 2 as a success but shows no
                    // toast; any other failure posts 0.
                    if (1364 == result.code){
                        if(cpInfo.cpLevel > 2){
                            resultLiveData.value = 2
                        }else{
                            resultLiveData.value = 1
                        }
                    }else{
                        //数据异常
                        resultLiveData.value = 0
                    }

                }else{
                    //数据异常
                    resultLiveData.value = 0
                }
            }
        }

        override fun onError(e: Throwable) {
            //服务器异常
            resultLiveData.value = 0
        }
    }

    fun keepCp(cpInfo: CpInfoBean,cpRemoveResult:MutableLiveData<Int>) {
        val map = CommonParams.getDefaultParams()
        map["cpId"] = cpInfo.cpId.toString()
        RetrofitManager.getService(ApiService::class.java)
            .restoreCouple(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(KeepCpCallback(cpRemoveResult))
    }


    class KeepCpCallback(private val resultLiveData: MutableLiveData<Int>) : SingleObserver<ServiceResult<Any>?> {
        override fun onSubscribe(d: Disposable) {}
        override fun onSuccess(result: ServiceResult<Any>) {
            result.decryptEnvelope(object : TypeToken<ServiceResult<Any>>() {}.type)
            // Keep success is reported as 3, distinct from the remove values 1 and 2, because both
            // share one LiveData.
            if (result.isSuccess) {
                resultLiveData.value = 3
                ToastUtil.showToast(LiveApplication.getInstance().getString(R.string.operate_success))
            } else {
                // A failure with a message shows that message and posts nothing, so an observer
                // sees no value change; only an empty message posts 0.
                if (!TextUtils.isEmpty(result.message)) {
                    ToastUtil.showError(result.message)
                } else {
                    //数据异常
                    resultLiveData.value = 0
                }

            }
        }

        override fun onError(e: Throwable) {
            //服务器异常
            resultLiveData.value = 0
        }
    }




}
