/*
 * Wraps paged red-pack record requests in RxJava Singles. Each fetch copies in the default request
 * params and adds pageNum and pageSize. On subscription it calls the API, decrypts the response
 * envelope in place, and emits the list or an error. The flag and record LiveData fields are there
 * for callers to post loading, error, empty and finished states and loaded pages; no code in this
 * class sets them.
 */
package redpack

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import api.ApiRepository
import com.google.gson.reflect.TypeToken
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.framework.util.LogUtil
import com.galderia.su.room.model.RedPackRecordReceive
import com.galderia.su.room.model.RedPackRecordSend
import app.device.CommonParams
import io.reactivex.disposables.Disposable
import io.reactivex.Single
import io.reactivex.SingleObserver

class RedPackRecordViewModel : ViewModel() {
    private val tag = RedPackRecordViewModel::class.java.simpleName

    val loadingFlag = MutableLiveData<Boolean>()
    val errorFlag = MutableLiveData<Boolean>()
    val emptyFlag = MutableLiveData<Boolean>()
    val finishedFlag = MutableLiveData<Boolean>()
    val sendRecords = MutableLiveData<MutableList<RedPackRecordSend>>()
    val receiveRecords = MutableLiveData<MutableList<RedPackRecordReceive>>()

    fun fetchReceive(pageNum: Int, pageSize: Int): Single<List<RedPackRecordReceive>> {
        // The !! throws at call time, before any Single exists, if the default params are null.
        val params = CommonParams.getDefaultParams()!!
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = pageSize.toString()

        LogUtil.warn(tag, ": fetchReceive")

        // Single.create waits until subscription to make the request, and each new subscription
        // sends another request with the same params map.
        return Single.create { single ->
            ApiRepository.getInstance().getApi()
                .getRedPackReceiveRecords(params)
                .subscribe(object : SingleObserver<ServiceResult<List<RedPackRecordReceive>>> {
                    override fun onSubscribe(d: Disposable) {
                        LogUtil.warn(tag, ":Disposable ")
                    }

                    override fun onSuccess(listServiceResult: ServiceResult<List<RedPackRecordReceive>>) {
                        LogUtil.warn(tag, "listServiceResult: ")
                        // Decryption runs before isSuccess and data are checked. The anonymous
                        // TypeToken subclass keeps the full generic type, which erasure would
                        // otherwise hide at runtime.
                        listServiceResult.decryptEnvelope(object :
                            TypeToken<ServiceResult<List<RedPackRecordReceive>>>() {}.type)
                        // A failed response, or a successful one with null data, becomes a
                        // Throwable with no message. A transport failure instead arrives through
                        // onError with its original exception.
                        if (listServiceResult.isSuccess && listServiceResult.data != null) {
                            single.onSuccess(listServiceResult.data!!)
                        } else {
                            single.onError(Throwable())
                        }
                    }

                    override fun onError(e: Throwable) {
                        LogUtil.warn(tag, "e: $e")
                        // Network and parsing errors are passed on unchanged to the subscriber of
                        // the returned Single.
                        single.onError(e)
                    }
                })
        }
    }

    /**
     * Mirrors fetchReceive for sent records, using the same params, decryption and error rules.
     */
    fun fetchSend(pageNum: Int, pageSize: Int): Single<List<RedPackRecordSend>> {
        val params = CommonParams.getDefaultParams()!!
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = pageSize.toString()

        LogUtil.warn(tag, ": fetchSend")

        return Single.create { single ->
            ApiRepository.getInstance().getApi()
                .getRedPackSendRecords(params)
                .subscribe(object : SingleObserver<ServiceResult<List<RedPackRecordSend>>> {
                    override fun onSubscribe(d: Disposable) {
                        LogUtil.warn(tag, ":Disposable ")
                    }

                    override fun onSuccess(listServiceResult: ServiceResult<List<RedPackRecordSend>>) {
                        LogUtil.warn(tag, "listServiceResult: ")
                        listServiceResult.decryptEnvelope(object :
                            TypeToken<ServiceResult<List<RedPackRecordSend>>>() {}.type)
                        if (listServiceResult.isSuccess && listServiceResult.data != null) {
                            // Data was checked as non-null just above, so this !! only guards the
                            // smart cast on a property Kotlin can't cast.
                            single.onSuccess(listServiceResult.data!!)
                        } else {
                            single.onError(Throwable())
                        }
                    }

                    override fun onError(e: Throwable) {
                        LogUtil.warn(tag, "e: $e")
                        single.onError(e)
                    }
                })
        }
    }
}
