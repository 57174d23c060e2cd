/*
 * Runs a suspending request on IO as a one-shot Flow and routes the ServiceResult it yields:
 * successes reach onSuccess, and failures reach errorCallback or, when none is given, a toast. An
 * exception thrown upstream is caught and rebuilt as a ServiceResult with code -1000 that only
 * errorCallback sees, so without a callback it is only printed. Nothing runs until next or
 * nextWithData collects the flow returned by httpFlow.
 */
package com.renlabex.framework.extentions

import com.blankj.utilcode.util.StringUtils
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.framework.util.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.resourceids.StringResIds

suspend fun <T> httpFlow(request: suspend () -> ServiceResult<T>): Flow<ServiceResult<T>> =
    flow {
        // flowOn shifts the request and this emit to IO, while collectors keep their own
        // dispatcher.
        emit(request())
    }.flowOn(Dispatchers.IO)

suspend fun <T> Flow<T>.next(
    errorCallback: ((T) -> Unit)? = null,
    onSuccess: suspend (T) -> Unit
) {
    catch { e ->
        handleFlowError(e, errorCallback)
    }.collect { value ->
        val result = value as ServiceResult<T>
        if (result.isSuccess) {
            onSuccess.invoke(value)
        } else {
            if (errorCallback == null) {
                handleServiceError(result)
            } else {
                errorCallback.invoke(value)
            }
        }
    }
}

suspend fun <T> Flow<T>.nextWithData(
    errorCallback: ((T) -> Unit)? = null,
    onSuccess: suspend (T) -> Unit
) {
    catch { e ->
        handleFlowError(e, errorCallback)
    }.collect { value ->
        val result = value as ServiceResult<T>
        if (result.isSuccess) {
            // Unlike next, a success carrying null data is dropped, and neither callback is
            // called.
            if (result.data != null) {
                onSuccess.invoke(value)
            }
        } else {
            if (errorCallback == null) {
                handleServiceError(result)
            } else {
                errorCallback.invoke(value)
            }
        }
    }
}

private fun <T> handleFlowError(
    e: Throwable,
    errorCallback: ((T) -> Unit)?
) {
    e.printStackTrace()
    val result = ServiceResult<T>()
    result.data = null
    result.code = -1000
    result.message = "httpFlow内部异常:" + e.message
    errorCallback?.invoke(result as T)
}

private fun <T> handleServiceError(result: ServiceResult<T>) {
    if (!result.isSuccess) {
        // A 502 shows a fixed server-unavailable string; any other failure shows the server's own
        // message.
        if (result.code == 502) {
            ToastUtil.show(StringUtils.getString(StringResIds.serverUnavailable))
        } else if (!result.isSuccess) {
            ToastUtil.show(result.message)
        }
    }
}
