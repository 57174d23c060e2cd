/*
 * Turns failures into ApiException values and turns page fetch results into a list plus a status
 * code for list screens. getApiException maps throwables by type, getExceptionWithCode maps result
 * codes, and handleResponse picks one of three handlers by sourceId. Each handler builds the list
 * to show, computes a status from its size against pageSize, and publishes ApiResult(sourceId,
 * status) on resultBean before handleResponse sets the list on currentListLiveData. Every method
 * is open, so subclasses may override any step.
 */
package com.renlabex.live.ui.base

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.linkedaudio.channel.R
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.http.ApiException
import com.renlabex.live.utils.ViewHelper
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONException
import app.net.ApiResult
import retrofit2.HttpException

/**
 * Data Response Handler二次处理相关
 */
open class ResponseHandler {

    open fun getApiException(throwable: Throwable, sourceId: Int = 1000): ApiException {
        // The toast is shown in addition to the mapping below; it looks only at the message text,
        // so a null message, which becomes the string "null", never triggers it.
        if (throwable.message.toString().contains("502")){
            ToastUtil.show(StringUtils.getString(R.string.server_busy_try_later))
        }
        // Host, JSON, timeout and connection failures all become code -100; an HttpException keeps
        // its status, so a 404 becomes "http code 404" with code 404; an ApiException comes back
        // unchanged; only the last branch passes sourceId on.
        return when (throwable) {
            is UnknownHostException -> {
                ApiException("UnknownHost error", -100)
            }
            is JSONException -> {
                ApiException("JSON error", -100)
            }
            is SocketTimeoutException -> {
                ApiException("SocketTimeout error", -100)
            }
            is ConnectException -> {
                ApiException("Connect error", -100)
            }
            is HttpException -> {
                ApiException("http code "+throwable.code(), throwable.code())
            }
            is ApiException -> {
                throwable
            }
            else -> {
                ApiException(throwable.toString(), -100, sourceId)
            }
        }
    }


    // The name the view models call getApiException by.
    open fun getException(throwable: Throwable, sourceId: Int = 1000): ApiException = getApiException(throwable, sourceId)

    /**
     * Only -1 and 1364 are special-cased: -1 gets an empty message, 1364 needs a non-null message
     * or the !! throws, and any other code uses the message, or "error" when it is null or empty.
     */
    open fun getExceptionWithCode(resultCode: Int, message: String? = null, sourceId: Int = 1000): ApiException {
        return when (resultCode) {
            -1 -> {
                ApiException("", -1, sourceId)
            }
            1364 -> {
                ApiException(message!!, 1364, sourceId)
            }
            else -> {
                val msg = if (TextUtils.isEmpty(message)) "error" else message!!
                ApiException(msg, resultCode, sourceId)
            }
        }
    }



    // sourceId: 1000 normal fetch, 2000 refresh, 3000 load more
    open fun <T> handleResponse(sourceId: Int, data: List<T>?, currentListLiveData: MutableLiveData<MutableList<T>>,
                           resultBean: MutableLiveData<ApiResult<Any>>,
                           pageSize: Int = 20) {
        // The matching handler's list, or null for any other sourceId, is passed to
        // currentListLiveData.setValue. Status goes only to resultBean as ApiResult(sourceId, status).
        currentListLiveData.setValue(
            when (sourceId) {
                1000 -> {
                    handleNormal(data, currentListLiveData, null, pageSize, resultBean)
                }
                2000 -> {
                    handleRefresh(data, currentListLiveData, null, pageSize, resultBean)
                }
                3000 -> {
                    handleLoadMore(data, currentListLiveData, null, pageSize, resultBean)
                }
                else -> {
                    // An unknown sourceId sets the list to null without publishing any status.
                    null
                }
            }
        )
    }


    // handleResponse for list holders typed List<T> (the home and search loaders).
    @Suppress("UNCHECKED_CAST")
    open fun <T> handleResult(sourceId: Int, data: List<T>?, currentListLiveData: MutableLiveData<out List<T>?>,
                              resultBean: MutableLiveData<ApiResult<Any>>, pageSize: Int = 20) =
        handleResponse(sourceId, data, currentListLiveData as MutableLiveData<MutableList<T>>, resultBean, pageSize)

    // status: 100 empty, 200 more data may follow, 300 no more data
    open fun <T> handleNormal(data: List<T>?, currentListLiveData: MutableLiveData<MutableList<T>>, statusLiveData: MutableLiveData<Int>?,
                         pageSize: Int = 20, resultBean: MutableLiveData<ApiResult<Any>>? = null): MutableList<T> {
        val currentList = currentListLiveData.getValue()
        val newList = mutableListOf<T>()
        data?.let { newList.addAll(it) }
        var status = if (ViewHelper.isNullOrEmpty(newList)) {
            100
        } else {
            200
        }
        // For pageSize 20, no items give 100, 5 items give 300, and 20 or more give 200; a
        // pageSize of 1 or less never gives 300.
        if (newList.size in 1 until pageSize) {
            status = 300
        }


        statusLiveData?.setValue(status)
        // Always publishes 1000 as the source, whichever sourceId led here.
        if (resultBean != null) resultBean.setValue(ApiResult(1000, status))
        return newList
    }

    open fun <T> handleRefresh(data: List<T>?, currentListLiveData: MutableLiveData<MutableList<T>>, statusLiveData: MutableLiveData<Int>?,
                          pageSize: Int = 20, resultBean: MutableLiveData<ApiResult<Any>>? = null): MutableList<T> {
        val currentList = currentListLiveData.getValue()
        val newList = mutableListOf<T>()
        data?.let { newList.addAll(it) }

        // Unlike handleNormal there is no empty code: with pageSize 20, 0 or 19 items give 300 and
        // 20 give 200.
        var status = if (newList.size < pageSize) {
            300
        } else {
            200
        }

        statusLiveData?.setValue(status)
        if (resultBean != null) resultBean.setValue(ApiResult(2000, status))
        return  newList
    }

    open fun <T> handleLoadMore(data: List<T>?, currentListLiveData: MutableLiveData<MutableList<T>>, statusLiveData: MutableLiveData<Int>?,
                           pageSize: Int = 20, resultBean: MutableLiveData<ApiResult<Any>>? = null): MutableList<T> {
        val currentList = currentListLiveData.getValue()
        // Appends into the list returned by currentListLiveData.getValue() itself rather than a copy.
        val newList = currentList ?: mutableListOf()
        // With pageSize 20, 20 new items are appended with 200, 5 are appended with 300, and null
        // or empty data leaves the list as it was with 300.
        var status = 200
        if (data != null) {
            newList.addAll(data)
            if (data.size < pageSize) {
                status = 300
            }
        }
        if (data == null || data.size == 0) {
            status = 300
        }

        statusLiveData?.setValue(status)
        if (resultBean != null) resultBean.setValue(ApiResult(3000, status))

        // Returns the same list object the LiveData already held when there was one; setValue
        // still notifies observers because it dispatches on every call.
        return  newList
    }
}
